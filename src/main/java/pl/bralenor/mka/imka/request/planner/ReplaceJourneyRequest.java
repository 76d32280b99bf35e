/*
 * Immutable request carrying a planned Journey together with its start and end places, a date
 * string and the id of the journey it applies to. The constructor checks the four object arguments
 * with PreconditionsUtil before storing them; the primitive journeyId is stored without a check.
 */
package pl.bralenor.mka.imka.request.planner;

import proto.PreconditionsUtil;

import pl.bralenor.mka.imka.response.planner.Journey;
import pl.bralenor.mka.imka.response.planner.StagePlace;

/**
 * Replace journey's {@link ReplaceJourneyRequest} object class used for api requests.
 *
 * @property journeyId journey id.
 * @see StagePlace
 * @see Journey
 */
public final class ReplaceJourneyRequest {

    private final String date;
    private final StagePlace fromPlace;
    private final long journeyId;
    private final StagePlace toPlace;
    private final Journey tripPlanItinerary;

    /**
     * journeyId is the last argument; fromPlace and toPlace share the StagePlace type, so passing
     * them in swapped order compiles silently.
     */
    public ReplaceJourneyRequest(String date,
                                 StagePlace fromPlace,
                                 StagePlace toPlace,
                                 Journey tripPlanItinerary,
                                 long journeyId) {
        super();
        PreconditionsUtil.checkNotNullParam(date, "date");
        PreconditionsUtil.checkNotNullParam(fromPlace, "fromPlace");
        PreconditionsUtil.checkNotNullParam(toPlace, "toPlace");
        PreconditionsUtil.checkNotNullParam(tripPlanItinerary, "tripPlanItinerary");
        this.date = date;
        this.fromPlace = fromPlace;
        this.toPlace = toPlace;
        this.tripPlanItinerary = tripPlanItinerary;
        this.journeyId = journeyId;
    }

    public final String getDate() {
        return this.date;
    }

    public final StagePlace getFromPlace() {
        return this.fromPlace;
    }

    public final long getJourneyId() {
        return this.journeyId;
    }

    public final StagePlace getToPlace() {
        return this.toPlace;
    }

    public final Journey getTripPlanItinerary() {
        return this.tripPlanItinerary;
    }
}
