/*
 * Wraps an Android Context and serves three jobs. It starts a background initialization task on a
 * one-thread executor. It logs service rebind and unbind events together with the intent's action.
 * It builds a j4.l_2 from the context and factory.a(Integer.class, AssetFileDescriptor.class).
 * Every logging call builds its logger anew through x2_2 from the stored context. The two-argument
 * constructor chooses which context to keep.
 */
package app.compat;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;

import j4.b0_2;
import j4.w_2;
import j4.x_2;

import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import app.bridge2.d2_2;
import app.bridge2.x2_2;

import app.storage.b1_2;

public final class ServiceDelegate implements androidx.emoji2.text.k_2, x_2 {

    public Context context;

    /**
     * Stores the given context as it is, without switching to the application context.
     */
    public ServiceDelegate(Context context) {
        this.context = context;
    }

    @Override
    public final void a(d5.j_2 initCallback) {
        final int i = 0;
        final androidx.emoji2.text.a_2 threadFactory = new androidx.emoji2.text.a_2("EmojiCompatInitializer", i);
        // The core size is 0, the maximum is 1 and the deque has no bound. So at most one thread
        // runs, and further tasks wait in the queue. The idle thread ends after 15 seconds.
        final ThreadPoolExecutor executor = new ThreadPoolExecutor(0, 1, 15L, TimeUnit.SECONDS, new LinkedBlockingDeque<>(), threadFactory);
        // With a core size of 0 this has no further effect. The 15-second keep-alive is non-zero,
        // which allowCoreThreadTimeOut requires.
        executor.allowCoreThreadTimeOut(true);
        // The task gets this delegate, initCallback and the executor itself. Running it starts the
        // executor's only worker thread.
        r.k_2 callback = new r.k_2(this, initCallback, executor, 3);
        executor.execute(callback);
    }

    public final void onRebind(Intent args) {
        // A null intent is logged as null instead of being dereferenced for its action.
        if (args == null) {
            getLogger().Z.b("onRebind called with null intent");
        } else {
            final String action = args.getAction();
            getLogger().n0.c(action, "onRebind called. action");
        }
    }

    public final void onUnbind(Intent args) {
        if (args == null) {
            getLogger().Z.b("onUnbind called with null intent");
        } else {
            final String action = args.getAction();
            getLogger().n0.c(action, "onUnbind called for intent. action");
        }
    }

    /**
     * Nothing is cached: each call goes through x2_2.t with the stored context and two null
     * arguments.
     */
    public final d2_2 getLogger() {
        return x2_2.t(context, null, null).b();
    }

    @Override
    public final w_2 u(b0_2 factory) {
        return new j4.l_2(this.context, factory.a(Integer.class, AssetFileDescriptor.class));
    }

    public ServiceDelegate(Context context, int kind) {
        // Any kind other than 3 keeps the application context. For example, kind 0 with an
        // Activity stores that Activity's application context. Kind 3 first passes the context to
        // b1_2.k and then keeps the given context itself.
        if (kind != 3) {
            this.context = context.getApplicationContext();
        } else {
            b1_2.k(context);
            this.context = context;
        }
    }
}
