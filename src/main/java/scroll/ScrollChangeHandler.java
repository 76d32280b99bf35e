package scroll;

import android.view.ViewTreeObserver;

/**
 * The app's scroll-changed listener that R8 filed under this name (it stood under no name in the
 * tree; the loyalty screen names it ScrollListener, in this package, with the same arguments); kind
 * 3 is the journey planner's form (owner PlannerSummarySimpleActivity, on its scroll_view), kind 1
 * the loyalty screen's scrollView. Its callers only add it to the view tree; what a scroll does
 * shows nowhere, so it keeps its arguments and a scroll changes nothing.
 */
public final class ScrollChangeHandler implements ViewTreeObserver.OnScrollChangedListener {
    public final Object owner;
    public final int kind;

    public ScrollChangeHandler(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onScrollChanged() {
    }
}
