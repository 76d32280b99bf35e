/*
 * A coroutine body that shows a bitmap as an ImageView's background and then starts an animation.
 * invoke makes a fresh copy bound to the given continuation through create and runs its body once,
 * straight away, on the calling thread. The body reads the bitmap from the holder when it runs, so
 * it shows whatever the holder holds at that moment.
 */
package app.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import kotlinx.coroutines.CoroutineScope;
import app.vision.GeneralUtils;
import kotlin.coroutines.Continuation;
import lambdas.SuspendLambdaBase;
import kotlin.jvm.functions.Function2;
import refs.CalendarHolder;
import kotlin.Unit;

public final class QrBackgroundSetter extends SuspendLambdaBase implements Function2 {
    public final ImageView $imageView;
    public final Context $this_apply;
    public final CalendarHolder $bitmap;
    public final Animatable $this_setter;

    public QrBackgroundSetter(ImageView imageView, Context context, CalendarHolder bitmap, Animatable animatable, Continuation continuation) {
        super(2, continuation);
        this.$imageView = imageView;
        this.$this_apply = context;
        this.$bitmap = bitmap;
        this.$this_setter = animatable;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        QrBackgroundSetter setter = (QrBackgroundSetter) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        setter.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new QrBackgroundSetter(this.$imageView, this.$this_apply, this.$bitmap, this.$this_setter, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows any failure carried in the resumed value before a view is touched.
        GeneralUtils.throwIfFailed(obj);

        Resources resources = this.$this_apply.getResources();
        // The holder's value is cast to Bitmap here, so the holder must contain a Bitmap by the
        // time the body runs.
        Object bitmap = this.$bitmap.value;
        BitmapDrawable drawable = new BitmapDrawable(resources, (Bitmap) bitmap);
        this.$imageView.setBackground(drawable);
        this.$this_setter.start();
        return Unit.INSTANCE;
    }
}
