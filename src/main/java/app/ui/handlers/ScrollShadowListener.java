/*
 * Shows an app-bar shadow only while a scroll container is scrolled away from its top. On every
 * scroll change it reads the container's vertical offset. A non-zero offset sets the given view's
 * background to the white_app_bar_shadow drawable, and a zero offset clears the background. Mode 0
 * expects a ScrollView and any other mode a NestedScrollView. Both arrive typed as FrameLayout and
 * are cast on each callback.
 */
package app.ui.handlers;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.core.widget.NestedScrollView;

import proto.pb_2;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.ui.BasedActivity;

public final class ScrollShadowListener implements ViewTreeObserver.OnScrollChangedListener {
    public final BasedActivity activity;
    public final int mode;
    /**
     * Typed as FrameLayout, the common superclass of ScrollView and NestedScrollView, so one field
     * serves both modes.
     */
    public final FrameLayout scrollView;
    public final View view;

    public ScrollShadowListener(FrameLayout frameLayout, View view, BasedActivity basedActivity, int i) {
        this.mode = i;
        this.scrollView = frameLayout;
        this.view = view;
        this.activity = basedActivity;
    }

    @Override
    public final void onScrollChanged() {
        int i = this.mode;
        // drawable stays null unless the container is scrolled, and setBackground(null) removes
        // any shadow shown before.
        Drawable drawable = null;
        switch (i) {
            case 0:
                // This cast throws ClassCastException if mode 0 was paired with a container that
                // is not a ScrollView.
                ScrollView scrollView = (ScrollView) this.scrollView;
                View view = this.view;
                BasedActivity basedActivity = this.activity;
                int i2 = BasedActivity.INITIAL_STATE;
                pb_2.k(scrollView, "$scrollView");
                pb_2.k(view, "$view");
                pb_2.k(basedActivity, "this$0");
                // Example: at the top getScrollY() is 0, drawable stays null and the view has no
                // background. After scrolling by one pixel or more, the shadow drawable is loaded
                // again on every scroll event.
                if (scrollView.getScrollY() != 0) {
                    drawable = basedActivity.getResources().getDrawable(R.drawable.white_app_bar_shadow, basedActivity.getTheme());
                    pb_2.j(drawable, "{\n            context.re… context.theme)\n        }");
                }
                view.setBackground(drawable);
                return;
            default:
                // Any mode other than 0 treats the container as a NestedScrollView, with the same
                // zero-offset rule.
                View view2 = (NestedScrollView) this.scrollView;
                View view3 = this.view;
                BasedActivity basedActivity2 = this.activity;
                int i3 = BasedActivity.INITIAL_STATE;
                pb_2.k(view2, "$scrollView");
                pb_2.k(view3, "$view");
                pb_2.k(basedActivity2, "this$0");
                if (view2.getScrollY() != 0) {
                    drawable = basedActivity2.getResources().getDrawable(R.drawable.white_app_bar_shadow, basedActivity2.getTheme());
                    pb_2.j(drawable, "{\n            context.re… context.theme)\n        }");
                }
                view3.setBackground(drawable);
                return;
        }
    }
}
