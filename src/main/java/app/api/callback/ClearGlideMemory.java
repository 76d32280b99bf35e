/*
 * Runs a wipe of Glide's in-memory caches as a one-argument suspend lambda. invoke creates a fresh
 * copy bound to the passed continuation and runs invokeSuspend once, returning Unit.
 */
package app.api.callback;

import android.content.Context;

import com.bumptech.glide.Glide;

import kotlin.coroutines.Continuation;

import kotlin.ResultKt;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import suspension.SuspendLambdaBase;

public final class ClearGlideMemory extends SuspendLambdaBase implements Function1 {
    public final Context context;

    public ClearGlideMemory(Context context, Continuation continuation) {
        super(1, continuation);
        this.context = context;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new ClearGlideMemory(context, continuation);
    }

    @Override
    public final Object invoke(Object o) {
        // A new instance is built per call, so repeated invocations share nothing but context.
        ClearGlideMemory lambda = (ClearGlideMemory) create((Continuation) o);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // Glide requires clearMemory to be called on the main thread, so this lambda has to be
        // started there.
        Glide.get(context).clearMemory();
        return Unit.INSTANCE;
    }
}
