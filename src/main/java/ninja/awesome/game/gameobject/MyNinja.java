/*
 * Models the player's ninja: each update handles death and respawn, applies its speeds, runs a
 * scripted jump arc, expires throws, and reacts to touching Neutral items and Building objects,
 * and draw then picks one sprite-sheet row from the state flags. Callers set the flags and speeds
 * through the setters. The horizontal position is pinned at 600, so sideways speed is consumed by
 * scenery such as Tree, which shifts itself by getSpeedX(). A death plays an explosion for 40
 * updates, after which health is refilled and the powerup dropped.
 */
package ninja.awesome.game.gameobject;

import android.util.Log;

import java.util.LinkedList;

import ninja.awesome.framework.Graphics;
import ninja.awesome.framework.Image;
import ninja.awesome.framework.Sound;
import ninja.awesome.game.Assets;
import ninja.awesome.game.MainGameScreen;
import ninja.awesome.game.NinjaGame;
import ninja.awesome.game.classes.Friendly;
import ninja.awesome.game.classes.Neutral;
import ninja.awesome.game.compat.Rectangle;
import ninja.awesome.game.main.Animation;
import ninja.awesome.game.main.Controller;
import ninja.awesome.game.main.Physics;
import ninja.awesome.game.main.Sprites;

public class MyNinja extends GameObj implements Friendly {
	
	private static final String TAG = MyNinja.class.getSimpleName();
	/**
	 * This is the divisor for getHealthPercent. The health starts at the same value and is
	 * refilled to it on respawn.
	 */
	private static final int MAX_HEALTH = 800;
	
	public LinkedList<Life> ll;
	Life l1, l2, l3, l4;
	
	private int speedX;																			//Ninja speed right and left
	private int speedY;																			//Ninja move speed up and down
	/**
	 * Checked only at the moment of death, where a value of 0 triggers game.setGameOver; the
	 * respawn countdown decrements remainingLives, not this field.
	 */
	private int lives =0;																		//Number of lives Ninja has
	private int level =1;	
	private int nextLevel=2;
	private double experiencePoint = 0;	
	
	
	private boolean powerup = false;															//Checks if Ninja has a powerup
	private boolean isDead = false;																//Checks if Ninja is Dead
	private boolean start =false;																//Starts at the beginning of the opening "Blinking" animation
	private boolean levelUp = false;
	private boolean isOpening = false;
	private int score = 0;
	
	
	private int jumpDistance =50;
	private int jumpSpeed=0;
	private int jumpTime = 0;
	private int throwTime = 0;
	private int timer = 0;
	private int deathTimer =0;
	/**
	 * Starts full; update treats any value at or below 0 as death.
	 */
	private int health = MAX_HEALTH;
	
	private int ninjaRecoverTimer=0;
	private int deadAnim =5;
	private int standAnim =4;
	private int walkAnim = 9;
	private int attackAnim = 3;
	private int jumpAnim = 12;
	private int throwAnim=3;
	private int takingDamageAnim =2;
	private int numAnim;
	private int randNumber=0;
	/**
	 * Decremented once per respawn, when the death countdown reaches 40.
	 */
	private int remainingLives = 3;
	
	//members to keep track of which animation is currently running.
	int anim = 0;
	private String direction ="right";
	
	//movements
	private boolean isRunning = false;
	private boolean isAttacking = false;
	private boolean isJumping = false;
	private boolean isDoubleJumping = false;
	private boolean isThrowing = false;
	/**
	 * The y a jump snaps back to on landing; taken from the constructor's y and re-captured by
	 * setIsJumping when a jump begins.
	 */
	private int savedY;

	MainGameScreen game;
	Controller c;
	private Sprites s;
	private Image [] mp;
	private Image [] ninjaHealthIcon;
	private Image [] e;
	private Image [] attacks;
	
	Animation explosion;
	Animation blinking;
	
	
	Sound boom;
	Sound power;
	
	
	Animation currentMovement;
	Animation currentAttack;
	Animation currentNinjaThrow;
	Animation currentDamagetaken;
	Animation currentHealthBar;
	
	
	
	public MyNinja(int x, int y,  MainGameScreen game, Controller c, Sprites s){
		super(x,y);
		this.savedY = y;
		this.game=game;
		this.c = c;
		this.s = s;
		this.mp = this.s.getMP();
		this.ninjaHealthIcon = this.s.getNinjaHealthIcon();
		this.e = this.s.getExplosion2();
		this.attacks = this.s.getAttack();
		this.explosion = new Animation(5, mp[0], 175, 154, 5);
		this.blinking = new Animation(10, mp[0], 32, 32, 3); 
		this.boom = Assets.boom;
		this.power = Assets.power;
		
		//Animations && Movements
		this.currentMovement = new Animation(6,mp[0],175,154, 4);
		// currentAttack also receives the game's combo value; draw renders every live pose through
		// currentMovement alone.
		this.currentAttack = new Animation(4,mp[0],175,154, 3, game.getCombo());
		this.currentNinjaThrow = new Animation (3, mp[0], 175, 154, 3);
		this.currentDamagetaken= new Animation (2, mp[0], 175, 153, 2);
	}
	@Override
	public void update() {

		// Runs every update while health is at or below 0; the inner block fires only on the first
		// such update because it sets isDead.
		if(getHealth() <=0){
			if(!isDead){
				Assets.die.play(1.f);
				setIsDead(true);
				deathTimer = 0;
				if(getLives() == 0){
					game.setGameOver(false);
				}
			}
			explosion.runAnimationWithoutLoop();
			
			// Counting from deathTimer 0 on the first dead update, respawn happens on the 41st
			// update, after which health is full and this branch no longer runs.
			if(deathTimer == 40){
				remainingLives--;
				setX(xLoc);
				setY(yLoc);
				setHealth(MAX_HEALTH);
				setIsDead(false);
				setPowerup(false);
				setStart(true);
				explosion.setTempNumber(0);
			}
			deathTimer++;
		}
		
		// Respawn clears isDead above, so the respawn update also moves the ninja in the same
		// frame.
		if(!isDead){
			yLoc+=speedY;
			xLoc+=speedX;
		
			// Together the two clamps fix xLoc at 600 for any speedX, so sideways motion never
			// moves the ninja itself.
			if(xLoc<=600){
				xLoc=600;
			}
			if(xLoc>=600){
				xLoc=600;
			}

			//update yLoc, boundary.
			if(!isJumping){
				updateYLoc();
			}else{
					// From jumpTime 0 the arc rises 8 px for 25 updates (200 px), holds for
					// updates 25 to 29, falls 8 px for updates 30 to 47 (144 px), then at 48 snaps
					// to savedY, covering the last 56 px in one step.
					if(jumpTime<25){
						jumpSpeed = 8;						
					yLoc-=jumpSpeed;	
					}else if(jumpTime>=30 && jumpTime<=47){
						yLoc+=jumpSpeed;
					}
					else if(jumpTime>47){
						// Landing tells the game the jump is over and restores the saved ground y,
						// discarding any speedY drift gathered during the arc.
						game.setJumping(false);
						jumpTime=0;
						jumpSpeed=0;
						isJumping = false;
						yLoc=savedY;
					}
					jumpTime++;																											//keeps iterating so moving up and down can be turned off.
				}

			

			
			
			

			// throwTime advances on every live update, not only while throwing, and wraps once it
			// passes 10, so a throw flag is cleared within 11 updates, sooner if the counter was
			// already high.
			if(throwTime>10){
				throwTime=0;
				isThrowing=false;
			}
			throwTime++;																												//keeps iterating so the throw can be turned off.
			
			
			//checks collision with Neutral
			for(int i=0;i<c.getNeutral().size();i++){
				Neutral tempN = c.getNeutral().get(i);
				if(Physics.collision(tempN,this)){
					c.removeNeutral(tempN);
					if(!powerup){
						power.play(1.f);
						setPowerup(true);
					}
				}
			}
			//checks collision with Building
			for(int i=0;i<c.getBuilding().size();i++){
				Building tempBldg = c.getBuilding().get(i);
				if(Physics.collision(tempBldg,this)){
					if(isOpening){
						tempBldg.setIsUsed(true);

					}
				}
			}
			if(getHealth() <=0){
				setIsDead(true);
				boom.play(1.f);
			}

		}
		// blinking advances while timer is under 60; timer itself is advanced in draw, and only
		// while start is set.
		if(timer<60){
			blinking.runAnimation();
		}
		
		/*
		 * because all the movements will have the same Image to draw an animation from, we only
		 * have to call this once.
		 */
		currentMovement.runAnimation();
	}
	/**
	 * Clamps yLoc into the road band: no higher than ROAD_Y - 154 and no lower than ROAD_Y +
	 * ROAD_HEIGHT - 170. With ROAD_Y 400 and ROAD_HEIGHT 200, yLoc stays within 246 to 430.
	 */
	private void updateYLoc() {
		//keeps the ninja within the road
		if(yLoc<=NinjaGame.ROAD_Y-154){
			yLoc=NinjaGame.ROAD_Y-154;
		}
		if(yLoc>=NinjaGame.ROAD_Y+NinjaGame.ROAD_HEIGHT-170){
			yLoc=NinjaGame.ROAD_Y+NinjaGame.ROAD_HEIGHT-170;
		}
	}
	@Override
	public void draw(Graphics g) {
		
		if(!isDead){

			
			// start is set at respawn; the first draw that sees it with timer under 60 draws one
			// blinking frame, clears start and restarts timer, which then becomes 1.
			if(start){
			if(timer<60){
					
					blinking.drawAnimation(g, xLoc, yLoc);
					setStart(false);
					timer =0;
				}
				timer++;
				}

			// Pose priority is standing when no action flag is set, otherwise attacking, then
			// jumping, then throwing, then running. Each pose uses an even action row facing right
			// and the next odd row facing left, and any direction other than "left" is drawn
			// facing right.
			if(!isRunning && !isAttacking && !isThrowing && !isJumping){

				if(direction.equals("left")){
					currentMovement.setAction(1);					
					currentMovement.setSpeed(6);
					currentMovement.setImageNumber(standAnim);
					currentMovement.drawAnimation(g, xLoc, yLoc);
				}else{
					currentMovement.setAction(0);						
					currentMovement.setSpeed(6);
					currentMovement.setImageNumber(standAnim);
					currentMovement.drawAnimation(g, xLoc, yLoc);
				}
			}else if(isAttacking){
				if(direction.equals("left")){
					currentMovement.setAction(5);					
					currentMovement.setSpeed(3);
					currentMovement.setImageNumber(attackAnim);
					currentMovement.drawAnimation(g, xLoc, yLoc);
				}else{
					currentMovement.setAction(4);
					currentMovement.setSpeed(3);
					currentMovement.setImageNumber(attackAnim);
					currentMovement.drawAnimation(g, xLoc, yLoc);
				}
			}else if(isJumping){
				if(direction.equals("left")){
					currentMovement.setAction(7);	
					currentMovement.setSpeed(6);
					currentMovement.setImageNumber(jumpAnim);
					currentMovement.drawAnimation(g, xLoc, yLoc);
					}else{
					currentMovement.setAction(6);
					currentMovement.setSpeed(6);
					currentMovement.setImageNumber(jumpAnim);
					currentMovement.drawAnimation(g, xLoc, yLoc);
				}
			}else if(isThrowing){
				if(direction.equals("left")){
					currentMovement.setAction(9);
					currentMovement.setSpeed(2);
					currentMovement.setImageNumber(throwAnim);
					currentMovement.drawAnimation(g, xLoc, yLoc);

				}else{
					currentMovement.setAction(8);
					currentMovement.setSpeed(2);
					currentMovement.setImageNumber(throwAnim);					
					currentMovement.drawAnimation(g, xLoc, yLoc);
				}
			}else if(isRunning){
				if(direction.equals("left")){
					currentMovement.setAction(3);
					currentMovement.setSpeed(3);
					currentMovement.setImageNumber(walkAnim);					
					currentMovement.drawAnimation(g, xLoc, yLoc);
				}else{
					currentMovement.setAction(2);
					currentMovement.setSpeed(3);
					currentMovement.setImageNumber(walkAnim);					
					currentMovement.drawAnimation(g, xLoc, yLoc);
				}
			}
				
			

			//-------------------------------------------------PLAYER IS DEAD ANIMATION-------------------------------------------------------------
			}else{
				// Dead: the explosion sheet uses row 13 facing left and row 12 otherwise.
				if(direction.equals("left")){
				explosion.setAction(13);
				}else{
				explosion.setAction(12);
				}
			explosion.drawAnimation(g, xLoc, yLoc);
			}
	}
	
	/**
	 * A fixed 100x100 square from the top-left corner, smaller than the 175x154 animation frames.
	 */
	public Rectangle getBounds(){
		return new Rectangle(xLoc,yLoc,100,100);

	
	}




	public int getX(){
		return xLoc;
	}

	public int getY(){
		return yLoc;
	}
	public int getSpeedX(){
		return speedX;
	} 
	public int getSpeedY(){
		return speedY;
	}
	public int getJumpDistance(){
		return this.jumpDistance;
	}
	
	
	
	public void setX(int x){
		this.xLoc =x;
	}
	public void setY(int y){
		this.yLoc = y;
	}
	public void setJumpDistance(int x){
		this.jumpDistance=x;	
	}
	public void setSpeedX(int speed){
		speedX = speed;
	}
	public void setSpeedY(int speed){
		speedY =speed;
	}
	public void setIsDead(boolean b){
		this.isDead = b;
	}
	public void setLives(int n){
		lives = n;
	}
	public int getLives(){
		return lives;
	}

	
	public boolean isPowerup() {
		return powerup;
	}	
	public boolean isAttacking(){
		return this.isAttacking;
		
	}
	

	public void setPowerup(boolean powerup) {
		this.powerup = powerup;
	}
	public int getHealth() {
		return health;
	}
	public void setHealth(int health) {
		this.health = health;
	}
	public int getScore() {
		return score;
	}
	public void setScore(int score) {
		this.score = score;
	}
	public int getTimer() {
		return timer;
	}
	public void setTimer(int timer) {
		this.timer = timer;
	}
	public boolean isStart() {
		return start;
	}
	public void setStart(boolean start) {
		this.start = start;
	}
	public void setDirection(String d){
		direction = d;
	}
	public String getDirection(){
		return direction;
	}
	public void setIsRunning(boolean b){
		isRunning = b;
	}
	public void setIsAttacking(boolean b){
		isAttacking= b;
	}
	/**
	 * Captures the ground y only on a false-to-true change, so repeated true calls mid-jump do not
	 * replace the landing height with an airborne y.
	 */
	public void setIsJumping(boolean b){
		if(!isJumping && b){
			Log.w(TAG, "yLoc before jump: " + yLoc);
			savedY = yLoc;
		}
		isJumping = b;
	}
	public void setIsDoubleJumping(boolean b){
		isDoubleJumping = b;
	}
	public void setIsThrowing(boolean b){
		isThrowing = b;
	}
	public void setIsOpening(boolean b){
		isOpening = b;
	}
	public boolean getIsOpening(){
		return isOpening;
	}
	public void setExperiencePoint(double e){
		experiencePoint=e;
	}
	public double getExperiencePoint(){
		return experiencePoint;
	}
	public void setLevel(int l){
		level =l;
	}
	public int getLevel(){
		return level;
	}
	public void setNextLevel(int n){
		nextLevel =n;
	}
	public int getNextLevel(){
		return nextLevel;
	}
	/**
	 * Rounded to the nearest whole percent, e.g. 400 gives 50 and 799 gives 100. The health is not
	 * clamped, so the result can fall below 0 or exceed 100.
	 */
	public int getHealthPercent(){
		return Math.round(((float)health * 100) / MAX_HEALTH);
	}	
	public int getRemainingLives() {
		return remainingLives;
	}
	public void setRemainingLives(int remainingLives) {
		this.remainingLives = remainingLives;
	}
}
