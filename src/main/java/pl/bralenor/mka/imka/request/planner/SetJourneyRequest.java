/*
 * Immutable request carrying a date string, start and end places and the planned Journey between
 * them, without any journey id. All four constructor arguments are checked with PreconditionsUtil
 * before any field is assigned, and the getters return the stored references unchanged.
 */
package pl.bralenor.mka.imka.request.planner;

import proto.PreconditionsUtil;

import pl.bralenor.mka.imka.response.planner.Journey;
import pl.bralenor.mka.imka.response.planner.StagePlace;

/**
 * Set journey's {@link SetJourneyRequest} object class used for api requests.
 *
 * @see StagePlace
 * @see Journey
 */
public final class SetJourneyRequest {

    private final String date;
    private final StagePlace fromPlace;
    private final StagePlace toPlace;
    private final Journey tripPlanItinerary;

    /**
     * fromPlace and toPlace are both StagePlace, so the compiler will not catch them being passed
     * in swapped order.
     */
    public SetJourneyRequest(String date, StagePlace fromPlace, StagePlace toPlace, Journey tripPlanItinerary) {
        super();
        PreconditionsUtil.checkNotNullParam(date, "date");
        PreconditionsUtil.checkNotNullParam(fromPlace, "fromPlace");
        PreconditionsUtil.checkNotNullParam(toPlace, "toPlace");
        PreconditionsUtil.checkNotNullParam(tripPlanItinerary, "tripPlanItinerary");
        this.date = date;
        this.fromPlace = fromPlace;
        this.toPlace = toPlace;
        this.tripPlanItinerary = tripPlanItinerary;
    }

    public final String getDate() {
        return this.date;
    }

    public final StagePlace getFromPlace() {
        return this.fromPlace;
    }

    public final StagePlace getToPlace() {
        return this.toPlace;
    }

    public final Journey getTripPlanItinerary() {
        return this.tripPlanItinerary;
    }
}
