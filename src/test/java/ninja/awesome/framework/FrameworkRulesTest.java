/*
 * Checks the framework rules that the screens depend on. It covers a GameButton's callbacks, the
 * scaling of multi-touch input into frame-buffer coordinates, and Game.setScreen's lifecycle
 * order. Each test builds the Activity with createGame, so no render loop runs. The test therefore
 * calls update, paint and the input queue itself.
 */
package ninja.awesome.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ninja.awesome.framework.Input.TouchEvent;
import ninja.awesome.framework.control.GameButton;
import ninja.awesome.host.GameHost;

import org.junit.Test;
import org.robolectric.annotation.Config;

/**
 * The rules the screens rest on: the button's press, hold, release and cancel, touches scaled
 * into the frame buffer, and screen switching.
 */
public class FrameworkRulesTest extends GameHost {

	/**
	 * Wraps one touch of the given type and position in a list, the form that GameButton.update
	 * takes for a single frame.
	 */
	private static List<TouchEvent> events(int type, int x, int y) {
		TouchEvent event = new TouchEvent();
		event.type = type;
		event.x = x;
		event.y = y;
		return Arrays.asList(event);
	}

	@Test
	public void buttonPressesHoldsRunsOnReleaseAndCancelsWhenSlidOff() {
		createGame();
		GameButton button = new GameButton(game);
		// The button covers x and y from 100 to 149, so 150 is just outside it and 100 and 149 are
		// just inside.
		button.setPosition(100, 100, 50, 50);
		StringBuilder calls = new StringBuilder();
		button.setButtonListener(new GameButton.ButtonListener() {
			public void onExecute(GameButton b) { calls.append("execute "); }
			public void onPressed(GameButton b) { calls.append("pressed "); }
			public void onReleased(GameButton b) { calls.append("released "); }
		});

		// A down on x 150 falls on the excluded right edge, so the listener hears nothing.
		button.update(1, events(TouchEvent.TOUCH_DOWN, 150, 120));
		assertEquals("", calls.toString());
		button.update(1, events(TouchEvent.TOUCH_DOWN, 100, 120));
		button.update(1, new ArrayList<TouchEvent>());
		button.update(1, events(TouchEvent.TOUCH_HOLD, 149, 149));
		// The down at 100 and the hold at 149 are both inside, so pressed is reported twice. The
		// up inside then runs execute before released.
		button.update(1, events(TouchEvent.TOUCH_UP, 120, 120));
		assertEquals("pressed pressed execute released ", calls.toString());

		calls.setLength(0);
		// A second round starts with a down inside and then drags to x 300, off the button. The up
		// there reports released without execute.
		button.update(1, events(TouchEvent.TOUCH_DOWN, 120, 120));
		button.update(1, events(TouchEvent.TOUCH_DRAGGED, 300, 120));
		button.update(1, events(TouchEvent.TOUCH_UP, 300, 120));
		assertEquals("pressed released ", calls.toString());
	}

	@Test
	public void aButtonWithoutImageDrawsItsLabelAtTheDefaultSize() {
		createGame();
		GameButton button = new GameButton(game);
		// The button has no image set, so painting it must still draw its label inside the 400 by
		// 100 box.
		button.setPosition(100, 100, 400, 100);
		button.paint(1);
		Bitmap frame = (Bitmap) field(game.getGraphics(), "frameBuffer");
		int rows = 0;
		// Rows and columns are inset by 2 pixels from the box edges. Each row that holds at least
		// one opaque black pixel counts once, because of the break.
		for (int y = 102; y < 199; y++) {
			for (int x = 102; x < 499; x++) {
				if (frame.getPixel(x, y) == 0xFF000000) {
					rows++;
					break;
				}
			}
		}
		// "Empty" at the default size of 60 stands over 40 pixels high
		assertTrue("label rows: " + rows, rows > 40);
	}

	/**
	 * Builds a MotionEvent carrying one pointer per x,y pair. Each pointer's id equals its index,
	 * so event.pointer in the results can be read as the index.
	 */
	private static MotionEvent motion(int action, float... xy) {
		int count = xy.length / 2;
		MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
		for (int i = 0; i < count; i++) {
			properties[i] = new MotionEvent.PointerProperties();
			properties[i].id = i;
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = xy[2 * i];
			coords[i].y = xy[2 * i + 1];
		}
		return MotionEvent.obtain(0, 0, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
	}

	/**
	 * Renders each event as pointer:type@x,y so that a whole frame's events compare as one string.
	 */
	private static String describe(List<TouchEvent> events) {
		StringBuilder text = new StringBuilder();
		for (TouchEvent event : events) {
			text.append(event.pointer).append(':').append(event.type).append('@')
					.append(event.x).append(',').append(event.y).append(' ');
		}
		return text.toString();
	}

	@Test
	@Config(qualifiers = "w640dp-h360dp-land-mdpi")
	public void touchesAreScaledIntoTheFrameBufferPointerByPointer() {
		// At 640 by 360 dp in mdpi the view is half the frame buffer's size in each axis. Screen
		// point (100,50) must therefore come out as (200,100).
		createGame();
		View view = renderView();
		Input input = game.getInput();
		view.dispatchTouchEvent(motion(MotionEvent.ACTION_DOWN, 100, 50));
		// The pointer index 1 shifted into the action marks the second finger as the one going
		// down. Both pointers' coordinates are passed.
		view.dispatchTouchEvent(motion(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 50, 300, 150));
		assertEquals("0:0@200,100 0:3@200,100 1:0@600,300 ", describe(input.getTouchEvents()));
		view.dispatchTouchEvent(motion(MotionEvent.ACTION_MOVE, 110, 50, 300, 160));
		view.dispatchTouchEvent(motion(MotionEvent.ACTION_POINTER_UP, 110, 50, 300, 160));
		// The move and the pointer-up each report an event for both pointers, in index order,
		// scaled by 2.
		assertEquals("0:2@220,100 1:2@600,320 0:1@220,100 1:3@600,320 ", describe(input.getTouchEvents()));
		// Reading the events again returns nothing, so getTouchEvents drains the queue it returns.
		assertEquals("", describe(input.getTouchEvents()));
	}

	@Test
	public void setScreenPausesAndDisposesTheOldAndResumesTheNew() {
		createGame();
		List<String> calls = new ArrayList<String>();
		Screen first = recording("first", calls);
		Screen second = recording("second", calls);
		// The first switch is cleared from the log, so only the second switch's calls are checked.
		game.setScreen(first);
		calls.clear();
		game.setScreen(second);
		assertEquals(Arrays.asList("first pause", "first dispose", "second resume"), calls);
		assertSame(second, game.getCurrentScreen());
		assertThrows(IllegalArgumentException.class, () -> game.setScreen(null));
	}

	/**
	 * An anonymous Screen that logs each lifecycle call as its name plus the call, in the order
	 * the calls arrive.
	 */
	private Screen recording(String name, List<String> calls) {
		return new Screen(game) {
			public void update(float deltaTime) { calls.add(name + " update"); }
			public void paint(float deltaTime) { calls.add(name + " paint"); }
			public void pause() { calls.add(name + " pause"); }
			public void resume() { calls.add(name + " resume"); }
			public void dispose() { calls.add(name + " dispose"); }
			public void backButton() { calls.add(name + " back"); }
		};
	}
}
