/*
 * Runs one of several actions for the planner settings screen, chosen by the id given at
 * construction. Id 0 returns the PlannerSettingsViewModel from a ViewModelProvider built with the
 * activity's factory. Other ids call perform, which applies the settings, selects the comfortable,
 * optimal or quick connection type, or copies the transfer switch into the view model.
 */
package app.planner;

import android.widget.Switch;

import app.planner3.PlannerSettingsViewModel;
import app.views.ViewIds;
import pl.bralenor.mka.imka.ui.planner.PlannerSettingsActivity;

public final class PlannerSettingsAction extends lh.i_2 implements kh.a_2 {

    public final int actionId;
    public final PlannerSettingsActivity activity;

    public PlannerSettingsAction(PlannerSettingsActivity plannerSettingsActivity, int actionId) {
        super(0);
        this.actionId = actionId;
        this.activity = plannerSettingsActivity;
    }

    // Action 0 creates the view model, every other action runs perform()
    @Override
    public final Object a() {
        switch (this.actionId) {
            case 0:
                // The provider is scoped to the activity, so each call returns the same instance
                // while the activity lives. State set by the other actions is therefore shared.
                return (PlannerSettingsViewModel) new androidx.lifecycle.ViewModelProvider(this.activity, this.activity.getViewModelFactory()).get(PlannerSettingsViewModel.class);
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
        PlannerSettingsActivity plannerSettingsActivity = this.activity;
        switch (id) {
            case 1: {
                int defaultIndex = PlannerSettingsActivity.DEFAULT_INDEX;
                plannerSettingsActivity.applySettings();
                return;
            }
            case 2: {
                int defaultIndex = PlannerSettingsActivity.DEFAULT_INDEX;
                // Ids 2, 3 and 4 map one-to-one onto the comfortable, optimal and quick
                // selections. Only id 1 applies the settings.
                plannerSettingsActivity.selectComfortableConnection();
                return;
            }
            case 3: {
                int defaultIndex = PlannerSettingsActivity.DEFAULT_INDEX;
                plannerSettingsActivity.selectOptimalConnection();
                return;
            }
            case 4: {
                int defaultIndex = PlannerSettingsActivity.DEFAULT_INDEX;
                plannerSettingsActivity.selectQuickConnection();
                return;
            }
            default: {
                int defaultIndex = PlannerSettingsActivity.DEFAULT_INDEX;
                // Any id outside 0 to 4 stores the switch_transfer state in the view model's
                // loaded flag. The switch is looked up with findViewById on each call, not through
                // the cached lookup.
                plannerSettingsActivity.getViewModel().loaded = ((Switch) plannerSettingsActivity.findViewById(ViewIds.switch_transfer)).isChecked();
                return;
            }
        }
    }
}
