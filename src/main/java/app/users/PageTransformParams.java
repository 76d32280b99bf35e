package app.users;

import android.view.View;

import androidx.viewpager2.widget.m_2;

public final class PageTransformParams implements m_2 {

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
     * Pulls each page towards the current one by twice the offset and the margin for every page
     * it stands from it, so the neighbours show at its sides (written from the three screens that
     * give the offset and the margin; each kind moves its pages the same way).
     */
    @Override
    public final void transformPage(View page, float position) {
        page.setTranslationX(position * -(2 * minScale + maxScale));
    }
}
