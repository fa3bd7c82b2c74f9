/*
 * Base for game objects: holds a public x/y position and speed, and builds rectangles at that
 * position.
 */
package ninja.awesome.game.gameobject;

import ninja.awesome.game.compat.Rectangle;

public class GameObj {

	public int xLoc, yLoc, speed;

	public GameObj(int x, int y) {
		xLoc = x;
		yLoc = y;
	}

	public Rectangle getBounds(int width, int height) {
		return new Rectangle(xLoc, yLoc, width, height);
	}

}
