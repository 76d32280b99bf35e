package app.view;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewTreeObserver;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.ui.planner.PlannerTicketsForJourneyActivity;

/**
 * The app's scroll listener shared by several screens (R8 filed them under one class); kind says
 * what target is. Kind 4 is the tickets-for-journey screen: its app bar shows the shadow only while
 * the content is scrolled away from the top, as the other screens' app bars do.
 */
public final class ScrollChangedListener implements ViewTreeObserver.OnScrollChangedListener {
    public final Object target;
    public final int kind;

    public ScrollChangedListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onScrollChanged() {
        switch (kind) {
            case 4: {
                PlannerTicketsForJourneyActivity activity = (PlannerTicketsForJourneyActivity) target;
                View scrollView = activity.findViewCached(R.id.scroll_view);
                Drawable shadow = null;
                if (scrollView.getScrollY() != 0) {
                    shadow = activity.getResources().getDrawable(R.drawable.white_app_bar_shadow, activity.getTheme());
                }
                activity.findViewCached(R.id.whole_view_app_bar).setBackground(shadow);
                return;
            }
            default:
                throw new IllegalArgumentException("kind " + kind + " belongs to a screen not built yet");
        }
    }
}
