/*
 * Coroutine body that hands one journey to liveData. create and invoke rebuild it for a new
 * continuation and run it at once, and JourneyResponseCoroutine launches it on the main
 * dispatcher.
 */
package app.api.callback;

import app.vision.GeneralUtils;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.Continuation;
import kotlin.Unit;

import pl.bralenor.mka.imka.response.planner.Journey;

import androidx.lifecycle.c0_2;

public final class JourneyPostCoroutine extends SuspendLambda implements Function1<Object, Object> {
    public final c0_2 liveData;
    public final Journey journey;

    /**
     * The journey may be null; liveData is used without a check, so it must be non-null.
     */
    public JourneyPostCoroutine(c0_2 liveData, Journey journey, Continuation continuation) {
        super(1, continuation);
        this.liveData = liveData;
        this.journey = journey;
    }

    @Override
    public final Continuation create(Continuation<?> continuation) {
        return new JourneyPostCoroutine(this.liveData, this.journey, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        Continuation continuation = (Continuation) obj;
        JourneyPostCoroutine coroutine = (JourneyPostCoroutine) create(continuation);
        Unit result = Unit.INSTANCE;
        // Runs the body directly and returns Unit without suspending.
        coroutine.invokeSuspend(result);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        GeneralUtils.throwIfFailed(obj);
        // The whole body: the journey, prepared elsewhere, goes to the observer through k.
        this.liveData.k(this.journey);
        return Unit.INSTANCE;
    }
}
