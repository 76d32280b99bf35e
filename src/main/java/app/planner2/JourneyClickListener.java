/*
 * Callback that receives a selected journey together with its list position.
 */
package app.planner2;

import pl.bralenor.mka.imka.response.planner.Journey;

public interface JourneyClickListener {
    void onJourneyClick(Journey journey, int i);
}
