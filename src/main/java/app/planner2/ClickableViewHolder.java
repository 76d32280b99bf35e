/*
 * Pairs an item view with the PlannerTimeOptionListener passed in; that listener stays fixed for
 * the holder's whole lifetime.
 */
package app.planner2;

import android.view.View;

import androidx.recyclerview.widget.p1_2;

public final class ClickableViewHolder extends p1_2 {
    public final PlannerTimeOptionListener listener;

    public ClickableViewHolder(View view, PlannerTimeOptionListener plannerTimeOptionListener) {
        super(view);
        this.listener = plannerTimeOptionListener;
    }
}
