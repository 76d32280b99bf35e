package app.vision;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.c0_2;

import api.ImkaApi;
import app.api.callback.ApiCallback;
import app.api.callback.JourneysCallback;
import app.api.callback.MultiModeCallback;
import app.billing.RequestSigner;
import app.location.dao.LocationCacheDaos;
import app.wizard.JourneyUtils;
import app.work.WorkUtils;
import pl.bralenor.mka.imka.entity.AuthorizeApplication;
import pl.bralenor.mka.imka.entity.planner.JourneysActiveId;
import pl.bralenor.mka.imka.enum_.RequestName;
import pl.bralenor.mka.imka.request.planner.PlannerJourneysRequest;
import pl.bralenor.mka.imka.request.planner.SearchPlaceLocationsRequest;
import pl.bralenor.mka.imka.request.planner.SetJourneyRequest;

/**
 * Sends the planner's requests to the backend; each reply goes to the handler that reads it.
 */
public abstract class PlacesRequestSender {
    /**
     * getPlans: the journeys between the request's two points. JourneysCallback posts the reply to
     * searchResults (and stores it with the dao when one is given), or the error to errorMsg.
     */
    public static void requestJourneys(ImkaApi httpServices, AuthorizeApplication authorizeApplication, Context context,
            PlannerJourneysRequest request, c0_2 searchResults, c0_2 errorMsg, boolean showErrors, LocationCacheDaos journeysDao) {
        RequestName requestName = RequestName.getPlans;
        String json = JourneyUtils.toJson2(request);
        WorkUtils.createApiCall(authorizeApplication, requestName, json, WorkUtils.buildAuthorizeUrl(authorizeApplication,
                RequestSigner.INSTANCE, requestName, json, String.valueOf(authorizeApplication.getKeyComms())), httpServices)
                .enqueue(new JourneysCallback(showErrors, context, errorMsg, journeysDao, searchResults));
    }

    /**
     * getJourney: the account's active journey with this id. MultiModeCallback mode 3 stores it as
     * the started journey in preferences and posts it to journeyLiveData, or an unknown journey's
     * error to errorMsg.
     */
    public static void send(ImkaApi httpServices, AuthorizeApplication authorizeApplication, Context context,
            c0_2 errorMsg, JourneysActiveId id, SharedPreferences preferences, c0_2 journeyLiveData) {
        RequestName requestName = RequestName.getJourney;
        String json = JourneyUtils.toJson2(id);
        WorkUtils.createApiCall(authorizeApplication, requestName, json, WorkUtils.buildAuthorizeUrl(authorizeApplication,
                RequestSigner.INSTANCE, requestName, json, String.valueOf(authorizeApplication.getKeyComms())), httpServices)
                .enqueue(new MultiModeCallback(context, errorMsg, preferences, id, journeyLiveData, 3));
    }

    /**
     * getSearchPlaceLocations: the places and stops whose names hold the request's text, nearest
     * to its position first. ApiCallback kind 13 posts them, stops first, to mutableLocations, or
     * the error to mainLocation (the error holder of both search screens).
     */
    public static void send(SearchPlaceLocationsRequest request, ImkaApi httpServices20, AuthorizeApplication authorizeApplication,
            Context activity, c0_2 mainLocation, c0_2 mutableLocations) {
        RequestName requestName = RequestName.getSearchPlaceLocations;
        String json = JourneyUtils.toJson2(request);
        WorkUtils.createApiCall(authorizeApplication, requestName, json, WorkUtils.buildAuthorizeUrl(authorizeApplication,
                RequestSigner.INSTANCE, requestName, json, String.valueOf(authorizeApplication.getKeyComms())), httpServices20)
                .enqueue(new ApiCallback(activity, mainLocation, mutableLocations, 13));
    }

    /**
     * getPlanUpdate: the journey planned again from the request that setJourney would send, with
     * its ticket groups. ApiCallback kind 12 posts the journey to journeyLiveData, or the error to
     * errorMsg.
     */
    public static void sendRequest(ImkaApi httpServices, AuthorizeApplication authorizeApplication, Context context,
            c0_2 errorMsg, SetJourneyRequest request, c0_2 journeyLiveData) {
        RequestName requestName = RequestName.getPlanUpdate;
        String json = JourneyUtils.toJson2(request);
        WorkUtils.createApiCall(authorizeApplication, requestName, json, WorkUtils.buildAuthorizeUrl(authorizeApplication,
                RequestSigner.INSTANCE, requestName, json, String.valueOf(authorizeApplication.getKeyComms())), httpServices)
                .enqueue(new ApiCallback(context, errorMsg, journeyLiveData, 12));
    }
}
