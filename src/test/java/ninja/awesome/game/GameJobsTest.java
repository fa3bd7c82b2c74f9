/*
 * Plays each player action end to end. NinjaGame is launched as Android starts it, with its render
 * loop running, and input reaches it as screen taps, dialog buttons and the back key. Whenever a
 * test changes game objects directly, it first pauses the Activity, which stops the frame ticks,
 * and resumes it afterwards, so the render loop does not run while the lists change. Results are
 * read back as screen types, pixels of the captured screen, private fields and the stored
 * high-score preferences.
 */
package ninja.awesome.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Process;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.google.android.gms.ads.AdView;

import ninja.awesome.R;
import ninja.awesome.game.classes.Hostile;
import ninja.awesome.game.gameobject.Enemy1;
import ninja.awesome.game.gameobject.EnemyAttack;
import ninja.awesome.game.gameobject.MyNinja;
import ninja.awesome.game.gameobject.Road;
import ninja.awesome.game.main.Controller;
import ninja.awesome.game.main.Sprites;
import ninja.awesome.game.main.Timeline;
import ninja.awesome.host.GameHost;
import ninja.awesome.host.ScreenSurfaceView;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;

/**
 * One test for each thing the player does, each run from NinjaGame as Android starts it, with its
 * render loop, and played through the screen's buttons and the Activity's keys.
 */
public class GameJobsTest extends GameHost {
	private void menu() {
		launch();
		waitFor("the main menu", () -> game.getCurrentScreen() instanceof MainMenuScreen);
	}

	/**
	 * Starts a game from the menu by tapping the button at (250,555), typing the name into the
	 * dialog's text field and confirming. It returns the MainGameScreen once the render loop has
	 * switched to it.
	 */
	private MainGameScreen play(String name) {
		menu();
		tap(250, 555);
		AlertDialog dialog = waitForDialog("Enter your name");
		((EditText) Shadows.shadowOf(dialog).getView()).setText(name);
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		waitFor("the game", () -> game.getCurrentScreen() instanceof MainGameScreen);
		return (MainGameScreen) game.getCurrentScreen();
	}

	@Test
	public void startShowsLoadingThenMenuWithItsMusic() {
		launch();
		assertTrue(game.getCurrentScreen() instanceof LoadingScreen);
		waitFor("the main menu", () -> game.getCurrentScreen() instanceof MainMenuScreen);
		assertTrue(Assets.initialized);
		assertTrue(Assets.menu.isPlaying());
		assertFalse(Assets.theme.isPlaying());
	}

	@Test
	public void menuButtonShowsPressedImageAndRunsOnRelease() {
		menu();
		touch(MotionEvent.ACTION_DOWN, 480, 560);
		// Holding a touch on the button shows its pressed colour at that point, but the menu stays
		// current. The screen switches only when the touch is lifted.
		waitFor("the pressed image", () -> ScreenSurfaceView.screen.getPixel(480, 560) == PRESSED);
		assertTrue(game.getCurrentScreen() instanceof MainMenuScreen);
		touch(MotionEvent.ACTION_UP, 480, 560);
		waitFor("the high scores", () -> game.getCurrentScreen() instanceof HighScoresScreen);
	}

	@Test
	public void playAsksTheNameAndHandsTheMusicOver() {
		MainGameScreen screen = play("Hanzo");
		assertEquals("Hanzo", field(screen, "playerName"));
		assertFalse(Assets.menu.isPlaying());
		assertTrue(Assets.theme.isPlaying());
		// While a game is being played, the ad view is hidden.
		assertEquals(View.GONE, ((View) field(game, "adView")).getVisibility());
	}

	@Test
	public void controlsSlashARobotAndScrollTheRoad() {
		MainGameScreen screen = play("Hanzo");
		activity.pause();
		Controller c = (Controller) field(screen, "c");
		c.getEnemyList().clear();
		// A robot is placed at x 700 with only 4 health, so one slash from the ninja's start kills
		// it.
		Enemy1 robot = new Enemy1(700, 420, 1, c, screen, (Sprites) field(screen, "s"));
		robot.setHealth(4);
		c.getEnemyList().add(robot);
		activity.resume();

		// The tap at (950,535) presses the slash button. A kill is worth 15 points, so a score of
		// 15 shows the robot died. It leaves the enemy list only on later frames.
		tap(950, 535);
		waitFor("the robot killed", () -> screen.getNinja().getScore() == 15);
		waitFor("the robot gone", () -> !c.getEnemyList().contains(robot));

		// Road.update subtracts the ninja's speed from xLoc. A lower xLoc on any tile therefore
		// shows the ninja is moving right while (330,570) is held.
		Road tile = screen.rl.get(1);
		int x = tile.xLoc;
		touch(MotionEvent.ACTION_DOWN, 330, 570);
		waitFor("the road scrolled", () -> tile.xLoc < x);
		touch(MotionEvent.ACTION_UP, 330, 570);
		waitFor("the ninja stopped", () -> screen.getNinja().getSpeedX() == 0);
	}

	@Test
	public void levelsEndWithTheBossAndAWinShowsTheScore() {
		MainGameScreen screen = play("Hanzo");
		Timeline time = (Timeline) field(screen, "time");
		Controller c = (Controller) field(screen, "c");
		for (int level = 2; level <= 3; level++) {
			// Setting the start 121 seconds back passes the two-minute level length, so the render
			// loop moves to the next level. This is done once for level 2 and once for level 3.
			time.setStartTime(System.currentTimeMillis() - 121000);
			int next = level;
			waitFor("level " + level, () -> time.getLevel() == next);
		}
		// Level 3 brings exactly one boss.
		waitFor("the boss", () -> c.getBossList().size() == 1);
		activity.pause();
		// Marking the boss and robots dead directly awards no points. Clearing them makes the
		// timeline send a wave of 5 live robots, and clearing that wave as well wins the game.
		c.getBossList().get(0).setIsDead(true);
		killRobots(c);
		waitFor("the boss gone and new robots", () -> c.getBossList().isEmpty() && c.getEnemyList().size() == 5
				&& !c.getEnemyList().get(0).getIsDead());
		activity.pause();
		killRobots(c);
		waitFor("the win", () -> game.getCurrentScreen() instanceof HighScoresScreen);
		// A win opens the high scores with a score of 0, since no kill here came from a hit, and
		// it stores that one result.
		assertEquals(0, ((HighScoresScreen) game.getCurrentScreen()).getYourScore());
		assertEquals(1, storedScores().length());
	}

	/**
	 * Must be called with the Activity paused. The method marks every robot dead and then resumes
	 * the render loop.
	 */
	private void killRobots(Controller c) {
		for (Hostile robot : c.getEnemyList()) {
			robot.setIsDead(true);
		}
		activity.resume();
	}

	@Test
	public void strikesKillTheNinjaAndAfterTheLastLifeYesRetries() {
		MainGameScreen screen = play("Hanzo");
		MyNinja ninja = screen.getNinja();
		Controller c = (Controller) field(screen, "c");
		Sprites s = (Sprites) field(screen, "s");
		activity.pause();
		c.getEnemyList().clear();
		// After the strike the ninja's health drops from 800 to 760.
		c.addHostile(new EnemyAttack(600, 420, 0, screen, c, s, "left", 0));
		activity.resume();
		waitFor("the strike", () -> ninja.getHealth() == 760);

		activity.pause();
		// With 40 health left, the same strike empties the health bar. One life is spent, leaving
		// 2, and health is restored to 800.
		ninja.setHealth(40);
		c.addHostile(new EnemyAttack(600, 420, 0, screen, c, s, "left", 0));
		activity.resume();
		waitFor("the respawn", () -> ninja.getRemainingLives() == 2 && ninja.getHealth() == 800);

		activity.pause();
		// At one life with no health left, the game shows the retry dialog. Yes starts a fresh
		// screen that keeps the player's name and has 3 lives.
		ninja.setRemainingLives(1);
		ninja.setHealth(0);
		activity.resume();
		AlertDialog dialog = waitForDialog("Game over. Do you want to retry?");
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		waitFor("a new game", () -> game.getCurrentScreen() != screen);
		MainGameScreen retry = (MainGameScreen) game.getCurrentScreen();
		assertEquals("Hanzo", field(retry, "playerName"));
		assertEquals(3, retry.getNinja().getRemainingLives());
	}

	@Test
	public void gameOverNoSavesTheScoreAndShowsIt() {
		MainGameScreen screen = play("Hanzo");
		activity.pause();
		screen.getNinja().setScore(45);
		// No lives left ends the game at once. Answering No saves the score under the player's
		// name as the only entry and shows it as the player's score.
		screen.getNinja().setRemainingLives(0);
		activity.resume();
		waitForDialog("Game over. Do you want to retry?").getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		waitFor("the high scores", () -> game.getCurrentScreen() instanceof HighScoresScreen);
		assertEquals(45, ((HighScoresScreen) game.getCurrentScreen()).getYourScore());
		assertEquals("[{\"id\":\"Hanzo\",\"scores\":45}]", storedScores().toString());
	}

	@Test
	public void highScoresShowTheStoredListAndBackReturns() {
		launch();
		// The entry is written after launch but before the menu appears, so the high scores screen
		// reads it when it opens.
		game.getSharedPreferences(NinjaGame.PREF_HIGH_SCORE, Context.MODE_APPEND).edit()
				.putString(NinjaGame.PREF_HIGH_SCORE_ARRAY, "[{\"id\":\"Hanzo\",\"scores\":45}]").commit();
		waitFor("the main menu", () -> game.getCurrentScreen() instanceof MainMenuScreen);
		tap(640, 555);
		// Cyan pixels in rows 250 to 299 mark the list of stored scores.
		waitFor("the high scores title", () -> hasPixel(0xFF00FFFF, 250, 300));
		game.onBackPressed();
		assertTrue(game.getCurrentScreen() instanceof MainMenuScreen);
	}

	@Test
	public void highScoresWithoutRecordsSayNoRecordFound() {
		menu();
		tap(640, 555);
		waitFor("the high scores", () -> game.getCurrentScreen() instanceof HighScoresScreen);
		// Without records, yellow text appears in rows 300 to 364 and no cyan appears in rows 250
		// to 299.
		waitFor("the text", () -> hasPixel(0xFFFFFF00, 300, 365));
		assertFalse(hasPixel(0xFF00FFFF, 250, 300));
	}

	/**
	 * Scans the full 1280-pixel width of rows top to bottom minus one on the last captured screen.
	 */
	private boolean hasPixel(int color, int top, int bottom) {
		for (int y = top; y < bottom; y++) {
			for (int x = 0; x < 1280; x++) {
				if (ScreenSurfaceView.screen.getPixel(x, y) == color) return true;
			}
		}
		return false;
	}

	@Test
	public void donateShowsTheFourTextsAndBackReturns() {
		menu();
		tap(1025, 555);
		waitFor("the donate screen", () -> game.getCurrentScreen() instanceof DonateScreen);
		assertEquals(game.getString(R.string.donate_text_0), Assets.textDonate0);
		assertEquals(game.getString(R.string.donate_text_3), Assets.textDonate3);
		game.onBackPressed();
		assertTrue(game.getCurrentScreen() instanceof MainMenuScreen);
	}

	@Test
	public void backAsksInTheGameAndEndsTheProcessInTheMenu() {
		MainGameScreen screen = play("Hanzo");
		game.onBackPressed();
		waitForDialog("Current progress will be lost! Continue?").getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		assertSame(screen, game.getCurrentScreen());
		// The dismissed dialog would otherwise still be the latest one. Clearing it lets the next
		// waitForDialog wait for the new dialog.
		ShadowAlertDialog.reset();
		game.onBackPressed();
		waitForDialog("Current progress will be lost! Continue?").getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		waitFor("the main menu", () -> game.getCurrentScreen() instanceof MainMenuScreen);
		// Pressing back on the menu ends the process and stops the game music.
		game.onBackPressed();
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
		assertTrue(Assets.theme.isStopped());
	}

	@Test
	public void pauseAndResumeReachTheScreenAndTheRenderLoop() {
		MainGameScreen screen = play("Hanzo");
		View adView = (View) field(game, "adView");
		activity.pause();
		waitFor("the ad", () -> adView.getVisibility() == View.VISIBLE);
		// The tick count must stay the same over 100 ms while paused, which shows the render loop
		// has stopped.
		int ticks = (Integer) field(screen, "ticks");
		sleep(100);
		assertEquals(ticks, field(screen, "ticks"));
		assertFalse(Assets.theme.isPlaying());
		activity.resume();
		waitFor("the next frames", () -> (Integer) field(screen, "ticks") > ticks);
		waitFor("the ad hidden", () -> adView.getVisibility() == View.GONE);
		assertTrue(Assets.theme.isPlaying());
	}

	@Test
	public void theAdStandsWithTheGameAndItsFailedLoadIsLogged() {
		launch();
		AdView adView = (AdView) field(game, "adView");
		// The ad view has the same parent as the render view. Its failed load with No fill is
		// logged under the tag AdListenerImpl.
		assertSame(renderView().getParent(), adView.getParent());
		assertTrue(ShadowLog.getLogsForTag("AdListenerImpl").stream()
				.anyMatch(log -> log.msg.equals("onAdFailedToLoad(No fill)")));
	}
}
