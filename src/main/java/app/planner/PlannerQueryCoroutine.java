/*
 * Reads the trimmed search text, starts a location search when the text is non-empty, and
 * publishes the query to the view model. With text and a network connection, it either searches at
 * once when the activity has no location client, or asks the client for the last known location.
 * In that case PlannerLocationFetchCallback runs the search with or without coordinates. The
 * progress bar is made visible only when a search is started; empty text hides the no-result
 * layout instead. invoke builds a fresh instance with create and runs its body with Unit.
 */
package app.planner;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.vision.GeneralUtils;
import app.planner3.PlannerLastLocationViewModel;

import location.ApiClient;
import kotlin.coroutines.Continuation;
import suspend.SuspendLambdaBase;
import kotlin.jvm.functions.Function1;
import network.NetworkChecker;
import strings.StringUtils;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.tasks.Task;

import proto.PreconditionsUtil;

import views.ViewIds;
import kotlin.Unit;

import java.util.concurrent.Executor;

import pl.bralenor.mka.imka.ui.planner.PlannerFindLocationExActivity;
import pl.bralenor.mka.imka.util.KeyboardEditText;

public final class PlannerQueryCoroutine extends SuspendLambdaBase implements Function1 {
    public final PlannerFindLocationExActivity activity;

    public PlannerQueryCoroutine(PlannerFindLocationExActivity activity, Continuation continuation) {
        super(1, continuation);
        this.activity = activity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        GeneralUtils.throwIfFailed(obj);
        KeyboardEditText searchEditText = (KeyboardEditText) this.activity
                .findCachedView(ViewIds.edit_start_location);
        String query = StringUtils.trim(
                String.valueOf(searchEditText.getText())).toString();
        // Example: "  Main St " trims to "Main St", so hasQuery is true. Text made only of spaces
        // counts as empty.
        boolean hasQuery = (query.length() > 0);
        // visibility stays 0 (View.VISIBLE) only on the path where a search is started.
        int visibility = 0;
        PlannerFindLocationExActivity activity;
        View progressBar;
        if (hasQuery) {
            this.activity.updateStartIcon(true);
            activity = this.activity;
            // With no connection no search starts, and the progress bar is hidden below.
            boolean networkAvailable = NetworkChecker.isConnected(activity, false, false, 6);
            if (networkAvailable) {
                ApiClient locationTracker = activity.getLocationTracker();
                if (locationTracker == null) {
                    // Without a location client, the search runs at once with no coordinates.
                    activity.searchLocations(query, null, null);
                } else {
                    Task task = locationTracker.getLastLocation();
                    PreconditionsUtil.checkNotNullWithSuffix(task,
                            "fusedLocationProviderClient!!.lastLocation");
                    // The failure listener is tied to the activity and searches without
                    // coordinates.
                    task.addOnFailureListener(activity, new PlannerLocationFetchCallback(activity, query));

                    // Completion listener bound to the activity's lifecycle
                    PlannerLocationFetchCallback completionListener =
                            new PlannerLocationFetchCallback(activity, query);
                    task.addOnCompleteListener(activity, (OnCompleteListener) completionListener);
                }
            } else {
                visibility = 8;
            }

            progressBar = (RelativeLayout) this.activity.findCachedView(ViewIds.progressbar);
        } else {
            this.activity.updateStartIcon(false);
            progressBar = (LinearLayout) this.activity.findCachedView(ViewIds.layout_no_result);
            visibility = 8;
        }
        // When the query is empty, progressBar holds the no-result layout, so that branch hides
        // the layout rather than the bar.
        progressBar.setVisibility(visibility);

        PlannerLastLocationViewModel viewModel = this.activity.getViewModel();
        // The trimmed query reaches the view model on every path, including empty text and no
        // connection.
        viewModel._searchQuery.k(query);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Continuation completion) {
        return new PlannerQueryCoroutine(this.activity, completion);
    }

    @Override
    public final Object invoke(Object continuation) {
        // Each call runs on a new instance built by create, so no state carries over between runs.
        PlannerQueryCoroutine coroutine = (PlannerQueryCoroutine) this.create((Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }
}
