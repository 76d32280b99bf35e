/*
 * Callback interface that passes one JourneyStage to whoever implements it.
 */
package app.callbacks2;

import pl.bralenor.mka.imka.response.planner.JourneyStage;

public interface JourneyStageCallback {
    void onJourneyStageSelected(JourneyStage stage);
}
