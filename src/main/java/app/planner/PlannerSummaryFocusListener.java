/*
 * Reacts to focus changes on the summary screen by toggling its endpoint icons. Both branches call
 * toggleEndpointIcons with the new focus state, so the id given at construction does not change
 * the behaviour.
 */
package app.planner;

import android.view.View;

import proto.pb_2;
import pl.bralenor.mka.imka.ui.planner.PlannerSummarySimpleActivity;

public final class PlannerSummaryFocusListener implements View.OnFocusChangeListener {

    public final int actionId;
    public final PlannerSummarySimpleActivity activity;

    public PlannerSummaryFocusListener(PlannerSummarySimpleActivity plannerSummarySimpleActivity, int actionId) {
        this.actionId = actionId;
        this.activity = plannerSummarySimpleActivity;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean hasFocus) {
        int id = this.actionId;
        PlannerSummarySimpleActivity plannerSummarySimpleActivity = this.activity;
        switch (id) {
            case 0: {
                int defaultIndex = PlannerSummarySimpleActivity.DEFAULT_INDEX;
                pb_2.k(plannerSummarySimpleActivity, "this$0");
                // The flag is true when the view gains focus and false when it loses it, and it is
                // passed straight through.
                plannerSummarySimpleActivity.toggleEndpointIcons(hasFocus);
                return;
            }
            default: {
                int defaultIndex = PlannerSummarySimpleActivity.DEFAULT_INDEX;
                pb_2.k(plannerSummarySimpleActivity, "this$0");
                // Any id other than 0 ends up here and behaves exactly like id 0.
                plannerSummarySimpleActivity.toggleEndpointIcons(hasFocus);
                return;
            }
        }
    }
}
