/*
 * Base for font-loading listeners whose notifications run on the main thread. notifyFailure posts
 * a call to onFailed with the given code, and notifyFontLoaded posts a DispatchRunnable holding
 * this callback and the typeface, each through a new Handler on the main looper.
 */
package app.vision;

import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import binding.BindingResult;
import binding.BindingSource;
import app.tasks2.DispatchRunnable;

public abstract class TypefaceCallback {
    public void notifyFailure(final int i) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                TypefaceCallback.this.onFailed(i);
            }
        });
    }

    public void notifyFontLoaded(Typeface typeface) {
        new Handler(Looper.getMainLooper()).post(new DispatchRunnable(this, 4, typeface));
    }

    public abstract BindingResult createBinding(BindingSource source, View view);

    public abstract void onFailed(int i);

    public abstract void onFontLoaded(Typeface typeface);
}
