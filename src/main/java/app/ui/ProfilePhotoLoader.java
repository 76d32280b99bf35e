/*
 * A one-argument suspend lambda that runs ProfilePhotoLoaderKt.loadProfilePhoto(context, file,
 * imageView) and finishes with Unit. invoke copies the three captured values into a new instance
 * bound to the caller's continuation and starts it. invokeSuspend then steps through label 0,
 * which makes the call, and label 1, reached on resumption after the call suspended.
 */
package app.ui;

import android.content.Context;
import android.widget.ImageView;

import java.io.File;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

/**
 * Coroutine body that loads the account's photo file into a row's image view (loadProfilePhoto);
 * the adapters launch it only when the file exists.
 */
public final class ProfilePhotoLoader extends SuspendLambda implements Function1<Object, Object> {
    public final Context context;
    public final File file;
    public final ImageView imageView;
    public int label;

    public ProfilePhotoLoader(Context context, File file, ImageView imageView, Continuation continuation) {
        super(1, continuation);
        this.context = context;
        this.file = file;
        this.imageView = imageView;
    }

    public final Continuation create(Continuation continuation) {
        // Only the captured values move to the copy, and its label starts again at 0.
        return new ProfilePhotoLoader(this.context, this.file, this.imageView, continuation);
    }

    @Override
    public final Object invoke(Object continuation) {
        return ((ProfilePhotoLoader) create((Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                this.label = 1;
                // Returning the suspended marker hands control back to the caller. The later
                // resumption delivers the outcome to case 1.
                if (ProfilePhotoLoaderKt.loadProfilePhoto(this.context, this.file, this.imageView, this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                // A failed load resumes with a failure result, which is rethrown here instead of
                // returning Unit.
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
