/*
 * Bundles several actions of the add-saved-location screen into one class, with the mode integer
 * given at construction choosing which one runs. a() is the entry point: mode 0 returns the
 * screen's PlannerSavedLocationViewModel, and every other mode calls runAction() and returns
 * kotlin.Unit. runAction() branches on the same mode to confirm exit, show the profile list
 * dialog, open the location search screen, save the typed location, or show the name field's
 * cursor. All working state lives in the activity and its view model; this object holds only the
 * mode and the activity.
 */
package app.planner;

import android.content.Intent;
import android.widget.EditText;

import app.planner3.PlannerSavedLocationViewModel;
import app.ui.ViewIds;

import proto.pb_2;

import pl.bralenor.mka.imka.entity.planner.PlannerSavedLocation;
import pl.bralenor.mka.imka.ui.BasedActivity;
import pl.bralenor.mka.imka.ui.planner.PlannerAddSavedLocationActivity;
import pl.bralenor.mka.imka.ui.planner.PlannerFindLocationActivity;

public final class AddLocationAction extends lh.i_2 implements kh.a_2 {

    /**
     * Selects the branch in both a() and runAction(); runAction() has no case 0, so calling it
     * directly with mode 0 falls to its default branch.
     */
    public final int mode;
    public final PlannerAddSavedLocationActivity activity;

    public AddLocationAction(final PlannerAddSavedLocationActivity activity, final int i) {
        super(0);
        this.mode = i;
        this.activity = activity;
    }

    @Override
    public final Object a() {
        switch (this.mode) {
            case 0:
                final BasedActivity basedActivity = this.activity;
                // Passing the activity as the owner means repeated calls during the activity's
                // lifetime get back the same view model instance from ViewModelProvider.
                return (PlannerSavedLocationViewModel) new androidx.lifecycle.ViewModelProvider(basedActivity, basedActivity.getViewModelFactory()).get(PlannerSavedLocationViewModel.class);
            case 1:
                runAction();
                return kotlin.Unit.INSTANCE;
            case 2:
                runAction();
                return kotlin.Unit.INSTANCE;
            case 3:
                runAction();
                return kotlin.Unit.INSTANCE;
            case 4:
                runAction();
                return kotlin.Unit.INSTANCE;
            default:
                // Any mode above 4, or a negative one, lands here and runs the default branch of
                // runAction().
                runAction();
                return kotlin.Unit.INSTANCE;
        }
    }

    public final void runAction() {
        switch (this.mode) {
            case 1:
                PlannerAddSavedLocationActivity activityRef1 = (PlannerAddSavedLocationActivity) this.activity;
                int i1 = PlannerAddSavedLocationActivity.defaultValue;
                activityRef1.confirmExit();
                return;
            case 2:
                PlannerAddSavedLocationActivity thisRef2 = (PlannerAddSavedLocationActivity) this.activity;
                int i = PlannerAddSavedLocationActivity.defaultValue;
                PlannerSavedLocationViewModel vm = thisRef2.getViewModel();
                PlannerAddSavedLocationActivity act = (PlannerAddSavedLocationActivity) this.activity;
                thisRef2.showProfileListDialog(vm, act, act);
                return;
            case 3:
                PlannerAddSavedLocationActivity activityRef = (PlannerAddSavedLocationActivity) this.activity;
                int i2 = PlannerAddSavedLocationActivity.defaultValue;
                activityRef.getClass();
                Intent intent = new Intent(activityRef, PlannerFindLocationActivity.class);
                // The view model's isSaving flag is forwarded to the search screen under the
                // "is_target_location" extra.
                intent.putExtra("is_target_location", activityRef.getViewModel().isSaving);
                // The chosen location comes back to this activity's onActivityResult under request
                // code 1013.
                activityRef.startActivityForResult(intent, 1013);
                return;
            case 4:
                PlannerAddSavedLocationActivity thisRef3 = (PlannerAddSavedLocationActivity) this.activity;
                int i3 = PlannerAddSavedLocationActivity.defaultValue;
                // The name is copied from the entry field into the view model's location first, so
                // both the stored row and the returned extra carry what the user typed.
                thisRef3.getViewModel().savedLocation.setName(((EditText) thisRef3.findCachedView(ViewIds.entry_name)).getText().toString());
                PlannerSavedLocationViewModel vm2 = thisRef3.getViewModel();
                PlannerSavedLocation loc = thisRef3.getViewModel().savedLocation;
                vm2.getClass();
                pb_2.k(loc, "plannerSavedLocation");
                // The insert runs on whichever thread invokes this action, before the result is
                // set and the screen closed.
                vm2.plannerRepository.insertSavedLocation(loc);
                PlannerSavedLocation loc2 = thisRef3.getViewModel().savedLocation;
                Intent intent1 = new Intent();
                intent1.putExtra("location", loc2);
                // -1 is Activity.RESULT_OK; the caller receives the saved location under the
                // "location" extra.
                thisRef3.setResult(-1, intent1);
                thisRef3.finish();
                return;
            default:
                PlannerAddSavedLocationActivity thisRef4 = (PlannerAddSavedLocationActivity) this.activity;
                ((EditText) thisRef4.findCachedView(ViewIds.entry_name)).setCursorVisible(true);
                return;
        }
    }
}
