/*
 * Runs one playing session: per frame it advances the controller, scoreboard, ninja and level
 * timeline, then passes touches to the on-screen buttons. Each button press or release becomes a
 * synthetic KeyEvent handed to keyPressed or keyReleased, so touch and keyboard input take the
 * same path. The session ends when the timeline reports a win, or when the ninja has no lives
 * left, which raises a retry dialog on the UI thread. Both endings can store the score in a
 * top-five list kept as a JSON array in shared preferences. Once gameOver is set, paint draws only
 * a black screen and update stops advancing the game.
 */
package ninja.awesome.game;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;

import ninja.awesome.framework.Game;
import ninja.awesome.framework.Graphics;
import ninja.awesome.framework.Input;
import ninja.awesome.framework.Screen;
import ninja.awesome.framework.control.GameButton;
import ninja.awesome.framework.impl.AndroidGame;
import ninja.awesome.game.classes.Friendly;
import ninja.awesome.game.classes.Hostile;
import ninja.awesome.game.compat.KeyEvent;
import ninja.awesome.game.gameobject.Attack;
import ninja.awesome.game.gameobject.Building;
import ninja.awesome.game.gameobject.Bush;
import ninja.awesome.game.gameobject.Health;
import ninja.awesome.game.gameobject.MyNinja;
import ninja.awesome.game.gameobject.Road;
import ninja.awesome.game.gameobject.ScoreBoard;
import ninja.awesome.game.gameobject.Tree;
import ninja.awesome.game.main.Controller;
import ninja.awesome.game.main.Sprites;
import ninja.awesome.game.main.Timeline;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the listener of its own control buttons, so their callbacks come back into this screen's
 * key handlers.
 */
public class MainGameScreen extends Screen implements GameButton.ButtonListener {
	public final String TITLE = "Ninja Awesome";

	public static final int SCALE = 2;

	/**
	 * Virtual screen size used to lay out the control buttons and the clock text.
	 */
	public static final int WIDTH = 1280;
	public static final int HEIGHT = 720;

	/**
	 * A slash deals five times the damage of a thrown attack.
	 */
	private static final int SLASH_DAMAGE = 5;
	private static final int THROWING_DAMAGE = 1;
	private static final int SPEED_X = 8;

	private boolean running = true;



	/**
	 * Stays true while J is held, so one press produces one slash until keyReleased clears it.
	 */
	private boolean slashing = false;
	private boolean jumping = false;
	private boolean bossSpawn = false;
	private boolean win = false;
	private boolean gameOver = false;
	private boolean throwing = false;
	/**
	 * While false, the next J press sets it back to true and starts the attack animation.
	 */
	private boolean weapon = true;

	private int ticks = 0;
	private int move = 0;
	private int speed = 1;

	private int enemyCount = 2;
	private int enemyKilled = 0;
	private int totalKilled = 0;
	private int combo = 0;
	/**
	 * Counts frames of the attack animation in update, which ends it after seven frames.
	 */
	private int attackTimer = 0;

	private MyNinja ninja;
	private MyNinja ninja2;
	private MyNinja currentDamagetaken;
	private Health currentHealthBar;
	private Sprites s;
	private Controller c;
	private ScoreBoard sb;
	private Timeline time;
	private int level;

	private boolean enemySpawn = false;
	private boolean buildingBlock = false;
	private boolean roadBlock = false;
	private boolean treeBlock = false;

	private int roadDistance = 1057;

	/**
	 * Taken from the controller in init and exposed publicly.
	 */
	public LinkedList<Bush> bushL;
	public LinkedList<Hostile> hl;
	public LinkedList<Friendly> fl;
	public LinkedList<Building> bl;
	public LinkedList<Road> rl;
	public LinkedList<Tree> tree;

	/**
	 * Buttons are updated and painted in this list's order.
	 */
	List<GameButton> buttons = new ArrayList<GameButton>();
	GameButton mUp;
	GameButton mDown;
	GameButton mLeft;
	GameButton mRight;
	GameButton mShot;
	GameButton mJump;
	GameButton mSlash;

	public enum PlayingMode {
		SINGLE, MULTIPLE
	}

	private PlayingMode mode = PlayingMode.SINGLE;

	public MainGameScreen(Game game) {
		super(game);
		init();
	}

	/**
	 * Builds a translucent grey button with white text that reports its events to this screen.
	 */
	private GameButton getMenuButton(String text, int x, int y, int width, int height) {
		GameButton result = new GameButton(game);
		result.setText(text); 
		result.setTextColor(Color.WHITE);
		result.setBackgroundColor(Color.argb(120, 100, 100, 100));
		result.setTextSize(25);
		result.setPosition(x, y, width, height);
		result.setButtonListener(this);

		return result;
	}

	private static final int BUTTON_SIZE = 100;

	/**
	 * Lays out a D-pad cross around x=200 and an action cluster on the right. For example, Up sits
	 * at y=720-100-180=440, Down at 600, and Left and Right at y=520 with x=120 and x=280. Each
	 * button's key code is what onPressed and onReleased forward as a KeyEvent.
	 */
	private void initControlButtons() {
		mUp = getMenuButton("UP", 200, HEIGHT - BUTTON_SIZE - 180, BUTTON_SIZE, BUTTON_SIZE);
		mUp.setKeyCode(KeyEvent.VK_W);
		mUp.setBackgroundImage(Assets.btnUp);
		mUp.setPressedImage(Assets.btnUpPressed);

		mDown = getMenuButton("DOWN", 200, HEIGHT - BUTTON_SIZE - 20, BUTTON_SIZE, BUTTON_SIZE);
		mDown.setKeyCode(KeyEvent.VK_S);
		mDown.setBackgroundImage(Assets.btnDown);
		mDown.setPressedImage(Assets.btnDownPressed);

		mLeft = getMenuButton("LEFT", 200 - BUTTON_SIZE + 20, HEIGHT - BUTTON_SIZE - 100, BUTTON_SIZE, BUTTON_SIZE);
		mLeft.setKeyCode(KeyEvent.VK_A);
		mLeft.setBackgroundImage(Assets.btnLeft);
		mLeft.setPressedImage(Assets.btnLeftPressed);

		mRight = getMenuButton("RIGHT", 200 + BUTTON_SIZE - 20, HEIGHT - BUTTON_SIZE - 100, BUTTON_SIZE, BUTTON_SIZE);
		mRight.setKeyCode(KeyEvent.VK_D);
		mRight.setBackgroundImage(Assets.btnRight);
		mRight.setPressedImage(Assets.btnRightPressed);

		mShot = getMenuButton("SHOT", WIDTH - BUTTON_SIZE - 160, HEIGHT - BUTTON_SIZE - 140, BUTTON_SIZE, BUTTON_SIZE);
		mShot.setKeyCode(KeyEvent.VK_I);
		mShot.setBackgroundImage(Assets.btnShot);
		mShot.setPressedImage(Assets.btnShotPressed);
		
		mJump = getMenuButton("JUMP", WIDTH - BUTTON_SIZE - 160, HEIGHT - BUTTON_SIZE - 20, BUTTON_SIZE, BUTTON_SIZE);
		mJump.setBackgroundImage(Assets.btnJump);
		mJump.setPressedImage(Assets.btnJumpPressed);
		mJump.setKeyCode(KeyEvent.VK_SPACE);
		
		mSlash = getMenuButton("SLASH", WIDTH - BUTTON_SIZE - 280, HEIGHT - BUTTON_SIZE - 90, BUTTON_SIZE, BUTTON_SIZE);
		mSlash.setKeyCode(KeyEvent.VK_J);
		mSlash.setBackgroundImage(Assets.btnSlash);
		mSlash.setPressedImage(Assets.btnSlashPressed);

		buttons.add(mUp);
		buttons.add(mDown);
		buttons.add(mLeft);
		buttons.add(mRight);
		buttons.add(mShot);
		buttons.add(mJump);
		buttons.add(mSlash);

	}

	public PlayingMode getPlayingMode() {
		return mode;
	}

	/**
	 * Called from the constructor. Sprites must exist before the controller, and the controller
	 * before the scoreboard, ninja and health bar, which all receive it. The scenery is spawned
	 * before the list references are read from the controller.
	 */
	public void init() {
		initControlButtons();

		s = new Sprites(this);
		c = new Controller(this, s);
		sb = new ScoreBoard(30, 5, 3, 0, this, s);
		ninja = new MyNinja(640, 420, this, c, s);
		sb.setNinja(ninja);
		currentHealthBar = new Health(0, 0, this, c, s);

		c.spawnBuilding(0);
		c.spawnRoad(0);
		c.spawnBush(0);
		c.spawnTree(0);
		fl = c.getFriendly();
		hl = c.getHostile();
		bl = c.getBuilding();
		rl = c.getRoad();
		tree = c.getTree2();
		// Every session starts at level 1, and the timeline is built for that level.
		level = 1;
		time = new Timeline(level);
	}

	/**
	 * Movement and the thrown projectile are handled only in SINGLE mode. The attack and open
	 * flags below are set in any mode.
	 */
	public void keyPressed(KeyEvent e) {
		int key = e.getKeyCode();
		if (getPlayingMode() == PlayingMode.SINGLE) {
			// D and A are exclusive within one event, and each sets both the speed and the facing
			// direction.
			if (key == KeyEvent.VK_D) {
				ninja.setSpeedX(SPEED_X);

				ninja.setIsRunning(true);
				ninja.setDirection("right");
			} else if (key == KeyEvent.VK_A) {
				ninja.setSpeedX(-SPEED_X);

				ninja.setIsRunning(true);
				ninja.setDirection("left");
			}
			// Up and down moves are ignored while a jump is in progress. Clearing the flag through
			// setJumping re-enables them.
			if (key == KeyEvent.VK_S && !jumping) {
				ninja.setSpeedY(6);
			}
			if (key == KeyEvent.VK_W && !jumping) {
				ninja.setSpeedY(-6);
			}
			// Starting a jump cancels any vertical walking speed.
			if (key == KeyEvent.VK_SPACE) {
				jumping = true;
				ninja.setIsJumping(true);
				ninja.setSpeedY(0);
			}
			if (key == KeyEvent.VK_I) {
				// The projectile starts 80 px right of and 90 px below the ninja's position and
				// takes its facing direction.
				Attack throwAttack = new Attack(ninja.getX() + 80, ninja.getY() + 90, ninja.getDirection(), this, c, s, -1, 1);
				throwAttack.setDamage(THROWING_DAMAGE);
				c.addFriendly(throwAttack);
			}
		}

		if (key == KeyEvent.VK_I && !throwing) {
			ninja.setIsThrowing(true);
		}
		if (key == KeyEvent.VK_J && !weapon) {
			weapon = true;
			ninja.setIsAttacking(true);
		}
		// Slash attacks are not created during a power-up, and the combo index is not advanced
		// then either.
		if (key == KeyEvent.VK_J && !slashing) {
			slashing = true;

			ninja.setIsAttacking(true);

			if (!ninja.isPowerup()) {
				if (ninja.getDirection().equals("right")) {
					// The slash box is placed 10 px right of the ninja when facing right, or 85 px
					// left when facing left.
					Attack slashAttack = new Attack(ninja.getX() + 10, ninja.getY(), "right", this, c, s, combo, 0);
					slashAttack.setDamage(SLASH_DAMAGE);
					c.addFriendly(slashAttack);
				}

				else {
					Attack slashAttack = new Attack(ninja.getX() - 85, ninja.getY(), "left", this, c, s, combo, 0);
					slashAttack.setDamage(SLASH_DAMAGE);
					c.addFriendly(slashAttack);
				}

				// Cycles the combo index through 0 to 4. After the fifth slash it reaches 5 and
				// wraps to 0.
				combo++;

				if (combo > 4) {
					combo = 0;
				}
			}

		}

		if (key == KeyEvent.VK_E) {
			ninja.setIsOpening(true);
		}
	}

	/**
	 * Releasing a movement key zeroes that axis outright, even if the opposite key is still held.
	 */
	public void keyReleased(KeyEvent e) {
		int key = e.getKeyCode();
		if (getPlayingMode() == PlayingMode.SINGLE) {
			if (key == KeyEvent.VK_D) {
				ninja.setIsRunning(false);
				ninja.setSpeedX(0);
			} else if (key == KeyEvent.VK_A) {
				ninja.setIsRunning(false);
				ninja.setSpeedX(0);
			} else if (key == KeyEvent.VK_S) {
				ninja.setSpeedY(0);
			} else if (key == KeyEvent.VK_W) {
				ninja.setSpeedY(0);
			} else if (key == KeyEvent.VK_J) {
				// Resetting slashing here lets the next J press slash again. The timer is reset so
				// a new animation starts counting from zero.
				slashing = false;
				attackTimer = 0;

				ninja.setIsAttacking(false);
			} else if (key == KeyEvent.VK_I) {
				ninja.setIsThrowing(false);
			} else if (key == KeyEvent.VK_E) {
				ninja.setIsOpening(false);
			} else if (key == KeyEvent.VK_SPACE) {
				
			}
		}
	}

	@Override
	public void update(float deltaTime) {
		if (!gameOver) {
			if (getPlayingMode() == PlayingMode.SINGLE) {
				// Order per frame: controller, scoreboard, ninja, then the timeline, which
				// receives the tick count, boss flag and kill total to drive the level.
				c.update();
				sb.update();
				ninja.update();
				
				time.run(c, this, ticks, bossSpawn, totalKilled);
			}
			
			// Attack animations end on their own. The timer goes 1 to 7, and at 7 it resets and
			// clears the flag.
			if(ninja.isAttacking()) {
				attackTimer++;
				if(attackTimer > 6) {
					attackTimer = 0;
					ninja.setIsAttacking(false);
				}
			}
			ticks++;
			
			
			// Buttons are updated after the game logic, so a touch in this frame takes effect on
			// the next update.
			List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
			for (GameButton b : buttons) {
				b.update(deltaTime, touchEvents);
			}
		}
			
		// Runs even after gameOver is set. A win saves the score and switches to the high scores
		// screen.
		if(time.isWin()){
			saveHighScore((NinjaGame)game);
			HighScoresScreen highScoresScreen = new HighScoresScreen(game);
			highScoresScreen.setYourScore(ninja.getScore());
			game.setScreen(highScoresScreen);
		}else if(ninja.getRemainingLives() == 0) {
			((AndroidGame)game).runOnUiThread(new Runnable() {
				public void run() {
					if(!gameOver) {
							gameOver = true;
						((AndroidGame) game).setPaused(true);
					
						new AlertDialog.Builder((NinjaGame) game).setMessage("Game over. Do you want to retry?")
								.setPositiveButton("YES", new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog, int which) {
										AndroidGame androidGame = (AndroidGame) game;
										androidGame.setPaused(false);
										
										// Retry builds a brand-new screen, carrying over only the
										// player name.
										MainGameScreen gameScreen = new MainGameScreen(androidGame);
										gameScreen.setPlayerName(playerName);
										androidGame.setScreen(gameScreen);
									}
								}).setNegativeButton("NO", new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog, int which) {
										((AndroidGame)game).setPaused(false);
										saveHighScore((NinjaGame)game);
										HighScoresScreen highScoresScreen = new HighScoresScreen(game);
										highScoresScreen.setYourScore(ninja.getScore());
										game.setScreen(highScoresScreen);
									}
								}).setCancelable(false).create().show();
					}
				}
			});			
		}
	}

	/**
	 * Merges the current score into the stored list. The stored string (default "[]") is parsed,
	 * the new entry is appended, and the entries are sorted by score in descending order. The
	 * first five are kept and the array is written back. For example, stored scores 50 and 30 plus
	 * a new 40 give [50, 40, 30]. With five stored entries, the lowest of the six is dropped. A
	 * JSONException is logged and nothing is written.
	 */
	private void saveHighScore(NinjaGame ninjaGame) {
		SharedPreferences preferences = ninjaGame.getSharedPreferences(NinjaGame.PREF_HIGH_SCORE, Context.MODE_APPEND);
		String scores = preferences.getString(NinjaGame.PREF_HIGH_SCORE_ARRAY, "[]");
		try {
			JSONArray arr = new JSONArray(scores);
			JSONArray newArr = new JSONArray();
			JSONObject newScore = new JSONObject();
			
			newScore.put("id", playerName);
			newScore.put("scores", ninja.getScore());			
			
			List<JSONObject> objs = new ArrayList<JSONObject>();
			int i;
			
			for(i = 0; i < arr.length(); i ++){
				objs.add(arr.getJSONObject(i));
			}
			
			// With no stored entries, the new score alone becomes the list.
			if(objs.size() == 0) {
				newArr.put(newScore);
			} else {
				objs.add(newScore);
				// highest score first
				Collections.sort(objs, new Comparator<JSONObject>() {

					@Override
					public int compare(JSONObject lhs, JSONObject rhs) {
						// rhs minus lhs orders the entries from highest to lowest. An entry
						// without an integer "scores" compares as equal.
						int i=0;
						try {
							i = rhs.getInt("scores") - lhs.getInt("scores");
						}  catch(Exception e){}
						
						return i;
					}});
				
				// keep the top five
				for(i = 0; i < (objs.size() < 5 ? objs.size() : 5); i ++) {
					newArr.put(objs.get(i));
				}
			}
			
			// commit writes synchronously before the screen changes.
			preferences.edit().putString(NinjaGame.PREF_HIGH_SCORE_ARRAY, newArr.toString()).commit();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Set through setPlayerName. It is drawn under the level title and saved as the score entry's
	 * "id".
	 */
	private String playerName;

	/**
	 * Draw order sets layering: background, controller, scoreboard, ninja, then drawForeground over
	 * the ninja.
	 */
	@Override
	public void paint(final float deltaTime) {
		Graphics g = game.getGraphics();
		g.clearScreen(Color.BLACK);
		// Once the game is over, only the black clear is shown behind the dialog.
		if(!gameOver) {	
			
			// The background is drawn 300 px above the top edge.
			g.drawImage(Assets.menuBackground, 0, -300);			
			if (getPlayingMode() == PlayingMode.SINGLE) {
				c.draw(g);	
				sb.draw(g);
				currentHealthBar.draw(g);
				ninja.draw(g);
				c.drawForeground(g);				
			}
			
			for (GameButton b : buttons) {
				b.paint(deltaTime);
			}
			
			Paint p = new Paint();
			p.setTextSize(50);
			p.setTypeface(Assets.fontFace);
			
			// Levels 1, 2 and 3 are coloured blue, orange and red. Any other level keeps the
			// Paint's default colour.
			if(time.getLevel() == 1) {
				p.setColor(Color.BLUE);
			} else if(time.getLevel() == 2) {
				p.setColor(Color.rgb(255, 140, 0));
			} else if(time.getLevel() == 3) {
				p.setColor(Color.RED);
			}
			
			p.setTextAlign(Paint.Align.CENTER);
			g.drawString("Level " + time.getLevel(), 640, 60, p);
			
			p.setTextSize(30);
			p.setColor(Color.BLUE);
			// Elapsed time is the current time minus the timeline's start time, in milliseconds,
			// divided by 1000. For example, 12340 ms prints "Time: 12.34 s".
			g.drawString(String.format("Time: %.2f s", (System.currentTimeMillis() - time.getStartTime())/1000f ),
					WIDTH - 200,
					40, p);
			
			p.setColor(Color.DKGRAY);
			g.drawString(playerName, 640, 90, p);
		}
	}

	@Override
	public void pause() {
		// Failures pausing the music are ignored so the ad is still shown.
		try {
			Assets.theme.pause();
		}catch(Exception ie){
		}
		
		final AndroidGame androidGame = (AndroidGame) game;
		androidGame.runOnUiThread(new Runnable() {
			public void run() {
				androidGame.setAdVisibility(true);
			}
        });
	}

	@Override
	public void resume() {
		// Hides the ad on the UI thread, then restarts the theme and ignores any playback error.
		final AndroidGame androidGame = (AndroidGame) game;
		androidGame.runOnUiThread(new Runnable() {
			public void run() {
				androidGame.setAdVisibility(false);
			}
		});	
		
			try {
				Assets.theme.play();
			}catch(Exception ie){
			}
	}

	@Override
	public void dispose() {

	}

	@Override
	public void backButton() {
		// Asks for confirmation first. OK returns to the main menu and discards this session, and
		// CANCEL leaves the game as it was. The dialog cannot be dismissed with back.
		new AlertDialog.Builder((NinjaGame) game).setMessage("Current progress will be lost! Continue?")
				.setPositiveButton("OK", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						game.setScreen(new MainMenuScreen(game));
					}
				}).setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {}
				}).setCancelable(false).create().show();
	}

	@Override
	public void onExecute(GameButton button) {
			
	}

	/**
	 * Turns a button press into a KeyEvent carrying the button's key code, so touch reuses the
	 * keyboard handling.
	 */
	@Override
	public void onPressed(GameButton button) {
		KeyEvent event = new KeyEvent();
		event.setKeyCode(button.getKeyCode());
		keyPressed(event);
	}

	@Override
	public void onReleased(GameButton button) {
		KeyEvent event = new KeyEvent();
		event.setKeyCode(button.getKeyCode());
		keyReleased(event);
	}

	public int getEnemyCount() {
		return enemyCount;
	}

	public void setEnemyCount(int enemyCount) {
		this.enemyCount = enemyCount;
	}

	public int getEnemyKilled() {
		return enemyKilled;
	}

	public void setEnemyKilled(int enemyKilled) {
		this.enemyKilled = enemyKilled;
	}

	public MyNinja getNinja() {
		return ninja;
	}
	
	public MyNinja getNinja2() {
		return ninja2;
	}

	public int getTotalKilled() {
		return totalKilled;
	}

	public void setTotalKilled(int totalKilled) {
		this.totalKilled = totalKilled;
	}

	public boolean isGameOver() {
		return gameOver;
	}

	public void setGameOver(boolean gameOver) {
		this.gameOver = gameOver;
	}

	public void setWin(boolean n) {
		this.win = n;
	}

	public int getCombo() {
		return combo;
	}

	/**
	 * Clearing this re-enables W/S vertical movement in keyPressed.
	 */
	public void setJumping(boolean jumping) {
		this.jumping = jumping;
	}

	public void setThrowing(boolean throwing) {
		this.throwing = throwing;
	}

	public void setWeapon(boolean weapon) {
		this.weapon = weapon;
	}

	public void setEnemySpawn(boolean enemySpawn) {
		this.enemySpawn = enemySpawn;
	}

	public boolean getBuildingBlock() {
		return buildingBlock;
	}

	public boolean getTreeBlock() {
		return treeBlock;
	}

	public boolean getRoadBlock() {
		return roadBlock;
	}

	/**
	 * The value is passed to the timeline on every update.
	 */
	public void setBossSpawn(boolean bossSpawn) {
		this.bossSpawn = bossSpawn;
	}

	public void setPlayerName(String value) {
		this.playerName = value;
	}
	
	
}
