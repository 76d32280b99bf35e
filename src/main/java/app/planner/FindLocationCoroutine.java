/*
 * Coroutine body that starts a location search from the text in the start-location field. It runs
 * only when that text is non-empty and the network check passes. With no location provider it
 * searches at once with null coordinates. Otherwise it asks the provider for the last known
 * location and registers FindLocationCallback for both failure and completion, so the search runs
 * with or without coordinates. The progress bar is then made visible. invoke builds a fresh
 * instance bound to the given continuation and runs its body with Unit.
 */
package app.planner;

import android.widget.RelativeLayout;

import java.util.concurrent.Executor;

import network.NetworkChecker;
import app.views.ViewIds;
import app.vision.GeneralUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import coroutines.lambda.SuspendLambdaBase;
import kotlin.jvm.functions.Function1;
import location.ApiClient;
import proto.BuildFlags;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

import pl.bralenor.mka.imka.ui.planner.PlannerFindLocationActivity;
import pl.bralenor.mka.imka.util.KeyboardEditText;

public final class FindLocationCoroutine extends SuspendLambdaBase implements Function1 {
    public final PlannerFindLocationActivity activity;

    @Override
    public final Object invokeSuspend(Object obj) {
        GeneralUtils.throwIfFailed(obj);
        // The query is the field's current text; an empty string starts nothing and leaves the
        // progress bar alone.
        String string = String.valueOf(((KeyboardEditText) this.activity.findCachedView(ViewIds.edit_start_location)).getText());
        if (string.length() > 0) {
            PlannerFindLocationActivity plannerFindLocationActivity = this.activity;
            // Offline, no search is started and no progress bar is shown.
            if (NetworkChecker.isNetworkAvailable(plannerFindLocationActivity, false, false, 6)) {
                ApiClient apiClient = plannerFindLocationActivity.locationProvider;
                // Without a provider the search runs at once, with null latitude and longitude.
                if (apiClient == null) {
                    plannerFindLocationActivity.searchLocations(string, null, null);
                } else {
                    Task lastLocation = apiClient.getLastLocation();
                    // getLastLocation must return a Task; the check throws if it returns null.
                    BuildFlags.checkNotNullWithSuffix(lastLocation, "fusedLocationProviderClient!!.lastLocation");
                    // The failure listener is also scoped to the activity and searches without
                    // coordinates.
                    lastLocation.addOnFailureListener(plannerFindLocationActivity, new FindLocationCallback(plannerFindLocationActivity, string));
                    // Second callback runs on the main thread and is tied to the activity's lifecycle
                    FindLocationCallback findLocationCallback = new FindLocationCallback(plannerFindLocationActivity, string);
                    lastLocation.addOnCompleteListener(plannerFindLocationActivity, (OnCompleteListener) findLocationCallback);
                }
                ((RelativeLayout) this.activity.findCachedView(ViewIds.progressbar)).setVisibility(0);
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Arity 1 matches Function1, because invoke takes only the continuation.
     */
    public FindLocationCoroutine(PlannerFindLocationActivity plannerFindLocationActivity, Continuation continuation) {
        super(1, continuation);
        this.activity = plannerFindLocationActivity;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new FindLocationCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        // Each call makes a new coroutine that shares only the activity. It runs the body directly
        // and returns Unit whatever the body produced.
        FindLocationCoroutine findLocationCoroutine = (FindLocationCoroutine) create((Continuation) obj);
        Unit unit = Unit.INSTANCE;
        findLocationCoroutine.invokeSuspend(unit);
        return unit;
    }
}
