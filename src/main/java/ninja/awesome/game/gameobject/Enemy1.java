/*
 * Runs a lighter enemy with 20 health and a fixed speed of 4 per frame. Each frame it chases the
 * ninja inside the road band given by AndroidGame.ROAD_Y and ROAD_HEIGHT, and every 80 ticks it
 * fires an EnemyAttack whether or not it touches the ninja. It takes damage from the ninja's
 * attacks in game.fl and may stagger for 40 frames. On death it plays the explosion, and after 40
 * frames it removes itself from the controller and updates kill counts, granting 3 XP only in
 * single mode. draw() renders either the explosion or the sprite with a health bar.
 */
package ninja.awesome.game.gameobject;

import java.util.Random;

import android.graphics.Color;

import ninja.awesome.framework.Graphics;
import ninja.awesome.framework.Image;
import ninja.awesome.framework.Sound;
import ninja.awesome.framework.impl.AndroidGame;
import ninja.awesome.game.Assets;
import ninja.awesome.game.MainGameScreen;
import ninja.awesome.game.MainGameScreen.PlayingMode;
import ninja.awesome.game.classes.Hostile;
import ninja.awesome.game.compat.Rectangle;
import ninja.awesome.game.main.Animation;
import ninja.awesome.game.main.Controller;
import ninja.awesome.game.main.Physics;
import ninja.awesome.game.main.Sprites;

public class Enemy1 extends GameObj implements Hostile {
	private static final int HEIGHT = 70;
	private int ticks;
	Random r = new Random();
	private static final int MAX_HEALTH = 20;
	private static final int HEALTHBAR_SIZE = 50;
	private int enemyHealth = MAX_HEALTH;
	private int maxHealth = MAX_HEALTH;
	private double xpAmountDropped = 3;
	private int timer = 0;
	private int robotRecoverTimer = 0;
	private boolean isDead = false;
	private boolean isHit = false;
	private boolean isAttack = false;
	private String direction = "left";
	private int randNumber = 0;
	Sprites s;
	Controller c;
	private int speed;
	private int tempSpeed;
	MainGameScreen game;
	private Image[] image;
	private Image[] e;
	private int deadAnim;
	private int standAnim;
	private int walkAnim;
	private int attackAnim;
	private int numAnim;

	Animation attack;
	Animation explosion;
	Animation anim;
	Sound boom;

	public Enemy1(int x, int y, int speed, Controller c, MainGameScreen game, Sprites s) {
		super(x, y);
		this.s = s;
		this.c = c;
		// The speed argument is ignored; every Enemy1 moves 4 pixels per step.
		this.speed = 4;
		tempSpeed = this.speed;
		this.game = game;
		image = s.getEnemySprite();
		e = s.getExplosion2();

		deadAnim = 2;
		standAnim = 3;
		walkAnim = 13;
		attackAnim = 3;
		numAnim = walkAnim;

		// walk left = 0
		// walk right = 1
		// attack left = 2
		// attack right = 3
		attack = new Animation(10, image[1], HEIGHT, 70, 3);
		explosion = new Animation(10, image[1], HEIGHT, 70, 13);
		anim = new Animation(1, image[1], HEIGHT, 70, numAnim);
		boom = Assets.boom;
	}

	public void update() {
		ticks++;

		if(isHit){
			robotRecoverTimer ++;
		}

		if (!isDead) { 													// if they are NOT DEAD

			if (!isAttack && !isHit) {  // if they are not attacking OR hurt
				// Search and destroy for the dead
				speed = tempSpeed;
				anim.setSpeed(3);

				// There is no dead zone here, so any difference in x moves it 4 px toward the
				// ninja, which can step past and back when it is within 4 px.
				if (game.getNinja().getX() < getX()) { 
					anim.setAction(0);
					anim.setImageNumber(walkAnim);
					direction = "left";
					xLoc = xLoc - speed;

				}

				if (game.getNinja().getX() > getX()) { 
					anim.setAction(1);
					anim.setImageNumber(walkAnim);
					direction = "right";
					xLoc = xLoc + speed;

				}

				xLoc = xLoc - game.getNinja().getSpeedX();   		// SIDE TO SIDE CONTROL

				if (game.getNinja().getY() < getY()) { 				// Y CONTROL
					numAnim = walkAnim;
					yLoc = yLoc - speed;
					// object travel limit
					if (yLoc < AndroidGame.ROAD_Y) {
						// The upper clamp keeps yLoc at or below ROAD_Y + 1 at the top of the
						// road.
						yLoc = AndroidGame.ROAD_Y + 1;
					}
				}

				if (game.getNinja().getY() > getY()) { 	
					numAnim = walkAnim;
					yLoc = yLoc + speed;
					// object travel limit
					if (yLoc > AndroidGame.ROAD_Y + AndroidGame.ROAD_HEIGHT - HEIGHT) {
						// Subtracting HEIGHT (70) keeps the sprite's bottom edge inside the road
						// rather than its top edge.
						yLoc = AndroidGame.ROAD_Y + AndroidGame.ROAD_HEIGHT - HEIGHT - 1;
					}
				}
			}
			

			// This timed attack has no contact check, so every 80 ticks it restarts the 3 attack
			// frames and fires a projectile in the facing direction.
			if (ticks % 80 == 0) {

				anim.setTempNumber(0);
				if (direction.equals("left")){
					anim.setAction(2);
				}
				if (direction.equals("right")){
					anim.setAction(3);
				}
				anim.setImageNumber(attackAnim);
				anim.setSpeed(10);

				isAttack = true;
				if (speed != 0) {
					// speed / |speed| * 8 gives a projectile speed of 8 here, because speed is 4
					// or 0. The guard skips the shot while staggered, when speed is 0, which also
					// avoids dividing by zero.
					c.addHostile(new EnemyAttack(xLoc, yLoc, speed / Math.abs(speed) * 8, game, c, s, direction, 1));
				}

			}

			// The attack ends once the frame counter reaches 2, which is attackAnim minus 1.
			if (anim.getTempNumber() >= attackAnim - 1) {
				isAttack = false;
			}

			// Enemy collides with ninja attack sprite
			for (int i = 0; i < game.fl.size(); i++) {

				Attack tempFriend = (Attack) game.fl.get(i);

				if (Physics.collision(this, tempFriend)) {
					// As in the chase, a hit counts only when this enemy is on the side the ninja
					// faces: at or left of the ninja's x if the ninja faces left, otherwise at or
					// right of it.
					if (("left".equals(game.getNinja().getDirection())? xLoc <= game.getNinja().xLoc: xLoc >= game.getNinja().xLoc)) {
						randNumber = r.nextInt(100 + 1);
						tempFriend.setHit(true);
						isHit = true;
						setHealth(enemyHealth - tempFriend.getDamage());

						// With 20 health, total damage of 20 kills.
						if (enemyHealth <= 0) {
							setIsDead(true);
							boom.play(1.0f);
							if (game.getPlayingMode() == PlayingMode.SINGLE) {
								game.getNinja().setScore(game.getNinja().getScore() + 15);
							}
							if (game.getPlayingMode() == PlayingMode.MULTIPLE) {
								game.getNinja().setScore(game.getNinja().getScore() + 15);
								game.getNinja2().setScore(game.getNinja2().getScore() + 15);
							}
						}
					}
				}
			}

			// Enemy recovery if it gets hit
			if (isHit) {

				// A roll under 20 out of 0..100 freezes it with hit frames until robotRecoverTimer
				// reaches 40; any other roll clears isHit on the same frame.
				if (randNumber < 20) {
					if (direction.equals("left")){
						anim.setAction(5);
					} else {
						anim.setAction(6);
					}
					speed = 0;
					anim.setAction(4);
					anim.setImageNumber(2);
					isAttack = false;

					if (robotRecoverTimer >= 40) {
						isHit = false;
						robotRecoverTimer = 0;
					}

				} else {
					isHit = false;
				}

			}

		} else { 

			explosion.runAnimationWithoutLoop();
			if (direction.equals("left")){
				explosion.setAction(6);
			} else {
				explosion.setAction(7);
			}
			// The check fires on the 41st dead frame. XP goes to the first ninja only in single
			// mode, while the kill counters rise in every mode.
			if (timer == 40) {
				c.getEnemyList().remove(this);
				setIsDead(false);
				setTimer(0);
				if (game.getPlayingMode() == PlayingMode.SINGLE) {
					game.getNinja().setScore(game.getNinja().getScore());
					game.getNinja().setExperiencePoint(game.getNinja().getExperiencePoint() + xpAmountDropped);
				}
				game.setEnemyKilled(game.getEnemyKilled() + 1);
				game.setTotalKilled(game.getTotalKilled() + 1);
			}

			timer++;
			xLoc = xLoc - game.getNinja().getSpeedX();
		}
		anim.runAnimation();

	}

	public void draw(Graphics g) {
		if (isDead) {
			explosion.drawAnimation(g, xLoc, yLoc);
		} else {
			anim.drawAnimation(g, xLoc, yLoc);
			g.fillRect(xLoc, yLoc - 20, HEALTHBAR_SIZE, 20, Color.RED);
			if (enemyHealth >= 0) {
				// The green width is health / 20 × 50, truncated, so 15 health gives 37 px.
				g.fillRect(xLoc, yLoc - 20, (int)(((float) getHealth() / getMaxHealth()) * HEALTHBAR_SIZE), 20,Color.GREEN);
			}
			g.drawRect(xLoc, yLoc - 20, HEALTHBAR_SIZE, 20, Color.GRAY);
		}
	}

	public Rectangle getBounds() {
		// The collision box is a fixed 100x100 square although the sprite frames are 70 high.
		return new Rectangle(xLoc, yLoc, 100, 100);
	}

	public int getX() {
		return xLoc;
	}

	public int getY() {
		return yLoc;
	}

	public void setTimer(int timer) {
		this.timer = timer;
	}

	public boolean getIsDead() {
		return isDead;
	}

	public void setIsDead(boolean isDead) {
		this.isDead = isDead;
	}

	public void setX(int x) {
		xLoc = x;
	}

	public void setY(int y) {
		yLoc = y;
	}

	public int getTimer() {
		return timer;
	}

	public int getHealth() {
		return enemyHealth;
	}

	public void setHealth(int health) {
		this.enemyHealth = health;
	}

	public int getHealthPercent() {
		// The percentage is measured against the constant MAX_HEALTH, not the settable maxHealth
		// field, and rounded, so 7 health gives 35.
		return Math.round((enemyHealth * 100.0f) / MAX_HEALTH);
	}

	public int getMaxHealth() {
		return maxHealth;
	}

	public void setMaxHealth(int maxHealth) {
		this.maxHealth = maxHealth;
	}

}
