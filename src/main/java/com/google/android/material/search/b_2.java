package com.google.android.material.search;

import android.view.MotionEvent;
import android.view.View;

/**
 * The app's touch listeners that the compiler merged into one class under this package (code is
 * which one). Code 3: alpha feedback on the view while pressed (0.5, back to 1 on up or cancel),
 * leaving the event to the click listener. Code 4 belongs to app.planner.LocationSwipeCallback and
 * comes with that screen.
 */
public final class b_2 implements View.OnTouchListener {
    public final Object target;
    public final int code;

    public b_2(Object target, int code) {
        this.target = target;
        this.code = code;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (code == 3) {
            View view = (View) target;
            int action = event.getAction();
            if (action == MotionEvent.ACTION_DOWN) {
                view.setAlpha(0.5f);
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                view.setAlpha(1f);
            }
        }
        return false;
    }
}
