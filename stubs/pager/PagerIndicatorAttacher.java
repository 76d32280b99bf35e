// Stands in for ru.tinkoff.scrollingpagerindicator.ViewPager2Attacher (not served by the registry; the
// indicator itself is stubs/ru/tinkoff/.../ScrollingPagerIndicator): binds the indicator to a ViewPager2.
package pager;

import androidx.viewpager2.widget.ViewPager2;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

public class PagerIndicatorAttacher {
    public void attach(ScrollingPagerIndicator indicator, ViewPager2 pager) {
        indicator.attachToPager(pager);
    }

    public void detach() {
    }
}
