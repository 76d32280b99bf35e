/*
 * Image wrapper that reports a fixed width and height. Those are the target resolution when one is
 * given, otherwise the wrapped image's own size, read once at construction. b0 returns the
 * supplied image info.
 */
package app.camera;

import android.graphics.Rect;
import android.util.Size;

public final class SizedImageProxy extends y_2 {
    public final int height;
    public final u0_2 imageInfo;
    public final Object lock = new Object();
    public final int width;

    public SizedImageProxy(w0_2 image, Size targetResolution, u0_2 imageInfo) {
        super(image);
        int resolvedWidth;
        int resolvedHeight;
        // A null targetResolution falls back to super.d() and super.b() at this moment, so later
        // size reads return these stored values.
        if (targetResolution == null) {
            resolvedWidth = super.d();
            resolvedHeight = super.b();
        } else {
            resolvedWidth = targetResolution.getWidth();
            resolvedHeight = targetResolution.getHeight();
        }
        this.width = resolvedWidth;
        this.height = resolvedHeight;
        this.imageInfo = imageInfo;
    }

    @Override
    public final int b() {
        return this.height;
    }

    @Override
    public final u0_2 b0() {
        return this.imageInfo;
    }

    @Override
    public final int d() {
        return this.width;
    }

    /**
     * A non-null rect is copied and clipped to (0, 0, width, height). One that does not overlap
     * that area becomes empty: (10,10,20,20) on a 5x5 image yields an empty rect.
     */
    public final void setCropRect(Rect rect) {
        if (rect != null) {
            Rect bounded = new Rect(rect);
            if (!bounded.intersect(0, 0, this.width, this.height)) {
                bounded.setEmpty();
            }
        }
        synchronized (this.lock) {
        }
    }
}
