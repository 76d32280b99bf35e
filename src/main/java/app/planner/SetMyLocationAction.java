/*
 * Callback that receives a device Location and fills the start or the target of the summary
 * screen's planner state with a my-location entry. A locationType of 0 selects the start and any
 * other value selects the target. The matching text field is set to the same label. A null
 * location changes nothing.
 */
package app.planner;

import android.location.Location;

import com.google.android.material.textfield.TextInputEditText;

import app.views.ViewIds;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import proto.BuildFlags;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.entity.planner.PlannerLocation;
import pl.bralenor.mka.imka.ui.planner.PlannerSummarySimpleActivity;

public final class SetMyLocationAction extends Lambda implements Function1 {
    public final PlannerSummarySimpleActivity activity;
    public final int locationType;

    @Override
    public final Object invoke(Object obj) {
        Location location = (Location) obj;
        if (location != null) {
            String string = this.activity.getString(R.string.planner_my_location);
            BuildFlags.checkNotNullWithSuffix(string, "getString(R.string.planner_my_location)");
            // Coordinates come straight from the fix; for example, 54.35, 18.65 gives a
            // PlannerLocation at those values labelled with the localized my-location string. The
            // summary's search step compares addresses against that same string.
            PlannerLocation plannerLocation = new PlannerLocation(string, "", location.getLatitude(), location.getLongitude(), null, null, null, null, null, 496, null);
            // Only 0 selects the start; every other value, not just 1, selects the target.
            if (this.locationType == 0) {
                this.activity.getPlannerState().fromLocation = plannerLocation;
                ((TextInputEditText) this.activity.findViewCached(ViewIds.edit_start_location)).setText(this.activity.getString(R.string.planner_my_location));
            } else {
                this.activity.getPlannerState().toLocation = plannerLocation;
                ((TextInputEditText) this.activity.findViewCached(ViewIds.edit_target_location)).setText(this.activity.getString(R.string.planner_my_location));
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * super(1) declares one argument, and locationType stays fixed for the object's life.
     */
    public SetMyLocationAction(PlannerSummarySimpleActivity plannerSummarySimpleActivity, int i) {
        super(1);
        this.activity = plannerSummarySimpleActivity;
        this.locationType = i;
    }
}
