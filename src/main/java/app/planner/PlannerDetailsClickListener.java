/*
 * Handles clicks on the planner journey details screen with a single listener type whose actionId
 * picks one of eight actions: replacing or deleting the journey, closing dialogs, turning off the
 * journey dialog preference, or starting the journey with or without a network check. onClick
 * passes control to handleClick, which switches on actionId and calls a static helper with the
 * stored activity. Each helper works only through that activity and its planner view model.
 * Deletion builds its request in this file and hands the response to ApiCallback2, while the
 * replace action leaves its request to the activity.
 */
package app.planner;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.lifecycle.c0_2;

import api.ImkaApi;

import app.api.callback.ApiCallback2;
import app.billing.RequestSigner;
import app.planner3.PlannerJourneyDetailsViewModel;
import app.wizard.JourneyUtils;
import app.work.WorkUtils;

import network.NetworkChecker;

import proto.PreconditionsUtil;

import pl.bralenor.mka.imka.entity.AuthorizeApplication;
import pl.bralenor.mka.imka.entity.planner.JourneysActiveId;
import pl.bralenor.mka.imka.enum_.RequestName;
import pl.bralenor.mka.imka.ui.BasedActivity;
import pl.bralenor.mka.imka.ui.planner.PlannerJourneyDetailsActivity;

import views.ViewIds;

public final class PlannerDetailsClickListener implements View.OnClickListener {
    /**
     * Fixed per listener. Values 0 to 6 select specific helpers, and any other value, negatives
     * included, starts the journey after a network check.
     */
    public final int actionId;
    public final PlannerJourneyDetailsActivity activity;

    public PlannerDetailsClickListener(PlannerJourneyDetailsActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    private static final void replaceJourney(PlannerJourneyDetailsActivity activity) {
        PreconditionsUtil.checkNotNullParam(activity, "this$0");
        activity.sendReplaceJourneyRequest();
        activity.dismissPermissionDialog();
    }

    /**
     * Accepts any BasedActivity and closes through the activity's own dismissPermissionDialog
     * method, unlike the static helper of the same name below, which reads the permissionDialog
     * field directly.
     */
    private static final void closeDialog(BasedActivity activity) {
        PreconditionsUtil.checkNotNullParam(activity, "this$0");
        activity.dismissPermissionDialog();
    }

    /**
     * A null locationHolder makes this click a no-op.
     */
    private static final void dismissJourneyDialog(PlannerJourneyDetailsActivity activity) {
        PreconditionsUtil.checkNotNullParam(activity, "this$0");
        Dialog dialog = activity.locationHolder;
        if (dialog != null) {
            dialog.dismiss();
        }

    }

    private static final void disableJourneyDialog(PlannerJourneyDetailsActivity activity) {
        PreconditionsUtil.checkNotNullParam(activity, "this$0");
        // Stores show_journey_dialog as false in the active journey repository's preferences
        // before closing, so the choice outlives this dialog. apply() writes asynchronously and
        // reports no failure.
        activity.getPlannerViewModel().activeJourneyRepository.preferences.edit()
                .putBoolean("show_journey_dialog", false).apply();
        Dialog dialog = activity.locationHolder;
        if (dialog != null) {
            dialog.dismiss();
        }

    }

    /**
     * When NetworkChecker.checkNetwork returns false, nothing happens at all, and even the
     * permission dialog stays open.
     */
    private static final void deleteJourney(PlannerJourneyDetailsActivity activity) {
        PreconditionsUtil.checkNotNullParam(activity, "this$0");
        if (NetworkChecker.checkNetwork(activity, false, false, 6)) {
            Dialog dialog = activity.permissionDialog;
            if (dialog != null) {
                dialog.dismiss();
            }

            // With a journey id of zero or less, no request is built and resetJourneyState runs
            // instead. For example, id 0 takes the else branch, while id 15 is wrapped in
            // JourneysActiveId and sent.
            if (activity.getPlannerViewModel().journeyId > 0L) {
                // The progress bar layout is blocked before the asynchronous call is enqueued, and
                // nothing in this method unblocks it.
                activity.blockUI((RelativeLayout) activity.findViewByIdCached(ViewIds.progressbar));
                PlannerJourneyDetailsViewModel viewModel = activity.getPlannerViewModel();
                // Dereferences the view model, so a null one fails with NullPointerException
                // before any of its fields are read.
                viewModel.getClass();
                ImkaApi httpServices = viewModel.httpServices;
                AuthorizeApplication authorizeApplication = viewModel.authorizeApplication;
                c0_2 errorMsg = viewModel.errorMsg;
                JourneysActiveId journeysActiveId = new JourneysActiveId(viewModel.journeyId);
                SharedPreferences sharedPreferences = viewModel.activeJourneyRepository.preferences;
                c0_2 deleteJourneyLiveData = viewModel.journeyStatusLiveData;
                PreconditionsUtil.checkNotNullParam(httpServices, "httpServices");
                PreconditionsUtil.checkNotNullParam(authorizeApplication, "authorizeApplication");
                PreconditionsUtil.checkNotNullParam(errorMsg, "_errorMsg");
                PreconditionsUtil.checkNotNullParam(sharedPreferences, "sharedPreferences");
                PreconditionsUtil.checkNotNullParam(deleteJourneyLiveData, "deleteJourneyLiveData");

                // The same JSON string feeds both the call and buildAuthorizeUrl, so the URL built
                // with RequestSigner.defaultInstance and the key from getKeyComms matches the
                // exact body being sent.
                RequestName requestName = RequestName.deleteJourney;
                String json = JourneyUtils.toJson2(journeysActiveId);
                // The response is handled by ApiCallback2, which receives the activity, errorMsg,
                // the preferences and journeyStatusLiveData, all checked above.
                WorkUtils.createApiCall(authorizeApplication, requestName, json,
                        WorkUtils.buildAuthorizeUrl(authorizeApplication, RequestSigner.defaultInstance, requestName, json,
                                String.valueOf(authorizeApplication.getKeyComms())), httpServices)
                        .enqueue(new ApiCallback2(activity, errorMsg, sharedPreferences, deleteJourneyLiveData, 4));
            } else {
                activity.resetJourneyState();
            }
        }

    }

    /**
     * Maps actionId to a helper: 0 replaces, 1 closes via the activity, 2 closes the journey
     * dialog, 3 disables it, 4 deletes, 5 closes via the field and 6 starts without a check.
     */
    private final void handleClick() {
        switch(this.actionId) {
        case 0:
            replaceJourney(this.activity);
            break;
        case 1:
            closeDialog(this.activity);
            break;
        case 2:
            dismissJourneyDialog(this.activity);
            break;
        case 3:
            disableJourneyDialog(this.activity);
            break;
        case 4:
            deleteJourney(this.activity);
            break;
        case 5:
            dismissPermissionDialog(this.activity);
            break;
        case 6:
            startJourneyWithoutCheck(this.activity);
            break;
        default:
            startJourneyIfOnline(this.activity);
        }

    }

    /**
     * Reads the permissionDialog field and dismisses it when it is set; a null field makes the
     * click a no-op.
     */
    private static final void dismissPermissionDialog(BasedActivity activity) {
        PreconditionsUtil.checkNotNullParam(activity, "this$0");
        Dialog dialog = activity.permissionDialog;
        if (dialog != null) {
            dialog.dismiss();
        }

    }

    /**
     * Closes the dialog and then calls startJourney with true, without consulting NetworkChecker.
     */
    private static final void startJourneyWithoutCheck(PlannerJourneyDetailsActivity activity) {
        PreconditionsUtil.checkNotNullParam(activity, "this$0");
        activity.dismissPermissionDialog();
        activity.getPlannerViewModel().startJourney(activity, true);
    }

    /**
     * The dialog closes before the network check, so it is gone even when the device is offline
     * and startJourney is never called.
     */
    private static final void startJourneyIfOnline(PlannerJourneyDetailsActivity activity) {
        PreconditionsUtil.checkNotNullParam(activity, "this$0");
        activity.dismissPermissionDialog();
        if (NetworkChecker.checkNetwork(activity, false, false, 6)) {
            activity.getPlannerViewModel().startJourney(activity, false);
        }

    }


    /**
     * The clicked view is ignored; the outcome depends only on actionId and the stored activity.
     */
    @Override
    public final void onClick(View view) {
        handleClick();
    }
}
