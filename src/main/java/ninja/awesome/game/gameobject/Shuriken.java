/*
 * A thrown star that moves 16 pixels per update toward "right" or "left" until something marks it
 * hit through setHit. Once hit it stops moving and is no longer drawn, and update counts timer up
 * until it reaches 30, then removes itself from the controller's friendly list. Any other
 * direction string leaves it stationary.
 */
package ninja.awesome.game.gameobject;

import ninja.awesome.framework.Graphics;
import ninja.awesome.framework.Image;
import ninja.awesome.framework.Sound;
import ninja.awesome.game.Assets;
import ninja.awesome.game.MainGameScreen;
import ninja.awesome.game.classes.Friendly;
import ninja.awesome.game.compat.Rectangle;
import ninja.awesome.game.main.Animation;
import ninja.awesome.game.main.Controller;
import ninja.awesome.game.main.Sprites;

public class Shuriken extends GameObj implements Friendly {
	
	private int speed =16;															//Its own speed independently
	private static int DAMAGE = 2;
	private int timer = 0;
	private boolean hit = false;
	MainGameScreen game;																//Initiate MainGameScreen
	Controller c;																	//Initiate the Controller
	private String direction;
	Sprites s;
	Sound boom;
	private Image [] image;
	Animation ninjaStar;

	
	public Shuriken(int x, int y, String d, MainGameScreen game, Controller c, Sprites s){
		super(x,y);
		this.game=game;
		this.c = c;
		this.direction = d;
		this.s =s;
		this.boom = Assets.boom;
		this.image = this.s.getShuriken();
		ninjaStar = new Animation(5, image[0], 15, 15, 8);
	}
	@Override
	public void update() {
		if(!hit){
			//if not hit, shuriken goes in direction
			if("right".equals(direction)){
			xLoc+=speed;
				}
			if("left".equals(direction)){
				xLoc-=speed;	
				}
		}else{
		
		// timer counts only after a hit; starting from 0, removal happens on the 31st update after
		// the hit.
		if(timer>=30){
	
			
				c.removeFriendly(this);
			}
		timer++;
		}
		
	}

	@Override
	public void draw(Graphics g) {
		if(!hit){
			// The star's animation advances here rather than in update, so it spins only while
			// drawn.
			ninjaStar.runAnimation();
			ninjaStar.drawAnimation(g, xLoc, yLoc);
		}
	}

	
	public Rectangle getBounds(){
		return new Rectangle(xLoc,yLoc,15,15);
	}

	public int getX(){
		return xLoc;
	}

	@Override
	public int getY() {
		return yLoc;
	}



	public void setX(int x){
		xLoc=x;
	}
	public void setY(int y){
		yLoc=y;
	}

	public int getTimer() {
		return timer;
	}
	public void setTimer(int timer) {
		this.timer = timer;
	}
	public boolean getHit(){
		return hit;
	}
	public void setHit(boolean b){
		hit = b;
	}

}
