/*
 * Declares an object's update, drawing, position and collision bounds, plus a dead flag that
 * callers can read and set.
 */
package ninja.awesome.game.classes;

import ninja.awesome.framework.Graphics;
import ninja.awesome.game.compat.Rectangle;

public interface Hostile {

	public Rectangle getBounds();

	public void update();

	public void draw(Graphics g);

	public int getX();

	public int getY();

	public boolean getIsDead();

	public void setIsDead(boolean b);

}
