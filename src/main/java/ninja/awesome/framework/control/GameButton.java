/*
 * A touch widget that turns each frame's touch events into NORMAL and PRESSED changes plus
 * listener callbacks, then draws itself from that state. update tests events against the widget's
 * inherited position and size through Utils.inBounds, and paint draws either a filled, outlined
 * rectangle with centred text or the background or pressed image. A press fires onPressed, lifting
 * inside fires onExecute then onReleased, and a frame with no touch inside releases with
 * onReleased alone.
 */
package ninja.awesome.framework.control;

import android.graphics.Color;
import android.graphics.Paint;

import java.util.List;

import ninja.awesome.framework.Game;
import ninja.awesome.framework.Graphics;
import ninja.awesome.framework.Image;
import ninja.awesome.framework.Input;
import ninja.awesome.game.Assets;
import ninja.awesome.game.Utils;

public class GameButton extends Widget {
	private static final String TAG = GameButton.class.getSimpleName();
	private String text;
	private int textColor;
	private int textSize;
	private int keyCode;
	private int pressedColor;
	private Image pressedImage;
	private Paint paint;
	private ButtonState state;
	
	/**
	 * Public and also set through setButtonListener; it may be null, so each callback is guarded.
	 */
	public ButtonListener listener;
	
	/**
	 * Nothing sets DISABLED; update only moves between NORMAL and PRESSED.
	 */
	private enum ButtonState{NORMAL, PRESSED, DISABLED};
	
	public interface ButtonListener {
		void onExecute(GameButton b);
		void onPressed(GameButton b);
		void onReleased(GameButton b);
	}	
		
	public GameButton(Game game) {
		super(game);
		this.text = "Empty";
		this.textColor = Color.BLACK;
		this.textSize = 60;
		this.pressedColor = Color.BLUE;
		this.pressedImage = null;
		// One Paint is reused for every draw; its size follows setTextSize and its colour is reset
		// on each paint.
		paint = new Paint();
		paint.setAntiAlias(true);
		paint.setTextSize(textSize);
		paint.setTextAlign(Paint.Align.CENTER);
		this.state = ButtonState.NORMAL;
	}
	
	public void setButtonListener(ButtonListener listener) {
		this.listener = listener;
	}
	
	@Override
	public void update(float deltaTime, List<Input.TouchEvent> touchEvents) {
		super.update(deltaTime, touchEvents);
		int touchLen = touchEvents.size();
		// With no events this frame nothing changes, so a PRESSED button stays pressed until a
		// later frame brings an event.
		if (touchLen == 0) return;
		
		int countIntersect = 0;
		boolean anyPressDown = false;
		for (int i = 0; i < touchLen; i++) {
		    Input.TouchEvent event = touchEvents.get(i);

		    if (Utils.inBounds(event, this.getX(), this.getY(), this.getWidth(), this.getHeight())) {
		    	countIntersect++;
		        // the last touch event inside the button decides whether it is held down
		        switch (event.type) {
		            case Input.TouchEvent.TOUCH_DOWN:
		            case Input.TouchEvent.TOUCH_DRAGGED:
		            case Input.TouchEvent.TOUCH_HOLD:
		            	anyPressDown = true;
		        	break;
		        	
		            case Input.TouchEvent.TOUCH_UP:
		            	anyPressDown = false;
		        	break;
		
		            default:
		        	break;
		        }
		    }
		}
		
		// No event landed inside, so a held button is released with onReleased only and onExecute
		// does not fire.
		if (countIntersect == 0) {
			if (state == ButtonState.PRESSED) {
				
				state = ButtonState.NORMAL;
				if (listener != null) listener.onReleased(this);
			}
			return;
		}
		
		// Trace: a DOWN then an UP inside in one frame leave anyPressDown false, so a NORMAL
		// button neither presses nor executes.
		if (state == ButtonState.NORMAL && anyPressDown) {
			state = ButtonState.PRESSED;
			if (listener != null) listener.onPressed(this);
			return;
		}
		
		if (state == ButtonState.PRESSED) { 
			if (anyPressDown) { 
				// onPressed repeats on every frame whose last inside event is a press, not only on
				// the first.
				if (listener != null) listener.onPressed(this);
				return;
			} 
			
			// Letting go inside fires onExecute, then onReleased.
			state = ButtonState.NORMAL;
			if (listener != null) {
				listener.onExecute(this);
				listener.onReleased(this);
			}
		}
	}

	@Override
	public void paint(float deltaTime) {
		Graphics g = game.getGraphics();
		// In this branch textColor is overwritten from the state on every paint, so a value from
		// setTextColor lasts only until the next draw.
		if (backgroundImage == null) {
			super.paint(deltaTime);
			int color = 0;
			switch(state) {
				case NORMAL:
					textColor = Color.BLACK;
					color = backgroundColor;
				break;
				case PRESSED:
					textColor = Color.WHITE;
					color = pressedColor;
				break;
				case DISABLED:
					textColor = Color.GRAY;
					color = backgroundColor;
				break;				
			}				
			g.fillRect(x, y, width, height, color);
			g.drawRect(x, y, width, height, Color.YELLOW);
		
			paint.setTypeface(Assets.fontFace);
			paint.setColor(textColor);
			// Text is centred on x + width/2; the baseline sits at mid-height plus descent plus 4,
			// e.g. y 100, height 80, descent 14 gives 158.
			g.drawString(text, x + width/2, y + (int)paint.descent() + height/2 + 4, paint);
		} else {
			switch(state) {
				case NORMAL:
					g.drawImage(backgroundImage, getX(), getY());
				break;
				case PRESSED:
					// With no pressed image, a pressed button keeps its background image.
					g.drawImage(pressedImage != null ? pressedImage : backgroundImage, this.getX(), this.getY());
				break;
				case DISABLED:
					g.drawImage(backgroundImage, getX(), getY());
				break;		
			}
		}
	}

	public String getText() { return text;}
	public void setText(String text) { this.text = text; }
	
	public int getTextColor() { return textColor; }
	public void setTextColor(int textColor) { 
		paint.setColor(textColor);
		this.textColor = textColor; 
	}
	
	public int getTextSize() { return this.textSize; }
	public void setTextSize(int textSize) { 
		// Applied to the shared Paint at once, so the next drawString uses the new size.
		paint.setTextSize(textSize);
		this.textSize = textSize; 
	}

	public int getKeyCode() {	return keyCode;	}
	/**
	 * Only stored and returned; nothing in this class reads it.
	 */
	public void setKeyCode(int keyCode) { this.keyCode = keyCode; }

	public Image getPressedImage() { return pressedImage; }
	public void setPressedImage(Image pressedImage) {
		this.pressedImage = pressedImage;
	}
	
}
