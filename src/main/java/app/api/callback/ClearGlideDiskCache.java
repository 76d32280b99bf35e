/*
 * Runs a Glide disk-cache wipe as a one-argument suspend lambda. invoke binds a fresh copy to the
 * given continuation through create and runs invokeSuspend once, returning Unit.
 */
package app.api.callback;

import android.content.Context;

import com.bumptech.glide.Glide;

import kotlin.coroutines.Continuation;

import kotlin.ResultKt;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import suspension.SuspendLambdaBase;

public final class ClearGlideDiskCache extends SuspendLambdaBase implements Function1 {
    public final Context context;

    public ClearGlideDiskCache(Context context, Continuation continuation) {
        super(1, continuation);
        this.context = context;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new ClearGlideDiskCache(context, continuation);
    }

    @Override
    public final Object invoke(Object o) {
        // Each call runs on a new instance that shares only the captured context. The value
        // invokeSuspend returns is dropped.
        ClearGlideDiskCache lambda = (ClearGlideDiskCache) create((Continuation) o);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // Glide requires clearDiskCache to run off the main thread, so the caller's dispatcher
        // decides whether this call is allowed.
        Glide.get(context).clearDiskCache();
        return Unit.INSTANCE;
    }
}
