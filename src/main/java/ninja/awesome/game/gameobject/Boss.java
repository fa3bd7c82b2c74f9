/*
 * While alive, each update moves the boss toward the ninja, spawns a BossAttack every 60 ticks,
 * and subtracts the damage of each overlapping friendly attack. Once health falls to zero it
 * scores the kill and switches to the explosion. Every update, alive or dead, also shifts it by
 * the ninja's horizontal speed so it scrolls with the world. draw shows either the explosion or
 * the boss with a health bar above it.
 */
package ninja.awesome.game.gameobject;

import android.graphics.Color;

import ninja.awesome.framework.Graphics;
import ninja.awesome.framework.Sound;
import ninja.awesome.game.Assets;
import ninja.awesome.game.MainGameScreen;
import ninja.awesome.game.classes.Hostile;
import ninja.awesome.game.compat.Rectangle;
import ninja.awesome.game.main.Animation;
import ninja.awesome.game.main.Controller;
import ninja.awesome.game.main.Physics;
import ninja.awesome.game.main.Sprites;

/**
 * The level 3 boss. It closes in on the ninja, fires a BossAttack every 60 updates and takes
 * damage from the ninja's attacks on the side the ninja faces. Once dead it explodes for 40
 * updates, then leaves the controller's boss list.
 */
public class Boss extends GameObj implements Hostile {
	private static final int SIZE = 200;
	private static final int MAX_HEALTH = 100;
	private static final int SCORE = 100;

	private int health = MAX_HEALTH;
	private int speed = 2;
	/**
	 * ticks counts live updates and paces the attacks; timer counts updates after death.
	 */
	private int ticks = 0;
	private int timer = 0;
	private boolean isDead = false;
	MainGameScreen game;
	Controller c;
	Sprites s;
	Animation anim;
	Animation explosion;
	Sound boom;

	public Boss(int x, int y, MainGameScreen game, Controller c, Sprites s) {
		super(x, y);
		this.game = game;
		this.c = c;
		this.s = s;
		anim = new Animation(0, s.getBoss(), SIZE, SIZE, 1);
		explosion = new Animation(6, s.getExplosion()[0], SIZE, SIZE, 6);
		boom = Assets.boom;
	}

	public void update() {
		MyNinja ninja = game.getNinja();
		if (!isDead) {
			ticks++;
			// A 15-pixel dead zone keeps the boss still when it is horizontally close; for
			// example, a ninja at 110 and a boss at 100 give no step. Vertical movement has no
			// such zone.
			if (ninja.getX() < xLoc - 15) {
				xLoc -= speed;
			} else if (ninja.getX() > xLoc + 15) {
				xLoc += speed;
			}
			if (ninja.getY() < yLoc) {
				yLoc -= speed;
			} else if (ninja.getY() > yLoc) {
				yLoc += speed;
			}
			// Since ticks starts at 0 and is incremented first, the first shot comes on the 60th
			// live update.
			if (ticks % 60 == 0) {
				c.addHostile(new BossAttack(xLoc, yLoc, speed, game, c, s));
			}

			for (int i = 0; i < game.fl.size(); i++) {
				// Requires every entry of the friendly list to be an Attack, or the cast throws.
				Attack attack = (Attack) game.fl.get(i);
				// As for the robots, a hit counts only on the side the ninja faces.
				boolean faced = "left".equals(ninja.getDirection()) ? xLoc <= ninja.xLoc : xLoc >= ninja.xLoc;
				if (faced && Physics.collision(this, attack)) {
					// Marks the attack so that its own next update removes it.
					attack.setHit(true);
					health -= attack.getDamage();
					// Health can go below zero here, a case draw guards against.
					if (health <= 0) {
						isDead = true;
						boom.play(1.0f);
						ninja.setScore(ninja.getScore() + SCORE);
					}
				}
			}
		} else {
			explosion.runAnimationWithoutLoop();
			// timer is checked before it grows, so the removal happens on the 41st update after
			// death.
			if (timer == 40) {
				c.getBossList().remove(this);
			}
			timer++;
		}
		// Applied after death too, so the explosion scrolls with the scene.
		xLoc -= ninja.getSpeedX();
	}

	public void draw(Graphics g) {
		if (isDead) {
			explosion.drawAnimation(g, xLoc, yLoc);
		} else {
			anim.drawAnimation(g, xLoc, yLoc);
			g.fillRect(xLoc, yLoc - 20, SIZE, 20, Color.RED);
			if (health >= 0) {
				// The green width is proportional to health; for example, 50 of 100 gives 100 of
				// the 200 pixels. Negative health is skipped because it would give a negative
				// width.
				g.fillRect(xLoc, yLoc - 20, health * SIZE / MAX_HEALTH, 20, Color.GREEN);
			}
			g.drawRect(xLoc, yLoc - 20, SIZE, 20, Color.GRAY);
		}
	}

	public Rectangle getBounds() {
		return getBounds(SIZE, SIZE);
	}

	public int getX() {
		return xLoc;
	}

	public int getY() {
		return yLoc;
	}

	public boolean getIsDead() {
		return isDead;
	}

	public void setIsDead(boolean isDead) {
		this.isDead = isDead;
	}
}
