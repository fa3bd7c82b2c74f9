/*
 * Hands out the touch events of a multi-touch handler attached to the given view, scaled by the
 * factors passed in.
 */
package ninja.awesome.framework.impl;

import android.view.View;

import java.util.List;

import ninja.awesome.framework.Input;

public class AndroidInput implements Input {
    TouchHandler touchHandler;

    public AndroidInput(View view, float scaleX, float scaleY) {
        touchHandler = new MultiTouchHandler(view, scaleX, scaleY);
    }

    @Override
    public List<TouchEvent> getTouchEvents() {
        return touchHandler.getTouchEvents();
    }
}
