/*
 * Coroutine body that reports an owned-tickets error by posting an empty TicketsOwnedResponse with
 * code -1 to liveData, and does nothing when liveData is null. create and invoke rebuild it for a
 * new continuation and run it at once.
 */
package app.api.callback;

import app.vision.GeneralUtils;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.Continuation;
import kotlin.Unit;

import androidx.lifecycle.c0_2;

import pl.bralenor.mka.imka.response.ticket.TicketsOwnedResponse;

public final class TicketsOwnedErrorCoroutine extends SuspendLambda implements Function1<Object, Object> {
    public final c0_2 liveData;

    @Override
    public final Object invokeSuspend(Object obj) {
        GeneralUtils.throwIfFailed(obj);
        c0_2 mutableLiveData = this.liveData;
        if (mutableLiveData != null) {
            // A new object is built on each run, so observers get one update per launch, with -1
            // as the only set code.
            mutableLiveData.k(new TicketsOwnedResponse(null, null, new Integer(-1), 3, null));
        }
        return Unit.INSTANCE;
    }

    public TicketsOwnedErrorCoroutine(c0_2 liveData, Continuation continuation) {
        super(1, continuation);
        this.liveData = liveData;
    }

    @Override
    public final Continuation create(Continuation<?> continuation) {
        return new TicketsOwnedErrorCoroutine(this.liveData, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        Continuation continuation = (Continuation) obj;
        TicketsOwnedErrorCoroutine coroutine = (TicketsOwnedErrorCoroutine) create(continuation);
        Unit result = Unit.INSTANCE;
        // Runs synchronously and returns Unit without suspending.
        coroutine.invokeSuspend(result);
        return result;
    }
}
