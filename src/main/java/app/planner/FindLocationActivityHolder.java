/*
 * Wraps a single PlannerFindLocationActivity in a public final field that only the constructor
 * sets.
 */
package app.planner;

import pl.bralenor.mka.imka.ui.planner.PlannerFindLocationActivity;

public final class FindLocationActivityHolder {
    public final PlannerFindLocationActivity activity;

    public FindLocationActivityHolder(PlannerFindLocationActivity activity) {
        this.activity = activity;
    }
}
