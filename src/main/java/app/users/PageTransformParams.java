package app.users;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

public final class PageTransformParams implements ViewPager2.PageTransformer {

    public final int index;

    public final float minScale;
    public final float maxScale;

    /**
     * The argument order differs from the field order: both scales come before index.
     */
    public PageTransformParams(float minScale, float maxScale, int index) {
        this.index = index;

        this.minScale = minScale;
        this.maxScale = maxScale;
    }

    /**
     * Pulls each page towards the current one by its offset from it, so the neighbours show in the
     * pager's padding: minScale is the offset and maxScale the margin the caller passes.
     */
    @Override
    public final void transformPage(View page, float position) {
        page.setTranslationX(position * -(2 * this.minScale + this.maxScale));
    }
}
