/*
 * Suspend lambda that hands an ErrorMsg to a c0_2 through its k method. CacheProfileUsers launches
 * it on the main dispatcher, and invoke runs a copy bound to the given continuation.
 */
package app.api.callback;

import app.vision.GeneralUtils;

import kotlin.coroutines.Continuation;

import suspending.SuspendLambdaBase;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import androidx.lifecycle.c0_2;

import pl.bralenor.mka.imka.entity.ErrorMsg;

public final class PostErrorMessage extends SuspendLambdaBase implements Function1 {
    public final c0_2 liveData;
    public final ErrorMsg errorMsg;

    public PostErrorMessage(c0_2 liveData, ErrorMsg errorMsg, Continuation continuation) {
        super(1, continuation);
        this.liveData = liveData;
        this.errorMsg = errorMsg;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new PostErrorMessage(this.liveData, this.errorMsg, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        return ((PostErrorMessage) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        GeneralUtils.throwIfFailed(obj);
        c0_2 liveData = this.liveData;
        // A null liveData turns the run into a no-op that still returns Unit.
        if (liveData != null) {
            liveData.k(this.errorMsg);
        }
        return Unit.INSTANCE;
    }
}
