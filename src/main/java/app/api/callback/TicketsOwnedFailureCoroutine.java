/*
 * Coroutine body that posts an empty TicketsOwnedResponse with code -1 to liveData when one is
 * set, the same output as TicketsOwnedErrorCoroutine. create and invoke build a copy for a new
 * continuation and run it immediately.
 */
package app.api.callback;

import app.vision.GeneralUtils;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.Continuation;
import kotlin.Unit;

import androidx.lifecycle.c0_2;

import pl.bralenor.mka.imka.response.ticket.TicketsOwnedResponse;

public final class TicketsOwnedFailureCoroutine extends SuspendLambda implements Function1<Object, Object> {
    public final c0_2 liveData;

    @Override
    public final Object invokeSuspend(Object obj) {
        GeneralUtils.throwIfFailed(obj);
        c0_2 mutableLiveData = this.liveData;
        if (mutableLiveData != null) {
            mutableLiveData.k(new TicketsOwnedResponse(null, null, new Integer(-1), 3, null));
        }
        return Unit.INSTANCE;
    }

    /**
     * liveData may be null, in which case a run only performs the throwIfFailed step.
     */
    public TicketsOwnedFailureCoroutine(c0_2 liveData, Continuation continuation) {
        super(1, continuation);
        this.liveData = liveData;
    }

    @Override
    public final Continuation create(Continuation<?> continuation) {
        return new TicketsOwnedFailureCoroutine(this.liveData, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        Continuation continuation = (Continuation) obj;
        TicketsOwnedFailureCoroutine coroutine = (TicketsOwnedFailureCoroutine) create(continuation);
        Unit result = Unit.INSTANCE;
        // The result of invokeSuspend is ignored; Unit.INSTANCE is what this returns.
        coroutine.invokeSuspend(result);
        return result;
    }
}
