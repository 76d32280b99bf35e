package com.google.android.material.search;

import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.planner.LocationSwipeCallback;

/**
 * The app's touch feedback (it stands in this package under this name in the build): kind 3 dims
 * the view while it is pressed. The touch is not consumed, so the view's click still runs. Kind 4
 * watches the planner's last-locations list for its swipe callback: a touch on the swiped row goes
 * to the row's delete button, a touch elsewhere puts the row back. Kind 2 (the map pick's address sheet)
 * takes every touch, so none reaches the map below it.
 */
public final class b_2 implements View.OnTouchListener {
    public final View view;
    public final int kind;
    public final LocationSwipeCallback swipeCallback;

    public b_2(View view, int kind) {
        this.view = view;
        this.kind = kind;
        this.swipeCallback = null;
    }

    public b_2(int kind) {
        this.view = null;
        this.kind = kind;
        this.swipeCallback = null;
    }

    public b_2(LocationSwipeCallback swipeCallback, int kind) {
        this.view = null;
        this.kind = kind;
        this.swipeCallback = swipeCallback;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View touched, MotionEvent event) {
        if (kind == 4) {
            return onSwipedListTouch(event);
        }
        if (kind == 2) {
            return true;
        }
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

    private boolean onSwipedListTouch(MotionEvent event) {
        LocationSwipeCallback callback = swipeCallback;
        if (callback.lastPosition < 0) {
            return false;
        }
        RecyclerView.ViewHolder swiped = callback.recyclerView.findViewHolderForAdapterPosition(callback.lastPosition);
        if (swiped == null) {
            return false;
        }
        Rect rect = new Rect();
        swiped.itemView.getGlobalVisibleRect(rect);
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_MOVE) {
            if (rect.top < event.getRawY() && rect.bottom > event.getRawY()) {
                callback.gestureDetector.onTouchEvent(event);
            } else {
                callback.recoverQueue.add(callback.lastPosition);
                callback.lastPosition = -1;
                callback.flushRecoverQueue();
            }
        }
        return false;
    }
}
