package ninja.awesome.game.gameobject;

import java.util.Random;

import ninja.awesome.framework.Graphics;
import ninja.awesome.framework.Image;
import ninja.awesome.game.MainGameScreen;
import ninja.awesome.game.MainGameScreen.PlayingMode;
import ninja.awesome.game.classes.Neutral;
import ninja.awesome.game.compat.Rectangle;
import ninja.awesome.game.main.Controller;
import ninja.awesome.game.main.Physics;
import ninja.awesome.game.main.Sprites;

/**
 * Item that falls 1 px per update and reports itself expired 10 seconds after creation.
 */
public class Items extends GameObj implements Neutral {

	private int speed = 1;
	private int type;
	private long startTime;
	private long delay;
	MainGameScreen game;
	Controller c;
	Sprites s;
	private Image image;

	public Items(String ref, int xLoc, int yLoc, int speed, int type, MainGameScreen game, Controller c, Sprites s) {

		super(xLoc, yLoc);
		this.type = type;
		startTime = System.nanoTime();
		delay = 10000;
		this.game = game;
		this.c = c;
		this.s = s;
		image = s.getLife();

	}

	public void draw(Graphics g) {
		
	}

	public Rectangle getBounds() {
		return new Rectangle(xLoc, yLoc, 16, 16);
	}

	/**
	 * nanoTime difference divided by 1,000,000 gives milliseconds. The result is true once more
	 * than 10000 ms have passed.
	 */
	public boolean remove() {
		// elapsed time in milliseconds
		long elapsed = (System.nanoTime() - startTime) / 1000000;

		return (elapsed > delay);
	}

	public void update() {

		// The speed field is always 1. The constructor's speed argument is not used.
		yLoc = yLoc + speed;

		// Item is picked up by the ninja
		if (game.getPlayingMode() == PlayingMode.SINGLE) {

			// Pickup is checked only in single mode.
			if(Physics.collision(this, game.getNinja())){
				game.getNinja().setHealth(game.getNinja().getHealth() + 100);
				c.removeNeutral(this);
			}

		}
	}

	/**
	 * Inclusive at both ends, so randomInt(1, 6) gives 1..6. max must be at least min, or nextInt
	 * throws.
	 */
	public static int randomInt(int min, int max) {

		// Usually this can be a field rather than a method variable
		Random rand = new Random();

		// nextInt is normally exclusive of the top value,
		// so add 1 to make it inclusive
		return rand.nextInt((max - min) + 1) + min;
	}

	public int getType() {
		return type;
	}

	public int getX() {
		return xLoc;
	}

	public int getY() {
		return yLoc;
	}

}
