/*
 * A one-argument suspend block that receives a response listing active journey ids and starts two
 * follow-up jobs from it. The first job runs FirstJourneyPublisher on the main dispatcher, which
 * gives the first id to journeysLiveData. The second job runs SyncJourneysContinuation on the
 * background dispatcher with the DAOs, API client, authorization, context, preferences and the two
 * liveData fields. Both jobs are wrapped in PostJourneyBlock and receive the same list object.
 * When the response carries no journey list, neither job is launched.
 */
package app.api.callback;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.c0_2;

import app.dispatch2.AppDispatchers;
import app.journey.SyncJourneysContinuation;
import app.location.dao.LocationDaos;
import app.ui.PostJourneyBlock;
import app.ui.PostJourneyBlock;

import api.ImkaApi;

import app.vision.CoroutineLauncher;
import app.vision.GeneralUtils;

import continuations.SuspendLambdaBase;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.Dispatchers;

import kotlin.jvm.functions.Function1;

import java.util.List;

import pl.bralenor.mka.imka.entity.AuthorizeApplication;
import pl.bralenor.mka.imka.enum_.RequestName;
import pl.bralenor.mka.imka.response.planner.GetJourneysActiveResponse;

import proto.PreconditionsUtil;

import kotlinx.coroutines.CoroutineDispatcher;

public final class JourneysActiveWorker extends SuspendLambdaBase implements Function1 {
    public final GetJourneysActiveResponse journeysResponse;
    public final LocationDaos journeysDao;
    public final ImkaApi httpServices;
    public final AuthorizeApplication authorizeApplication;
    public final Context context;
    public final c0_2 liveData;
    public final SharedPreferences sharedPreferences;
    public final c0_2 activeJourney;
    public final RequestName requestName;
    public final String key;
    public final c0_2 journeysLiveData;


    public JourneysActiveWorker(GetJourneysActiveResponse response, LocationDaos locationDaos, ImkaApi api, AuthorizeApplication authorizeApplication, Context context, c0_2 liveData, SharedPreferences preferences, c0_2 activeJourney, RequestName name, String key, c0_2 journeysLiveData, Continuation<? super JourneysActiveWorker> continuation) {
        super(1, continuation);
        this.journeysResponse = response;
        this.journeysDao = locationDaos;
        this.httpServices = api;
        this.authorizeApplication = authorizeApplication;
        this.context = context;
        this.liveData = liveData;
        this.sharedPreferences = preferences;
        this.activeJourney = activeJourney;
        this.requestName = name;
        this.key = key;
        this.journeysLiveData = journeysLiveData;
    }

    /**
     * The arguments must stay in constructor order, with the response first and the continuation
     * last. Several of them share type c0_2, so swapping two of them would still compile but would
     * feed the wrong target.
     */
    @Override
    public final Continuation create(Continuation continuation) {
        return new JourneysActiveWorker(this.journeysResponse,
                this.journeysDao,
                this.httpServices,
                this.authorizeApplication,
                this.context,
                this.liveData,
                this.sharedPreferences,
                this.activeJourney,
                this.requestName,
                this.key,
                this.journeysLiveData,
                continuation);
    }

    @Override
    public final Object invoke(Object a) {
        // Each invoke runs on a new copy bound to the given continuation, and the copy's body
        // receives Unit as its result.
        JourneysActiveWorker continuation = (JourneysActiveWorker) create((Continuation) a);
        Unit unit = Unit.INSTANCE;
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        GeneralUtils.throwIfFailed(result);

        // A null list skips the whole block and the method just returns Unit. An empty list still
        // starts both jobs.
        List<Long> journeys = this.journeysResponse.getData().getJourneys();
        if (journeys != null) {
            LocationDaos locationDaos = this.journeysDao;
            ImkaApi imkaApi = this.httpServices;
            AuthorizeApplication authorizeApplication = this.authorizeApplication;
            Context context = this.context;
            c0_2 liveData = this.liveData;
            SharedPreferences sharedPreferences = this.sharedPreferences;
            c0_2 liveData2 = this.activeJourney;
            RequestName requestName = this.requestName;
            String key = this.key;
            CoroutineDispatcher defaultDispatcher = AppDispatchers.defaultDispatcher;
            // The first-journey job is launched before any of the null checks below run, so those
            // checks do not stand in its way. It gets a null continuation here, and
            // FirstJourneyPublisher.create later binds a copy to the continuation passed to its
            // invoke.
            CoroutineLauncher.launch(GeneralUtils.wrapWithDispatcher(Dispatchers.getMain()), null, new PostJourneyBlock(new FirstJourneyPublisher(this.journeysLiveData, journeys, null), null), 3);
            // SyncJourneysContinuation receives the enum constant's name as its name argument,
            // separately from the key field.
            String name = requestName.name();
            PreconditionsUtil.checkNotNullParam(locationDaos, "journeysActiveDao");
            PreconditionsUtil.checkNotNullParam(imkaApi, "httpServices");
            PreconditionsUtil.checkNotNullParam(authorizeApplication, "authorizeApplication");
            PreconditionsUtil.checkNotNullParam(context, "context");
            PreconditionsUtil.checkNotNullParam(sharedPreferences, "sharedPreferences");
            PreconditionsUtil.checkNotNullParam(liveData2, "activeJourney");
            PreconditionsUtil.checkNotNullParam(name, "key");

            // The locals copied from the fields above feed this background job. Because the
            // journeys list is the same object the first-journey job holds, both jobs see the same
            // list.
            CoroutineLauncher.launch(GeneralUtils.wrapWithDispatcher(AppDispatchers.backgroundDispatcher), null, new PostJourneyBlock(new SyncJourneysContinuation(locationDaos, journeys, sharedPreferences, imkaApi, authorizeApplication, context, liveData, liveData2, key, name, null), null), 3);

        }
        return Unit.INSTANCE;
    }
}
