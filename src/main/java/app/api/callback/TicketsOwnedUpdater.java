/*
 * A one-argument suspend block that copies the HTTP status code of a Retrofit response into a
 * TicketsOwnedResponse and then gives that object to liveData.k. invoke binds a new copy to the
 * given continuation and runs its body directly with Unit.
 */
package app.api.callback;

import androidx.lifecycle.c0_2;

import app.vision.GeneralUtils;

import continuations.SuspendLambdaBase;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function1;

import pl.bralenor.mka.imka.response.ticket.TicketsOwnedResponse;

import retrofit2.Response;

public final class TicketsOwnedUpdater extends SuspendLambdaBase implements Function1 {
    public final TicketsOwnedResponse ticketsResponse;
    public final Response retrofitResponse;
    public final c0_2 liveData;


    public TicketsOwnedUpdater(TicketsOwnedResponse response, Response responseData, c0_2 liveData, Continuation<?> continuation) {
        super(1, continuation);
        this.ticketsResponse = response;
        this.retrofitResponse = responseData;
        this.liveData = liveData;
    }

    @Override
    public final Continuation create(Continuation<?> continuation) {
        return new TicketsOwnedUpdater(this.ticketsResponse, this.retrofitResponse, this.liveData, continuation);
    }

    @Override
    public final Object invoke(Object a) {
        TicketsOwnedUpdater continuation = (TicketsOwnedUpdater) create((Continuation) a);
        Unit unit = Unit.INSTANCE;
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        GeneralUtils.throwIfFailed(result);
        // The stored response object itself is changed, not a copy. For example, a 404 reply sets
        // its code to 404 before it is passed on.
        this.ticketsResponse.setCode(new Integer(this.retrofitResponse.code()));
        this.liveData.k(this.ticketsResponse);
        return Unit.INSTANCE;
    }
}
