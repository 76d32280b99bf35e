/*
 * Holds a BottomSheetBehavior and pushes it back to state 3, which is
 * BottomSheetBehavior.STATE_EXPANDED, whenever c reports state 1, which is STATE_DRAGGING, so a
 * drag by the user returns the sheet to expanded; b ignores slide offsets.
 */
package app.discount.sheet;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BottomSheetStateListener extends ib.b_2 {
    public final BottomSheetBehavior behavior;
    public final int variant;

    public BottomSheetStateListener(BottomSheetBehavior bottomSheetBehavior, int i2) {
        this.variant = i2;
        this.behavior = bottomSheetBehavior;
    }

    @Override
    public final void b(View view, float slideOffset) {
    }

    @Override
    public final void c(View view, int newState) {
        // All five branches, default included, run the same check, so the variant passed to the
        // constructor has no effect on the outcome; any new state other than 1 is left alone.
        switch (this.variant) {
            case 0:
                if (newState == 1) {
                    this.behavior.setState(3);
                    return;
                }
                return;
            case 1:
                if (newState == 1) {
                    this.behavior.setState(3);
                    return;
                }
                return;
            case 2:
                if (newState == 1) {
                    this.behavior.setState(3);
                    return;
                }
                return;
            case 3:
                if (newState == 1) {
                    this.behavior.setState(3);
                    return;
                }
                return;
            default:
                if (newState == 1) {
                    this.behavior.setState(3);
                    return;
                }
                return;
        }
    }
}
