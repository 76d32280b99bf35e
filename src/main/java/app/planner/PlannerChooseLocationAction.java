/*
 * Runs one of several choose-location screen actions, selected by the id given at construction. Id
 * 0 returns the screen's PlannerLocationViewModel from a ViewModelProvider built with the
 * activity's factory. Every other id calls perform, which closes the screen, opens the profile
 * list dialog, or returns the chosen address to the caller.
 */
package app.planner;

import android.app.Activity;
import android.content.Intent;
import android.location.Address;

import app.planner3.PlannerLocationViewModel;
import pl.bralenor.mka.imka.ui.planner.PlannerChooseLocationActivity;

public final class PlannerChooseLocationAction extends lh.i_2 implements kh.a_2 {

    public final int actionId;
    public final PlannerChooseLocationActivity activity;

    public PlannerChooseLocationAction(PlannerChooseLocationActivity plannerChooseLocationActivity, int actionId) {
        super(0);
        this.actionId = actionId;
        this.activity = plannerChooseLocationActivity;
    }

    // Action 0 creates the view model, every other action runs perform()
    @Override
    public final Object a() {
        switch (this.actionId) {
            case 0:
                // The provider is scoped to the activity, so each call returns the same instance
                // while the activity's ViewModelStore lives. The actions therefore share its
                // state.
                return (PlannerLocationViewModel) new androidx.lifecycle.ViewModelProvider(this.activity, this.activity.getViewModelFactory()).get(PlannerLocationViewModel.class);
            case 1:
                perform();
                return kotlin.Unit.INSTANCE;
            case 2:
                perform();
                return kotlin.Unit.INSTANCE;
            default:
                perform();
                return kotlin.Unit.INSTANCE;
        }
    }

    public final void perform() {
        int id = this.actionId;
        PlannerChooseLocationActivity plannerChooseLocationActivity = this.activity;
        switch (id) {
            case 1: {
                Activity closingActivity = this.activity;
                int initialIndex = PlannerChooseLocationActivity.INITIAL_INDEX;
                closingActivity.finish();
                return;
            }
            case 2: {
                int initialIndex = PlannerChooseLocationActivity.INITIAL_INDEX;
                plannerChooseLocationActivity.showProfileListDialog(plannerChooseLocationActivity.getViewModel(), plannerChooseLocationActivity, plannerChooseLocationActivity);
                return;
            }
            default: {
                int initialIndex = PlannerChooseLocationActivity.INITIAL_INDEX;
                // ShowAddressCoroutine sets the address once a geocoder result arrives. Until
                // then, this action only closes the screen.
                if (plannerChooseLocationActivity.getViewModel().address != null) {
                    Address address = plannerChooseLocationActivity.getViewModel().address;
                    Intent intent = new Intent();
                    intent.putExtra("address", address);
                    // -1 is Activity.RESULT_OK, and the caller reads the chosen Address from the
                    // "address" extra.
                    plannerChooseLocationActivity.setResult(-1, intent);
                    plannerChooseLocationActivity.finish();
                    return;
                }
                // No result is set on this path, so the caller gets any result set earlier, or
                // RESULT_CANCELED by default.
                plannerChooseLocationActivity.finish();
                return;
            }
        }
    }
}
