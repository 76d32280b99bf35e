/*
 * Runs one action for the vehicle-preview screen, chosen by the mode given at construction. Mode 0
 * returns the screen's VehiclePreviewViewModel from a ViewModelProvider built with the activity's
 * factory. Mode 1 finishes the activity, and every other mode opens the profile list dialog for
 * the activity's view model. Modes other than 0 return Unit.
 */
package app.planner;

import androidx.lifecycle.ViewModelProvider;
import app.planner3.VehiclePreviewViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import pl.bralenor.mka.imka.ui.BasedActivity;
import pl.bralenor.mka.imka.ui.planner.PlannerVehiclePreviewActivity;

import kotlin.Unit;

public final class PlannerVehicleAction extends Lambda implements Function0 {
    public final int mode;
    public final PlannerVehiclePreviewActivity activity;

    public PlannerVehicleAction(PlannerVehiclePreviewActivity plannerVehiclePreviewActivity, int i) {
        super(0);
        this.mode = i;
        this.activity = plannerVehiclePreviewActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0: {
                BasedActivity activity = this.activity;
                ViewModelProvider provider = new ViewModelProvider(activity,
                        activity.getViewModelFactory());
                Class<VehiclePreviewViewModel> modelClass = VehiclePreviewViewModel.class;
                // ViewModelProvider returns the instance it already holds for this activity when
                // there is one, so repeated calls share one view model.
                return (VehiclePreviewViewModel) provider.get(modelClass);
            }
            case 1:
                // Every mode above 0 goes through runAction, which switches on mode again.
                runAction();
                return Unit.INSTANCE;
            default:
                runAction();
                return Unit.INSTANCE;
        }
    }

    public final void runAction() {
        switch (this.mode) {
            case 1:
                this.activity.finish();
                return;

            default:
                VehiclePreviewViewModel viewModel = this.activity.getViewModel();
                // The activity itself fills both the second and the third arguments of the dialog
                // call.
                this.activity.showProfileListDialog(viewModel, this.activity,
                        this.activity);
                return;
        }
    }
}
