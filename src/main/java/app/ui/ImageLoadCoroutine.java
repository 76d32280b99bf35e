/*
 * Runs as a coroutine body that takes the Bitmap held in a shared Ref.ObjectRef and sets it as an
 * ImageView background, building the drawable from the context's resources. It reads the same kind
 * of ref that FetchDataCoroutine fills, so a Bitmap must already be stored there when this body
 * runs. invoke creates a fresh copy bound to the given continuation and runs it synchronously.
 */
package app.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import app.vision.GeneralUtils;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;

import kotlinx.coroutines.CoroutineScope;

public final class ImageLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ImageView $imageView;

    public ImageLoadCoroutine(
            Context context,
            ImageView imageView,
            Continuation continuation,
            Ref.ObjectRef objectRef
    ) {
        super(2, continuation);
        this.$imageView = imageView;
        this.$context = context;
        this.$asyncDef = objectRef;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ImageView imageView = this.$imageView;
        return new ImageLoadCoroutine(this.$context, imageView, continuation, this.$asyncDef);
    }

    public final Context $context;
    public final Ref.ObjectRef $asyncDef;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ImageLoadCoroutine coroutine = (ImageLoadCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        GeneralUtils.throwIfFailed(obj);
        // The element is cast to Bitmap, so any other non-null type throws ClassCastException.
        // Because this touches a view, it needs the main thread.
        this.$imageView.setBackground(new BitmapDrawable(this.$context.getResources(), (Bitmap) this.$asyncDef.element));
        return Unit.INSTANCE;
    }
}
