package app.callbacks;

import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import pl.bralenor.mka.imka.ui.planner.PlannerResultSimpleActivity;

/**
 * The app's pull-to-refresh listener (R8 filed it under this name); kind 3 is the journey results:
 * a pull searches the journeys again without the progress cover (the list's own spinner shows,
 * and the reply handler stops it).
 */
public final class SwipeRefreshHandler implements SwipyRefreshLayout.OnRefreshListener {
    public final Object owner;
    public final int kind;

    public SwipeRefreshHandler(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        switch (kind) {
            case 3:
                ((PlannerResultSimpleActivity) owner).loadJourneys(false);
                return;
            default:
                throw new IllegalArgumentException("kind " + kind + " belongs to a screen not built yet");
        }
    }
}
