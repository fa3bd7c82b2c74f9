/*
 * A bush whose x position scrolls against the ninja's horizontal speed. While scrolling it asks
 * the controller to spawn more bushes or to remove it. Its size comes from whatBush, which gives
 * 1908 by 93 for both the animation frame and the collision rectangle.
 */
package ninja.awesome.game.gameobject;

import java.util.Random;

import ninja.awesome.framework.Graphics;
import ninja.awesome.framework.Image;
import ninja.awesome.game.MainGameScreen;
import ninja.awesome.game.compat.Rectangle;
import ninja.awesome.game.main.Animation;
import ninja.awesome.game.main.Controller;
import ninja.awesome.game.main.Sprites;

public class Bush extends GameObj {

	private java.util.Random gen;

	Sprites s;
	private int speed = 10;
	private int left = 0;
	/**
	 * Acts as a multiplier on rightward scrolling; update sets it every time.
	 */
	int right = 1;

	Random r = new Random();
	private double imageWidth = 0;
	private double imageHeight = 0;
	private boolean buildingCollide = false;
	int whatBush = 0;
	int level = 0;
	MainGameScreen game;
	Controller c;

	private Image[] image;
	Animation anim;

	public Bush(int x, int y, MainGameScreen game, Controller c, Sprites s) {
		super(x, y);

		this.game = game;
		this.c = c;
		whatBush = 0;

		image = s.getBushSprite(whatBush);

		// whatBush was set to 0 just above, so only this branch runs.
		if (whatBush == 0) {
			imageWidth = 1908;
			imageHeight = 93;

		} else if (whatBush == 1) {
			imageWidth = 642;

			imageHeight = 88;
		} else {
			imageWidth = 269;
			imageWidth = 84;

		}
		anim = new Animation(0, image[0], imageHeight, imageWidth, 1);

	}

	public void update() {
		if (game.getBuildingBlock()) {
			// While the game reports a building block, rightward scrolling is multiplied by 0,
			// which holds the bush still.
			right = 0;
		} else {
			right = 1;
		}
		if (game.getNinja().getDirection().equals("left")) {
			xLoc -= (game.getNinja().getSpeedX() * 1);

			if (xLoc > 0) {
				// While either bush list has fewer than 4 entries, each update with positive x
				// spawns a bush with argument -1. Once both lists have 4, the bush is removed only
				// when it is past x 2000.
				if (c.getBush1().size() >= 4 && c.getBush2().size() >= 4) {
					if (xLoc > 2000) {
						c.removeBush(this);
					}
				} else {
					c.spawnBush(-1);
				}
			}

		} else if (game.getNinja().getDirection().equals("right")) {
			xLoc -= (game.getNinja().getSpeedX() * right);

			if (xLoc < 0) {
				// This mirrors the left case: it spawns with argument 1 until both lists reach 4,
				// then removes the bush below x -2000.
				if (c.getBush1().size() >= 4 && c.getBush2().size() >= 4) {
					if (xLoc < -2000) {
						c.removeBush(this);
					}
				} else {
					c.spawnBush(1);
				}
			}

		}
	}

	public void draw(Graphics g) {

		anim.drawAnimation(g, xLoc, yLoc);
	}

	public int getX() {
		return xLoc;
	}

	public int getY() {
		return yLoc;
	}

	public void setX(int x) {
		xLoc = x;

	}

	public void setY(int y) {
		yLoc = y;

	}

	public Rectangle getBounds() {
		// The double dimensions are truncated, giving a rectangle such as 1908 by 93 at (xLoc,
		// yLoc).
		return new Rectangle(xLoc, yLoc, (int) imageWidth, (int) imageHeight);
	}

}
