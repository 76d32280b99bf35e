/*
 * Callback for the simple planner results screen, with the mode choosing one of two roles. Mode 0
 * handles a GetJourneysResponse. It clears the pending flag, resets the view model's calendar and
 * smartCityRule, hides the loading views, and restarts auto refresh when no location search result
 * is held. It then maps the result code to a dialog, an app reset, or an update of the journey
 * list. Any other mode is a timer tick carrying a Long, which starts a new search only while the
 * activity is resumed and online.
 */
package app.planner;

import android.app.Dialog;
import android.content.Context;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout;

import app.dialog.InfoDialog;
import network.NetworkChecker;
import app.planner3.PlannerJourneyViewModel;
import app.ui.ViewIds;
import app.ui.adapter.MultiTypeAdapter2;

import proto.pb_2;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.response.planner.GetJourneysResponse;
import pl.bralenor.mka.imka.response.planner.Journey;
import pl.bralenor.mka.imka.ui.planner.PlannerResultSimpleActivity;

public final class JourneysResultHandler extends lh.i_2 implements kotlin.jvm.functions.Function1 {

    public final int mode;
    public final PlannerResultSimpleActivity activity;

    public JourneysResultHandler(
            final PlannerResultSimpleActivity activity, final int i) {
        super(1);
        this.mode = i;
        this.activity = activity;
    }

    @Override
    public final Object invoke(final Object obj) {
        String title;
        String message;
        String messageLabel;
        int mode = this.mode;
        // Stays null unless the generic error branch has a description, so the null checks below
        // show nothing when the server sends no text.
        Dialog dialogInstance = null;

        switch (mode) {
            case 0:
                GetJourneysResponse response = (GetJourneysResponse) obj;
                final PlannerResultSimpleActivity resultActivity = this.activity;
                int i = PlannerResultSimpleActivity.DEFAULT_INT;
                // These resets run before any branching, so every outcome, errors included, leaves
                // the flag cleared, the progress view unblocked and refreshing stopped.
                resultActivity.getPlannerResultViewModel().requestPending = false;
                resultActivity.getPlannerResultViewModel().smartCityRule = null;
                // Calendar.getInstance() gives the current moment in the default time zone.
                resultActivity.getPlannerResultViewModel().calendar = Calendar.getInstance();
                resultActivity.unBlockUI((RelativeLayout) resultActivity.findCachedView(ViewIds.progressbar));
                ((SwipyRefreshLayout) resultActivity.findCachedView(ViewIds.swipyrefreshlayout)).setRefreshing(false);

                if (resultActivity.getPlannerResultViewModel().locationSearchResult == null) {
                    resultActivity.startAutoRefresh();
                }
                Integer code = response.getResult().getCode();
                // Anything but 0, including a null code, is an error. Codes -2, -1, 5 and 9 get
                // their own handling, and everything else falls to the generic dialog. For
                // example, for code 5 the tests against 0, -2 and -1 pass through, the test
                // against 5 fails, and showOldVersionDialog runs.
                if (code == null || code.intValue() != 0) {
                    final PlannerResultSimpleActivity innerResultActivity;
                    if (code == null || code.intValue() != -2) {
                        if (code == null || code.intValue() != -1) {
                            if (code == null || code.intValue() != 5) {
                                if (code == null || code.intValue() != 9) {
                                    // Generic branch, also reached by a null code: an error dialog
                                    // appears only when a description is present, and the journey
                                    // list is never touched.
                                    String description = response.getResult().getDescription();
                                    if (description != null) {
                                        Context context = this.activity;
                                        String c = context.getString(R.string.error);
                                        pb_2.j(c, "getString(R.string.error)");
                                        dialogInstance = new InfoDialog(context, c, description, null, null, false, 56);
                                    }
                                    if (dialogInstance != null) {
                                        // Not cancelable, so the back key does not dismiss it.
                                        dialogInstance.setCancelable(false);
                                    }
                                    if (dialogInstance != null) {
                                        dialogInstance.show();
                                    }
                                    return kotlin.Unit.INSTANCE;
                                }
                                // Code 9 resets and restarts the app instead of showing a dialog.
                                this.activity.resetAppAndRestart();
                                return kotlin.Unit.INSTANCE;
                            }
                            // Code 5.
                            this.activity.showOldVersionDialog();
                            return kotlin.Unit.INSTANCE;
                        }
                        // Code -1 shows a server error notice, passing the raw code along.
                        final PlannerResultSimpleActivity activityRef = this.activity;
                        String s = activityRef.getString(R.string.sorry_for_the_inconvenience_try_again);
                        pb_2.j(s, "getString(R.string.sorry…_inconvenience_try_again)");
                        message = this.activity.getString(R.string.server_error_msg);
                        messageLabel = "getString(R.string.server_error_msg)";
                        pb_2.j(message, messageLabel);
                        String close = this.activity.getString(R.string.close);
                        pb_2.j(close, "getString(R.string.close)");
                        activityRef.showNoticeDialog(s, null, message, close, response.getResult().getCode());
                        return kotlin.Unit.INSTANCE;
                    }
                    // Code -2 shows a "try again" notice about the expired server response time.
                    innerResultActivity = this.activity;
                    title = innerResultActivity.getString(R.string.try_again);
                    pb_2.j(title, "getString(R.string.try_again)");
                    message = this.activity.getString(R.string.server_response_time_has_expired);
                    messageLabel = "getString(R.string.serve…esponse_time_has_expired)";
                    pb_2.j(message, messageLabel);
                    String close = this.activity.getString(R.string.close);
                    pb_2.j(close, "getString(R.string.close)");
                    innerResultActivity.showNoticeDialog(title, null, message, close, response.getResult().getCode());
                    return kotlin.Unit.INSTANCE;
                }
                ((ConstraintLayout) resultActivity.findCachedView(ViewIds.place_holder)).setVisibility(8);
                List<Journey> journeys = response.getData().getJourneys();
                final PlannerResultSimpleActivity adapterActivity = this.activity;
                PlannerJourneyViewModel viewModel = adapterActivity.getPlannerResultViewModel();
                // Kotlin's toMutableList builds a new ArrayList, so the view model gets its own
                // list, separate from the response object.
                ArrayList<Journey> journeyList = (ArrayList<Journey>) kotlin.collections.CollectionsKt.toMutableList(journeys);
                viewModel.getClass();
                viewModel.journeys = journeyList;
                MultiTypeAdapter2 journeysAdapter = adapterActivity.journeysSimpleAdapter;
                if (journeysAdapter != null) {
                    // The adapter is fed from the view model's list, not from the raw response.
                    journeysAdapter.updateItems(adapterActivity.getPlannerResultViewModel().journeys);
                    return kotlin.Unit.INSTANCE;
                }
                // Reached only when the adapter field is still null; pb_2.D gets the field's name,
                // and throw null then ends the branch with a NullPointerException.
                pb_2.D("journeysSimpleAdapter");
                throw null;
            default:
                final Long l = (Long) obj;
                final PlannerResultSimpleActivity onTickActivity = this.activity;
                // Ticks that arrive while paused or offline are dropped, not queued, so searching
                // resumes only on the first tick after both conditions hold again.
                if (onTickActivity.isResumed && NetworkChecker.isNetworkAvailable(onTickActivity, false, false, 4)) {
                    PlannerJourneyViewModel.startSearch(onTickActivity.getPlannerResultViewModel(), onTickActivity, null, 4);
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
