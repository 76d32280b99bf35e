/*
 * Defers one result-producing load so it can run as a Callable on another thread. The (key,
 * context, source, errorCode, mode) constructor feeds loadResult(), which calls
 * RalleVexViewModel.loadSync with the key, context, source and stored int. With mode 1, any
 * Throwable becomes a StopClickHandler built from -3 instead of propagating. The WeakReference
 * constructor fixes mode 2, where call() skips loadResult() and passes size, a context and the key
 * to k_2.e.
 */
package app.task;

import android.content.Context;

import androidx.appcompat.widget.v_2;

import com.airbnb.lottie.k_2;

import java.lang.ref.WeakReference;
import java.util.concurrent.Callable;

public final class ResultCallable implements Callable {
    public final Object source;
    // 0 loads directly, 1 turns any failure into a -3 result, 2 loads through the weakly held context.
    public final int mode;
    public final Context context;
    public final int size;
    public final String key;

    /**
     * Both contexts are kept: call() prefers the weakly held one and uses this strong one as the
     * fallback.
     */
    public ResultCallable(WeakReference weakReference, Context context, int size, String key) {
        this.mode = 2;
        this.source = weakReference;
        this.context = context;
        this.size = size;
        this.key = key;
    }

    public ResultCallable(String key, Context context, v_2 seekToInfo, int errorCode, int mode) {
        this.mode = mode;
        this.key = key;
        this.context = context;
        this.source = seekToInfo;
        this.size = errorCode;
    }

    public final StopClickHandler loadResult() {
        StopClickHandler result;
        switch (this.mode) {
            case 0:
                result = RalleVexViewModel.loadSync(this.key, this.context, (v_2) this.source, this.size);
                break;
            default:
                try {
                    result = RalleVexViewModel.loadSync(this.key, this.context, (v_2) this.source, this.size);
                } catch (Throwable unused) {
                    result = new StopClickHandler(-3);
                }
                break;
        }
        return result;
    }

    @Override
    public final Object call() {
        switch (this.mode) {
            case 0:
            case 1:
                return loadResult();
            default:
                Context context = (Context) ((WeakReference) this.source).get();
                if (context == null) {
                    context = this.context;
                }
                return k_2.e(this.size, context, this.key);
        }
    }
}
