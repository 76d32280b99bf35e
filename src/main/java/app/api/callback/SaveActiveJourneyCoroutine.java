/*
 * A suspend lambda that takes a fetched journey response and completes the itinerary's end stages
 * from the response's places. It saves the result as the active journey in SharedPreferences, then
 * hands it to PostJourneyCoroutine launched in a main-dispatcher scope. When the response has no
 * data or no itinerary, nothing is saved and null is handed on. invoke builds a fresh instance via
 * create and runs invokeSuspend directly.
 */
package app.api.callback;

import android.content.SharedPreferences;

import androidx.lifecycle.MutableLiveData;

import app.dispatch2.AppDispatchers;
import app.wizard.JourneyUtils;

import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScopeKt;

import kotlinx.coroutines.Dispatchers;

import kotlin.jvm.functions.Function1;

import com.google.gson.Gson;

import kotlin.Unit;

import pl.bralenor.mka.imka.entity.planner.JourneysActiveId;
import pl.bralenor.mka.imka.response.planner.GetJourney;
import pl.bralenor.mka.imka.response.planner.GetJourneyResponse;
import pl.bralenor.mka.imka.response.planner.Journey;
import pl.bralenor.mka.imka.response.planner.JourneyStage;
import pl.bralenor.mka.imka.response.planner.StagePlace;

import kotlinx.coroutines.CoroutineDispatcher;

import suspension.SuspendLambdaBase;

import app.ui.PostJourneyBlock;

public final class SaveActiveJourneyCoroutine extends SuspendLambdaBase implements Function1 {
    public final GetJourneyResponse response;
    public final JourneysActiveId activeId;
    /**
     * Receives the active_journey, targetLocationAddress and journeyId entries.
     */
    public final SharedPreferences sharedPreferences;
    /**
     * Receives the itinerary, or null, through PostJourneyCoroutine.
     */
    public final MutableLiveData journeyLiveData;

    /** Stores the started journey in the preferences and then posts it on the main dispatcher. */
    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        GetJourney data = this.response.getData();
        Journey tripPlanItinerary;
        if (data != null) {
            tripPlanItinerary = data.getTripPlanItinerary();
        } else {
            tripPlanItinerary = null;
        }
        // From here the itinerary must have at least one stage, since get(0) and get(size - 1) are
        // used.
        if (tripPlanItinerary != null) {
            JourneyUtils.INSTANCE.processJourney(tripPlanItinerary);
            JourneyStage stage = (JourneyStage) tripPlanItinerary.getStages().get(0);
            GetJourneyResponse currentResponse = this.response;
            StagePlace fromPlace = (currentResponse != null ? currentResponse.getData() : null).getFromPlace();
            // Throws when the response has no fromPlace, before any preference is written, so
            // nothing is saved in that case.
            Intrinsics.checkNotNull(fromPlace);
            // The first stage takes its origin from the response's fromPlace, and the last stage
            // its destination from toPlace. With a single stage, both are set on that one stage.
            stage.setFromPlace(fromPlace);
            JourneyStage lastStage = (JourneyStage) tripPlanItinerary.getStages()
                    .get(tripPlanItinerary.getStages().size() - 1);
            GetJourneyResponse lastResponse = this.response;
            StagePlace toPlace = (lastResponse != null ? lastResponse.getData() : null).getToPlace();
            Intrinsics.checkNotNull(toPlace);
            lastStage.setToPlace(toPlace);
            tripPlanItinerary.setStarted(true);
            // Read from the last stage after toPlace was set on it, so this is toPlace's name.
            String name = ((JourneyStage) tripPlanItinerary.getStages().get(tripPlanItinerary.getStages().size() - 1))
                    .getToPlace().getName();
            long id = activeId.getId();
            SharedPreferences preferences = this.sharedPreferences;
            Intrinsics.checkNotNullParameter(preferences, "sharedPreferences");
            String json = new Gson().toJson(tripPlanItinerary);
            // Three separate edits, each committed by its own apply: the Gson JSON of the
            // itinerary, the destination name, and the id from activeId.
            preferences.edit().putString("active_journey", json).apply();
            preferences.edit().putString("targetLocationAddress", name).apply();
            preferences.edit().putLong("journeyId", id).apply();
        }
        // Reached whether or not anything was saved, so the live data gets null when the response
        // had no itinerary.
        PostJourneyCoroutine postJourney = new PostJourneyCoroutine(journeyLiveData, tripPlanItinerary, null);
        CoroutineDispatcher dispatcher = AppDispatchers.DEFAULT;
        // A new main-dispatcher CoroutineScope is created for each run, and PostJourneyBlock
        // receives postJourney.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PostJourneyBlock(postJourney, null));
        return Unit.INSTANCE;
    }

    public SaveActiveJourneyCoroutine(GetJourneyResponse response, JourneysActiveId activeId, SharedPreferences sharedPreferences,
            MutableLiveData journeyLiveData, Continuation continuation) {
        super(1, continuation);
        this.response = response;
        this.activeId = activeId;
        this.sharedPreferences = sharedPreferences;
        this.journeyLiveData = journeyLiveData;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new SaveActiveJourneyCoroutine(response, activeId, sharedPreferences, journeyLiveData, continuation);
    }

    @Override
    public final Object invoke(Object o) {
        SaveActiveJourneyCoroutine lambda = (SaveActiveJourneyCoroutine) create((Continuation) o);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }
}
