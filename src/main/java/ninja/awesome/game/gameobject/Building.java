package ninja.awesome.game.gameobject;

import java.util.Random;

import ninja.awesome.framework.Graphics;
import ninja.awesome.framework.Image;
import ninja.awesome.game.MainGameScreen;
import ninja.awesome.game.compat.Rectangle;
import ninja.awesome.game.main.Controller;
import ninja.awesome.game.main.Sprites;

/**
 * Background building, one of two at random. It scrolls by the ninja's speed like the trees; once
 * it has left the screen it is replaced by one on the far side.
 */
public class Building extends GameObj {
	private boolean isUsed = false;
	Random r = new Random();
	MainGameScreen game;
	Controller c;
	private Image image;

	public Building(int x, int y, MainGameScreen game, Controller c, Sprites s) {
		super(x, y);
		this.game = game;
		this.c = c;
		image = s.getBuilding(r.nextInt(2))[0];
	}

	public void update() {
		xLoc -= game.getNinja().getSpeedX();
		if (xLoc < -MainGameScreen.WIDTH) {
			c.removeBuilding(this);
			c.spawnBuilding(1);
		} else if (xLoc > MainGameScreen.WIDTH) {
			c.removeBuilding(this);
			c.spawnBuilding(-1);
		}
	}

	public void draw(Graphics g) {
		g.drawImage(image, xLoc, yLoc);
	}

	public Rectangle getBounds() {
		return getBounds(image.getWidth(), image.getHeight());
	}

	public void setIsUsed(boolean isUsed) {
		this.isUsed = isUsed;
	}
}
