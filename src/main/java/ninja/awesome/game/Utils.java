package ninja.awesome.game;

import ninja.awesome.framework.Input.TouchEvent;

public class Utils {
	/**
	 * True when the touch lies inside the rectangle, its left and top edges included.
	 */
	public static boolean inBounds(TouchEvent event, int x, int y, int width, int height) {
		return event.x >= x && event.x < x + width && event.y >= y && event.y < y + height;
	}
}
