/*
 * Runs loadTicketImage as a two-argument suspend lambda with a one-step state machine. invoke
 * builds a fresh instance through create and starts it, so each launch has its own label. At label
 * 0 the load starts and label becomes 1. If the loader suspends, the marker is returned, and the
 * later resume with label 1 skips the call and returns Unit.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.widget.ImageView;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

import lambdas.SuspendLambdaBase;

import pl.bralenor.mka.imka.entity.AuthorizeApplication;
import pl.bralenor.mka.imka.entity.Ticket;

/**
 * The block that QrCodeTarget and TicketUiHelper.bindQrCode launch (the latter names it
 * QrLoadBlock): loads the ticket's code into the image view and restarts the spinner, as
 * loadTicketImage does.
 */
public final class FieldSource extends SuspendLambdaBase implements Function2 {
    public final Ticket ticket;
    public final AuthorizeApplication authorizeApplication;
    public final ImageView imageView;
    public final Context context;
    public final Animatable animatable;
    public int label;

    public FieldSource(Ticket ticket, AuthorizeApplication authorizeApplication, ImageView imageView, Context context,
            Animatable animatable, Continuation continuation) {
        super(2, continuation);
        this.ticket = ticket;
        this.authorizeApplication = authorizeApplication;
        this.imageView = imageView;
        this.context = context;
        this.animatable = animatable;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows a failure handed in on resume, so an exception from the loader surfaces here
        // instead of completing with Unit.
        ResultKt.throwOnFailure(result);
        if (label == 0) {
            // Set before the call, so a resume after suspension does not start the load a second
            // time.
            label = 1;
            if (TicketImageCoroutineKt.loadTicketImage(ticket, authorizeApplication, imageView, context, animatable, this)
                    == suspended) {
                return suspended;
            }
        }
        // Reached straight after a load that finished without suspending, or on resume.
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The value argument is ignored; only the completion differs between instances.
        return new FieldSource(ticket, authorizeApplication, imageView, context, animatable, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((FieldSource) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
