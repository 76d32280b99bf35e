/*
 * Click handler shared by buttons of PlannerTimeBottomSheet and told apart by type. Type 0 commits
 * the selection, and every other type opens the sheet's date picker.
 */
package app.discount.sheet;

import android.view.View;

import pl.bralenor.mka.imka.enum_.PlannerTimeOffsetType;

public final class PlannerTimeClickListener implements View.OnClickListener {
    public final int type;
    public final PlannerTimeBottomSheet owner;

    public PlannerTimeClickListener(PlannerTimeBottomSheet owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        switch (this.type) {
            case 0: {
                PlannerTimeBottomSheet owner = this.owner;
                int i = PlannerTimeBottomSheet.PLANNER_INITIAL_STATE;
                // The flag is true only when offsetType is ARRIVAL; any other value, including
                // null, commits with false.
                owner.commitSelection(owner.offsetType == PlannerTimeOffsetType.ARRIVAL);
                return;
            }
            default: {
                PlannerTimeBottomSheet owner = this.owner;
                int i = PlannerTimeBottomSheet.PLANNER_INITIAL_STATE;
                owner.showDatePicker();
                return;
            }
        }
    }
}
