/*
 * Holds the trip-planner search state (the endpoints, time choice, connection type, transport and
 * operator filters) and turns it into a journeys request. loadTimeOptions fills the time choices,
 * selectTimeOption fixes a departure calendar from the chosen offset, and the setters change the
 * filters. buildRequest reads all of these fields at once. startSearch builds the request under a
 * lock on the view model and passes it to PlacesRequestSender together with searchResults and the
 * inherited errorMsg, which receive the outcome. Several accessors give the same fields second
 * names for the result screen's callers.
 */
package app.planner3;

import android.content.Context;

import androidx.lifecycle.c0_2;

import app.beacon.PurchaseViewModel;

import app.location.dao.LocationCacheDaos;

import app.planner.repository.JourneysRepositoryBase;

import api.ImkaApi;

import app.holder.ServiceRegistry;

import app.vision.PlacesRequestSender;

import app.ui.DateUtils;

import calendar.CalendarUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.entity.planner.PlannerLocation;
import pl.bralenor.mka.imka.entity.planner.PlannerTimeOption;
import pl.bralenor.mka.imka.enum_.PlannerConnectionType;
import pl.bralenor.mka.imka.enum_.PlannerTimeOffsetType;
import pl.bralenor.mka.imka.enum_.SmartCityRuleEnum;
import pl.bralenor.mka.imka.request.planner.PlannerJourneysRequest;

public class PlannerJourneyViewModel extends PurchaseViewModel {

    public final JourneysRepositoryBase plannerResultRepository;

    public final ImkaApi httpServices23;

    /**
     * Same object as searchResults, assigned in the constructor, so both names reach the stream
     * that PlacesRequestSender fills.
     */
    public final c0_2 searchResultsView;
    public final c0_2 searchResults;
    public List journeyResults;

    public Calendar calendar;

    public ArrayList<String> operatorIds;
    public ArrayList transportTypes;
    public int selectedRouteIndex = -1;

    public PlannerConnectionType connectionType = PlannerConnectionType.OPTIMAL;
    /**
     * The offset type buildRequest reads: only ARRIVAL sets the request's arrival flag, and every
     * other value, including the DEPARTURE default, sends false.
     */
    public PlannerTimeOffsetType timeOffsetType;
    public PlannerTimeOffsetType defaultTimeOffsetType = PlannerTimeOffsetType.DEPARTURE;

    public SmartCityRuleEnum smartCityRule;

    public PlannerLocation fromLocation;
    public PlannerLocation toLocation;

    public boolean hasResults;
    public boolean loading;
    /**
     * Departure time buildRequest uses when the selected option has no calendar of its own and a
     * non-zero offset. loadTimeOptions sets it to now and selectTimeOption sets it to now plus the
     * offset.
     */
    public GregorianCalendar currentCalendar;

    public PlannerTimeOption selectedTimeOption;
    /**
     * Set only by selectTimeOption when asked to save; holds what copy() returned, not the
     * selected object itself.
     */
    public PlannerTimeOption savedTimeOption;
    public ArrayList journeys = new ArrayList();
    /** The time options (loadTimeOptions), apart from the journeys found. */
    public ArrayList timeOptions = new ArrayList();

    public boolean avoidTransfers;
    public String lastQuery;
    /**
     * Minutes; buildRequest multiplies by 60, so 5 is sent as 300.
     */
    public int maxTransferMinutes;

    public boolean requestPending;
    public boolean timeAdjusted;

    /**
     * Cleared at the start of each buildRequest and set only when that call computes a fresh
     * now-plus-offset time.
     */
    public Calendar adjustedCalendar;

    public Disposable locationSearchResult;




    public PlannerJourneyViewModel(JourneysRepositoryBase repository, ImkaApi httpServices, ServiceRegistry bus) {
        super(repository, httpServices);
        this.plannerResultRepository = repository;
        httpServices23 = httpServices;
        // Starts from the DEPARTURE default, so a request built before any change is a departure
        // search.
        timeOffsetType = defaultTimeOffsetType;
        operatorIds = new ArrayList();
        transportTypes = new ArrayList();
        journeyResults = new ArrayList();
        searchResults = new c0_2();
        searchResultsView = searchResults;
    }

    public ArrayList<String> getTransportTypes() {
        return transportTypes;
    }

    public PlannerTimeOffsetType getTimeOffsetType() {
        return defaultTimeOffsetType;
    }

    public PlannerTimeOption getTimeOption() {
        return selectedTimeOption;
    }

    public ArrayList getTimeOptions() {
        return timeOptions;
    }

    /**
     * Appends five choices with ids 0 to 4: now, in 10, 15 and 30 minutes, and the adjust entry.
     * Only id 0 starts selected. It adds rather than replaces, so a second call lists each choice
     * twice.
     */
    public void loadTimeOptions(Context context) {
        // Gives buildRequest a fallback time equal to the moment the options were loaded; an
        // existing currentCalendar is kept.
        if (currentCalendar == null) {
            currentCalendar = CalendarUtils.getCalendar("getInstance()");
        }
        timeOptions.add(new PlannerTimeOption(0, context.getString(R.string.now), true, 0, null));
        ArrayList journeys2 = timeOptions;
        String string13 = context.getString(R.string.planner_in_minutes, Integer.valueOf(10));
        journeys2.add(new PlannerTimeOption(1, string13, false, 10, null));
        ArrayList journeys3 = timeOptions;
        String string2 = context.getString(R.string.planner_in_minutes, Integer.valueOf(15));
        journeys3.add(new PlannerTimeOption(2, string2, false, 15, null));
        ArrayList journeys4 = timeOptions;
        String string3 = context.getString(R.string.planner_in_minutes, Integer.valueOf(30));
        journeys4.add(new PlannerTimeOption(3, string3, false, 30, null));
        ArrayList journeys5 = timeOptions;
        // The adjust entry carries offset 0 like the now entry, so selectTimeOption leaves
        // currentCalendar unchanged for it and buildRequest computes the current time unless the
        // option has its own calendar.
        String string4 = context.getString(R.string.planner_adjust);
        journeys5.add(new PlannerTimeOption(4, string4, false, 0, null));
    }

    /**
     * A positive offset fixes currentCalendar at the moment of selection. Picking 15 minutes at
     * 12:00 yields 12:15, even if the search starts at 12:05. A zero offset leaves currentCalendar
     * as it was.
     */
    public final void selectTimeOption(PlannerTimeOption option, boolean save) {
        selectedTimeOption = option;
        if (option.getTimeOffset() > 0) {
            currentCalendar = CalendarUtils.getCalendar("getInstance()");
            currentCalendar.add(Calendar.MINUTE, option.getTimeOffset());
        }
        if (save) {
            // The snapshot comes from copy() of the option just selected.
            savedTimeOption = selectedTimeOption.copy();
        }
    }

    /**
     * Only sets each option's selected flag, marking those whose id equals i (none if no id
     * matches); selectedTimeOption is not changed.
     */
    public void selectOptionById(int i) {
        for (PlannerTimeOption option: (ArrayList<PlannerTimeOption>) timeOptions) {
            option.setSelected(option.getId() == i);
        }
    }

    /**
     * Stores the list itself, and buildRequest reads it through getTransportTypes, so later edits
     * to the caller's list show up in the next request.
     */
    public void setTransportTypes(ArrayList arrayList) {
        this.transportTypes = arrayList;
    }

    /**
     * Unlike selectTimeOption, leaves currentCalendar and savedTimeOption untouched.
     */
    public void setTimeOption(PlannerTimeOption timeOption) {
        selectedTimeOption = timeOption;
    }

    public final void setTimeOffsetType(PlannerTimeOffsetType plannerTimeOffsetType)
    {
        this.timeOffsetType = plannerTimeOffsetType;
    }

    public final PlannerConnectionType getConnectionType() {
        return this.connectionType;
    }

    public final void setConnectionType(PlannerConnectionType plannerConnectionType) {
        this.connectionType = plannerConnectionType;
    }

    /**
     * Same effect as setTimeOffsetType, but overridable, and changeTimeOffsetType goes through it.
     */
    public void applyTimeOffsetType(PlannerTimeOffsetType plannerTimeOffsetType) {
        timeOffsetType = plannerTimeOffsetType;
    }

    /** The repository as the result screen names it. */
    public JourneysRepositoryBase getRepository() {
        return plannerResultRepository;
    }

    /** isTimeAdjusted as the result screen's error handler reads it: the places were swapped for this search. */
    public boolean isRefreshing() {
        return timeAdjusted;
    }

    public void setRefreshing(boolean refreshing) {
        timeAdjusted = refreshing;
    }

    /** The planner's last rule (smartCityRule) and the refresh timer (locationSearchResult) as the error handler names them. */
    public SmartCityRuleEnum getLastRuleEnum() {
        return smartCityRule;
    }

    public void setLastRuleEnum(SmartCityRuleEnum rule) {
        smartCityRule = rule;
    }

    public Disposable getPollSubscription() {
        return locationSearchResult;
    }

    public void setPollSubscription(Disposable subscription) {
        locationSearchResult = subscription;
    }

    /** loading as the result screen reads it (isLoading). */
    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public boolean isRequestPending() {
        return requestPending;
    }

    /** The search's error stream as the result screen observes it. */
    public c0_2 getSearchState() {
        return errorMsg;
    }

    /** applyTimeOffsetType as the result screen calls it. */
    public void changeTimeOffsetType(PlannerTimeOffsetType plannerTimeOffsetType) {
        applyTimeOffsetType(plannerTimeOffsetType);
    }

    /** Sets up the time options, as the result screen starts. */
    public void initialize(Context context) {
        loadTimeOptions(context);
    }

    /** The search as the Kotlin screens call it (startSearch with its defaults). */
    public void startSearch(Context context, LocationCacheDaos journeysDao) {
        // Mask 0 means the flag is false and journeysDao is passed through.
        startSearch(this, context, journeysDao, 0);
    }

    public void startSearch(Context context) {
        // Mask 4, so this overload sends no LocationCacheDaos and a false flag.
        startSearch(this, context, null, 4);
    }

    // Bit 2 of the mask sets the flag passed on; bit 4 drops the callback.
    public static void startSearch(PlannerJourneyViewModel viewModel, Context context, LocationCacheDaos onLocationIntent, int locationExtractor) {
        boolean flag = (locationExtractor & 2) != 0;
        onLocationIntent = (locationExtractor & 4) != 0? null : onLocationIntent;
        // Locking the view model makes building the request and setting requestPending happen
        // together with respect to other startSearch calls on it. requestJourneys is called while
        // the lock is still held.
        synchronized(viewModel) {
            PlannerJourneysRequest request = viewModel.buildRequest();
            viewModel.requestPending = true;
            // Results go to searchResults and errors to errorMsg; both are handed over here rather
            // than returned.
            PlacesRequestSender.requestJourneys(
                    viewModel.httpServices23, viewModel.authorizeApplication, context, request, viewModel.searchResults, viewModel.errorMsg,
                    flag, onLocationIntent);
        }
    }

    /**
     * Picks the departure time in this order: the selected option's own calendar; else a fresh now
     * plus offset when there is no currentCalendar or the option's offset is 0; else
     * currentCalendar. It then maps transport codes, parses operator ids and formats the
     * coordinates.
     */
    public final PlannerJourneysRequest buildRequest() {
        Calendar depCal = null;
        // Reset on each call so it only holds a time computed by this call.
        adjustedCalendar = null;
        Date date = null;
        if(selectedTimeOption != null) {
            if(selectedTimeOption.getCalendar() != null) {
                PlannerTimeOption option = selectedTimeOption;
                if(option != null) {
                    Calendar c = option.getCalendar();
                    if(c != null) {
                        depCal = c;
                    }
                    if(depCal != null) {
                        date = depCal.getTime();
                    }
                }
            }
        }
        if(date == null) {
            // Example: with no option selected and currentCalendar null, the time is now plus 0.
            // With the now option (offset 0), the time is recomputed as now even if
            // currentCalendar was set earlier.
            if(currentCalendar == null || selectedTimeOption != null && selectedTimeOption.getTimeOffset() == 0) {
                adjustedCalendar = CalendarUtils.getCalendar("getInstance()");
                adjustedCalendar.add(Calendar.MINUTE, selectedTimeOption != null ? selectedTimeOption.getTimeOffset() : 0);
                depCal = adjustedCalendar;
            } else {
                depCal = currentCalendar;
            }
            if(depCal != null) {
                date = depCal.getTime();
            }
        }
        Date depDate = date;
        String departureIso = DateUtils.formatIsoUtc(depDate);
        ArrayList transportType = new ArrayList();
        // Codes "0" to "3" map to BUS, TRAM, TRAIN and MINIBUS, and any other code is dropped, so
        // ["0","2","9"] sends [BUS, TRAIN]. Entries must be Strings or the cast throws.
        for(Object transport: getTransportTypes()) {
            switch(((String)transport)) {
                case "0":
                    transportType.add("BUS");
                    break;
                case "1":
                    transportType.add("TRAM");
                    break;
                case "2":
                    transportType.add("TRAIN");
                    break;
                case "3":
                    transportType.add("MINIBUS");
                    break;
            }
        }
        ArrayList operatorIdsArray = (ArrayList)new ArrayList();
        // Each id must be a decimal integer string; parseInt throws NumberFormatException
        // otherwise, which ends buildRequest and with it startSearch.
        for(Object operatorId: (ArrayList<String>)operatorIds) {
            operatorIdsArray.add(new Integer(Integer.parseInt(((String)operatorId))));
        }
        PlannerLocation location = fromLocation;
        // With no location the null Double goes through String.valueOf, giving the text "null" for
        // that coordinate.
        String startLon = String.valueOf(location != null ? Double.valueOf(location.getLongitude()) : null);
        PlannerLocation location2 = fromLocation;
        String startLat = String.valueOf(location2 != null ? Double.valueOf(location2.getLatitude()) : null);
        PlannerLocation location3 = toLocation;
        String endLon = String.valueOf(location3 != null ? Double.valueOf(location3.getLongitude()) : null);
        PlannerLocation location4 = toLocation;
        String endLat = String.valueOf(location4 != null ? Double.valueOf(location4.getLatitude()) : null);
        int maxTransferSeconds = maxTransferMinutes * 60;
        // The arrival flag comes from the timeOffsetType field directly, not from
        // getTimeOffsetType.
        return new PlannerJourneysRequest(startLon, startLat, endLon, endLat,
                departureIso, connectionType.toString(), transportType, operatorIdsArray,
                maxTransferSeconds, PlannerTimeOffsetType.ARRIVAL == timeOffsetType, avoidTransfers);
    }
}
