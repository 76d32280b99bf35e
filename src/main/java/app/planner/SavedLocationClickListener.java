/*
 * Click listener for the add-saved-location screen, with the mode choosing the action. Mode 0
 * finishes the activity with RESULT_OK and hands back the intent it was started with; any other
 * mode dismisses the activity's permission dialog when one is set.
 */
package app.planner;

import android.app.Dialog;
import android.view.View;

import proto.pb_2;

import pl.bralenor.mka.imka.ui.BasedActivity;
import pl.bralenor.mka.imka.ui.planner.PlannerAddSavedLocationActivity;

public final class SavedLocationClickListener implements View.OnClickListener {

    public final int mode;
    public final PlannerAddSavedLocationActivity activity;

    public SavedLocationClickListener(final PlannerAddSavedLocationActivity activity, final int i) {
        this.mode = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.mode) {
            case 0:
                PlannerAddSavedLocationActivity activity = (PlannerAddSavedLocationActivity) this.activity;
                int i2 = PlannerAddSavedLocationActivity.defaultValue;
                pb_2.k(activity, "this$0");
                // The caller gets back the same intent that started this activity, with -1 being
                // Activity.RESULT_OK.
                activity.setResult(-1, activity.getIntent());
                activity.finish();
                return;
            default:
                final BasedActivity basedActivity = (BasedActivity) this.activity;
                int i3 = PlannerAddSavedLocationActivity.defaultValue;
                pb_2.k(basedActivity, "this$0");
                // With no permission dialog the click does nothing; dismissing does not clear the
                // field.
                Dialog dialog = basedActivity.permissionDialog;
                if (dialog != null) {
                    dialog.dismiss();
                    return;
                }
                return;
        }
    }
}
