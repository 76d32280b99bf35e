/*
 * A one-argument suspend block that gives only the first element of a list to a liveData's k
 * method. invoke uses create to make a copy bound to the continuation it receives, then runs the
 * body on that copy directly with Unit as the result.
 */
package app.api.callback;

import androidx.lifecycle.c0_2;

import app.vision.GeneralUtils;

import continuations.SuspendLambdaBase;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function1;

import java.util.List;

public final class FirstJourneyPublisher extends SuspendLambdaBase implements Function1 {
    public final List parking;
    public final c0_2 liveData;

    public FirstJourneyPublisher(c0_2 liveData, List list, Continuation<? super FirstJourneyPublisher> continuation) {
        super(1, continuation);
        this.parking = list;
        this.liveData = liveData;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new FirstJourneyPublisher(this.liveData, this.parking, continuation);
    }

    @Override
    public final Object invoke(Object a) {
        FirstJourneyPublisher continuation = (FirstJourneyPublisher) create((Continuation)a);
        Unit result = Unit.INSTANCE;
        continuation.invokeSuspend(result);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        GeneralUtils.throwIfFailed(result);

        // With a three-element list, only element 0 is passed on. An empty list passes nothing,
        // and a null liveData is skipped without error.
        if(!this.parking.isEmpty()) {
            c0_2 liveData = this.liveData;
            if(liveData != null) {
                liveData.k(parking.get(0));
            }

        }

        return Unit.INSTANCE;
    }
}
