/*
 * Holds a discount ticket row and keeps its add and subtract buttons and its whole-ticket view in
 * step with the discount's count. Listeners such as TicketCounterClickListener change the count
 * and then call updateButtons. updateButtons sets the enabled states first, then the whole-ticket
 * visibility, then the button alphas.
 */
package app.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import pl.bralenor.mka.imka.entity.discount.Discount;

import app.res.ViewIds;

public final class DiscountTicketViewHolder extends androidx.recyclerview.widget.p1_2 {

  public static final int viewType = 0;
  public final DiscountSelectListener interaction;

  public DiscountTicketViewHolder(View itemView, DiscountSelectListener interaction) {
    super(itemView);
    this.interaction = interaction;
  }

  /**
   * A count of 0 disables subtract only, a negative count disables add only, and a positive count
   * enables both (3 enables both, for example). Alpha is read back from isEnabled afterwards, so a
   * disabled button dims to half while an enabled one is fully opaque.
   */
  public final void updateButtons(Discount discount) {
    if (discount.getCount() == 0) {
      itemView.findViewById(ViewIds.subtract_ticket).setEnabled(false);
      itemView.findViewById(ViewIds.add_ticket).setEnabled(true);
    } else if (discount.getCount() <= 0) {
      itemView.findViewById(ViewIds.subtract_ticket).setEnabled(true);
      itemView.findViewById(ViewIds.add_ticket).setEnabled(false);
    } else {
      itemView.findViewById(ViewIds.subtract_ticket).setEnabled(discount.getCount() > 0);
      itemView.findViewById(ViewIds.add_ticket).setEnabled(true);
    }

    updateWholeTicketVisibility(discount);

    // Subtract Button ALPHA
    if (itemView.findViewById(ViewIds.subtract_ticket).isEnabled()) {
      itemView.findViewById(ViewIds.subtract_ticket).setAlpha(1);
    } else {
      itemView.findViewById(ViewIds.subtract_ticket).setAlpha((float) 0.5);
    }

    // Add Button ALPHA
    if (itemView.findViewById(ViewIds.add_ticket).isEnabled()) {
      itemView.findViewById(ViewIds.add_ticket).setAlpha(1);
    } else {
      itemView.findViewById(ViewIds.add_ticket).setAlpha((float) 0.5);
    }
  }

  /**
   * The whole-ticket view shows from a count of 2 up, so 1 hides it and 2 shows it. INVISIBLE
   * rather than GONE keeps its space in the layout, so the row keeps its size.
   */
  public final void updateWholeTicketVisibility(Discount discount) {
    if (discount.getCount() >= 2) {
      itemView.findViewById(ViewIds.whole_ticket_view).setVisibility(View.VISIBLE);
    } else {
      itemView.findViewById(ViewIds.whole_ticket_view).setVisibility(View.INVISIBLE);
    }
  }
}
