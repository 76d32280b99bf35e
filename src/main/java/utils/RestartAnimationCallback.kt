package utils

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import androidx.vectordrawable.graphics.drawable.Animatable2Compat

/** Starts the animation again each time it ends, so it runs in a loop. */
class RestartAnimationCallback(private val animatable: Animatable) : Animatable2Compat.AnimationCallback() {
    override fun onAnimationEnd(drawable: Drawable?) {
        animatable.start()
    }
}
