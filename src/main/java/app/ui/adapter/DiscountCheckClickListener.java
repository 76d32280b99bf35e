/*
 * Handles a click on a discount row's checkbox. In mode 0 it always checks the box, reports the
 * discount as selected and marks it chosen. In any other mode it flips the box, reporting either
 * selection or unselection, and stores the new state on the discount. The holder supplies both the
 * row view and the listener, which may be null.
 */
package app.ui.adapter;

import android.view.View;
import android.widget.CheckBox;

import proto.PreconditionsUtil;

import pl.bralenor.mka.imka.entity.discount.Discount;

import app.views.ViewIds;

public final class DiscountCheckClickListener implements View.OnClickListener {
    public final DiscountViewHolder2 holder;
    public final Discount discount;
    // 0: always select, otherwise toggle the selection
    public final int mode;

    @Override
    public final void onClick(View view) {
        int n = this.mode;
        // Starts true and is cleared only on the unselect branch, so the setChoice call at the end
        // matches the box's new state.
        boolean bl = true;
        switch (n) {
            case 0: {
                DiscountViewHolder2 holder = this.holder;
                Discount discount = this.discount;
                PreconditionsUtil.checkNotNullParam(holder, "this$0");
                PreconditionsUtil.checkNotNullParam(discount, "$discount");
                ((CheckBox)holder.b.findViewById(ViewIds.discount_single_choose_checkbox)).setChecked(true);
                DiscountListener listener = holder.listener;
                // With no listener, the checkbox and the discount's choice are still updated.
                if (listener != null) {
                    listener.onDiscountSelected(discount, null);
                }
                discount.setChoice(true);
                return;
            }
            default: 
        }
        DiscountViewHolder2 holder = this.holder;
        Discount discount = this.discount;
        PreconditionsUtil.checkNotNullParam(holder, "this$0");
        PreconditionsUtil.checkNotNullParam(discount, "$discount");
        // For example, an unchecked box becomes checked and fires onDiscountSelected with choice
        // true, while a checked box becomes unchecked and fires onDiscountUnselected with choice
        // false.
        if (!((CheckBox)holder.b.findViewById(ViewIds.discount_single_choose_checkbox)).isChecked()) {
            ((CheckBox)holder.b.findViewById(ViewIds.discount_single_choose_checkbox)).setChecked(true);
            DiscountListener listener = holder.listener;
            if (listener != null) {
                listener.onDiscountSelected(discount, null);
            }
        } else {
            ((CheckBox)holder.b.findViewById(ViewIds.discount_single_choose_checkbox)).setChecked(false);
            DiscountListener listener = holder.listener;
            if (listener != null) {
                listener.onDiscountUnselected(discount, null);
            }
            bl = false;
        }
        discount.setChoice(bl);
    }

    /**
     * The holder, discount and mode are fixed here and read on every click.
     */
    public DiscountCheckClickListener(DiscountViewHolder2 discountViewHolder2, Discount discount, int n) {
        this.mode = n;
        this.holder = discountViewHolder2;
        this.discount = discount;
    }
}
