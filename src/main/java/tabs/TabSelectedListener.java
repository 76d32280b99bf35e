package tabs;

import com.google.android.material.tabs.TabLayout;

import pl.bralenor.mka.imka.ui.wizard.OperatorTypeSelectionActivity;
import pl.bralenor.mka.imka.util.view.NonSwipeViewPager;

import synthetic.ViewIds;

/**
 * The app's tab listeners merged into one class; kind picks the screen. Kind 2: the operator-type
 * screen's pager shows the page of the tab chosen.
 */
public final class TabSelectedListener implements TabLayout.OnTabSelectedListener {
    public final Object target;
    public final int kind;

    public TabSelectedListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        OperatorTypeSelectionActivity activity = (OperatorTypeSelectionActivity) target;
        ((NonSwipeViewPager) activity.findCachedView(ViewIds.viewpager)).setCurrentItem(tab.getPosition());
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }
}
