/*
 * A Neutral item that slides down one pixel per update and, in single-player mode, removes itself
 * from the controller when it collides with the ninja. The health call adds 0, so contact changes
 * no health. It draws nothing and reports no bounds.
 */
package ninja.awesome.game.gameobject;

import ninja.awesome.framework.Graphics;
import ninja.awesome.framework.Image;
import ninja.awesome.game.MainGameScreen;
import ninja.awesome.game.classes.Neutral;
import ninja.awesome.game.compat.Rectangle;
import ninja.awesome.game.main.Controller;
import ninja.awesome.game.main.Physics;
import ninja.awesome.game.main.Sprites;

public class Package extends GameObj implements Neutral {
	
	private int speed=1;
	private boolean isDead =false;
	private int type;
	private int packageIsOpen;
	
	private long startTime;
	private long delay;
	
	
	MainGameScreen game;
	Controller c;
	Sprites s;
	private Image image;	
	
	public Package(String ref, int x, int y, int speed, int t,  MainGameScreen game, Controller c, Sprites s){
		super(x,y);
		this.type =t;
		startTime = System.nanoTime();
		delay = 10000L; 		
		this.game=game;
		this.c = c;
		this.s = s;
		this.image = this.s.getLife();
	}


	
	public void update() {
		
		yLoc+=speed;
		
		// Collision with the ninja is checked only in SINGLE playing mode; in any other mode the
		// package just keeps falling.
		if(game.getPlayingMode() == MainGameScreen.PlayingMode.SINGLE){
			if(Physics.collision(this, game.getNinja())){
				game.getNinja().setHealth(game.getNinja().getHealth()+0);
				c.removeNeutral(this);
			}
		}		
	}

	@Override
	public void draw(Graphics g) {	
		
	}

	@Override
	public Rectangle getBounds() {
		return null;
	}

	@Override
	public int getX() {
		return xLoc;
	}


	@Override
	public int getY() {
		return yLoc;
	}
	public void setPackageIsOpen(int i){
		packageIsOpen=i;
		
	}
	public int getPackageIsOpen(){
		return packageIsOpen;
	}
}
