// Stands in for androidx.vectordrawable.graphics.drawable.Animatable2Compat.AnimationCallback under
// the name QrCodeTarget extends: onPrepareLoad(drawable) is onAnimationEnd(drawable).
package imageload;

import android.graphics.drawable.Drawable;

import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

public abstract class ImageTarget extends Animatable2Compat.AnimationCallback {
    public abstract void onPrepareLoad(Drawable drawable);

    @Override
    public void onAnimationEnd(Drawable drawable) {
        onPrepareLoad(drawable);
    }
}
