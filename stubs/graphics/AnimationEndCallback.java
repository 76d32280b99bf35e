// Stands in for androidx.vectordrawable.graphics.drawable.Animatable2Compat.AnimationCallback under the name the animated image target (app.ui.AnimatedImageTarget) extends: onAnimationEnd(drawable) is the library's own.
package graphics;

import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

public abstract class AnimationEndCallback extends Animatable2Compat.AnimationCallback {
}
