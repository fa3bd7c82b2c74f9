package ninja.awesome.game.gameobject;

import ninja.awesome.framework.Graphics;
import ninja.awesome.framework.Image;
import ninja.awesome.game.MainGameScreen;
import ninja.awesome.game.main.Controller;
import ninja.awesome.game.main.Sprites;

/**
 * A 1000-wide road tile at the top of the road band. It scrolls by the ninja's speed; the
 * controller recycles the tiles that leave the strip.
 */
public class Road extends GameObj {
	MainGameScreen game;
	private Image image;

	public Road(int x, int y, MainGameScreen game, Controller c, Sprites s) {
		super(x, y);
		this.game = game;
		image = s.getRoad()[0];
	}

	public void update() {
		xLoc -= game.getNinja().getSpeedX();
	}

	public void draw(Graphics g) {
		g.drawImage(image, xLoc, yLoc);
	}
}
