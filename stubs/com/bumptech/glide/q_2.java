// Stands in for com.bumptech.glide.RequestManager under its R8 name, its members under their short names.
package com.bumptech.glide;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public final class q_2 {
    private final RequestManager manager;

    q_2(RequestManager manager) {
        this.manager = manager;
    }

    /** asDrawable() */
    public o_2<Drawable> m() {
        return new o_2<>(manager.asDrawable());
    }

    /** asBitmap() */
    public o_2<Bitmap> f() {
        return new o_2<>(manager.asBitmap());
    }
}
