/*
 * Listens for scroll changes on a nested scroll view and swaps the background of the activity's
 * app bar. While the view is scrolled away from the top, the background is a shadow drawable; at
 * the top, the background is cleared. The scroll view and the activity are held in final fields
 * set by the constructor. Each callback reads the scroll position again, so the background follows
 * the latest offset.
 */
package wl;

import android.graphics.drawable.Drawable;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;

import proto.PreconditionsUtil;

import views.ViewIds;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.ui.ralleVex.RalleVexHarvestedActivity;

public final class AppBarShadowListener implements ViewTreeObserver.OnScrollChangedListener {
    public final NestedScrollView scrollView;
    public final RalleVexHarvestedActivity activity;

    @Override
    public final void onScrollChanged() {
        NestedScrollView nestedScrollView = this.scrollView;
        RalleVexHarvestedActivity ralleVexHarvestedActivity = this.activity;
        int defaultValue = RalleVexHarvestedActivity.DEFAULT_INT;
        PreconditionsUtil.checkNotNullParam(nestedScrollView, "$scrollView");
        PreconditionsUtil.checkNotNullParam(ralleVexHarvestedActivity, "this$0");
        RelativeLayout relativeLayout = null;
        Drawable drawable = null;
        // The app bar shadow is shown only while the content is scrolled
        if (nestedScrollView.getScrollY() == 0) {
            relativeLayout = (RelativeLayout) ralleVexHarvestedActivity.findCachedView(ViewIds.whole_view_app_bar);
        } else {
            relativeLayout = (RelativeLayout) ralleVexHarvestedActivity.findCachedView(ViewIds.whole_view_app_bar);
            drawable = ralleVexHarvestedActivity.getResources().getDrawable(R.drawable.white_app_bar_shadow, ralleVexHarvestedActivity.getTheme());
            PreconditionsUtil.checkNotNullWithSuffix(drawable, "{\n            context.re\u2026 context.theme)\n        }");
        }
        // This runs for both branches. At scroll offset zero the drawable is still null, so any
        // shadow from an earlier scroll is cleared instead of left in place.
        relativeLayout.setBackground(drawable);
    }

    public AppBarShadowListener(NestedScrollView nestedScrollView, RalleVexHarvestedActivity ralleVexHarvestedActivity) {
        this.scrollView = nestedScrollView;
        this.activity = ralleVexHarvestedActivity;
    }
}
