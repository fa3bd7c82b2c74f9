/*
 * Registers itself as the view's touch listener. On the UI thread, onTouch records each pointer's
 * scaled position and state and appends one event per pointer to a buffer, and another thread
 * takes that buffer through getTouchEvents. Both sides lock on this object, so events are neither
 * lost nor handed out twice. Pointer ids of 10 and above are ignored.
 */
package ninja.awesome.framework.impl;

import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import ninja.awesome.framework.Input.TouchEvent;

/**
 * Turns the view's touches into TouchEvents scaled into the frame buffer. The pointer that goes
 * down or up gives TOUCH_DOWN or TOUCH_UP, the other pointers still on the screen TOUCH_HOLD, and
 * a move TOUCH_DRAGGED for every pointer.
 */
public class MultiTouchHandler implements TouchHandler {
    private static final int MAX_TOUCHPOINTS = 10;

    boolean[] isTouched = new boolean[MAX_TOUCHPOINTS];
    int[] touchX = new int[MAX_TOUCHPOINTS];
    int[] touchY = new int[MAX_TOUCHPOINTS];
    List<TouchEvent> touchEventsBuffer = new ArrayList<TouchEvent>();
    float scaleX;
    float scaleY;

    public MultiTouchHandler(View view, float scaleX, float scaleY) {
        view.setOnTouchListener(this);
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int action = event.getActionMasked();
        int actionIndex = event.getActionIndex();
        // The lock keeps getTouchEvents from swapping the buffer while events are being added.
        synchronized (this) {
            for (int i = 0; i < event.getPointerCount(); i++) {
                int pointer = event.getPointerId(i);
                if (pointer >= MAX_TOUCHPOINTS) continue;
                TouchEvent touchEvent = new TouchEvent();
                touchEvent.pointer = pointer;
                // Scales view pixels into the frame buffer; for example, x 540 on a
                // 1080-pixel-wide view with scaleX 1280/1080 gives 640.
                touchEvent.x = touchX[pointer] = (int) (event.getX(i) * scaleX);
                touchEvent.y = touchY[pointer] = (int) (event.getY(i) * scaleY);
                if (action == MotionEvent.ACTION_MOVE) {
                    touchEvent.type = TouchEvent.TOUCH_DRAGGED;
                } else if (i != actionIndex) {
                    touchEvent.type = TouchEvent.TOUCH_HOLD;
                } else if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_POINTER_DOWN) {
                    touchEvent.type = TouchEvent.TOUCH_DOWN;
                } else {
                    touchEvent.type = TouchEvent.TOUCH_UP;
                }
                // Only an up clears the pointer's state; a hold or a drag keeps it down.
                isTouched[pointer] = touchEvent.type != TouchEvent.TOUCH_UP;
                touchEventsBuffer.add(touchEvent);
            }
            // Returning true consumes the event, so the view keeps receiving the rest of the
            // gesture.
            return true;
        }
    }

    @Override
    public synchronized boolean isTouchDown(int pointer) {
        // pointer must be below 10, or the array access throws.
        return isTouched[pointer];
    }

    @Override
    public synchronized int getTouchX(int pointer) {
        return touchX[pointer];
    }

    @Override
    public synchronized int getTouchY(int pointer) {
        return touchY[pointer];
    }

    /**
     * The events since the last call; each event is handed out once.
     */
    @Override
    public synchronized List<TouchEvent> getTouchEvents() {
        List<TouchEvent> touchEvents = touchEventsBuffer;
        // A fresh list replaces the buffer, so the caller owns the returned list and later touches
        // go into the new one.
        touchEventsBuffer = new ArrayList<TouchEvent>();
        return touchEvents;
    }
}
