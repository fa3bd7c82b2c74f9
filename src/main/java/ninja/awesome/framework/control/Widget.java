/*
 * A rectangle that fills its bounds with a background colour on each paint. The base update
 * ignores the touch list passed to it, so subclasses that react to touches override it.
 */
package ninja.awesome.framework.control;

import java.util.List;

import ninja.awesome.framework.Game;
import ninja.awesome.framework.Image;
import ninja.awesome.framework.Input;

/**
 * A rectangle in the frame buffer with a background colour or image; subclasses react to touches.
 */
public class Widget {
	protected Game game;
	/**
	 * Position and size are in frame buffer pixels and stay zero until setPosition is called.
	 */
	protected int x, y, width, height;
	protected int backgroundColor;
	protected Image backgroundImage;

	public Widget(Game game) {
		this.game = game;
	}

	public void update(float deltaTime, List<Input.TouchEvent> touchEvents) {
	}

	public void paint(float deltaTime) {
		// Fills the bounds with backgroundColor, which starts at 0, a fully transparent value in
		// the ARGB ints Android colours use.
		game.getGraphics().fillRect(x, y, width, height, backgroundColor);
	}

	public void setPosition(int x, int y, int width, int height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	public int getX() { return x; }
	public int getY() { return y; }
	public int getWidth() { return width; }
	public int getHeight() { return height; }

	public void setBackgroundColor(int backgroundColor) { this.backgroundColor = backgroundColor; }
	public void setBackgroundImage(Image backgroundImage) { this.backgroundImage = backgroundImage; }
}
