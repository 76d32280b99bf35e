/*
 * Gives a ViewPager page listener whose three callbacks all do nothing, for code that needs a
 * listener object without reacting to scrolling or selection.
 */
package app.wizard.callbacks;

import androidx.viewpager.widget.ViewPager.OnPageChangeListener;

/**
 * Empty {@link OnPageChangeListener}.
 */
public final class EmptyPageChangeListener implements OnPageChangeListener {

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageSelected(int position) {
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }
}
