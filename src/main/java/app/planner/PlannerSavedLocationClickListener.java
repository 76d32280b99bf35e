/*
 * Handles clicks on the saved-location screen, with the behaviour chosen by the id given at
 * construction. Id 0 returns the screen's incoming intent as an OK result and closes the screen.
 * Id 1 dismisses the stored permissionDialog if there is one. Id 2 passes the current saved
 * location to the repository's DAO and closes the screen. Any other id calls the activity's
 * dismissPermissionDialog. PlannerSavedLocationAction creates ids 2 and 3 as the two buttons of
 * its delete dialog.
 */
package app.planner;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import app.location.dao.LocationHistoryDaos;
import app.planner.repository.PlannerLocationRepository;
import app.planner3.SavedLocationIconViewModel;
import proto.pb_2;
import pl.bralenor.mka.imka.entity.planner.PlannerSavedLocation;
import pl.bralenor.mka.imka.ui.BasedActivity;
import pl.bralenor.mka.imka.ui.planner.PlannerSavedLocationActivity;

public final class PlannerSavedLocationClickListener implements View.OnClickListener {

    public final int actionId;
    public final PlannerSavedLocationActivity activity;

    public PlannerSavedLocationClickListener(PlannerSavedLocationActivity plannerSavedLocationActivity, int actionId) {
        this.actionId = actionId;
        this.activity = plannerSavedLocationActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0: {
                Activity plannerSavedLocationActivity = this.activity;
                int requestCode = PlannerSavedLocationActivity.REQUEST_CODE_PLACE_PICKER;
                pb_2.k(plannerSavedLocationActivity, "this$0");
                // The caller gets back the same intent this screen was started with, so any extras
                // it carried return unchanged.
                plannerSavedLocationActivity.setResult(-1, plannerSavedLocationActivity.getIntent());
                plannerSavedLocationActivity.finish();
                return;
            }
            case 1: {
                BasedActivity plannerSavedLocationActivity = this.activity;
                int requestCode = PlannerSavedLocationActivity.REQUEST_CODE_PLACE_PICKER;
                pb_2.k(plannerSavedLocationActivity, "this$0");
                Dialog dialog = plannerSavedLocationActivity.permissionDialog;
                // When no dialog is stored, the click does nothing.
                if (dialog != null) {
                    dialog.dismiss();
                    return;
                }
                return;
            }
            case 2: {
                PlannerSavedLocationActivity plannerSavedLocationActivity = this.activity;
                int requestCode = PlannerSavedLocationActivity.REQUEST_CODE_PLACE_PICKER;
                pb_2.k(plannerSavedLocationActivity, "this$0");
                SavedLocationIconViewModel locationViewModel = plannerSavedLocationActivity.getLocationViewModel();
                PlannerSavedLocation currentSavedLocation = plannerSavedLocationActivity.getLocationViewModel().getCurrentSavedLocation();
                locationViewModel.getClass();
                PlannerLocationRepository plannerLocationRepository = locationViewModel.plannerRepository;
                plannerLocationRepository.getClass();
                LocationHistoryDaos locationHistoryDaos = plannerLocationRepository.savedLocationDao;
                // Removes the saved location inside a database transaction
                locationHistoryDaos.database.b();
                locationHistoryDaos.database.c();
                try {
                    locationHistoryDaos.updateDao.handle(currentSavedLocation);
                    // p() is reached only when handle returns normally. k() sits in finally, so it
                    // also runs after a failure. An exception from handle then propagates before
                    // finish is called.
                    locationHistoryDaos.database.p();
                } finally {
                    locationHistoryDaos.database.k();
                }
                // Unlike id 0, this path finishes without setting a result.
                plannerSavedLocationActivity.finish();
                return;
            }
            default: {
                BasedActivity plannerSavedLocationActivity = this.activity;
                int requestCode = PlannerSavedLocationActivity.REQUEST_CODE_PLACE_PICKER;
                pb_2.k(plannerSavedLocationActivity, "this$0");
                // Unlike id 1, this path uses the activity's own method instead of reading
                // permissionDialog here.
                plannerSavedLocationActivity.dismissPermissionDialog();
                return;
            }
        }
    }
}
