/*
 * Timer task that drives the journey details screen's refreshes, with the mode choosing the work.
 * Mode 0 checks the journey: if it has started and has a valid id, it stores two repeating Rx
 * subscriptions in the view model and schedules a mode 1 copy of itself 500 ms later. Otherwise it
 * loads the details once when the network is up and asks the activity to start periodic refresh.
 * Any other mode loads transport locations and journey status, each only when the network check
 * passes.
 */
package app.planner;

import network.NetworkChecker;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import io.reactivex.android.schedulers.AndroidSchedulers;

import com.facebook.login.r_2;

import proto.pb_2;

import io.reactivex.schedulers.Schedulers;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import pl.bralenor.mka.imka.response.planner.Journey;
import pl.bralenor.mka.imka.ui.planner.PlannerJourneyDetailsActivity;

public final class JourneyDetailsTimerTask extends TimerTask {

    public final int mode;
    public final PlannerJourneyDetailsActivity activity;

    public JourneyDetailsTimerTask(final PlannerJourneyDetailsActivity activity, final int i) {
        this.mode = i;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                Journey journey = this.activity.getPlannerViewModel().journey;
                pb_2.g(journey);

                // A journeyId of -1 or lower counts as no journey; both conditions must hold
                // before polling starts.
                if (journey.getStarted() && this.activity.getPlannerViewModel().journeyId > -1) {
                    final PlannerJourneyDetailsActivity detailsActivity = this.activity;
                    Scheduler scheduler = Schedulers.io();
                    TimeUnit fifteenSeconds = TimeUnit.SECONDS;

                    // Observable.timer emits once after 15 seconds and repeat() resubscribes, so
                    // the callback fires about every 15 seconds on the main thread until the
                    // Disposable stored in journeyRequest is disposed.
                    detailsActivity.getPlannerViewModel().journeyRequest = Observable.timer(15L, fifteenSeconds)
                        .subscribeOn(scheduler).observeOn(AndroidSchedulers.mainThread()).repeat().subscribe(new r_2(new PlannerJourneyCallback(detailsActivity, 10), 12));
                    final PlannerJourneyDetailsActivity detailsActivity2 = this.activity;
                    // The same pattern with a 60 second period and a different callback mode,
                    // stored in stageRequest.
                    detailsActivity2.getPlannerViewModel().stageRequest = Observable.timer(60L, fifteenSeconds)
                        .subscribeOn(scheduler).observeOn(AndroidSchedulers.mainThread()).repeat().subscribe(new r_2(new PlannerJourneyCallback(detailsActivity2, 8), 14));
                    // The mode 1 task fetches locations and status half a second later, on a new
                    // Timer thread, instead of waiting for the first timer tick.
                    new Timer().schedule(new JourneyDetailsTimerTask(this.activity, 1), 500L);
                    return;
                }

                if (NetworkChecker.isNetworkAvailable(this.activity, false, false, 4)) {
                    this.activity.getPlannerViewModel().loadJourneyDetails(this.activity);
                }
                this.activity.startPeriodicRefresh();
                return;
            default:
                // The network is checked separately before each load, so one load can run while
                // the other is skipped if connectivity changes in between.
                if (NetworkChecker.isNetworkAvailable(this.activity, false, false, 4)) {
                    this.activity.getPlannerViewModel().loadTransportLocations(this.activity);
                }
                if (NetworkChecker.isNetworkAvailable(this.activity, false, false, 4)) {
                    this.activity.getPlannerViewModel().loadJourneyStatus(this.activity);
                    return;
                }
                return;
        }
    }
}
