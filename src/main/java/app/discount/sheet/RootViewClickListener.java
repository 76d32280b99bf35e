/*
 * Click handler for PlannerTimeBottomSheet that carries the sheet's root view. Type 0 shows the
 * arrival option with the flag true, and every other type shows the departure option; both act on
 * that stored root view.
 */
package app.discount.sheet;

import android.view.View;

public final class RootViewClickListener implements View.OnClickListener {
    public final PlannerTimeBottomSheet owner;
    public final View rootView;
    public final int type;

    /**
     * Holding rootView lets the handler act on the sheet's whole layout rather than on the clicked
     * view that onClick receives.
     */
    public RootViewClickListener(PlannerTimeBottomSheet owner, View rootView, int type) {
        this.type = type;
        this.owner = owner;
        this.rootView = rootView;
    }

    @Override
    public void onClick(View view) {
        switch (this.type) {
            case 0: {
                PlannerTimeBottomSheet owner = this.owner;
                View rootView = this.rootView;
                int i = PlannerTimeBottomSheet.PLANNER_INITIAL_STATE;
                // Only the arrival path passes an extra flag, and it is fixed at true here.
                owner.showArrivalOption(rootView, true);
                return;
            }
            default: {
                PlannerTimeBottomSheet owner = this.owner;
                View rootView = this.rootView;
                int i = PlannerTimeBottomSheet.PLANNER_INITIAL_STATE;
                owner.showDepartureOption(rootView);
                return;
            }
        }
    }
}
