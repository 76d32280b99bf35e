/*
 * Row holder for a transport type shown with a checkbox. toggleSelection flips the type's selected
 * flag, then copies the new value into operator_checkbox so the view matches the model.
 */
package app.planner2;

import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.p1_2;

import views.ViewIds;

import pl.bralenor.mka.imka.entity.planner.PlannerTransportType;

public final class OperatorViewHolder extends p1_2 {
    public OperatorViewHolder(View view) {
        super(view);
    }

    public static final void toggleSelection(OperatorViewHolder holder, PlannerTransportType plannerTransportType) {
        // getClass is called only to make a null holder fail before the flag is touched.
        holder.getClass();
        plannerTransportType.setSelected(!plannerTransportType.getSelected());
        ((CheckBox) holder.b.findViewById(ViewIds.operator_checkbox)).setChecked(plannerTransportType.getSelected());
    }
}
