// Stands in for the scrolling pager indicator's attach runnable under its R8 name: run() attaches the indicator to the pager again through the attacher.
package m1;

import androidx.viewpager2.widget.ViewPager2;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

public final class a_2 implements Runnable {
    private final ScrollingPagerIndicator indicator;
    private final ViewPager2 pager;
    private final lo.f_2 attacher;

    public a_2(ScrollingPagerIndicator indicator, ViewPager2 pager, lo.f_2 attacher, int kind) {
        this.indicator = indicator;
        this.pager = pager;
        this.attacher = attacher;
    }

    @Override
    public void run() {
        attacher.c();
        attacher.a(indicator, pager);
    }
}
