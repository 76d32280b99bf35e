// Stands in for androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat's static
// callback registration as TicketUiHelper.bindQrCode calls it: register is registerAnimationCallback.
package animation;

import android.graphics.drawable.Drawable;

import androidx.vectordrawable.graphics.drawable.Animatable2Compat;
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat;

public final class AnimatableCallbacks {
    private AnimatableCallbacks() {
    }

    public static void register(Drawable drawable, Animatable2Compat.AnimationCallback callback) {
        AnimatedVectorDrawableCompat.registerAnimationCallback(drawable, callback);
    }
}
