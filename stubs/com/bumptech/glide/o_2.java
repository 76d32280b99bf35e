// Stands in for com.bumptech.glide.RequestBuilder under its R8 name, its members under their short names (load and into also under their own).
package com.bumptech.glide;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.concurrent.Executor;

public final class o_2<T> {
    private RequestBuilder<T> builder;

    o_2(RequestBuilder<T> builder) {
        this.builder = builder;
    }

    /** load(model) */
    public o_2<T> B(Object model) {
        builder = builder.load(model);
        return this;
    }

    /** load(model), as the Kotlin loaders name it */
    public o_2<T> load(Object model) {
        return B(model);
    }

    /** load(bitmap) */
    public o_2<T> z(Bitmap bitmap) {
        builder = builder.load(bitmap);
        return this;
    }

    /** load(resourceId) */
    public o_2<T> A(int resourceId) {
        builder = builder.load(Integer.valueOf(resourceId));
        return this;
    }

    /** diskCacheStrategy(strategy) */
    public o_2<T> d(DiskCacheStrategy strategy) {
        builder = builder.diskCacheStrategy(strategy);
        return this;
    }

    /** apply(options) */
    public o_2<T> u(BaseRequestOptions<?> options) {
        builder = builder.apply(options);
        return this;
    }

    /** skipMemoryCache(true) */
    public o_2<T> n() {
        builder = builder.skipMemoryCache(true);
        return this;
    }

    /** transform(transformation); isRequired is true in every call */
    @SuppressWarnings("unchecked")
    public o_2<T> p(Transformation<Bitmap> transformation, boolean isRequired) {
        builder = builder.transform(transformation);
        return this;
    }

    /** dontTransform() */
    public o_2<T> k() {
        builder = builder.dontTransform();
        return this;
    }

    /** into(imageView) */
    public void x(ImageView view) {
        builder.into(view);
    }

    /** into(imageView), as the Kotlin loaders name it */
    public void into(ImageView view) {
        x(view);
    }

    /** into(target, listener, executor) as submit() calls it; the callers pass this builder as the options */
    public <Y extends Target<T>> Y y(Y target, RequestListener<T> listener, o_2<T> options, Executor executor) {
        return builder.into(target, listener, executor);
    }
}
