/*
 * Sets the custom profile icon on an ImageView as a one-shot coroutine body. invoke creates a copy
 * bound to the given continuation, runs it immediately and returns Unit.
 */
package app.ui;

import android.content.Context;
import android.widget.ImageView;

import app.vision.kb_2;

import pl.bralenor.mka.imka.R;

import kotlin.coroutines.Continuation;
import eh.f_2;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class SetProfileIconCoroutine extends f_2 implements Function1 {
    public final ImageView imageView;
    public final Context context;

    public SetProfileIconCoroutine(ImageView imageView, Context context, Continuation continuation) {
        super(1, continuation);
        this.imageView = imageView;
        this.context = context;
    }

    @Override
    public final Object invoke(Object o) {
        SetProfileIconCoroutine coroutine = (SetProfileIconCoroutine) create((Continuation) o);
        kotlin.Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new SetProfileIconCoroutine(this.imageView, this.context, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kb_2.l(obj);
        // Context.getDrawable applies the context's own theme. imageView and context are used
        // without null checks, so both must be set.
        this.imageView.setImageDrawable(this.context.getDrawable(R.drawable.custom_profile_icon));
        return Unit.INSTANCE;
    }
}
