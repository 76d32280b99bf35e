/*
 * One-argument suspend block that sets the captured ImageView to the ic_no_photo drawable. create
 * clones it with the same view and context. Android views must be changed on the main thread, so
 * this block has to run there.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import app.vision.GeneralUtils;

import kotlin.coroutines.Continuation;

import suspending.SuspendLambdaBase;

import kotlin.jvm.functions.Function1;

import proto.PreconditionsUtil;

import pl.bralenor.mka.imka.R;

import kotlin.Unit;

public final class NoPhotoPlaceholderTask extends SuspendLambdaBase implements Function1 {
    public final Context context;
    public final ImageView imageView;

    public NoPhotoPlaceholderTask(ImageView imageView, Context context, Continuation continuation) {
        super(1, continuation);
        this.imageView = imageView;
        this.context = context;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new NoPhotoPlaceholderTask(this.imageView, this.context, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        return ((NoPhotoPlaceholderTask) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        GeneralUtils.throwIfFailed(obj);
        ImageView imageView = this.imageView;
        Context context = this.context;
        PreconditionsUtil.checkNotNullParam(context, "context");
        // Passing the context's theme lets theme attributes in the drawable resolve. A null
        // drawable fails the check before the view is touched.
        Drawable drawable = context.getResources().getDrawable(R.drawable.ic_no_photo, context.getTheme());
        PreconditionsUtil.checkNotNullWithSuffix(drawable, "{\n            context.re… context.theme)\n        }");
        imageView.setImageDrawable(drawable);
        return Unit.INSTANCE;
    }
}
