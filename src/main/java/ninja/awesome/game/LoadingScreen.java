/*
 * Shows a title and "Loading..." while a background thread prepares music and loads all assets,
 * then switches to the menu after a two-second hold, or straight to the game when DEBUG_MODE is
 * on.
 */
package ninja.awesome.game;

import android.graphics.Color;
import android.graphics.Paint;

import ninja.awesome.framework.Game;
import ninja.awesome.framework.Graphics;
import ninja.awesome.framework.Screen;
import ninja.awesome.framework.impl.AndroidGame;

public class LoadingScreen extends Screen {
	private static final String TAG = LoadingScreen.class.getSimpleName();
	private static boolean	DEBUG_MODE = false;
	
	private final static int SLEEPTIME = 2000;
	private Thread loadingThread = null;
	public LoadingScreen(Game game) {
		super(game);
	}

	@Override
	public void update(float deltaTime) {
		// The thread starts at most once per screen and only while assets are not yet loaded; with
		// Assets.initialized already true, update does nothing.
		if (loadingThread == null && !Assets.initialized) {
			loadingThread = new Thread(new Runnable() {
				@Override
				public void run() {
					try {
						// Music is prepared before the assets load, and the screen switch is made
						// from this worker thread.
						Assets.playBgMusic(game);
						Assets.initializeResource((AndroidGame)game);
						if (DEBUG_MODE) {
							game.setScreen(new MainGameScreen(game));
						} else {
							Thread.sleep(SLEEPTIME);
							game.setScreen(new MainMenuScreen(game));
						}		
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			});
			loadingThread.start();
		}		
	}

	@Override
	public void paint(float deltaTime) {
		Graphics g = game.getGraphics();
		g.clearScreen(Color.BLACK);
		Paint p = new Paint();
		p.setColor(Color.WHITE);
		p.setTextSize(150);
		p.setAntiAlias(true);
		p.setTypeface(Assets.fontFace);
		g.drawString("Ninja Awesome", 120, 320, p);
		p.setTextSize(50);
		g.drawString("Loading...", 900, 420, p);
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void dispose() {
	}

	@Override
	public void backButton() {
		
	}
	
}
