package ninja.awesome.game.gameobject;

import ninja.awesome.framework.Graphics;
import ninja.awesome.game.MainGameScreen;
import ninja.awesome.game.classes.Friendly;
import ninja.awesome.game.compat.Rectangle;
import ninja.awesome.game.main.Animation;
import ninja.awesome.game.main.Controller;
import ninja.awesome.game.main.Sprites;

/**
 * The ninja's attack. Type 0 is a slash: a short swing beside the ninja that shows the frame of
 * its combo step (0..4). Type 1 is a throw: a star that flies in its direction until it leaves the
 * screen. An enemy that takes its damage sets hit, and the next update removes it, so it hits
 * once.
 */
public class Attack extends GameObj implements Friendly {
	private static final int SLASH_WIDTH = 150;
	private static final int SLASH_HEIGHT = 175;
	private static final int SLASH_TIME = 10;
	private static final int STAR_SIZE = 15;
	private static final int THROW_SPEED = 16;

	private String direction;
	private int type;
	private int damage;
	private int timer = 0;
	private boolean hit = false;
	Controller c;
	Animation anim;

	public Attack(int x, int y, String direction, MainGameScreen game, Controller c, Sprites s, int combo, int type) {
		super(x, y);
		this.direction = direction;
		this.c = c;
		this.type = type;
		if (type == 0) {
			// swings[0] faces right and swings[1] left; each has a frame for every combo step.
			anim = new Animation(0, s.getSwings()["right".equals(direction) ? 0 : 1], SLASH_HEIGHT, SLASH_WIDTH, 5, combo);
		} else {
			anim = new Animation(5, s.getShuriken()[0], STAR_SIZE, STAR_SIZE, 8);
		}
	}

	public void update() {
		if (hit) {
			c.removeFriendly(this);
		} else if (type == 0) {
			timer++;
			if (timer > SLASH_TIME) {
				c.removeFriendly(this);
			}
		} else {
			xLoc += "right".equals(direction) ? THROW_SPEED : -THROW_SPEED;
			if (xLoc < -STAR_SIZE || xLoc > MainGameScreen.WIDTH) {
				c.removeFriendly(this);
			}
			anim.runAnimation();
		}
	}

	public void draw(Graphics g) {
		anim.drawAnimation(g, xLoc, yLoc);
	}

	public Rectangle getBounds() {
		return type == 0 ? getBounds(SLASH_WIDTH, SLASH_HEIGHT) : getBounds(STAR_SIZE, STAR_SIZE);
	}

	public int getX() {
		return xLoc;
	}

	public int getY() {
		return yLoc;
	}

	public int getDamage() {
		return damage;
	}

	public void setDamage(int damage) {
		this.damage = damage;
	}

	public void setHit(boolean hit) {
		this.hit = hit;
	}
}
