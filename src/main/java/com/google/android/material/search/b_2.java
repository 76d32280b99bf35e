package com.google.android.material.search;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

/**
 * The app's touch feedback (it stands in this package under this name in the build): kind 3 dims
 * the view while it is pressed. The touch is not consumed, so the view's click still runs.
 */
public final class b_2 implements View.OnTouchListener {
    public final View view;
    public final int kind;

    public b_2(View view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View touched, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                view.setAlpha(0.5f);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                view.setAlpha(1f);
                break;
            default:
                break;
        }
        return false;
    }
}
