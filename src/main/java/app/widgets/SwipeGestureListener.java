/*
 * Turns horizontal flings into day navigation on the owning popup: a rightward fling calls
 * goToPreviousDay on its activity and a leftward one calls goToNextDay. The owner is cast to
 * SchedulesDetailsPopup, and every value of its kind field leads to the same call.
 */
package app.widgets;

import android.view.GestureDetector;
import android.view.MotionEvent;

import app.schedules.SchedulesDetailsPopup;

public final class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {

    public final SwipeTouchListener owner;

    public final int minDistance;

    public final int minVelocity;

    public SwipeGestureListener(SwipeTouchListener owner) {
        this.owner = owner;
        // Thresholds are 100 pixels of travel and 100 pixels per second of fling velocity.
        this.minDistance = 100;
        this.minVelocity = 100;
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent e) {
        return true;
    }

    @Override
    public final boolean onDown(MotionEvent e) {
        // Returning true keeps the gesture stream flowing, since SwipeTouchListener returns this
        // result for the down event and a view that declines the down event gets no later events.
        return true;
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // The start event can be null, and in that case the fling is ignored.
        if (e1 != null) {
            try {
                float diffY = e2.getY() - e1.getY();
                float diffX = e2.getX() - e1.getX();

                // For example, diffX -150, diffY 40 and velocityX -300 pass all three checks, and
                // because diffX is negative the popup moves to the next day.
                if (Math.abs(diffX) > Math.abs(diffY) && Math.abs(diffX) > this.minDistance && Math.abs(velocityX) > this.minVelocity) {
                    if (diffX > 0.0F) {
                        SchedulesDetailsPopup popup = (SchedulesDetailsPopup) this.owner;
                        switch (popup.kind) {
                            case 0:
                                popup.activity.goToPreviousDay();
                                break;
                            case 1:
                                popup.activity.goToPreviousDay();
                                break;
                            default:
                                popup.activity.goToPreviousDay();
                        }
                    } else {
                        SchedulesDetailsPopup popup = (SchedulesDetailsPopup) this.owner;
                        switch (popup.kind) {
                            case 0:
                                popup.activity.goToNextDay();
                                break;
                            case 1:
                                popup.activity.goToNextDay();
                                break;
                            default:
                                popup.activity.goToNextDay();
                        }
                    }
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }

        // The result is always false, so a fling never marks the event as consumed.
        return false;
    }
}
