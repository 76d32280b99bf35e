/*
 * Holder for an operator row, with a static helper that flips an operator's selection and mirrors
 * it on the row checkbox.
 */
package app.planner2;

import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.p1_2;

import views.ViewIds;

import pl.bralenor.mka.imka.entity.OperatorsItem;

public final class OperatorViewHolder2 extends p1_2 {
    public OperatorViewHolder2(View itemView) {
        super(itemView);
    }

    public static final void toggleSelection(OperatorViewHolder2 holder, OperatorsItem item) {
        // Throws NullPointerException for a null holder before the item is touched.
        holder.getClass();
        item.setSelected(!item.getSelected());
        ((CheckBox) holder.b.findViewById(ViewIds.operator_checkbox)).setChecked(item.getSelected());
    }
}
