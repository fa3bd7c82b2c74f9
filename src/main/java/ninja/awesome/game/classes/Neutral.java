/*
 * Declares the members an object must offer: update, Graphics drawing, x/y position and collision
 * rectangle.
 */
package ninja.awesome.game.classes;

import ninja.awesome.framework.Graphics;
import ninja.awesome.game.compat.Rectangle;

public interface Neutral {

	public Rectangle getBounds();

	public void update();

	public void draw(Graphics g);

	public int getX();

	public int getY();

}
