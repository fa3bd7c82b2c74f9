package ninja.awesome.host;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import ninja.awesome.game.Assets;
import ninja.awesome.game.LoadingScreen;
import ninja.awesome.game.NinjaGame;

import org.json.JSONArray;
import org.json.JSONException;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Launches NinjaGame as Android does, with the host's screen and media, and drives it as a player
 * would: touches in screen pixels, waiting on the render loop. Graphics are native: Robolectric's
 * legacy canvas fails on bitmaps drawn partly off the frame.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ScreenSurfaceView.class, qualifiers = "w1280dp-h720dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class GameHost {
	/**
	 * The colour of every pressed button image.
	 */
	protected static final int PRESSED = 0xFFFFD700;

	protected ActivityController<NinjaGame> activity;
	protected NinjaGame game;
	private boolean resumed;

	@Before
	public void setUpHost() {
		// the media player needs to be told how long the (silent) tracks are
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		Assets.initialized = false;
		ScreenSurfaceView.screen = null;
	}

	@After
	public void tearDownHost() throws InterruptedException {
		if (resumed) {
			activity.pause().stop();
			// a loading thread left running would mark the assets loaded under the next test
			if (game.getCurrentScreen() instanceof LoadingScreen) {
				Thread loading = (Thread) field(game.getCurrentScreen(), "loadingThread");
				if (loading != null) {
					loading.join();
				}
			}
		}
		if (activity != null) {
			activity.destroy();
		}
	}

	/**
	 * Creates, starts and resumes the Activity, which starts the render loop.
	 */
	protected NinjaGame launch() {
		activity = Robolectric.buildActivity(NinjaGame.class).setup();
		resumed = true;
		game = activity.get();
		return game;
	}

	/**
	 * Creates the Activity without starting the render loop and loads the assets as the loading
	 * screen does; the test then drives the screens itself.
	 */
	protected NinjaGame createGame() {
		activity = Robolectric.buildActivity(NinjaGame.class).create();
		game = activity.get();
		Assets.playBgMusic(game);
		Assets.initializeResource(game);
		return game;
	}

	/**
	 * Runs the UI thread's queue until the condition holds, for ten seconds at most.
	 */
	protected void waitFor(String what, BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 10000;
		while (!condition.getAsBoolean()) {
			assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
			shadowOf(Looper.getMainLooper()).idle();
			sleep(10);
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	protected static void sleep(long millis) {
		try {
			Thread.sleep(millis);
		} catch (InterruptedException e) {
			throw new AssertionError(e);
		}
	}

	/**
	 * One finger's touch on the game view, at screen pixels.
	 */
	protected void touch(int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
		renderView().dispatchTouchEvent(event);
		event.recycle();
	}

	/**
	 * Down, held until a frame shows the button's pressed image at that point, then up.
	 */
	protected void tap(int x, int y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		waitFor("the pressed button", () -> ScreenSurfaceView.screen != null
				&& ScreenSurfaceView.screen.getPixel(x, y) == PRESSED);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	protected View renderView() {
		ViewGroup layout = (ViewGroup) ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0);
		return layout.getChildAt(0);
	}

	protected AlertDialog waitForDialog(String message) {
		waitFor("the dialog " + message, () -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& message.equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()));
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	/**
	 * The high scores as saved in the preferences.
	 */
	protected JSONArray storedScores() {
		try {
			return new JSONArray(game.getSharedPreferences(NinjaGame.PREF_HIGH_SCORE, Context.MODE_APPEND)
					.getString(NinjaGame.PREF_HIGH_SCORE_ARRAY, "[]"));
		} catch (JSONException e) {
			throw new AssertionError(e);
		}
	}

	/**
	 * A private field of the game's own classes, for setting up a situation or reading its state.
	 */
	protected static Object field(Object owner, String name) {
		for (Class<?> type = owner.getClass(); type != null; type = type.getSuperclass()) {
			try {
				Field field = type.getDeclaredField(name);
				field.setAccessible(true);
				return field.get(owner);
			} catch (NoSuchFieldException e) {
				// look in the superclass
			} catch (IllegalAccessException e) {
				throw new AssertionError(e);
			}
		}
		throw new AssertionError("no field " + name);
	}
}
