/*
 * Animation-end callback bound to one Animatable: when the watched drawable reports its end, it
 * queues a UiPostAction built from that animatable and the value 4 on its own Handler.
 */
package app.ui;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.Handler;

import activation.ui.UiPostAction;
import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

/**
 * Posts a follow-up action for the animatable when its animation ends.
 */
public final class AnimatedImageTarget extends Animatable2Compat.AnimationCallback {

    public final Animatable animatable;

    /**
     * Handler() attaches to the looper of the thread that constructs this object, so the posted
     * action runs on that thread.
     */
    public final Handler handler = new Handler();

    public AnimatedImageTarget(Animatable animatable) {
        super();
        this.animatable = animatable;
    }

    @Override
    public final void onAnimationEnd(Drawable drawable) {
        Handler handler = this.handler;
        Animatable animatable = this.animatable;
        handler.post(new UiPostAction(animatable, 4));
    }
}
