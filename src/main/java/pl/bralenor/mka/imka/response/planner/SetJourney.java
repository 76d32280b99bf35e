/*
 * Immutable holder of a saved journey's id, used as the data payload of SetJourneyResponse.
 */
package pl.bralenor.mka.imka.response.planner;

/**
 * Data holder for saved journey
 */
public final class SetJourney {

    private final long journeyId;

    public SetJourney(long journeyId) {
        this.journeyId = journeyId;
    }

    public final long getJourneyId() {
        return journeyId;
    }
}
