package ninja.awesome.host;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;

import java.util.function.BooleanSupplier;

import ninja.awesome.game.Assets;
import ninja.awesome.game.NinjaGame;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Launches NinjaGame as Android does, with the host's screen and media, and drives it as a player
 * would: touches in screen pixels, waiting on the render loop.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ScreenSurfaceView.class, qualifiers = "w1280dp-h720dp-land-mdpi")
public abstract class GameHost {
	protected ActivityController<NinjaGame> activity;
	protected NinjaGame game;

	@Before
	public void setUpHost() {
		// the media player needs to be told how long the (silent) tracks are
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		Assets.initialized = false;
	}

	@After
	public void tearDownHost() {
		if (activity != null) {
			activity.pause().stop().destroy();
		}
	}

	/**
	 * Creates, starts and resumes the Activity, which starts the render loop.
	 */
	protected NinjaGame launch() {
		activity = Robolectric.buildActivity(NinjaGame.class).setup();
		game = activity.get();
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
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * One finger's touch on the game view, at screen pixels.
	 */
	protected void touch(int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
		ViewGroup layout = (ViewGroup) ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0);
		layout.getChildAt(0).dispatchTouchEvent(event);
		event.recycle();
	}
}
