package app.users;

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
}
