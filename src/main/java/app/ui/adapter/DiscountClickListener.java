/*
 * Handles a click on a discount row in one of three ways, fixed by action when the listener is
 * built: showing the discount's description dialog, reporting the checkbox's current state, or
 * flipping the checkbox and reporting the new state. Reports go to the DiscountListener held by
 * the DiscountViewHolder, always with a null view. The Discount's choice flag is then set to the
 * same state, so the discount object and the checkbox agree after each click.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.entity.discount.Discount;

public final class DiscountClickListener implements View.OnClickListener {
    public final DiscountViewHolder holder;
    public final Discount discount;
    public final int action;

    /**
     * Builds an action 0 listener, which only opens the description dialog and never touches the
     * checkbox or the choice flag.
     */
    public DiscountClickListener(Discount discount, DiscountViewHolder discountViewHolder) {
        this.action = 0;
        this.discount = discount;
        this.holder = discountViewHolder;
    }

    /**
     * The argument order differs from the other constructor. Action 1 follows the checkbox state
     * as it is, and any value other than 0 or 1 falls to the default branch that flips the
     * checkbox.
     */
    public DiscountClickListener(DiscountViewHolder discountViewHolder, Discount discount, int i) {
        this.action = i;
        this.holder = discountViewHolder;
        this.discount = discount;
    }

    @Override
    public final void onClick(View view) {
        // choice starts true and is cleared only on the unselected paths, so setChoice receives
        // the checkbox's final checked state.
        boolean choice = true;
        switch (this.action) {
            case 0: {
                Discount clickedDiscount = this.discount;
                DiscountViewHolder discountViewHolder = this.holder;
                Context context = discountViewHolder.itemView.getContext();
                // The dialog is shown with the row view's context, taken from the holder at click
                // time.
                clickedDiscount.displayDescriptionDialog(context);
                return;
            }
            case 1: {
                DiscountViewHolder discountViewHolder = this.holder;
                Discount clickedDiscount = this.discount;
                // Only reads the checkbox without changing it: checked reports a selection,
                // unchecked reports an unselection.
                if (((CheckBox) discountViewHolder.itemView.findViewById(R.id.discount_checkbox)).isChecked()) {
                    DiscountListener discountListener = discountViewHolder.listener;
                    // A holder without a listener skips the callback, but setChoice below still
                    // records the state on the discount.
                    if (discountListener != null) {
                        discountListener.onDiscountSelected(clickedDiscount, null);
                    }
                } else {
                    DiscountListener discountListener = discountViewHolder.listener;
                    if (discountListener != null) {
                        discountListener.onDiscountUnselected(clickedDiscount, null);
                    }
                    choice = false;
                }
                clickedDiscount.setChoice(choice);
                return;
            }
            default: {
                DiscountViewHolder discountViewHolder = this.holder;
                Discount clickedDiscount = this.discount;
                // Flips the checkbox itself before reporting, so an unchecked box becomes checked
                // with onDiscountSelected and a checked one becomes unchecked with
                // onDiscountUnselected.
                if (!((CheckBox) discountViewHolder.itemView.findViewById(R.id.discount_checkbox)).isChecked()) {
                    ((CheckBox) discountViewHolder.itemView.findViewById(R.id.discount_checkbox)).setChecked(true);
                    DiscountListener discountListener = discountViewHolder.listener;
                    if (discountListener != null) {
                        discountListener.onDiscountSelected(clickedDiscount, null);
                    }
                } else {
                    ((CheckBox) discountViewHolder.itemView.findViewById(R.id.discount_checkbox)).setChecked(false);
                    DiscountListener discountListener = discountViewHolder.listener;
                    if (discountListener != null) {
                        discountListener.onDiscountUnselected(clickedDiscount, null);
                    }
                    choice = false;
                }
                clickedDiscount.setChoice(choice);
                return;
            }
        }
    }
}
