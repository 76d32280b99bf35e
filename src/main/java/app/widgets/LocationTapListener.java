/*
 * Routes a confirmed single tap to the swipe delete buttons held by a LocationSwipeCallback. The
 * left list is scanned first, then the right list, and each button hit-tests the tap against the
 * rectangle it last drew into.
 */
package app.widgets;

import android.view.GestureDetector;
import android.view.MotionEvent;

import java.util.Iterator;

import app.planner.LocationSwipeCallback;

public final class LocationTapListener extends GestureDetector.SimpleOnGestureListener {

    public final LocationSwipeCallback owner;

    public LocationTapListener(LocationSwipeCallback owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent e) {
        SwipeDeleteButton button;
        Iterator leftIterator = this.owner.leftItems.iterator();

        while (leftIterator.hasNext()) {
            button = (SwipeDeleteButton) leftIterator.next();
            // handleTap returns true only when the tap lands inside that button's bounds, so each
            // list's scan stops at its first hit; the right list is still scanned after a left
            // hit.
            if (button.handleTap(e.getX(), e.getY())) {
                break;
            }
        }

        Iterator rightIterator = this.owner.rightItems.iterator();

        while (rightIterator.hasNext()) {
            button = (SwipeDeleteButton) rightIterator.next();
            if (button.handleTap(e.getX(), e.getY())) {
                break;
            }
        }

        // The tap is reported as consumed whether or not any button was hit.
        return true;
    }
}
