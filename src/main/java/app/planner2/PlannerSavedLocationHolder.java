package app.planner2;

import android.view.View;

import androidx.recyclerview.widget.p1_2;

/**
 * A saved place's row of the place search (MultiTypeAdapter2 typeid 5), with the screen it reports to.
 */
public final class PlannerSavedLocationHolder extends p1_2 {
    public final OnLastLocationSelectedListener listener;

    public PlannerSavedLocationHolder(View view, OnLastLocationSelectedListener listener) {
        super(view);
        this.listener = listener;
    }
}
