/*
 * A projectile that moves diagonally down and left on each update and takes health from the ninja
 * once on contact. It asks the controller to remove it when it reaches y 730, or about 40 updates
 * after it hits.
 */
package ninja.awesome.game.gameobject;

import ninja.awesome.framework.Graphics;
import ninja.awesome.game.MainGameScreen;
import ninja.awesome.game.compat.Rectangle;
import ninja.awesome.game.main.Controller;
import ninja.awesome.game.main.Physics;
import ninja.awesome.game.main.Sprites;

public class BossAttack extends EnemyAttack {

	private int damage = 50;
	/**
	 * update moves by this field, 10 on each axis, while the constructor's speed argument only
	 * goes to super.
	 */
	private int speed = 10;
	private int timer = 0;
	private boolean hit = false;

	public BossAttack(int x, int y, int speed, MainGameScreen game, Controller c,
			Sprites s) {
		super(x, y, speed, game, c, s, "left", 0);

	}

	@Override
	public void update() {

		xLoc -= speed;
		yLoc += speed;
		// Starting from y 0, reaching 730 takes 73 updates.
		if (yLoc >= 730) {
			c.removeHostile(this);
		}
		if (!hit) {
			if (Physics.collision(game.getNinja(), this)) {
				hit = true;
				boom.play(1.0f);

				// Takes off a fixed 15 health; the damage field is not read here.
				game.getNinja().setHealth(game.getNinja().getHealth() - 15);

			}

		} else {
			// timer only counts after a hit. The check comes before the increment, so removal
			// happens when timer is 41, on the 42nd update after the hit.
			if (timer > 40) {
				c.removeHostile(this);
				hit = false;
			}
			timer++;

		}
		anim.runAnimation();

	}

	@Override
	public void draw(Graphics g) {

		anim.drawAnimation(g, xLoc, yLoc);
	}

	@Override
	public Rectangle getBounds() {

		return new Rectangle(xLoc, yLoc, 16, 16);
	}

	@Override
	public int getX() {

		return xLoc;
	}

	@Override
	public int getY() {
		return yLoc;
	}

	public int getDamage() {
		return damage;
	}

	public void setDamage(int damage) {
		this.damage = damage;
	}

}
