// Stands in for ru.tinkoff.scrollingpagerindicator.ViewPager2Attacher under its R8 name: a(indicator, pager) attaches the dots to the pager, c() detaches them;
// the ticket control screen calls them by the library's names (attach, detach).
package lo;

import androidx.viewpager2.widget.ViewPager2;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

public class f_2 {
    private ViewPager2 pager;
    private ViewPager2.OnPageChangeCallback callback;

    public void a(ScrollingPagerIndicator indicator, ViewPager2 pager) {
        this.pager = pager;
        this.callback = indicator.attachToPager(pager);
    }

    public void c() {
        if (pager != null && callback != null) {
            pager.unregisterOnPageChangeCallback(callback);
        }
        pager = null;
        callback = null;
    }

    public void attach(ScrollingPagerIndicator indicator, ViewPager2 pager) {
        a(indicator, pager);
    }

    public void detach() {
        c();
    }
}
