/*
 * Implements all three animation callbacks as no-ops, for use where an AnimationListener must be
 * supplied but nothing should happen.
 */
package app.widgets;

import android.view.animation.Animation;

public final class EmptyAnimationListener implements Animation.AnimationListener {

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
