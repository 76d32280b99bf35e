/*
 * A one-shot suspend lambda that sets a captured journey, which may be null, as a
 * MutableLiveData's value. invoke rebuilds it through create and runs invokeSuspend immediately.
 */
package app.api.callback;

import androidx.lifecycle.MutableLiveData;

import kotlin.coroutines.Continuation;

import kotlin.ResultKt;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import pl.bralenor.mka.imka.response.planner.Journey;

import suspension.SuspendLambdaBase;

public final class PostJourneyCoroutine extends SuspendLambdaBase implements Function1 {
    public final MutableLiveData liveData;
    public final Journey journey;

    public PostJourneyCoroutine(MutableLiveData liveData, Journey journey, Continuation continuation) {
        super(1, continuation);
        this.liveData = liveData;
        this.journey = journey;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new PostJourneyCoroutine(liveData, journey, continuation);
    }

    @Override
    public final Object invoke(Object o) {
        // Each invocation works on a fresh instance carrying the same liveData and journey.
        PostJourneyCoroutine lambda = (PostJourneyCoroutine) create((Continuation) o);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // setValue must be called on the main thread, or LiveData throws.
        // SaveActiveJourneyCoroutine hands this lambda to PostJourneyBlock in a scope built on
        // Dispatchers.getMain().
        liveData.setValue(journey);
        return Unit.INSTANCE;
    }
}
