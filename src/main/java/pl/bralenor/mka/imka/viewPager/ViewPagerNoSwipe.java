/*
 * ViewPager whose paging logic sees touches only while pagingEnabled is true. Otherwise both hooks
 * return false at once, so child views keep their touches and drags never change the page.
 * Context, attrs and each event are null-checked first.
 */
package pl.bralenor.mka.imka.viewPager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import proto.BuildFlags;

public final class ViewPagerNoSwipe extends ViewPager {

    /**
     * Left at Java's default of false, so swiping stays off until setPagingEnabled(true) is
     * called.
     */
    public boolean pagingEnabled;

    public ViewPagerNoSwipe(Context context, AttributeSet attrs) {
        super(context, attrs);
        BuildFlags.checkNotNullParam(context, "context");
        BuildFlags.checkNotNullParam(attrs, "attrs");
    }

    public final boolean getPagingEnabled() {
        return this.pagingEnabled;
    }

    public final void setPagingEnabled(boolean pagingEnabled) {
        this.pagingEnabled = pagingEnabled;
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        BuildFlags.checkNotNullParam(ev, "event");
        return this.pagingEnabled && super.onInterceptTouchEvent(ev);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent ev) {
        BuildFlags.checkNotNullParam(ev, "event");
        return this.pagingEnabled && super.onTouchEvent(ev);
    }
}
