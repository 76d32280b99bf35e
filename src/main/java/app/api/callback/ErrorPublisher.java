/*
 * A one-argument suspend block that, when run, gives its stored ErrorMsg to the stored liveData's
 * k method and completes with Unit. invoke uses create to build a fresh copy bound to the
 * continuation it receives, then runs that copy's body directly, so each invocation works on its
 * own instance.
 */
package app.api.callback;

import androidx.lifecycle.c0_2;

import app.vision.GeneralUtils;

import continuations.SuspendLambdaBase;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function1;

import pl.bralenor.mka.imka.entity.ErrorMsg;

public final class ErrorPublisher extends SuspendLambdaBase implements Function1 {
    public final c0_2 liveData;
    public final ErrorMsg errorMsg;

    public ErrorPublisher(c0_2 liveData, ErrorMsg errorMsg, Continuation<? super ErrorPublisher> continuation) {
        super(1, continuation);
        this.liveData = liveData;
        this.errorMsg = errorMsg;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new ErrorPublisher(this.liveData, this.errorMsg, continuation);
    }

    @Override
    public final Object invoke(Object a) {
        Continuation continuation = (Continuation) a;
        Unit unit = Unit.INSTANCE;
        ((ErrorPublisher) create(continuation)).invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // invoke always passes Unit as the result, so a run started through invoke reaches this
        // check with Unit rather than a failure value.
        GeneralUtils.throwIfFailed(result);
        this.liveData.k(this.errorMsg);
        return Unit.INSTANCE;
    }
}
