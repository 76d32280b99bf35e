/*
 * Dispatches summary-screen actions by an actionId fixed at construction. invoke with id 0 returns
 * the PlannerPreferencesViewModel; every other id runs handleAction and returns Unit. Ids 1–10 in
 * handleAction open the location search for the start or target, close the screen, show the
 * profile dialog, swap the ends, pick one of three connection types, open the time sheet, or open
 * settings. Any other id starts a journey search. The start, target and settings screens use
 * request codes 1018, 1019 and 1016, which the activity's result handling has to tell apart.
 */
package app.planner;

import pl.bralenor.mka.imka.ui.planner.PlannerSettingsActivity;
import android.content.Intent;
import android.text.Editable;
import android.widget.RelativeLayout;

import com.google.android.material.textfield.TextInputEditText;

import java.util.Calendar;

import network.NetworkChecker;
import app.planner3.PlannerJourneyViewModel;
import app.planner3.PlannerPreferencesViewModel;
import app.discount.sheet.PlannerTimeBottomSheet;
import app.ui.DateUtils;
import androidx.lifecycle.ViewModelProvider;
import app.views.ViewIds;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import proto.BuildFlags;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.entity.planner.PlannerLocation;
import pl.bralenor.mka.imka.entity.planner.PlannerTimeOption;
import pl.bralenor.mka.imka.ui.BasedActivity;
import pl.bralenor.mka.imka.ui.planner.PlannerFindLocationExActivity;
import pl.bralenor.mka.imka.ui.planner.PlannerSummarySimpleActivity;

public final class SummaryActionHandler extends Lambda implements Function0 {
    public final int actionId;
    public final PlannerSummarySimpleActivity activity;

    @Override
    public final Object invoke() {
        // Only id 0 returns a value other than Unit. Every id from 1 up goes to handleAction,
        // which switches on the same id again.
        switch (this.actionId) {
            case 0:
                BasedActivity basedActivity = this.activity;
                // The view model is resolved through ViewModelProvider using the activity's view
                // model factory.
                return (PlannerPreferencesViewModel) new ViewModelProvider(basedActivity, basedActivity.getViewModelFactory()).get(PlannerPreferencesViewModel.class);
            case 1:
                handleAction();
                return Unit.INSTANCE;
            case 2:
                handleAction();
                return Unit.INSTANCE;
            case 3:
                handleAction();
                return Unit.INSTANCE;
            case 4:
                handleAction();
                return Unit.INSTANCE;
            case 5:
                handleAction();
                return Unit.INSTANCE;
            case 6:
                handleAction();
                return Unit.INSTANCE;
            case 7:
                handleAction();
                return Unit.INSTANCE;
            case 8:
                handleAction();
                return Unit.INSTANCE;
            case 9:
                handleAction();
                return Unit.INSTANCE;
            case 10:
                handleAction();
                return Unit.INSTANCE;
            default:
                handleAction();
                return Unit.INSTANCE;
        }
    }

    public final void handleAction() {
        switch (this.actionId) {
            case 1:
                PlannerSummarySimpleActivity plannerSummarySimpleActivity = this.activity;
                plannerSummarySimpleActivity.getClass();
                // The current start location travels in the location extra and may be null if none
                // is chosen yet.
                Intent intent = new Intent(plannerSummarySimpleActivity, PlannerFindLocationExActivity.class);
                intent.putExtra("location", plannerSummarySimpleActivity.getPlannerState().fromLocation);
                // Request code 1018 identifies a start-location result.
                plannerSummarySimpleActivity.startActivityForResult(intent, 1018);
                return;
            case 2:
                PlannerSummarySimpleActivity plannerSummarySimpleActivity2 = this.activity;
                plannerSummarySimpleActivity2.getClass();
                Intent intent2 = new Intent(plannerSummarySimpleActivity2, PlannerFindLocationExActivity.class);
                intent2.putExtra("location", plannerSummarySimpleActivity2.getPlannerState().toLocation);
                // The is_target_location flag is what separates this request from the start
                // request, which omits it.
                intent2.putExtra("is_target_location", true);
                // Request code 1019 identifies a target-location result.
                plannerSummarySimpleActivity2.startActivityForResult(intent2, 1019);
                return;
            case 3:
                PlannerSummarySimpleActivity plannerSummarySimpleActivity3 = this.activity;
                plannerSummarySimpleActivity3.finish();
                return;
            case 4:
                PlannerSummarySimpleActivity plannerSummarySimpleActivity4 = this.activity;
                PlannerPreferencesViewModel plannerPreferencesViewModelGetPlannerState = plannerSummarySimpleActivity4.getPlannerState();
                PlannerSummarySimpleActivity plannerSummarySimpleActivity5 = this.activity;
                // The same activity fills both trailing arguments of showProfileListDialog.
                plannerSummarySimpleActivity4.showProfileListDialog(plannerPreferencesViewModelGetPlannerState, plannerSummarySimpleActivity5, plannerSummarySimpleActivity5);
                return;
            case 5:
                PlannerSummarySimpleActivity plannerSummarySimpleActivity6 = this.activity;
                PlannerJourneyViewModel plannerState = plannerSummarySimpleActivity6.getPlannerState();
                // The old start is kept in a temporary before it is overwritten, so from=A, to=B
                // becomes from=B, to=A.
                PlannerLocation fromLocation = plannerState.fromLocation;
                plannerState.fromLocation = plannerState.toLocation;
                plannerState.toLocation = fromLocation;
                // Both Editables are read before either setText. Otherwise both fields would end
                // up showing the target text.
                Editable text = ((TextInputEditText) plannerSummarySimpleActivity6.findViewCached(ViewIds.edit_start_location)).getText();
                Editable text2 = ((TextInputEditText) plannerSummarySimpleActivity6.findViewCached(ViewIds.edit_target_location)).getText();
                ((TextInputEditText) plannerSummarySimpleActivity6.findViewCached(ViewIds.edit_start_location)).setText(text2);
                ((TextInputEditText) plannerSummarySimpleActivity6.findViewCached(ViewIds.edit_target_location)).setText(text);
                // Every swap sets timeAdjusted to true, whatever its previous value.
                plannerSummarySimpleActivity6.getPlannerState().timeAdjusted = true;
                return;
            case 6:
                // Ids 6, 7 and 8 each pick one connection type: comfortable, optimal and quick.
                PlannerSummarySimpleActivity plannerSummarySimpleActivity7 = this.activity;
                plannerSummarySimpleActivity7.selectComfortableConnection();
                return;
            case 7:
                PlannerSummarySimpleActivity plannerSummarySimpleActivity8 = this.activity;
                plannerSummarySimpleActivity8.selectOptimalConnection();
                return;
            case 8:
                PlannerSummarySimpleActivity plannerSummarySimpleActivity9 = this.activity;
                plannerSummarySimpleActivity9.selectQuickConnection();
                return;
            case 9:
                PlannerSummarySimpleActivity plannerSummarySimpleActivity10 = this.activity;
                plannerSummarySimpleActivity10.getClass();
                PlannerPreferencesViewModel plannerState2 = plannerSummarySimpleActivity10.getPlannerState();
                // The listener and viewModel fields are assigned before show, so the sheet has
                // both when it appears under the tag time.
                PlannerTimeBottomSheet plannerTimeBottomSheet = new PlannerTimeBottomSheet();
                plannerTimeBottomSheet.listener = plannerSummarySimpleActivity10;
                plannerTimeBottomSheet.viewModel = plannerState2;
                plannerTimeBottomSheet.show(plannerSummarySimpleActivity10.getSupportFragmentManager(), "time");
                return;
            case 10:
                PlannerSummarySimpleActivity plannerSummarySimpleActivity11 = this.activity;
                plannerSummarySimpleActivity11.getClass();
                // Current preferences go to the settings screen as extras, and connectionType is
                // sent as its enum ordinal, so the receiver must map it back by position.
                Intent intent3 = new Intent(plannerSummarySimpleActivity11, PlannerSettingsActivity.class);
                intent3.putExtra("selectedConnectionType", plannerSummarySimpleActivity11.getPlannerState().connectionType.ordinal());
                intent3.putExtra("avoidTransfers", plannerSummarySimpleActivity11.getPlannerState().avoidTransfers);
                intent3.putExtra("minTransferTime", plannerSummarySimpleActivity11.getPlannerState().maxTransferMinutes);
                intent3.putStringArrayListExtra("selectedOperatorIds", plannerSummarySimpleActivity11.getPlannerState().operatorIds);
                intent3.putStringArrayListExtra("selectedTransportTypeIds", plannerSummarySimpleActivity11.getPlannerState().defaultTransportTypes);
                // Request code 1016 identifies a settings result.
                plannerSummarySimpleActivity11.startActivityForResult(intent3, 1016);
                return;
            default:
                // Any id outside 1–10 starts a search. When the network is unavailable, nothing
                // happens and the UI stays unblocked.
                PlannerSummarySimpleActivity plannerSummarySimpleActivity12 = this.activity;
                plannerSummarySimpleActivity12.getClass();
                if (NetworkChecker.isNetworkAvailable(plannerSummarySimpleActivity12, false, false, 6)) {
                    // The UI is blocked with the progress bar before any geocoding or search is
                    // issued.
                    plannerSummarySimpleActivity12.blockUI((RelativeLayout) plannerSummarySimpleActivity12.findViewCached(ViewIds.progressbar));
                    PlannerLocation fromLocation2 = plannerSummarySimpleActivity12.getPlannerState().fromLocation;
                    // selectedRouteName is cleared only when neither end is a my-location entry,
                    // meaning an address equal to the localized label. A null location counts as a
                    // non-match.
                    if (!BuildFlags.areEqual(fromLocation2 != null ? fromLocation2.getAddress() : null, plannerSummarySimpleActivity12.getString(R.string.planner_my_location))) {
                        PlannerLocation toLocation = plannerSummarySimpleActivity12.getPlannerState().toLocation;
                        if (!BuildFlags.areEqual(toLocation != null ? toLocation.getAddress() : null, plannerSummarySimpleActivity12.getString(R.string.planner_my_location))) {
                            plannerSummarySimpleActivity12.getPlannerState().selectedRouteName = null;
                        }
                    }
                    PlannerLocation fromLocation3 = plannerSummarySimpleActivity12.getPlannerState().fromLocation;
                    // Each end that is a my-location entry is reverse-geocoded from its stored
                    // coordinates, so both ends can trigger a call in one pass.
                    if (BuildFlags.areEqual(fromLocation3 != null ? fromLocation3.getAddress() : null, plannerSummarySimpleActivity12.getString(R.string.planner_my_location))) {
                        PlannerLocation fromLocation4 = plannerSummarySimpleActivity12.getPlannerState().fromLocation;
                        BuildFlags.checkNotNull(fromLocation4);
                        double latitude = fromLocation4.getLatitude();
                        PlannerLocation fromLocation5 = plannerSummarySimpleActivity12.getPlannerState().fromLocation;
                        BuildFlags.checkNotNull(fromLocation5);
                        plannerSummarySimpleActivity12.reverseGeocode(latitude, fromLocation5.getLongitude());
                    }
                    PlannerLocation toLocation2 = plannerSummarySimpleActivity12.getPlannerState().toLocation;
                    if (BuildFlags.areEqual(toLocation2 != null ? toLocation2.getAddress() : null, plannerSummarySimpleActivity12.getString(R.string.planner_my_location))) {
                        PlannerLocation toLocation3 = plannerSummarySimpleActivity12.getPlannerState().toLocation;
                        BuildFlags.checkNotNull(toLocation3);
                        double latitude2 = toLocation3.getLatitude();
                        PlannerLocation toLocation4 = plannerSummarySimpleActivity12.getPlannerState().toLocation;
                        BuildFlags.checkNotNull(toLocation4);
                        plannerSummarySimpleActivity12.reverseGeocode(latitude2, toLocation4.getLongitude());
                    }
                    // useCurrentTime becomes 1 only when a time option is selected and its id is
                    // 0. A null option leaves the stored time untouched.
                    int useCurrentTime = 0;
                    PlannerTimeOption selectedTimeOption = plannerSummarySimpleActivity12.getPlannerState().selectedTimeOption;
                    if (selectedTimeOption != null && selectedTimeOption.getId() == 0) {
                        useCurrentTime = 1;
                    }
                    if (useCurrentTime != 0) {
                        PlannerTimeOption selectedTimeOption2 = plannerSummarySimpleActivity12.getPlannerState().selectedTimeOption;
                        BuildFlags.checkNotNull(selectedTimeOption2);
                        Calendar calendar = Calendar.getInstance();
                        BuildFlags.checkNotNullWithSuffix(calendar, "getInstance()");
                        // For option 0, the calendar is reset to the current moment, converted by
                        // DateUtils.toWarsawCalendar.
                        selectedTimeOption2.setCalendar(DateUtils.toWarsawCalendar(calendar));
                    }
                    // startSearch runs after the time refresh, so it sees the updated calendar,
                    // and it uses the result repository's journeysDao.
                    PlannerJourneyViewModel.startSearch(plannerSummarySimpleActivity12.getPlannerState(), plannerSummarySimpleActivity12, plannerSummarySimpleActivity12.getPlannerState().plannerResultRepository.journeysDao, 2);
                    return;
                }
                return;
        }
    }

    /**
     * Arity 0: invoke takes no arguments, and actionId decides its behaviour for the object's
     * whole life.
     */
    public SummaryActionHandler(PlannerSummarySimpleActivity plannerSummarySimpleActivity, int i) {
        super(0);
        this.actionId = i;
        this.activity = plannerSummarySimpleActivity;
    }
}
