/*
 * Runs the journey details screen's no-argument actions: creating its view model through the
 * activity's factory, finishing with a result, showing the profile list, opening the tickets
 * screen for the current journey, or handling the choose button. Each instance is bound to one
 * activity and one caseId at construction. invoke dispatches on that id, and onChooseButtonClicked
 * switches on it again, so the two switches must agree. The choose button path reads the button
 * label and the view model's activeJourney to pick one of three outcomes: a finish confirmation, a
 * replace confirmation, or a setJourney request built from the view model and sent through
 * ApiCallback.
 */
package app.planner;

import android.content.Intent;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.lifecycle.c0_2;

import api.ImkaApi;
import app.work.WorkUtils;
import app.api.callback.ApiCallback;
import app.billing.RequestSigner;
import app.planner3.PlannerJourneyDetailsViewModel;
import app.wizard.JourneyUtils;
import cj.ViewIds;
import androidx.lifecycle.ViewModelProvider;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import network.NetworkChecker;
import proto.PreconditionsUtil;
import kotlin.Unit;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.entity.AuthorizeApplication;
import pl.bralenor.mka.imka.enum_.RequestName;
import pl.bralenor.mka.imka.request.planner.SetJourneyRequest;
import pl.bralenor.mka.imka.response.planner.Journey;
import pl.bralenor.mka.imka.ui.BasedActivity;
import pl.bralenor.mka.imka.ui.planner.PlannerJourneyDetailsActivity;
import pl.bralenor.mka.imka.ui.planner.PlannerTicketsForJourneyActivity;

/**
 * No-argument action for the journey details screen. Case 0 returns the screen's view model. Every
 * other caseId runs onChooseButtonClicked and returns Unit.INSTANCE.
 */
public final class PlannerJourneyAction extends Lambda implements Function0 {
    // Selects which of the activity's actions this instance performs.
    public final int caseId;
    /**
     * Screen whose view model, views and dialogs every case acts on; set once in the constructor.
     */
    public final PlannerJourneyDetailsActivity activity;

    /**
     * Public, so it can be called directly; an instance with caseId 0 would fall to the default
     * branch here, since only invoke handles 0.
     */
    public final void onChooseButtonClicked() {
        Intent intent;

        switch (caseId) {
            case 1:
                activity.finishWithResult();
                return;
            case 2:
                activity.showProfileListDialog(activity.getPlannerViewModel(), activity, activity);
                return;
            case 3:
                // The tickets screen receives the stored journey plus the view model's target
                // address and journeyId, and its result returns to the activity under request code
                // 1040.
                intent = new Intent(activity, PlannerTicketsForJourneyActivity.class);
                Journey plannerJourney = activity.plannerJourney;
                if (plannerJourney != null) {
                    intent.putExtra("journey", plannerJourney);
                    intent.putExtra("targetLocationAddress", activity.getPlannerViewModel().targetAddress);
                    intent.putExtra("journeyId", activity.getPlannerViewModel().journeyId);
                    activity.startActivityForResult(intent, 1040);
                    return;
                }
                // plannerJourney is a late-initialized field: if it has not been set yet, this
                // throws instead of opening the tickets screen without a journey.
                PreconditionsUtil.throwLateinitError("plannerJourney");
                throw null;
            default:
                PlannerJourneyDetailsActivity plannerJourneyDetailsActivity = activity;
                // The button label doubles as state: when it already reads the finish_journey
                // text, pressing it asks for confirmation to finish rather than sending a journey.
                if (PreconditionsUtil.equalsNullable(((Button) plannerJourneyDetailsActivity.findViewByIdCached(ViewIds.bt_choose)).getText(), plannerJourneyDetailsActivity.getString(R.string.finish_journey))) {
                    PlannerDetailsClickListener finishListener = new PlannerDetailsClickListener(plannerJourneyDetailsActivity, 4);
                    PlannerDetailsClickListener cancelListener = new PlannerDetailsClickListener(plannerJourneyDetailsActivity, 5);
                    String string = plannerJourneyDetailsActivity.getString(R.string.finish_journey);
                    String string2 = plannerJourneyDetailsActivity.getString(R.string.finish_journey_info);
                    String string3 = plannerJourneyDetailsActivity.getString(R.string.finish_journey);
                    String string4 = plannerJourneyDetailsActivity.getString(R.string.cancel);
                    BasedActivity.showYesNoDialog(plannerJourneyDetailsActivity, finishListener, cancelListener, string, string2, string3, string4, false, 64);
                } else if (plannerJourneyDetailsActivity.getPlannerViewModel().activeJourney == null) {
                    // Offline, nothing happens and the UI is not blocked.
                    if (NetworkChecker.isNetworkAvailable(plannerJourneyDetailsActivity, false, false, 6)) {
                        // The progress overlay stays up until a later handler calls unBlockUI; in
                        // PlannerJourneyCallback, caseIds 2, 4, 5 and 6 do so.
                        plannerJourneyDetailsActivity.blockUI((RelativeLayout) plannerJourneyDetailsActivity.findViewByIdCached(ViewIds.progressbar));
                        PlannerJourneyDetailsViewModel viewModel = plannerJourneyDetailsActivity.getPlannerViewModel();
                        ImkaApi httpServices = viewModel.httpServices;
                        AuthorizeApplication authorizeApplication = viewModel.authorizeApplication;
                        c0_2 errorMsgLiveData = viewModel._errorMsg;
                        Journey journey = viewModel.journey;
                        // The request is built from the view model's journey and target address,
                        // and the same JSON body string is used both to build the authorize URL
                        // and as the call body.
                        SetJourneyRequest request = JourneyUtils.buildSetJourneyRequest(journey, viewModel.targetAddress, plannerJourneyDetailsActivity);
                        c0_2 setJourneyLiveData = viewModel.setJourneyLiveData;
                        RequestName setJourney = RequestName.setJourney;
                        String body = JourneyUtils.toJson2(request);
                        // ApiCallback is given the _errorMsg and setJourneyLiveData live data, so
                        // the outcome arrives through those rather than as a return value.
                        WorkUtils.createApiCall(authorizeApplication, setJourney, body,
                                WorkUtils.buildAuthorizeUrl(authorizeApplication, RequestSigner.DEFAULT, setJourney, body, String.valueOf(authorizeApplication.getKeyComms())), httpServices)
                                .enqueue(new ApiCallback(plannerJourneyDetailsActivity, errorMsgLiveData, setJourneyLiveData, 15));
                    }
                } else {
                    // Another journey is active, so the user must confirm replacing it;
                    // PlannerDetailsClickListener caseIds 0 and 1 handle the two answers.
                    PlannerDetailsClickListener replaceListener = new PlannerDetailsClickListener(plannerJourneyDetailsActivity, 0);
                    PlannerDetailsClickListener keepListener = new PlannerDetailsClickListener(plannerJourneyDetailsActivity, 1);
                    String string5 = plannerJourneyDetailsActivity.getString(R.string.another_journey_is_active);
                    String string6 = plannerJourneyDetailsActivity.getString(R.string.do_you_want_to_replace_the_current_journey);
                    BasedActivity.showYesNoDialog(plannerJourneyDetailsActivity, replaceListener, keepListener, string5, string6, null, null, false, 112);
                }
                return;
        }
    }

    /**
     * super(0) declares the zero arity that Function0 requires.
     */
    public PlannerJourneyAction(PlannerJourneyDetailsActivity plannerJourneyDetailsActivity, int i2) {
        super(0);
        this.caseId = i2;
        this.activity = plannerJourneyDetailsActivity;
    }

    @Override
    public final Object invoke() {
        switch (caseId) {
            case 0:
                BasedActivity basedActivity = activity;
                // A new ViewModelProvider is built on each call, but it is scoped to the activity,
                // so repeated calls return the same stored view model for the activity's lifetime.
                ViewModelProvider modelProvider = new ViewModelProvider(basedActivity, basedActivity.getViewModelFactory());
                return (PlannerJourneyDetailsViewModel) modelProvider.get(PlannerJourneyDetailsViewModel.class);
            case 1:
                onChooseButtonClicked();
                return Unit.INSTANCE;
            case 2:
                onChooseButtonClicked();
                return Unit.INSTANCE;
            case 3:
                onChooseButtonClicked();
                return Unit.INSTANCE;
            default:
                onChooseButtonClicked();
                return Unit.INSTANCE;
        }
    }
}
