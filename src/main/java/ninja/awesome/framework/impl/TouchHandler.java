/*
 * A view touch listener that also reports per-pointer touch state and position and the pending
 * touch events.
 */
package ninja.awesome.framework.impl;

import android.view.View;

import java.util.List;

import ninja.awesome.framework.Input;

public interface TouchHandler extends View.OnTouchListener {
    public boolean isTouchDown(int pointer);
    public int getTouchX(int pointer);
    public int getTouchY(int pointer);
    public List<Input.TouchEvent> getTouchEvents();
}
