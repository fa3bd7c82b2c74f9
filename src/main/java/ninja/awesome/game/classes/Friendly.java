/*
 * Declares what an object must offer: update, drawing with Graphics, x/y position and collision
 * bounds.
 */
package ninja.awesome.game.classes;

import ninja.awesome.framework.Graphics;
import ninja.awesome.game.compat.Rectangle;

public interface Friendly {

	public void draw(Graphics g);

	public int getX();

	public int getY();

	public void update();

	public Rectangle getBounds();

}
