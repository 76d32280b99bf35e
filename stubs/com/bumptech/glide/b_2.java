// Stands in for com.bumptech.glide.Glide under its R8 name, its members under their short names (with(context) too, for the Kotlin loaders that import it as Glide).
package com.bumptech.glide;

import android.app.Activity;
import android.content.Context;

public final class b_2 {
    private final Glide glide;

    private b_2(Glide glide) {
        this.glide = glide;
    }

    /** Glide.get(context) */
    public static b_2 c(Context context) {
        return new b_2(Glide.get(context));
    }

    /** Glide.with(context) */
    public static q_2 g(Context context) {
        return new q_2(Glide.with(context));
    }

    /** Glide.with(context), as the Kotlin loaders name it */
    public static q_2 with(Context context) {
        return g(context);
    }

    /** the request-manager retriever that Glide.with(...) asks */
    public static Retriever d(Context context) {
        return new Retriever(Glide.get(context).getRequestManagerRetriever());
    }

    /** clearDiskCache() */
    public void a() {
        glide.clearDiskCache();
    }

    /** clearMemory() */
    public void b() {
        glide.clearMemory();
    }

    /** RequestManagerRetriever with its get(...) under short names. */
    public static final class Retriever {
        private final com.bumptech.glide.manager.RequestManagerRetriever retriever;

        Retriever(com.bumptech.glide.manager.RequestManagerRetriever retriever) {
            this.retriever = retriever;
        }

        /** get(context) */
        public q_2 f(Context context) {
            return new q_2(retriever.get(context));
        }

        /** get(activity) */
        public q_2 g(Activity activity) {
            return new q_2(retriever.get(activity));
        }
    }
}
