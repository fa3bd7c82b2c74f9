/*
 * Checks the fight rules on a MainGameScreen that no render loop drives. Each test calls update on
 * the controller, the timeline or single game objects, or sends keys to the screen directly, and
 * reads back health, score, positions and list contents. The fixed numbers in the checks come from
 * these rules. A new enemy has 50 health, the ninja has 800, a robot kill is worth 15 points and a
 * boss kill 100.
 */
package ninja.awesome.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.lang.reflect.Method;
import java.util.Random;

import ninja.awesome.game.compat.KeyEvent;
import ninja.awesome.game.gameobject.Attack;
import ninja.awesome.game.gameobject.Boss;
import ninja.awesome.game.gameobject.BossAttack;
import ninja.awesome.game.gameobject.Enemy;
import ninja.awesome.game.gameobject.EnemyAttack;
import ninja.awesome.game.gameobject.Items;
import ninja.awesome.game.gameobject.MyNinja;
import ninja.awesome.game.gameobject.Road;
import ninja.awesome.game.gameobject.Tree;
import ninja.awesome.game.gameobject.Weather;
import ninja.awesome.game.gameobject.XPSystem;
import ninja.awesome.game.main.Controller;
import ninja.awesome.game.main.Sprites;
import ninja.awesome.game.main.Timeline;
import ninja.awesome.host.GameHost;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;

/**
 * The rules the fight rests on, on a game screen that the test updates itself.
 */
public class GameRulesTest extends GameHost {
	private MainGameScreen screen;
	private MyNinja ninja;
	private Controller c;
	private Sprites s;

	/**
	 * createGame loads the assets without starting the render loop. The fresh screen's controller
	 * and sprites are read from private fields.
	 */
	@Before
	public void setUpGame() {
		createGame();
		screen = new MainGameScreen(game);
		screen.setPlayerName("Hanzo");
		ninja = screen.getNinja();
		c = (Controller) field(screen, "c");
		s = (Sprites) field(screen, "s");
	}

	/**
	 * Places a friendly attack at height 420 with the given damage into the controller's friendly
	 * list, where enemies look for hits when they update.
	 */
	private Attack slash(int x, String direction, int damage) {
		Attack attack = new Attack(x, 420, direction, screen, c, s, 0, 0);
		attack.setDamage(damage);
		c.addFriendly(attack);
		return attack;
	}

	/**
	 * Sends a press or release of one key code to the screen, as the keyboard controls would.
	 */
	private void key(boolean press, int code) {
		KeyEvent event = new KeyEvent();
		event.setKeyCode(code);
		if (press) {
			screen.keyPressed(event);
		} else {
			screen.keyReleased(event);
		}
	}

	@Test
	public void controlsMoveTheNinjaAndMakeAttacks() {
		key(true, KeyEvent.VK_A);
		assertEquals(-8, ninja.getSpeedX());
		assertEquals("left", ninja.getDirection());
		key(false, KeyEvent.VK_A);
		key(true, KeyEvent.VK_D);
		assertEquals(8, ninja.getSpeedX());
		assertEquals("right", ninja.getDirection());
		key(true, KeyEvent.VK_W);
		assertEquals(-6, ninja.getSpeedY());
		key(false, KeyEvent.VK_W);
		assertEquals(0, ninja.getSpeedY());

		key(true, KeyEvent.VK_SPACE);
		ninja.update();
		// Space makes the ninja rise, so after one update its y is 412.
		assertEquals(412, ninja.getY());

		key(true, KeyEvent.VK_I);
		Attack thrown = (Attack) c.getFriendly().getLast();
		assertEquals(1, thrown.getDamage());
		thrown.update();
		assertEquals(ninja.getX() + 80 + 16, thrown.getX());

		// J held down makes only one slash, worth 5. The second press without a release adds
		// nothing, so the friendly list holds the throw and one slash.
		key(true, KeyEvent.VK_J);
		key(true, KeyEvent.VK_J);
		assertEquals(2, c.getFriendly().size());
		assertEquals(5, ((Attack) c.getFriendly().getLast()).getDamage());
		// Four more release-and-press rounds bring the combo back to 0.
		for (int i = 0; i < 4; i++) {
			key(false, KeyEvent.VK_J);
			key(true, KeyEvent.VK_J);
		}
		assertEquals(0, screen.getCombo());
	}

	@Test
	public void aHitCountsOnlyOnTheSideTheNinjaFaces() {
		// These enemies are not in the controller's lists. Each one checks for hits only when its
		// own update is called.
		c.getEnemyList().clear();
		Enemy ahead = new Enemy(650, 420, 1, c, screen, s);
		Enemy behind = new Enemy(560, 420, 1, c, screen, s);
		// A slash at 610 facing right reaches the enemy at 650 ahead of it. The enemy at 560
		// behind it keeps its 50 health.
		slash(610, "right", 5);
		ahead.update();
		behind.update();
		assertEquals(45, ahead.getHealth());
		assertEquals(50, behind.getHealth());

		c.getFriendly().clear();
		// Turned left, a slash at 515 reaches the enemy at 560 and leaves the one at 650 as it
		// was.
		ninja.setDirection("left");
		slash(515, "left", 5);
		ahead.update();
		behind.update();
		assertEquals(45, ahead.getHealth());
		assertEquals(45, behind.getHealth());
	}

	@Test
	public void anAttackHitsOnceAndLeavesAsAThrowDoesOffScreen() {
		c.getEnemyList().clear();
		Enemy enemy = new Enemy(650, 420, 1, c, screen, s);
		c.getEnemyList().add(enemy);
		slash(610, "right", 5);
		// Over three controller updates the slash takes off 5 only once and then leaves the
		// friendly list.
		for (int i = 0; i < 3; i++) {
			c.update();
		}
		assertEquals(45, enemy.getHealth());
		assertTrue(c.getFriendly().isEmpty());

		// A throw at x 1270 heading right leaves the list after one update.
		Attack thrown = new Attack(1270, 510, "right", screen, c, s, -1, 1);
		c.addFriendly(thrown);
		c.update();
		assertTrue(c.getFriendly().isEmpty());
	}

	@Test
	public void anEnemyDiesAtZeroForFifteenPointsAndLeaves() {
		c.getEnemyList().clear();
		Enemy enemy = new Enemy(650, 420, 1, c, screen, s);
		c.getEnemyList().add(enemy);
		// Starting from 10 health, the first 5-damage slash leaves the enemy alive at 5. The
		// second slash kills it.
		enemy.setHealth(10);
		slash(610, "right", 5);
		enemy.update();
		assertFalse(enemy.getIsDead());
		c.getFriendly().clear();
		slash(610, "right", 5);
		enemy.update();
		assertTrue(enemy.getIsDead());
		assertEquals(15, ninja.getScore());
		// A dead enemy stays in the list for further updates. After 41 of them it is gone and
		// counts once toward the total killed.
		for (int i = 0; i < 41; i++) {
			enemy.update();
		}
		assertFalse(c.getEnemyList().contains(enemy));
		assertEquals(1, screen.getTotalKilled());
	}

	@Test
	public void enemyAttacksHitTheNinjaOnceOrAreSpent() {
		// The strike starts on the ninja and takes 40 of its 800 health. The shot starts at x 1275
		// heading right, off the play area.
		EnemyAttack strike = new EnemyAttack(ninja.getX(), 420, 3, screen, c, s, "left", 0);
		EnemyAttack miss = new EnemyAttack(300, 420, 3, screen, c, s, "left", 0);
		EnemyAttack shot = new EnemyAttack(1275, 420, 8, screen, c, s, "right", 1);
		c.addHostile(strike);
		c.addHostile(miss);
		c.addHostile(shot);
		c.update();
		c.update();
		assertEquals(760, ninja.getHealth());
		assertEquals(1, c.getHostile().size());
		// the miss was passed over in the frame the others left the list: ten more updates spend it
		for (int i = 0; i < 10; i++) {
			c.update();
		}
		assertTrue(c.getHostile().isEmpty());
	}

	@Test
	public void theBossFiresDiesForAHundredPointsAndLeavesItsList() {
		Boss boss = new Boss(650, 420, screen, c, s);
		c.getBossList().add(boss);
		// Sixty boss updates are enough for it to fire. Its attack is the last hostile added.
		for (int i = 0; i < 60; i++) {
			boss.update();
		}
		assertTrue(c.getHostile().getLast() instanceof BossAttack);
		// One slash of 101 damage kills the boss, scores 100, and lets it leave the boss list
		// after 41 more updates.
		slash(610, "right", 101);
		boss.update();
		assertTrue(boss.getIsDead());
		assertEquals(100, ninja.getScore());
		for (int i = 0; i < 41; i++) {
			boss.update();
		}
		assertTrue(c.getBossList().isEmpty());
	}

	@Test
	public void timelineSpawnsWavesAndChangesLevels() {
		c.getEnemyList().clear();
		// Level 1's first runs bring a wave of 4 robots. With the start 10 seconds back, another 4
		// arrive. With the list emptied, one more run adds a single robot.
		Timeline time = new Timeline(1);
		time.run(c, screen, 0, false, 0);
		time.run(c, screen, 0, false, 0);
		assertEquals(4, c.getEnemyList().size());
		time.setStartTime(System.currentTimeMillis() - 10000);
		time.run(c, screen, 0, false, 0);
		assertEquals(8, c.getEnemyList().size());
		c.getEnemyList().clear();
		time.run(c, screen, 0, false, 0);
		assertEquals(1, c.getEnemyList().size());

		// each level ends after two minutes; the next opens with its wave
		for (int level = 2; level <= 3; level++) {
			time.setStartTime(System.currentTimeMillis() - 121000);
			for (int run = 0; run < 3; run++) {
				time.run(c, screen, 0, false, 0);
			}
			assertEquals(level, time.getLevel());
		}
		assertEquals(1, c.getBossList().size());
	}

	@Test
	public void levelThreeIsWonOnlyWithTheBossAndItsRobotsCleared() {
		// Starting at level 3 brings the boss. Clearing the boss and robots brings a wave of 5 and
		// no win yet. Only clearing that wave wins.
		Timeline time = new Timeline(3);
		time.run(c, screen, 0, false, 0);
		c.getBossList().clear();
		c.getEnemyList().clear();
		time.run(c, screen, 0, false, 0);
		assertFalse(time.isWin());
		assertEquals(5, c.getEnemyList().size());
		c.getEnemyList().clear();
		time.run(c, screen, 0, false, 0);
		assertTrue(time.isWin());
	}

	@Test
	public void savingKeepsTheFiveHighestScoresHighestFirst() throws Exception {
		// saveHighScore is private, so it is called through reflection with the game, whose
		// preferences it writes.
		Method save = MainGameScreen.class.getDeclaredMethod("saveHighScore", NinjaGame.class);
		save.setAccessible(true);
		ninja.setScore(35);
		// Five scores are stored unordered, and the ninja's 35 is added. Only the top five stay,
		// highest first, so 10 is dropped.
		game.getSharedPreferences(NinjaGame.PREF_HIGH_SCORE, Context.MODE_APPEND).edit()
				.putString(NinjaGame.PREF_HIGH_SCORE_ARRAY, "[{\"id\":\"a\",\"scores\":10},{\"id\":\"b\",\"scores\":50},"
						+ "{\"id\":\"c\",\"scores\":30},{\"id\":\"d\",\"scores\":40},{\"id\":\"e\",\"scores\":20}]").commit();
		save.invoke(screen, game);
		assertEquals("[50, 40, 35, 30, 20]", scores());
	}

	/**
	 * Pulls the scores value of each stored entry, in stored order, into a printable array.
	 */
	private String scores() throws Exception {
		JSONArray stored = storedScores();
		int[] scores = new int[stored.length()];
		for (int i = 0; i < scores.length; i++) {
			scores[i] = stored.getJSONObject(i).getInt("scores");
		}
		return java.util.Arrays.toString(scores);
	}

	@Test
	public void roadTilesScrollByTheNinjaSpeedAndWrapAndFarTreesLeave() {
		// At speed 8, one controller update moves the three road tiles, set 1000 apart, 8 to the
		// left each. A tree placed at x -2500 leaves its list in the same update.
		ninja.setSpeedX(8);
		c.spawnTree(1);
		Tree far = c.getTree2().getFirst();
		far.setX(-2500);
		c.update();
		int[] xs = new int[3];
		for (int i = 0; i < 3; i++) {
			xs[i] = c.getRoad().get(i).xLoc;
		}
		java.util.Arrays.sort(xs);
		assertEquals("[-8, 992, 1992]", java.util.Arrays.toString(xs));
		assertFalse(c.getTree2().contains(far));
	}

	@Test
	public void aLifeItemTouchingTheNinjaAddsHealthAndLeaves() {
		// A life item placed at the ninja's position raises health above 800 in its first update
		// and leaves the neutral list.
		Items item = new Items("life", ninja.getX(), ninja.getY(), 1, 0, screen, c, s);
		c.addNeutral(item);
		item.update();
		assertTrue(ninja.getHealth() > 800);
		assertFalse(c.getNeutral().contains(item));
	}

	@Test
	public void experiencePastTheNextLevelRaisesTheLevel() {
		// Ten experience points pass the level-2 threshold, so the level becomes 2 and the next
		// level target becomes 3.
		new XPSystem(screen).giveXP(10);
		assertEquals(10, ninja.getExperiencePoint(), 0);
		assertEquals(2, ninja.getLevel());
		assertEquals(3, ninja.getNextLevel());
	}

	@Test
	public void weatherFallsAndRestartsAboveTheScreen() {
		// One update moves the weather sprite from x 500 to 490 and down the screen. A y of 1450
		// sends it back to -100, above the screen.
		Weather weather = new Weather(500, 0, 1, new Random(), screen, s);
		weather.update();
		assertEquals(490, weather.getX());
		assertTrue(weather.getY() > 0);
		weather.setY(1450);
		weather.update();
		assertEquals(-100, weather.getY());
	}
}
