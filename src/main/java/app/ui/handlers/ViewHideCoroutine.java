/*
 * Coroutine body that hides an ImageView and stops it from taking clicks. create binds a fresh
 * instance to a new continuation, and invoke runs that instance straight through, because the body
 * never suspends.
 */
package app.ui.handlers;

import android.widget.ImageView;

public final class ViewHideCoroutine extends eh.f_2 implements kotlin.jvm.functions.Function1 {
    public final ImageView imageView;

    public ViewHideCoroutine(ImageView imageView, kotlin.coroutines.Continuation continuation) {
        super(1, continuation);
        this.imageView = imageView;
    }

    @Override
    public final kotlin.coroutines.Continuation create(kotlin.coroutines.Continuation continuation) {
        return new ViewHideCoroutine(this.imageView, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        // invoke ignores what invokeSuspend returns and always returns Unit.
        ViewHideCoroutine viewHideCoroutine = (ViewHideCoroutine) create((kotlin.coroutines.Continuation) obj);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        viewHideCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed result passed in is rethrown here before the view is touched.
        kotlin.ResultKt.throwOnFailure(obj);
        // 4 is View.INVISIBLE, so the view keeps its layout space, unlike GONE. Turning off
        // clickable stops taps on the hidden area.
        this.imageView.setVisibility(4);
        this.imageView.setClickable(false);
        return kotlin.Unit.INSTANCE;
    }
}
