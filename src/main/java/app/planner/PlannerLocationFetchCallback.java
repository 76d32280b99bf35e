/*
 * Receives the result of a last-known-location request and starts the location search for the
 * stored query on the stored activity. A failure searches without coordinates. On completion, a
 * successful task with a non-null Location passes its latitude and longitude, and any other
 * outcome passes null for both. The same class implements both listener types, so it can be
 * registered for failure, for completion or for both.
 */
package app.planner;

import android.location.Location;

import proto.PreconditionsUtil;

import pl.bralenor.mka.imka.ui.planner.PlannerFindLocationExActivity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;

public final class PlannerLocationFetchCallback implements OnFailureListener, OnCompleteListener {
    public final PlannerFindLocationExActivity activity;
    public final String query;

    public PlannerLocationFetchCallback(PlannerFindLocationExActivity activity, String query) {
        this.activity = activity;
        this.query = query;
    }

    @Override
    public final void onFailure(Exception exception) {
        PlannerFindLocationExActivity this$0 = this.activity;
        String $query = this.query;
        PreconditionsUtil.checkNotNullParam(this$0, "this$0");
        PreconditionsUtil.checkNotNullParam($query, "$query");
        PreconditionsUtil.checkNotNullParam(exception, "it");
        // The exception is only null-checked; the search runs as if no position were known.
        this$0.searchLocations($query, null, null);
    }

    @Override
    public final void onComplete(Task task) {
        PlannerFindLocationExActivity this$0 = this.activity;
        String $query = this.query;
        PreconditionsUtil.checkNotNullParam(this$0, "this$0");
        PreconditionsUtil.checkNotNullParam($query, "$query");
        PreconditionsUtil.checkNotNullParam(task, "task");
        boolean successful = task.isSuccessful();
        Double latitude = null;
        Location location;
        Double longitude;
        // Both coordinates stay null unless the task succeeded and its result is non-null. For
        // example, a successful task whose result is null still searches with no position.
        if (successful && (location = (Location) task.getResult()) != null) {
            longitude = Double.valueOf(location.getLongitude());
            latitude = Double.valueOf(location.getLatitude());
        } else {
            longitude = null;
        }
        this$0.searchLocations($query, latitude, longitude);
    }
}
