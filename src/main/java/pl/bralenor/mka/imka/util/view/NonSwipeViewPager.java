/*
 * ViewPager whose paging can be switched off. While swipeEnabled is false, both touch hooks return
 * false before the pager's own handling runs, so drags are not taken from child views and do not
 * turn pages.
 */
package pl.bralenor.mka.imka.util.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import proto.BuildFlags;

public final class NonSwipeViewPager extends ViewPager {

    /**
     * Starts true, so the pager swipes normally until setSwipeEnabled(false) is called.
     */
    public boolean swipeEnabled = true;

    public NonSwipeViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        BuildFlags.checkNotNullParam(context, "context");
    }

    public final void setSwipeEnabled(boolean enabled) {
        swipeEnabled = enabled;
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        return swipeEnabled && super.onInterceptTouchEvent(ev);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent ev) {
        return swipeEnabled && super.onTouchEvent(ev);
    }
}
