/*
 * Row holder that keeps a SelectableItem listener and the PlannerLastLocation it shows.
 */
package app.planner2;

import android.view.View;

import androidx.recyclerview.widget.p1_2;

import proto.PreconditionsUtil;

import pl.bralenor.mka.imka.entity.planner.PlannerLastLocation;

public final class PlannerLastLocationViewHolder extends p1_2 {
    public final SelectableItem listener;
    public final PlannerLastLocation location;

    public PlannerLastLocationViewHolder(View itemView, SelectableItem itemListener, PlannerLastLocation plannerLastLocation) {
        super(itemView);
        // Only the location is checked; the listener is stored as given, null included.
        PreconditionsUtil.checkNotNullParam(plannerLastLocation, "plannerLastLocation");
        listener = itemListener;
        location = plannerLastLocation;
    }
}
