package app.planner2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder of a planner line (ItemAdapter view type 3) (ItemAdapter makes it and reads only its item view).
 */
public final class PlannerLineViewHolder extends RecyclerView.ViewHolder {
    public PlannerLineViewHolder(View view) {
        super(view);
    }
}
