package ninja.awesome.game.gameobject;

import ninja.awesome.framework.Graphics;
import ninja.awesome.framework.Image;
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
 * An enemy's attack, moving by speed in its direction. Type 0 is Enemy's melee strike, spent after
 * a short thrust; type 1 is Enemy1's shot, which flies until it leaves the screen. A hit lowers the
 * ninja's health once and removes the attack.
 */
public class EnemyAttack extends GameObj implements Hostile {
	private static final int DAMAGE = 40;
	private static final int STRIKE_TIME = 10;

	private int speed;
	private int type;
	private int timer = 0;
	private boolean isDead = false;
	private String direction;
	private Image image;
	MainGameScreen game;
	Controller c;
	Animation anim;
	Sound boom;

	public EnemyAttack(int x, int y, int speed, MainGameScreen game, Controller c, Sprites s, String direction, int type) {
		super(x, y);
		this.speed = speed;
		this.game = game;
		this.c = c;
		this.direction = direction;
		this.type = type;
		// enemybullet.png for the strike, bugBullet.png for the shot
		image = s.getEnemyBullet()[type];
		anim = new Animation(0, image, image.getHeight(), image.getWidth(), 1);
		boom = Assets.boom;
	}

	public void update() {
		xLoc += "right".equals(direction) ? speed : -speed;
		timer++;
		if (Physics.collision(game.getNinja(), this)) {
			game.getNinja().setHealth(game.getNinja().getHealth() - DAMAGE);
			boom.play(1.0f);
			c.removeHostile(this);
		} else if ((type == 0 && timer > STRIKE_TIME) || xLoc + image.getWidth() < 0 || xLoc > MainGameScreen.WIDTH) {
			c.removeHostile(this);
		}
	}

	public void draw(Graphics g) {
		anim.drawAnimation(g, xLoc, yLoc);
	}

	public Rectangle getBounds() {
		return getBounds(image.getWidth(), image.getHeight());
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
