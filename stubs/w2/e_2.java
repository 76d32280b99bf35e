// Stands in for androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat under its R8 name: a(drawable, callback) is registerAnimationCallback(drawable, callback).
package w2;

import android.graphics.drawable.Drawable;

import androidx.vectordrawable.graphics.drawable.Animatable2Compat;
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat;

public final class e_2 {
    private e_2() {
    }

    /** registerAnimationCallback(drawable, callback) */
    public static void a(Drawable drawable, Animatable2Compat.AnimationCallback callback) {
        AnimatedVectorDrawableCompat.registerAnimationCallback(drawable, callback);
    }
}
