/*
 * Turns the outcome of a last-known-location task into a call to searchLocations on the stored
 * activity with the stored query. On failure, on an unsuccessful task, or when the task succeeds
 * without a location, the search runs with null coordinates. A successful task with a location
 * supplies its latitude and longitude.
 */
package app.planner;

import android.location.Location;

import proto.BuildFlags;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;

import pl.bralenor.mka.imka.ui.planner.PlannerFindLocationActivity;

public final class FindLocationCallback implements OnFailureListener, OnCompleteListener {
    public final PlannerFindLocationActivity activity;
    public final String query;

    @Override
    public final void onFailure(Exception exc) {
        PlannerFindLocationActivity plannerFindLocationActivity = this.activity;
        String str = this.query;
        // The captured activity, the query and the argument are each checked for null before any
        // search starts.
        BuildFlags.checkNotNullParam(plannerFindLocationActivity, "this$0");
        BuildFlags.checkNotNullParam(str, "$query");
        BuildFlags.checkNotNullParam(exc, "it");
        plannerFindLocationActivity.searchLocations(str, null, null);
    }

    public FindLocationCallback(PlannerFindLocationActivity plannerFindLocationActivity, String str) {
        this.activity = plannerFindLocationActivity;
        this.query = str;
    }

    @Override
    public final void onComplete(Task task) {
        Double dValueOf;
        PlannerFindLocationActivity plannerFindLocationActivity = this.activity;
        String str = this.query;
        BuildFlags.checkNotNullParam(plannerFindLocationActivity, "this$0");
        BuildFlags.checkNotNullParam(str, "$query");
        BuildFlags.checkNotNullParam(task, "task");
        Double dValueOf2 = null;
        // dValueOf2 holds the latitude and dValueOf the longitude; both stay null unless the task
        // succeeded and returned a location.
        if (task.isSuccessful()) {
            Location location = (Location) task.getResult();
            if (location != null) {
                double latitude = location.getLatitude();
                dValueOf = Double.valueOf(location.getLongitude());
                dValueOf2 = Double.valueOf(latitude);
            } else {
                dValueOf = null;
            }
        } else {
            dValueOf = dValueOf2;
        }
        // The arguments are query, latitude, longitude; for example, a fix at 54.35, 18.65 gives
        // searchLocations(query, 54.35, 18.65).
        plannerFindLocationActivity.searchLocations(str, dValueOf2, dValueOf);
    }
}
