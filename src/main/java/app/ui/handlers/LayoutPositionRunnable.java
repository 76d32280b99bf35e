/*
 * Turns the child at index 4 of the given parent into a square pinned to the parent's top right
 * corner, with a top margin of 100 dp and a right margin of 20 pixels. Both type values run the
 * same code, so type does not change the result.
 */
package app.ui.handlers;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.RelativeLayout;

import pl.bralenor.mka.imka.ui.BaseMapActivity;

public final class LayoutPositionRunnable implements Runnable {
    public final int type;
    public final ViewParent parent;
    public final BaseMapActivity activity;

    public LayoutPositionRunnable(ViewParent viewParent, BaseMapActivity baseMapActivity, int i) {
        this.type = i;
        this.parent = viewParent;
        this.activity = baseMapActivity;
    }

    @Override
    public final void run() {
        int unit = 1;
        switch (this.type) {
            case 0:
                ViewParent viewParent = this.parent;
                BaseMapActivity baseMapActivity = this.activity;
                // The parent must be a ViewGroup with a child at index 4, or the cast or the
                // following getHeight call fails.
                View childAt = ((ViewGroup) viewParent).getChildAt(4);
                // Width and height both take the child's current height, so a child 48 px tall
                // becomes 48 by 48; before the first layout that height is 0.
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(childAt.getHeight(), childAt.getHeight());
                // Rules 9 and 12 are cleared and 10 and 11 set, which in RelativeLayout drops
                // align-to-left and align-to-bottom and aligns to the parent's top and right.
                layoutParams.addRule(9, 0);
                layoutParams.addRule(10);
                layoutParams.addRule(11);
                layoutParams.addRule(12, 0);
                // Unit 1 is COMPLEX_UNIT_DIP, so the top margin scales with density (300 px at
                // density 3.0) while the right margin stays 20 raw pixels.
                layoutParams.setMargins(0, (int) TypedValue.applyDimension(unit, (float) 100, baseMapActivity.getResources().getDisplayMetrics()), 20, 0);
                childAt.setLayoutParams(layoutParams);
                return;
            default:
                ViewParent viewParent2 = this.parent;
                BaseMapActivity baseMapActivity2 = this.activity;
                View childAt2 = ((ViewGroup) viewParent2).getChildAt(4);
                RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(childAt2.getHeight(), childAt2.getHeight());
                layoutParams2.addRule(9, 0);
                layoutParams2.addRule(10);
                layoutParams2.addRule(11);
                layoutParams2.addRule(12, 0);
                layoutParams2.setMargins(0, (int) TypedValue.applyDimension(unit, (float) 100, baseMapActivity2.getResources().getDisplayMetrics()), 20, 0);
                childAt2.setLayoutParams(layoutParams2);
                return;
        }
    }
}
