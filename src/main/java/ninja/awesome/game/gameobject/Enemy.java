/*
 * Runs one foot-soldier enemy per frame. While alive, update() walks it toward the ninja and keeps
 * it inside a vertical band. It also takes damage from the ninja's attacks in game.fl, and on
 * contact with the ninja it periodically swings and spawns an EnemyAttack; a hit may stagger it
 * for a while. Once health is gone, the dead branch plays the explosion and after 40 frames
 * removes the enemy from the controller and credits XP and kill counts. draw() shows either the
 * explosion or the sprite with a health bar.
 */
package ninja.awesome.game.gameobject;

import java.util.Random;

import android.graphics.Color;

import ninja.awesome.framework.Graphics;
import ninja.awesome.framework.Image;
import ninja.awesome.framework.Sound;
import ninja.awesome.game.Assets;
import ninja.awesome.game.MainGameScreen;
import ninja.awesome.game.MainGameScreen.PlayingMode;
import ninja.awesome.game.classes.Hostile;
import ninja.awesome.game.compat.Rectangle;
import ninja.awesome.game.main.Animation;
import ninja.awesome.game.main.Controller;
import ninja.awesome.game.main.Physics;
import ninja.awesome.game.main.Sprites;

public class Enemy extends GameObj implements Hostile {
	private int deadRightAction;
	private int hitRightAction;
	private int robotID;
	private int ticks;
	Random r = new Random();
	private int width = 150;
	private int height = 167;
	private int enemyHealth = 50;
	private int maxHealth = 50;
	private double xpAmountDropped = 10;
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
	private int walkLeftAction;
	private int walkRightAction;
	private int attackLeftAction;
	private int attackRightAction;
	private int hitLeftAction;
	private int deadLeftAction;
	Animation explosion;
	Animation anim;
	Sound boom;

	/**
	 * The given speed is multiplied by a random factor of 2, 3 or 4, so a base speed of 2 gives 4,
	 * 6 or 8; tempSpeed keeps that value so a stagger can zero speed and the chase can restore it.
	 */
	public Enemy(int x, int y, int speed, Controller c, MainGameScreen game, Sprites s) {
		super(x, y);
		this.s = s;
		this.c = c;
		enemyHealth = 50;
		this.speed = (r.nextInt(3) + 2) * speed;
		tempSpeed = this.speed;
		this.game = game;
		image = s.getEnemySprite();
		e = s.getExplosion2();
		deadAnim = 6;
		standAnim = 3;
		walkAnim = 11;
		attackAnim = 8;
		numAnim = walkAnim;
		walkLeftAction = 0;
		walkRightAction = 1;
		attackLeftAction = 2;
		attackRightAction = 3;
		hitLeftAction = 4;
		deadLeftAction = 5;

		// The explosion and walk animations both cut frames from the same sheet, image[0].
		explosion = new Animation(10, image[0], 185, width, 5);
		anim = new Animation(1, image[0], 185, width, numAnim);
		boom = Assets.boom;
	}

	
	
	public void update() {
		ticks++;


		if(isHit){
			robotRecoverTimer ++;
		}

		if (!isDead) { 														// if they are NOT DEAD

			
			if (!isAttack && !isHit) {  //if they are not attacking OR hurt
				// Search and destroy for the dead
				speed = tempSpeed;
				anim.setSpeed(3);

				// There is a 15-pixel dead zone on each side of the ninja's x, so while the enemy
				// is within it the enemy does not step horizontally at all.
				if (game.getNinja().getX() < getX() - 15 ) { 
					anim.setAction(walkLeftAction);
					anim.setImageNumber(walkAnim);
					direction = "left";
					xLoc = xLoc - speed;

				}

				if (game.getNinja().getX() > getX() + 15 ) { 
					anim.setAction(walkRightAction);
					anim.setImageNumber(walkAnim);
					direction = "right";
					xLoc = xLoc + speed;




				}

				// This shifts the enemy by the ninja's horizontal speed so it keeps its place
				// relative to the ninja's motion; the dead branch applies the same shift to the
				// wreckage.
				xLoc -= game.getNinja().getSpeedX();   	//SIDE TO SIDE CONTROL
				
				if (game.getNinja().getY() < getY() ) { //Y CONTROL
					numAnim = walkAnim;
					yLoc = yLoc - speed;
					// Checking to see where the forwards backwards limit is
					if(yLoc < 350){
						yLoc = 349;
					}
				}

				if(game.getNinja().getY() > getY()){ 	
					numAnim = walkAnim;
					yLoc = yLoc + speed;
					// Checking to see where the forwards backwards limit is
					if(yLoc > 450){
						yLoc = 449;
					}
				}
				
			}

			if (yLoc >= 730) {
				// Once y reaches 730 the enemy reappears above the top edge at a random x from 0
				// to 699.
				yLoc = -15;
				xLoc = r.nextInt(700);
			}

			// Enemy collides with ninja attack sprite
			for (int i = 0; i < game.fl.size(); i++) {

				Attack tempFriend = (Attack) game.fl.get(i);

				if (Physics.collision(this, tempFriend)) {
					// A hit only counts if the enemy is on the side the ninja faces. For example,
					// with the ninja facing left at x 400, an enemy at x 380 is hit and one at x
					// 420 is not.
					if (("left".equals(game.getNinja().getDirection())? xLoc <= game.getNinja().xLoc: xLoc >= game.getNinja().xLoc)) {
						// The roll is 0..100 inclusive, and the stagger branch below uses it to
						// fire when the roll is under 20, which is 20 of 101 outcomes.
						randNumber = r.nextInt(100 + 1);
						tempFriend.setHit(true);
						isHit = true;
						// Health can go below zero; draw() skips the green bar in that case.
						setHealth(enemyHealth - tempFriend.getDamage());

						// Death comes once health reaches zero: hits totalling 50 kill.
						if (enemyHealth <= 0) {
							setIsDead(true);
							boom.play(1.0f);
							// In single mode only the first ninja gets the 15 points; in multiple
							// mode both ninjas get 15 each.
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

			if (isHit == false) {

				// Enemy attacks with an attack sprite
				if (Physics.collision(game.getNinja(), this)){

					// An attack can only start on ticks divisible by 60, so while touching the
					// ninja it fires at most once every 60 frames, and only if the frame counter
					// has not run past the 8 attack frames.
					if (ticks % 60 == 0 && anim.getTempNumber() <= attackAnim) {

						// Resetting the frame counter restarts the attack frames; the check at the
						// end of this block uses that counter to end the attack.
						anim.setTempNumber(0);
						if (direction.equals("left")){
							anim.setAction(attackLeftAction);
						}
						if (direction.equals("right")){
							anim.setAction(attackRightAction);
						}
						anim.setImageNumber(attackAnim);
						anim.setSpeed(6);
						setY(yLoc - 10);

						isAttack = true;
						c.addHostile(new EnemyAttack(xLoc, yLoc, speed + 1, game, c, s, direction, 0));
					}
				}

				// The attack state ends once the frame counter reaches 7, which is attackAnim
				// minus 1, so the chase resumes on the next frame.
				if (anim.getTempNumber() >= attackAnim - 1) {
					isAttack = false;
				}
			}

			
			// Enemy recovery if it gets hit
			if (isHit) {

				// On a stagger, speed drops to 0 and the two-image hit frames show.
				// robotRecoverTimer, which is advanced at the top of update() while isHit holds,
				// releases the enemy after 40 frames. Rolls of 20 or more clear isHit at once.
				if (randNumber < 20) {
					if (direction.equals("left")){
						anim.setAction(deadLeftAction);
					} else {
						anim.setAction(6);
					}
					speed = 0;
					anim.setAction(hitLeftAction);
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
				// timer counts dead frames from 0, so removal and the rewards happen on the 41st
				// frame after death; xpAmountDropped adds 10 XP to the first ninja.
				if (timer == 40) {
					c.getEnemyList().remove(this);
					setIsDead(false);
					setTimer(0);
					game.getNinja().setScore(game.getNinja().getScore());
					game.getNinja().setExperiencePoint(game.getNinja().getExperiencePoint() + xpAmountDropped);
					game.setEnemyKilled(game.getEnemyKilled() + 1);
					game.setTotalKilled(game.getTotalKilled() + 1);
				}
			
			timer++;
			xLoc = xLoc - game.getNinja().getSpeedX();
		}
		// The walk/attack animation advances every frame, even while the enemy is dead and the
		// explosion is shown.
		anim.runAnimation();

	}

	public void draw(Graphics g) {
		if (isDead) {
			explosion.drawAnimation(g, xLoc, yLoc + 10);
		} else {
			anim.drawAnimation(g, xLoc, yLoc);
			// The health bar sits 100 px right of and 20 px above the sprite, with a 50-px red
			// back and a green fill in proportion to health, so 30 of 50 health gives 30 px of
			// green.
			g.fillRect(xLoc + 100, yLoc - 20, 50, 20, Color.RED);
			if (enemyHealth >= 0) {
				g.fillRect(xLoc + 100, yLoc - 20, (int)(((float) getHealth() / getMaxHealth()) * 50), 20, Color.GREEN);
			}
			g.drawRect(xLoc + 100, yLoc - 20, 50, 20, Color.GRAY);
		}
	}

	public Rectangle getBounds() {
		// Bounds are a fixed 100x100 box at the enemy's position, smaller than the 150x167 width
		// and height fields.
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

	public double getXpAmountDropped() {
		return xpAmountDropped;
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
	
	public void setXpAmountDropped() {
		xpAmountDropped = xpAmountDropped;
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

	public int getMaxHealth() {
		return maxHealth;
	}

	public void setMaxHealth(int maxHealth) {
		this.maxHealth = maxHealth;
	}

}
