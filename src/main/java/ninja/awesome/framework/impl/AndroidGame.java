package ninja.awesome.framework.impl;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import ninja.awesome.framework.Audio;
import ninja.awesome.framework.FileIO;
import ninja.awesome.framework.Game;
import ninja.awesome.framework.Graphics;
import ninja.awesome.framework.Input;
import ninja.awesome.framework.Screen;
import ninja.awesome.game.AdListenerImpl;
import ninja.awesome.game.MainGameScreen;

/**
 * The Activity behind every screen: it lays the game out in a 1280x720 frame buffer, drawn scaled
 * onto the render view, with the ad banner above it.
 */
public abstract class AndroidGame extends Activity implements Game {
	/**
	 * The road band in the frame buffer: its top and its height.
	 */
	public static final int ROAD_Y = 440;
	public static final int ROAD_HEIGHT = 200;

	AndroidFastRenderView renderView;
	Graphics graphics;
	Audio audio;
	Input input;
	FileIO fileIO;
	volatile Screen screen;
	/**
	 * While set, the render loop paints the screen without updating it.
	 */
	volatile boolean paused = false;
	AdView adView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Bitmap frameBuffer = Bitmap.createBitmap(MainGameScreen.WIDTH, MainGameScreen.HEIGHT, Bitmap.Config.ARGB_8888);
		// The frame buffer fills the screen, so touches are scaled back by the same factors.
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		float scaleX = (float) MainGameScreen.WIDTH / metrics.widthPixels;
		float scaleY = (float) MainGameScreen.HEIGHT / metrics.heightPixels;

		renderView = new AndroidFastRenderView(this, frameBuffer);
		graphics = new AndroidGraphics(getAssets(), frameBuffer);
		fileIO = new AndroidFileIO(this);
		audio = new AndroidAudio(this);
		input = new AndroidInput(renderView, scaleX, scaleY);
		screen = getInitScreen();

		adView = new AdView(this);
		adView.setAdListener(new AdListenerImpl(adView));
		FrameLayout layout = new FrameLayout(this);
		layout.addView(renderView);
		layout.addView(adView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
		setContentView(layout);
		adView.loadAd(new AdRequest.Builder().build());
	}

	@Override
	protected void onResume() {
		super.onResume();
		screen.resume();
		renderView.resume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		renderView.pause();
		screen.pause();
		if (isFinishing()) {
			screen.dispose();
		}
	}

	@Override
	public void onBackPressed() {
		getCurrentScreen().backButton();
	}

	@Override
	public Input getInput() {
		return input;
	}

	@Override
	public FileIO getFileIO() {
		return fileIO;
	}

	@Override
	public Graphics getGraphics() {
		return graphics;
	}

	@Override
	public Audio getAudio() {
		return audio;
	}

	/**
	 * Pauses and disposes the current screen, then resumes the new one.
	 */
	@Override
	public void setScreen(Screen screen) {
		if (screen == null) {
			throw new IllegalArgumentException("Screen must not be null");
		}
		this.screen.pause();
		this.screen.dispose();
		screen.resume();
		this.screen = screen;
	}

	@Override
	public Screen getCurrentScreen() {
		return screen;
	}

	/**
	 * Asks the player's name, then starts the game under it.
	 */
	public void processPlay() {
		final EditText nameInput = new EditText(this);
		new AlertDialog.Builder(this).setMessage("Enter your name").setView(nameInput)
				.setPositiveButton("OK", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						MainGameScreen gameScreen = new MainGameScreen(AndroidGame.this);
						gameScreen.setPlayerName(nameInput.getText().toString());
						setScreen(gameScreen);
					}
				}).create().show();
	}

	public void setPaused(boolean paused) {
		this.paused = paused;
	}

	public void setAdVisibility(boolean visible) {
		adView.setVisibility(visible ? View.VISIBLE : View.GONE);
	}
}
