/*
 * A one-shot suspend lambda that sets a bitmap as an ImageView's background. It never suspends:
 * invokeSuspend checks the incoming result and does its work in one pass, so unlike the
 * label-driven bodies it keeps no resume state.
 */
package app.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import app.vision.GeneralUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import lambdas.SuspendLambdaBase;

/**
 * The main-thread step of QrImageLoader: the QR bitmap becomes the view's background, drawn with
 * the context's resources (as the ticket screens' other QR steps show theirs).
 */
public final class QrImageTask extends SuspendLambdaBase implements Function1 {
    public final Context context;
    public final Bitmap bitmap;
    public final ImageView imageView;

    public QrImageTask(Context context, Bitmap bitmap, ImageView imageView, Continuation continuation) {
        super(1, continuation);
        this.context = context;
        this.bitmap = bitmap;
        this.imageView = imageView;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new QrImageTask(this.context, this.bitmap, this.imageView, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        return ((QrImageTask) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The incoming result goes through GeneralUtils.throwIfFailed before the view changes.
        GeneralUtils.throwIfFailed(obj);
        // The bitmap goes in as the background, not the image, so it is stretched to the view's
        // bounds. The context's resources give the drawable the screen's density.
        this.imageView.setBackground(new BitmapDrawable(this.context.getResources(), this.bitmap));
        return Unit.INSTANCE;
    }
}
