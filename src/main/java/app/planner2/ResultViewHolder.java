/*
 * Row holder that also acts as a JourneyClickListener, passing each clicked journey and its
 * position on to the planner callback.
 */
package app.planner2;

import android.view.View;

import androidx.recyclerview.widget.p1_2;

import proto.PreconditionsUtil;

import pl.bralenor.mka.imka.response.planner.Journey;
import pl.bralenor.mka.imka.ui.planner.PlannerResultSimpleActivity;

public final class ResultViewHolder extends p1_2 implements JourneyClickListener {
    public final PlannerCallback listener;

    public ResultViewHolder(View view, PlannerCallback plannerCallback) {
        super(view);
        this.listener = plannerCallback;
    }

    @Override
    public final void onJourneyClick(Journey journey, int position) {
        PreconditionsUtil.checkNotNullParam(journey, "plannerJourney");
        PlannerCallback plannerCallback = this.listener;
        // The callback has to be a PlannerResultSimpleActivity for the cast to succeed. A null
        // callback makes the click a no-op.
        if (plannerCallback != null) {
            ((PlannerResultSimpleActivity) plannerCallback).onJourneySelected(journey, position);
        }
    }
}
