/*
 * Shows the ninja's health icon as a single-frame animation. update() only advances that
 * animation, and draw() always paints action 0 at screen point (2,2).
 */
package ninja.awesome.game.gameobject;

import java.util.LinkedList;

import ninja.awesome.framework.Graphics;
import ninja.awesome.framework.Image;
import ninja.awesome.game.MainGameScreen;
import ninja.awesome.game.classes.Friendly;
import ninja.awesome.game.compat.Rectangle;
import ninja.awesome.game.main.Animation;
import ninja.awesome.game.main.Controller;
import ninja.awesome.game.main.Sprites;

public class Health extends GameObj implements Friendly {

	public LinkedList<Life> ll;
	private int health = 150;
	private int randNumber = 0;
	int anim = 0;
	MainGameScreen game;
	Controller c;
	private Sprites s;
	private Image[] ninjaHealthIcon;
	Animation currentHealthBar;

	public Health(int x, int y, MainGameScreen game, Controller c, Sprites s) {

		super(x, y);
		this.game = game;
		this.c = c;
		this.s = s;
		ninjaHealthIcon = this.s.getNinjaHealthIcon();
		currentHealthBar = new Animation(0, ninjaHealthIcon[0], 78, 115, 1);

	}

	public void update() {
		currentHealthBar.runAnimation();
	}

	@Override
	public void draw(Graphics g) {
		currentHealthBar.setAction(0);
		// The icon is drawn at fixed coordinates (2,2), not at xLoc/yLoc, so setX and setY do not
		// move it on screen.
		currentHealthBar.drawAnimation(g, 2, 2);
	}

	public Rectangle getBounds() {
		// The bounds are a 100x100 box at xLoc/yLoc, which is independent of where the icon is
		// drawn.
		return new Rectangle(xLoc, yLoc, 100, 100);
	}

	public int getX() {
		return xLoc;
	}

	public int getY() {
		return yLoc;
	}

	public void setX(int x) {
		xLoc = x;
	}

	public void setY(int y) {
		yLoc = y;
	}

}
