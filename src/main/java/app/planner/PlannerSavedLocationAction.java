/*
 * Runs one of several actions for the saved-location editing screen, chosen by the id given at
 * construction. Id 0 returns the SavedLocationIconViewModel from a ViewModelProvider. Other ids
 * call perform, which does one of these: handles back, starts observing the view model, opens the
 * location finder, saves and returns the current entry, shows a delete confirmation dialog, or
 * shows the cursor in the name field. The dialog's two buttons are
 * PlannerSavedLocationClickListener instances with ids 2 and 3.
 */
package app.planner;

import android.content.Intent;

import app.dialog.DeleteProfileDialog;
import app.planner3.SavedLocationIconViewModel;
import app.views.ViewIds;
import proto.pb_2;
import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.entity.planner.PlannerSavedLocation;
import pl.bralenor.mka.imka.ui.planner.PlannerFindLocationActivity;
import pl.bralenor.mka.imka.ui.planner.PlannerSavedLocationActivity;
import pl.bralenor.mka.imka.util.KeyboardEditText;

public final class PlannerSavedLocationAction extends lh.i_2 implements kh.a_2 {

    public final int actionId;
    public final PlannerSavedLocationActivity activity;

    public PlannerSavedLocationAction(PlannerSavedLocationActivity plannerSavedLocationActivity, int actionId) {
        super(0);
        this.actionId = actionId;
        this.activity = plannerSavedLocationActivity;
    }

    // Action 0 creates the view model, every other action runs perform()
    @Override
    public final Object a() {
        switch (this.actionId) {
            case 0:
                // The provider is scoped to the activity, so every action here shares the same
                // view model instance and its current saved location.
                return (SavedLocationIconViewModel) new androidx.lifecycle.ViewModelProvider(this.activity, this.activity.getViewModelFactory()).get(SavedLocationIconViewModel.class);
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
            case 5:
                perform();
                return kotlin.Unit.INSTANCE;
            default:
                perform();
                return kotlin.Unit.INSTANCE;
        }
    }

    public final void perform() {
        int id = this.actionId;
        PlannerSavedLocationActivity plannerSavedLocationActivity = this.activity;
        switch (id) {
            case 1: {
                int requestCode = PlannerSavedLocationActivity.REQUEST_CODE_PLACE_PICKER;
                plannerSavedLocationActivity.onBackClick();
                return;
            }
            case 2: {
                int requestCode = PlannerSavedLocationActivity.REQUEST_CODE_PLACE_PICKER;
                plannerSavedLocationActivity.observeViewModel(plannerSavedLocationActivity.getLocationViewModel(), plannerSavedLocationActivity, plannerSavedLocationActivity);
                return;
            }
            case 3: {
                int requestCode = PlannerSavedLocationActivity.REQUEST_CODE_PLACE_PICKER;
                plannerSavedLocationActivity.getClass();
                Intent intent = new Intent(plannerSavedLocationActivity, (Class<?>) PlannerFindLocationActivity.class);
                // hasLocation is sent as "is_target_location", and request code 1013 identifies
                // the finder's result when it comes back.
                intent.putExtra("is_target_location", plannerSavedLocationActivity.getLocationViewModel().hasLocation);
                plannerSavedLocationActivity.startActivityForResult(intent, 1013);
                return;
            }
            case 4: {
                int requestCode = PlannerSavedLocationActivity.REQUEST_CODE_PLACE_PICKER;
                // The typed name is written into the current saved location before the insert
                // below, so both the stored entry and the returned one carry it. If getText
                // returns null, String.valueOf turns it into the text "null".
                plannerSavedLocationActivity.getLocationViewModel().getCurrentSavedLocation().setName(String.valueOf(((KeyboardEditText) plannerSavedLocationActivity.findViewByIdCached(ViewIds.entry_name)).getText()));
                SavedLocationIconViewModel locationViewModel = plannerSavedLocationActivity.getLocationViewModel();
                PlannerSavedLocation currentSavedLocation = plannerSavedLocationActivity.getLocationViewModel().getCurrentSavedLocation();
                locationViewModel.getClass();
                locationViewModel.plannerRepository.insertSavedLocation(currentSavedLocation);
                // The same object is read back and returned to the caller under the "location"
                // extra, with RESULT_OK (-1).
                PlannerSavedLocation currentSavedLocation2 = plannerSavedLocationActivity.getLocationViewModel().getCurrentSavedLocation();
                Intent intent = new Intent();
                intent.putExtra("location", currentSavedLocation2);
                plannerSavedLocationActivity.setResult(-1, intent);
                plannerSavedLocationActivity.finish();
                return;
            }
            case 5: {
                int requestCode = PlannerSavedLocationActivity.REQUEST_CODE_PLACE_PICKER;
                plannerSavedLocationActivity.getClass();
                // Id 2 handles the deletion and id 3 calls dismissPermissionDialog, matching the
                // branches of PlannerSavedLocationClickListener.
                PlannerSavedLocationClickListener plannerSavedLocationClickListener = new PlannerSavedLocationClickListener(plannerSavedLocationActivity, 2);
                PlannerSavedLocationClickListener plannerSavedLocationClickListener2 = new PlannerSavedLocationClickListener(plannerSavedLocationActivity, 3);
                String string = plannerSavedLocationActivity.getString(R.string.planner_remove_place_title);
                pb_2.j(string, "getString(R.string.planner_remove_place_title)");
                // The confirmation message is formatted with the current saved location's name.
                String string2 = plannerSavedLocationActivity.getString(R.string.planner_delete_saved_location, plannerSavedLocationActivity.getLocationViewModel().getCurrentSavedLocation().getName());
                pb_2.j(string2, "getString(\n             \u2026cation.name\n            )");
                (plannerSavedLocationActivity.permissionDialog = new DeleteProfileDialog(plannerSavedLocationActivity, plannerSavedLocationClickListener, plannerSavedLocationClickListener2, string, string2, null, null, 224)).show();
                // The dialog built above is stored in permissionDialog before it is shown. This
                // lets PlannerSavedLocationClickListener with id 1 dismiss it later.
                return;
            }
            // Any other id only turns the name field's cursor back on and leaves its text as it
            // is.
            default:
                ((KeyboardEditText) plannerSavedLocationActivity.findViewByIdCached(ViewIds.entry_name)).setCursorVisible(true);
                return;
        }
    }
}
