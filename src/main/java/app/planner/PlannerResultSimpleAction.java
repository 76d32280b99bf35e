/*
 * Runs one of several actions for the simple journey result screen, chosen by the id given at
 * construction. Id 0 returns the screen's PlannerJourneyViewModel from a ViewModelProvider. Every
 * other id calls perform, which does one of these: handles back, starts observing the view model,
 * opens the time bottom sheet, opens PlannerSettingsActivity with the current search options, or
 * starts a new connection search.
 */
package app.planner;

import android.content.Intent;

import app.discount.sheet.PlannerTimeBottomSheet;
import app.planner3.PlannerJourneyViewModel;
import pl.bralenor.mka.imka.ui.planner.PlannerResultSimpleActivity;
import pl.bralenor.mka.imka.ui.planner.PlannerSettingsActivity;

public final class PlannerResultSimpleAction extends lh.i_2 implements kh.a_2 {

    public final int actionId;
    public final PlannerResultSimpleActivity activity;

    public PlannerResultSimpleAction(PlannerResultSimpleActivity plannerResultSimpleActivity, int actionId) {
        super(0);
        this.actionId = actionId;
        this.activity = plannerResultSimpleActivity;
    }

    // Action 0 creates the view model, every other action runs perform()
    @Override
    public final Object a() {
        switch (this.actionId) {
            case 0:
                // The provider is scoped to the activity, so each call returns the same view model
                // instance while the activity lives.
                return (PlannerJourneyViewModel) new androidx.lifecycle.ViewModelProvider(this.activity, this.activity.getViewModelFactory()).get(PlannerJourneyViewModel.class);
            case 1:
                perform();
                return kotlin.Unit.INSTANCE;
            case 2:
                perform();
                return kotlin.Unit.INSTANCE;
            case 3:
                perform();
                return kotlin.Unit.INSTANCE;
            case 4:
                perform();
                return kotlin.Unit.INSTANCE;
            default:
                perform();
                return kotlin.Unit.INSTANCE;
        }
    }

    public final void perform() {
        int id = this.actionId;
        PlannerResultSimpleActivity plannerResultSimpleActivity = this.activity;
        switch (id) {
            case 1: {
                int defaultInt = PlannerResultSimpleActivity.DEFAULT_INT;
                plannerResultSimpleActivity.onBackClick();
                return;
            }
            case 2: {
                int defaultInt = PlannerResultSimpleActivity.DEFAULT_INT;
                plannerResultSimpleActivity.observeViewModel(plannerResultSimpleActivity.getViewModel(), plannerResultSimpleActivity, plannerResultSimpleActivity);
                return;
            }
            case 3: {
                int defaultInt = PlannerResultSimpleActivity.DEFAULT_INT;
                plannerResultSimpleActivity.getClass();
                int initialState = PlannerTimeBottomSheet.PLANNER_INITIAL_STATE;
                PlannerJourneyViewModel plannerResultViewModel = plannerResultSimpleActivity.getViewModel();
                PlannerTimeBottomSheet plannerTimeBottomSheet = new PlannerTimeBottomSheet();
                // Both fields are set before the sheet is passed on with the "time" string. This
                // gives the sheet access to this screen and its view model.
                plannerTimeBottomSheet.listener = plannerResultSimpleActivity;
                plannerTimeBottomSheet.viewModel = plannerResultViewModel;
                plannerTimeBottomSheet.l0(plannerResultSimpleActivity.r2(), "time");
                return;
            }
            case 4: {
                int defaultInt = PlannerResultSimpleActivity.DEFAULT_INT;
                plannerResultSimpleActivity.getClass();
                Intent intent = new Intent(plannerResultSimpleActivity, (Class<?>) PlannerSettingsActivity.class);
                // The connection type is sent as its enum ordinal, so the settings screen must map
                // it back using the same ordering. Reordering the enum changes what an existing
                // number means.
                intent.putExtra("selectedConnectionType", plannerResultSimpleActivity.getViewModel().connectionType.ordinal());
                intent.putExtra("avoidTransfers", plannerResultSimpleActivity.getViewModel().avoidTransfers);
                // The "minTransferTime" extra carries the view model's maxTransferMinutes value.
                intent.putExtra("minTransferTime", plannerResultSimpleActivity.getViewModel().maxTransferMinutes);
                intent.putStringArrayListExtra("selectedOperatorIds", plannerResultSimpleActivity.getViewModel().operatorIds);
                intent.putStringArrayListExtra("selectedTransportTypeIds", plannerResultSimpleActivity.getViewModel().getTransportTypes());
                // Request code 1016 identifies this request when the settings screen's result
                // comes back.
                plannerResultSimpleActivity.startActivityForResult(intent, 1016);
                return;
            }
            default: {
                int defaultInt = PlannerResultSimpleActivity.DEFAULT_INT;
                plannerResultSimpleActivity.getClass();
                // Without a network, nothing happens here: the loading indicator is not shown and
                // no search is made.
                if (network.NetworkChecker.isNetworkAvailable(plannerResultSimpleActivity, false, false, 6)) {
                    // The loading indicator is switched on before the search call, so it is
                    // already visible while the search starts.
                    plannerResultSimpleActivity.showLoading(true);
                    plannerResultSimpleActivity.searchConnections(true);
                    return;
                }
                return;
            }
        }
    }
}
