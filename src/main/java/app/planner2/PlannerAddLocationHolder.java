package app.planner2;

import android.view.View;

import androidx.recyclerview.widget.p1_2;

/**
 * The add tile at the end of the saved places (MultiTypeAdapter2 typeid 5, view type 0), with the screen it reports to.
 */
public final class PlannerAddLocationHolder extends p1_2 {
    public final OnLastLocationSelectedListener listener;

    public PlannerAddLocationHolder(View view, OnLastLocationSelectedListener listener) {
        super(view);
        this.listener = listener;
    }
}
