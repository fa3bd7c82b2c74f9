package ninja.awesome.game.compat;

/**
 * Stands in for the desktop Rectangle the game was first written against: a position and a size.
 */
public class Rectangle {
	public int x, y, width, height;

	public Rectangle(int x, int y, int width, int height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	/**
	 * True when the two overlap by at least one pixel; touching edges or an empty rectangle give
	 * false.
	 */
	public static boolean intersects(Rectangle a, Rectangle b) {
		return a.width > 0 && a.height > 0 && b.width > 0 && b.height > 0
				&& a.x < b.x + b.width && b.x < a.x + a.width
				&& a.y < b.y + b.height && b.y < a.y + a.height;
	}
}
