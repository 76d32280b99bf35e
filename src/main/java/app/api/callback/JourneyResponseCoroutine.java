/*
 * Coroutine body that turns a journey-planner response into a Journey ready for display and then
 * posts it. It takes the itinerary from the response data, prepares it with JourneyUtils, copies
 * the requested start and end places onto the first and last stages, and marks it as not started.
 * The result, or null when there is no itinerary, goes to a JourneyPostCoroutine launched on the
 * main dispatcher, so the observer update happens there and not on the thread running this body.
 */
package app.api.callback;

import app.vision.CoroutineLauncher;
import app.vision.GeneralUtils;

import kotlin.jvm.internal.Intrinsics;

import app.wizard.JourneyUtils;
import app.dispatch2.AppDispatchers;
import app.ui.PostJourneyBlock;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

import androidx.lifecycle.c0_2;

import pl.bralenor.mka.imka.response.planner.GetJourney;
import pl.bralenor.mka.imka.response.planner.GetJourneyResponse;
import pl.bralenor.mka.imka.response.planner.Journey;
import pl.bralenor.mka.imka.response.planner.JourneyStage;
import pl.bralenor.mka.imka.response.planner.StagePlace;

public final class JourneyResponseCoroutine extends SuspendLambda implements Function1<Object, Object> {
    public final GetJourneyResponse response;
    public final c0_2 liveData;

    @Override
    public final Object invokeSuspend(Object obj) {
        Journey journey;
        GeneralUtils.throwIfFailed(obj);
        GetJourney data = this.response.getData();
        if (data != null) {
            journey = data.getTripPlanItinerary();
        } else {
            journey = null;
        }
        // With a single stage, the first and last stage are the same object, so it receives both
        // places; an empty stage list throws on get(0).
        if (journey != null) {
            JourneyUtils.INSTANCE.processJourney(journey);
            JourneyStage journeyStage = journey.getStages().get(0);
            GetJourneyResponse data2 = this.response;
            StagePlace fromPlace = (data2 != null ? data2.getData() : null).getFromPlace();
            // Throws if the response lacks a start place, after processJourney has already changed
            // the journey.
            Intrinsics.checkNotNull(fromPlace);
            journeyStage.setFromPlace(fromPlace);
            JourneyStage journeyStage2 = journey.getStages().get(journey.getStages().size() - 1);
            GetJourneyResponse data3 = this.response;
            StagePlace toPlace = (data3 != null ? data3.getData() : null).getToPlace();
            Intrinsics.checkNotNull(toPlace);
            journeyStage2.setToPlace(toPlace);
            journey.setStarted(false);
        }
        // A null journey is still posted, so observers receive an update even without an
        // itinerary.
        JourneyPostCoroutine journeyPostCoroutine = new JourneyPostCoroutine(this.liveData, journey, null);
        CoroutineDispatcher appCoroutineContext = AppDispatchers.defaultDispatcher;
        CoroutineLauncher.launch(GeneralUtils.wrapWithDispatcher(Dispatchers.getMain()), null, new PostJourneyBlock(journeyPostCoroutine, null), 3);
        return Unit.INSTANCE;
    }

    /**
     * response must be non-null, since its data is read at the start of invokeSuspend.
     */
    public JourneyResponseCoroutine(GetJourneyResponse response, c0_2 liveData, Continuation continuation) {
        super(1, continuation);
        this.response = response;
        this.liveData = liveData;
    }

    @Override
    public final Continuation create(Continuation<?> continuation) {
        return new JourneyResponseCoroutine(this.response, this.liveData, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        Continuation continuation = (Continuation) obj;
        JourneyResponseCoroutine coroutine = (JourneyResponseCoroutine) create(continuation);
        Unit result = Unit.INSTANCE;
        coroutine.invokeSuspend(result);
        return result;
    }
}
