/*
 * Feeds a view's touch events to a GestureDetector whose listener is a SwipeGestureListener bound
 * to this object.
 */
package app.widgets;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public abstract class SwipeTouchListener implements View.OnTouchListener {

    public final GestureDetector gestureDetector;
    public boolean inTouch;

    public SwipeTouchListener(Context context) {
        super();
        this.gestureDetector = new GestureDetector(context, new SwipeGestureListener(this));
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // Guards against re-entry: a nested onTouch that arrives while the detector is still
        // handling an event returns false without processing it.
        if (!this.inTouch) {
            this.inTouch = true;
            boolean handled = this.gestureDetector.onTouchEvent(event);
            this.inTouch = false;
            return handled;
        } else {
            return false;
        }
    }
}
