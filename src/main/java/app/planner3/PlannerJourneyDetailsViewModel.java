/*
 * Holds the state of the journey details screen and sends its planner requests. The shown journey
 * and target address come in through the setters, and the one-argument startJourney sends them as
 * a set-journey request. setActiveJourneyId marks the journey started and saves journey, address
 * and id to the active journey's preferences, which the constructor reads back as activeJourney.
 * journeyId stays -1 until then and keys the status, transport-location and stop requests. The
 * requests built in this class (transport locations, journey status, plan update) share one
 * pattern: JSON request data, a URL signed over that same data with the key comms, and a callback
 * that gets the observable fields the reply or error should reach.
 */
package app.planner3;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.c0_2;

import api.ImkaApi;

import app.api.callback.ApiCallback;
import app.api.callback.ApiCallback2;
import app.beacon.PurchaseViewModel;
import app.authorize.TransportMarker;
import app.ticketing.BaseAccountRepository;
import app.billing.RequestSigner;
import app.planner.repository.OperatorRepository;
import app.planner.repository.PlannerDataSource;
import app.storage.OperatorDao;
import app.work.WorkUtils;
import app.wizard.JourneyUtils;

import kotlin.collections.CollectionsKt;
import com.google.gson.Gson;
import proto.PreconditionsUtil;
import io.reactivex.disposables.Disposable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import pl.bralenor.mka.imka.entity.AuthorizeApplication;
import pl.bralenor.mka.imka.entity.OperatorsItem;
import pl.bralenor.mka.imka.entity.planner.JourneysActiveId;
import pl.bralenor.mka.imka.enum_.RequestName;
import pl.bralenor.mka.imka.response.planner.Journey;
import pl.bralenor.mka.imka.response.planner.JourneyStage;
import pl.bralenor.mka.imka.response.planner.StagePlace;
import pl.bralenor.mka.imka.ui.planner.PlannerJourneyDetailsActivity;

public final class PlannerJourneyDetailsViewModel extends PurchaseViewModel {
    /**
     * Target address of the shown journey. It goes into each set-journey request built from
     * journey, and setActiveJourneyId saves it under targetLocationAddress.
     */
    public String targetAddress;
    public Journey journey;
    public Disposable journeyRequest;
    public Disposable stageRequest;
    public Disposable transportRequest;
    /**
     * Recorded by the two-argument startJourney.
     */
    public boolean restartJourney;
    public PlannerDataSource activeJourneyRepository;
    public final ImkaApi httpServices;
    public List stages;
    /**
     * Id of the started journey, -1 until setActiveJourneyId stores one. The status,
     * transport-location and stop requests all wrap it in a JourneysActiveId, so before that call
     * they carry -1.
     */
    public long journeyId;
    /**
     * Operators from the OperatorDao keyed by their id, in the DAO's order. It is filled once in
     * the constructor, so operators added later are not in it.
     */
    public final LinkedHashMap operatorsById;
    /**
     * Journey read back in the constructor, as setActiveJourneyId last saved it under
     * active_journey.
     */
    public Journey activeJourney;
    public final c0_2 journeyDetailsLiveData;
    public final c0_2 transportLiveData;
    public c0_2 journeyStatusLiveData;
    public c0_2 activeTransportPositions;
    /**
     * Handed out as the list itself by getTransportMarkers, so the screen and this view model
     * share one list.
     */
    public final ArrayList transportPositions;
    public c0_2 activeJourneysLiveData;
    public final c0_2 transportMarkerErrorLiveData;
    public final c0_2 activeJourneysErrorLiveData;
    // The journey id that setJourney and replaceJourney answer (ApiCallback kinds 15 and 14).
    public final c0_2 setJourneyLiveData = new c0_2();

    public PlannerJourneyDetailsViewModel(OperatorRepository plannerJourneyDetailsRepository, PlannerDataSource plannerActiveJourneyRepository, ImkaApi httpServices) {
        super(plannerJourneyDetailsRepository, httpServices);
        PreconditionsUtil.checkNotNullParameter(plannerJourneyDetailsRepository, "plannerJourneyDetailsRepository");
        PreconditionsUtil.checkNotNullParameter(plannerActiveJourneyRepository, "plannerActiveJourneyRepository");
        PreconditionsUtil.checkNotNullParameter(httpServices, "httpServices");
        activeJourneyRepository = plannerActiveJourneyRepository;
        this.httpServices = httpServices;
        stages = new ArrayList<>();
        journeyId = -1L;
        ArrayList operators = ((OperatorDao) plannerJourneyDetailsRepository.operatorDao).getAllOperators();
        // getAllOperators returns an ArrayList, so its real size is used; the 10 is only the
        // fallback for sizes that are not known. The capacity derived from the count is then
        // raised to at least 16.
        int mapCapacity = PreconditionsUtil.mapCapacity(CollectionsKt.collectionSizeOrDefault(operators, 10));
        int capacity = mapCapacity < 16 ? 16 : mapCapacity;
        LinkedHashMap map = new LinkedHashMap<>(capacity);
        for (Object operator : operators) {
            // A later operator with the same id replaces the earlier value but keeps the earlier
            // key's position in the map.
            map.put(((OperatorsItem) operator).getId(), operator);
        }
        operatorsById = map;
        // Reads the journey JSON that setActiveJourneyId writes under the same key, with an empty
        // string as the default.
        String savedJourney = activeJourneyRepository.preferences.getString("active_journey", "");
        activeJourney = (Journey) new Gson().fromJson(savedJourney, Journey.class);
        journeyDetailsLiveData = new c0_2();
        transportLiveData = new c0_2();
        journeyStatusLiveData = new c0_2();
        activeTransportPositions = new c0_2();
        transportPositions = new ArrayList<>();
        activeJourneysLiveData = new c0_2();
        transportMarkerErrorLiveData = new c0_2();
        activeJourneysErrorLiveData = new c0_2();
    }

    // Checks that the given journey has the same trips as the current one, starting within six hours of each other.
    public final boolean isSameJourney(Journey journey, Context context) {
        try {
            PreconditionsUtil.checkNotNullParameter(journey, "journey");
            PreconditionsUtil.checkNotNullParameter(context, "context");
            Journey currentJourney = this.journey;
            PreconditionsUtil.checkNotNull(currentJourney);
            // Journeys with a different number of stages never match. Otherwise the stages are
            // compared pairwise by position.
            if (currentJourney.getStages().size() == journey.getStages().size()) {
                Journey current = this.journey;
                PreconditionsUtil.checkNotNull(current);
                Iterator<JourneyStage> iterator = current.getStages().iterator();
                int index = 0;
                while (iterator.hasNext()) {
                    Object next = iterator.next();
                    int nextIndex = index + 1;
                    // Guards against the index counter overflowing into negative values.
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    JourneyStage stage = (JourneyStage) next;
                    JourneyStage otherStage = (JourneyStage) journey.getStages().get(index);
                    // Trip id and route must both match, and two nulls count as equal. The first
                    // stage pair that differs ends the check with false.
                    if (PreconditionsUtil.equalsNullable(stage.getTripId(), otherStage.getTripId()) && PreconditionsUtil.equalsNullable(stage.getRoute(), otherStage.getRoute())) {
                        String startTime = stage.getStartTime();
                        PreconditionsUtil.checkNotNullParameter(startTime, "dateString");
                        // Start times must be in this zone-less format. A string that does not
                        // parse throws ParseException, which rethrow$ passes on unchecked, and a
                        // null start time fails the check just above.
                        Date date = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS").parse(startTime);
                        PreconditionsUtil.checkNotNullExpressionValue(date, "dt");
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(date);
                        String otherStartTime = otherStage.getStartTime();
                        PreconditionsUtil.checkNotNullParameter(otherStartTime, "dateString");
                        Date otherDate = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS").parse(otherStartTime);
                        PreconditionsUtil.checkNotNullExpressionValue(otherDate, "dt");
                        Calendar otherCalendar = Calendar.getInstance();
                        otherCalendar.setTime(otherDate);
                        // 21600000 ms is 6 hours. Stages starting at 10:00 and 15:30 still match;
                        // stages at 10:00 and 16:01 do not.
                        if (Math.abs(calendar.getTimeInMillis() - otherCalendar.getTimeInMillis()) > 21600000L) {
                            return false;
                        }
                        // This changes the journey passed in: its placeholder names Origin and
                        // Destination are replaced by the my-location text. That happens only for
                        // stages checked before a mismatch ends the loop.
                        if (PreconditionsUtil.equalsNullable(otherStage.getFromPlace().getName(), "Origin")) {
                            StagePlace fromPlace = otherStage.getFromPlace();
                            String string = context.getString(pl.bralenor.mka.imka.R.string.planner_my_location);
                            PreconditionsUtil.checkNotNullExpressionValue(string, "context.getString(R.string.planner_my_location)");
                            fromPlace.setName(string);
                        }
                        if (PreconditionsUtil.equalsNullable(otherStage.getToPlace().getName(), "Destination")) {
                            StagePlace toPlace = otherStage.getToPlace();
                            String string = context.getString(pl.bralenor.mka.imka.R.string.planner_my_location);
                            PreconditionsUtil.checkNotNullExpressionValue(string, "context.getString(R.string.planner_my_location)");
                            toPlace.setName(string);
                        }
                        index = nextIndex;
                        continue;
                    }
                    return false;
                }
                // Reached only when every stage pair matched.
                return true;
            }
            return false;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    public final void startJourney(PlannerJourneyDetailsActivity activity, boolean restart) {
        // Removes the stored getJourneysActive entry before the active journeys are loaded again.
        activeJourneyRepository.preferences.edit().remove("getJourneysActive").apply();
        restartJourney = restart;
        ImkaApi api = httpServices;
        AuthorizeApplication authorizeApplication = this.authorizeApplication;
        PlannerDataSource repository = activeJourneyRepository;
        // The loaded list is routed to activeJourneysLiveData and failures to
        // activeJourneysErrorLiveData. errorMsg is the inherited error field.
        WorkUtils.loadActiveJourneys(api, authorizeApplication, activity, repository.preferences, repository.journeysActiveDao, activeJourneysLiveData, activeJourneysErrorLiveData, errorMsg);
    }

    public final void startJourney(PlannerJourneyDetailsActivity context) {
        PreconditionsUtil.checkNotNullParameter(context, "context");
        ImkaApi api = httpServices;
        AuthorizeApplication authorizeApplication = this.authorizeApplication;
        c0_2 errorMsg = this.errorMsg;
        Journey currentJourney = journey;
        // journey must be set through setPlannerJourney first; a null journey throws here before
        // any request is built.
        PreconditionsUtil.checkNotNull(currentJourney);
        // Sends the set-journey request built from journey and targetAddress. Its outcome goes to
        // journeyStatusLiveData, which stopJourney uses too.
        WorkUtils.startJourney(api, authorizeApplication, context, errorMsg, JourneyUtils.buildSetJourneyRequest(currentJourney, targetAddress, context), journeyStatusLiveData);
    }

    public final void loadTransportLocations(PlannerJourneyDetailsActivity context) {
        PreconditionsUtil.checkNotNullParameter(context, "context");
        ImkaApi api = httpServices;
        AuthorizeApplication authorizeApplication = this.authorizeApplication;
        c0_2 errorMsg = this.errorMsg;
        // Uses journeyId as it stands, so the request names a real journey only after
        // setActiveJourneyId.
        JourneysActiveId id = new JourneysActiveId(journeyId);
        c0_2 positions = activeTransportPositions;
        c0_2 markerError = transportMarkerErrorLiveData;
        PreconditionsUtil.checkNotNullParameter(api, "httpServices");
        PreconditionsUtil.checkNotNullParameter(authorizeApplication, "authorizeApplication");
        PreconditionsUtil.checkNotNullParameter(errorMsg, "_errorMsg");
        PreconditionsUtil.checkNotNullParameter(positions, "activeTransportPositions");
        PreconditionsUtil.checkNotNullParameter(markerError, "transportMarkerErrorLiveData");
        RequestName getJourneyTransportLocations = RequestName.getJourneyTransportLocations;
        // This one JSON string is both sent and signed into the URL, so both must use the same
        // value.
        String requestData = JourneyUtils.toJson2(id);
        // The callback gets markerError, positions and errorMsg as its targets, with kind 5.
        WorkUtils.createApiCall(authorizeApplication, getJourneyTransportLocations, requestData,
                WorkUtils.buildAuthorizeUrl(authorizeApplication, RequestSigner.DEFAULT, getJourneyTransportLocations, requestData, String.valueOf(authorizeApplication.getKeyComms())), api)
                .enqueue(new ApiCallback2(context, markerError, positions, errorMsg, 5));
    }

    public final void setActiveJourneyId(long id) {
        Journey currentJourney = journey;
        // The journey is marked started before it is saved, so the restored activeJourney carries
        // that flag.
        if (currentJourney != null) {
            currentJourney.setStarted(true);
        }
        // With no journey set, journeyId is still updated before the null check below throws, and
        // nothing is saved.
        journeyId = id;
        PlannerDataSource repository = activeJourneyRepository;
        Journey startedJourney = journey;
        PreconditionsUtil.checkNotNull(startedJourney);
        String address = targetAddress;
        long activeJourneyId = journeyId;
        SharedPreferences preferences = repository.preferences;
        PreconditionsUtil.checkNotNullParameter(preferences, "sharedPreferences");
        // Three separate edits write the journey JSON, the address and the id. The constructor
        // reads active_journey back.
        String json = new Gson().toJson(startedJourney);
        preferences.edit().putString("active_journey", json).apply();
        preferences.edit().putString("targetLocationAddress", address).apply();
        preferences.edit().putLong("journeyId", activeJourneyId).apply();
    }

    public final void stopJourney(Context context) {
        PreconditionsUtil.checkNotNullParameter(context, "context");
        // Stops the journey under journeyId. The preferences are passed to WorkUtils, and the
        // result goes to journeyStatusLiveData like startJourney's.
        WorkUtils.stopJourney(httpServices, authorizeApplication, context, errorMsg, new JourneysActiveId(journeyId), activeJourneyRepository.preferences, journeyStatusLiveData);
    }

    /**
     * The started journey's state by its id (getJourney): the reply (ApiCallback kind 12) posts the
     * journey to journeyDetailsLiveData, which redraws the screen.
     */
    public final void loadJourneyStatus(PlannerJourneyDetailsActivity context) {
        PreconditionsUtil.checkNotNullParameter(context, "context");
        sendJourneyRequest(context, RequestName.getJourney, JourneyUtils.toJson2(new JourneysActiveId(journeyId)));
    }

    /**
     * The shown journey, not started, planned again (getPlanUpdate) from the same request that
     * setJourney sends; the reply takes the same way as loadJourneyStatus's.
     */
    public final void loadJourneyDetails(PlannerJourneyDetailsActivity context) {
        PreconditionsUtil.checkNotNullParameter(context, "context");
        Journey currentJourney = journey;
        PreconditionsUtil.checkNotNull(currentJourney);
        sendJourneyRequest(context, RequestName.getPlanUpdate, JourneyUtils.toJson2(JourneyUtils.buildSetJourneyRequest(currentJourney, targetAddress, context)));
    }

    /**
     * Shared path of loadJourneyStatus and loadJourneyDetails. It signs the URL over the same
     * requestData it sends and hands the reply to an ApiCallback of kind 12 with
     * journeyDetailsLiveData as its target.
     */
    private void sendJourneyRequest(PlannerJourneyDetailsActivity context, RequestName name, String requestData) {
        AuthorizeApplication authorizeApplication = this.authorizeApplication;
        WorkUtils.createApiCall(authorizeApplication, name, requestData,
                WorkUtils.buildAuthorizeUrl(authorizeApplication, RequestSigner.DEFAULT, name, requestData, String.valueOf(authorizeApplication.getKeyComms())), httpServices)
                .enqueue(new ApiCallback(context, errorMsg, journeyDetailsLiveData, 12));
    }

    // The names the details screen (PlannerJourneyDetailsActivity) reads these members under.
    public final Journey getPlannerJourney() {
        return journey;
    }

    public final void setPlannerJourney(Journey value) {
        journey = value;
    }

    public final String getTargetLocationAddress() {
        return targetAddress;
    }

    public final void setTargetLocationAddress(String value) {
        targetAddress = value;
    }

    /**
     * Returns the inherited baseRepository.
     */
    public final BaseAccountRepository getPreferences() {
        return baseRepository;
    }

    public final java.util.Map<String, OperatorsItem> getOperators() {
        // Returns the map itself, not a copy.
        return operatorsById;
    }

    /**
     * The transport request's Disposable, kept in transportRequest; this class only stores and
     * returns it.
     */
    public final Disposable getRefreshDisposable() {
        return transportRequest;
    }

    public final void setRefreshDisposable(Disposable value) {
        transportRequest = value;
    }

    public final ArrayList<TransportMarker> getTransportMarkers() {
        return transportPositions;
    }

    // The screen's observers, by the kind of PlannerJourneyCallback each one feeds.
    public final c0_2 getStopJourneyLiveData() {
        return journeyDetailsLiveData;
    }

    public final c0_2 getCanRemoveJourneyLiveData() {
        return transportLiveData;
    }

    public final c0_2 getCloseLiveData() {
        return activeTransportPositions;
    }

    public final c0_2 getDeleteJourneyLiveData() {
        return activeJourneysLiveData;
    }

    public final c0_2 getTransportLocationsLiveData() {
        return journeyStatusLiveData;
    }

    public final c0_2 getLoadingLiveData() {
        return transportMarkerErrorLiveData;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // T is erased at runtime, so the cast checks nothing and the original exception propagates
        // unchanged. The RuntimeException return type only lets callers write throw rethrow$(...).
        throw (T) thrown;
    }
}
