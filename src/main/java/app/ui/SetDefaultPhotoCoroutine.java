/*
 * Shows the default no-photo image in an ImageView as a one-shot coroutine body. invoke uses
 * create to make a fresh copy for the passed continuation and runs invokeSuspend on it at once.
 * The j_2.a value it returns is typed as Unit.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import app.vision.kb_2;

import proto.pb_2;

import pl.bralenor.mka.imka.R;

import kotlin.coroutines.Continuation;
import eh.f_2;
import kh.l_2;
import yg.j_2;

public final class SetDefaultPhotoCoroutine extends f_2 implements l_2 {
    public final ImageView imageView;
    public final Context context;

    public SetDefaultPhotoCoroutine(ImageView imageView, Context context, Continuation continuation) {
        super(1, continuation);
        this.imageView = imageView;
        this.context = context;
    }

    @Override
    public final Object invoke(Object o) {
        SetDefaultPhotoCoroutine coroutine = (SetDefaultPhotoCoroutine) create((Continuation) o);
        kotlin.Unit unit = j_2.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new SetDefaultPhotoCoroutine(this.imageView, this.context, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kb_2.l(obj);
        ImageView view = this.imageView;
        Context context2 = this.context;
        pb_2.k(context2, "context");
        // Resources.getDrawable with the context theme resolves theme attributes the drawable
        // refers to, so the image follows the current theme. The context must be non-null.
        Drawable drawable = context2.getResources().getDrawable(R.drawable.ic_no_photo, context2.getTheme());
        pb_2.j(drawable, "{\n            context.re… context.theme)\n        }");
        view.setImageDrawable(drawable);
        return j_2.a;
    }
}
