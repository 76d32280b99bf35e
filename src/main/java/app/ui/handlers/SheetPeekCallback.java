/*
 * Slide callback for a BaseMapActivity bottom sheet that snaps the sheet by slide offset and shows
 * or hides a peek view to match.
 */
package app.ui.handlers;

import android.view.View;

import androidx.core.widget.NestedScrollView;

import ib.b_2;

import pl.bralenor.mka.imka.ui.BaseMapActivity;

public final class SheetPeekCallback extends b_2 {
    public final BaseMapActivity activity;
    public final View peekView;
    public final NestedScrollView scrollView;

    @Override
    public final void b(View view, float f) {
        // Snap the sheet open or closed depending on how far it was slid.
        if (this.activity.getBottomSheetBehavior().getState() == 2) {
            // Only while the state is 2: at 0.66 or more the sheet is set to state 3 and the peek
            // view shown at alpha 0.4; at 0.33 or less the content scrolls to the top, the state
            // becomes 4 and the peek view is hidden; offsets in between change nothing.
            if (((double) f) >= 0.66d) {
                this.activity.getBottomSheetBehavior().setState(3);
                View view2 = this.peekView;
                if (view2 != null) {
                    view2.setAlpha(0.4f);
                }
                View view3 = this.peekView;
                if (view3 != null) {
                    view3.setVisibility(0);
                }
            }
            if (((double) f) <= 0.33d) {
                NestedScrollView nestedScrollView = this.scrollView;
                if (nestedScrollView != null) {
                    nestedScrollView.smoothScrollTo(0, 0);
                }
                this.activity.getBottomSheetBehavior().setState(4);
                View view4 = this.peekView;
                if (view4 != null) {
                    view4.setVisibility(8);
                }
            }
        }
    }

    /**
     * State changes are ignored.
     */
    @Override
    public final void c(View view, int i) {
    }

    public SheetPeekCallback(BaseMapActivity baseMapActivity, View view, NestedScrollView nestedScrollView) {
        this.activity = baseMapActivity;
        this.peekView = view;
        this.scrollView = nestedScrollView;
    }
}
