/*
 * Steps a discount's ticket count up or down when a row's add or subtract button is clicked. It
 * then refreshes, in order, the counter text, the activity's confirm button and the holder's
 * buttons through updateButtons.
 */
package app.ui.adapter;

import android.view.View;
import android.widget.TextView;

import pl.bralenor.mka.imka.entity.ValueAndDiscountRight;
import pl.bralenor.mka.imka.entity.discount.Discount;
import pl.bralenor.mka.imka.ui.wizard.ChooseDiscountsActivity;

import app.res.ViewIds;

public final class TicketCounterClickListener implements View.OnClickListener {

  public final int variant;
  public final DiscountTicketViewHolder holder;
  public final ValueAndDiscountRight valueAndDiscountRight;

  public TicketCounterClickListener(DiscountTicketViewHolder holder, ValueAndDiscountRight valueAndDiscountRight, int variant) {
    this.variant = variant;
    this.holder = holder;
    this.valueAndDiscountRight = valueAndDiscountRight;
  }

  @Override
  public void onClick(final View v) {
    // Variant 0 adds a ticket, any other removes one
    switch (variant) {
      case 0: {
        // With no discount, the click changes nothing.
        Discount discount = valueAndDiscountRight.getDiscount();
        if (discount != null) {
          int count = discount.getCount() + 1;
          discount.setCount(count);
          // Adding reveals the counter view; removing leaves its visibility as it was.
          holder.itemView.findViewById(ViewIds.counter_view).setVisibility(View.VISIBLE);
          ((TextView) holder.itemView.findViewById(ViewIds.tv_counter_event_ticket)).setText(String.valueOf(discount.getCount()));

          DiscountSelectListener interaction = holder.interaction;
          // The interaction must be a ChooseDiscountsActivity; the cast throws ClassCastException
          // for any other DiscountSelectListener.
          if (interaction != null) {
            ((ChooseDiscountsActivity) interaction).updateConfirmButton();
          }
          holder.updateButtons(discount);
        }
        return;
      }
      default: {
        Discount discount = valueAndDiscountRight.getDiscount();
        // Removing works only from a count above zero, so this path never takes the count below
        // zero. For example, 1 becomes 0, and updateButtons then disables subtract.
        if (discount != null && discount.getCount() > 0) {
          discount.setCount(discount.getCount() - 1);
          ((TextView) holder.itemView.findViewById(ViewIds.tv_counter_event_ticket)).setText(String.valueOf(discount.getCount()));

          DiscountSelectListener interaction = holder.interaction;
          // The same ChooseDiscountsActivity cast applies here as in the add branch.
          if (interaction != null) {
            ((ChooseDiscountsActivity) interaction).updateConfirmButton();
          }
          holder.updateButtons(discount);
        }
        return;
      }
    }
  }
}
