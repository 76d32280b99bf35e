/*
 * Callback that receives one PlannerLastLocation when such an entry is selected.
 */
package app.planner2;

import pl.bralenor.mka.imka.entity.planner.PlannerLastLocation;

public interface LastLocationListener {
    void onLastLocationSelected(PlannerLastLocation plannerLastLocation);
}
