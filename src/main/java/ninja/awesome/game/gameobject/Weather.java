/*
 * Drives one falling weather particle: each update moves it 10 pixels left and 10 down. Once it
 * passes the bottom it reappears above the screen at a new random column, so a fixed set of
 * particles loops forever.
 */
package ninja.awesome.game.gameobject;

import java.util.Random;

import ninja.awesome.framework.Graphics;
import ninja.awesome.framework.Image;
import ninja.awesome.game.MainGameScreen;
import ninja.awesome.game.main.Sprites;

public class Weather extends GameObj {
	private Image image; 
	private int speed = 10; 
	private Random gen; 
	MainGameScreen game; 
	Sprites s;
	public Weather(int x, int y, int num, Random gen, MainGameScreen game, Sprites s) { 
		super(x, y); 
		this.gen = gen; 
		this.game = game; 

		// Only 1, 2 and 3 pick a sprite; any other num leaves image null.
		if(num == 1) 
			image = s.getWeatherSprite1(); 
		if(num == 2) 
			image = s.getWeatherSprite2(); 
		if(num == 3)
			image = s.getWeatherSprite3(); 
		  
	} 
	// this will call the update for the weather class
	public void update() { 
		xLoc -= speed;
		yLoc += speed;
		
		if(yLoc >= 1455) {
			// restart above the screen at a random horizontal position
			yLoc = -100; 
			// The remainder by 1250 lies between -1249 and 1249, so its absolute value gives a
			// column from 0 to 1249.
			xLoc = Math.abs(gen.nextInt() % 1250); 
		} 
			
	} 

	public void draw(Graphics g) {
		g.drawImage(image, xLoc, yLoc); 
	} 
	
	public int getX() {
		return xLoc; 
	} 
	
	public int getY() {  
	    return yLoc; 
	} 
	
	public void setX( int x) { 
		xLoc = x; 
	} 

	public void setY( int y) { 
		yLoc = y; 
	} 
	 
}
