/*
 * Slide callback for the main screen's bottom sheet that hides the start animation on every slide
 * and then snaps the sheet by slide offset.
 */
package app.ui.handlers;

import android.view.View;

import androidx.core.widget.NestedScrollView;

import ib.b_2;

import pl.bralenor.mka.imka.ui.MainActivity;

public final class MainSheetCallback extends b_2 {
    public final MainActivity mainActivity;
    public final NestedScrollView scrollView;

    @Override
    public final void b(View view, float f) {
        MainActivity mainActivity2 = this.mainActivity;
        mainActivity2.hideStartAnimation();
        // Snap the sheet open or closed depending on how far it was slid.
        if (mainActivity2.getBottomSheetBehavior().getState() == 2) {
            // Snapping applies only while the state is 2: an offset of 0.66 or more sets state 3,
            // 0.33 or less scrolls the content back to the top and sets state 4, and an offset
            // such as 0.5 leaves it alone.
            if (((double) f) >= 0.66d) {
                mainActivity2.getBottomSheetBehavior().setState(3);
            }
            if (((double) f) <= 0.33d) {
                NestedScrollView nestedScrollView = this.scrollView;
                if (nestedScrollView != null) {
                    nestedScrollView.smoothScrollTo(0, 0);
                }
                mainActivity2.getBottomSheetBehavior().setState(4);
            }
        }
    }

    /**
     * State changes are ignored.
     */
    @Override
    public final void c(View view, int i) {
    }

    public MainSheetCallback(MainActivity mainActivity2, NestedScrollView nestedScrollView) {
        this.mainActivity = mainActivity2;
        this.scrollView = nestedScrollView;
    }
}
