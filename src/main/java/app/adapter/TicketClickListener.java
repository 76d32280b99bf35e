/*
 * Handles taps on a ticket row's add and subtract controls: mode 0 raises the ticket count and any
 * other mode lowers it. Both paths update the row's counter, ask the buying screen to refresh its
 * confirm button, and re-evaluate the row's buttons through TicketViewHolder.updateButtons.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import proto.pb_2;
import app.discount.sheet.ClickActionHandler;

import pl.bralenor.mka.imka.entity.event.TicketEvent;
import pl.bralenor.mka.imka.ui.event.BuyEventTicketsActivity;

import ui.ViewIds;

public final class TicketClickListener implements View.OnClickListener {
    public final Context context;
    public final TicketViewHolder holder;
    public final int mode;
    public final TicketEvent ticket;

    @Override
    public final void onClick(final View view) {
        // default is listed before case 0, but Java still matches case 0 first, so only mode 0
        // adds.
        switch (mode) {
            default: {
                final TicketViewHolder holder = this.holder;
                final TicketEvent ticket = this.ticket;
                final Context context = this.context;
                pb_2.k(holder, "this$0");
                pb_2.k(ticket, "$ticketForEvent");
                pb_2.k(context, "$context");
                // A count at zero or below is left alone, so repeated taps never push it negative.
                if (ticket.getCount() <= 0) {
                    break;
                }
                ticket.setCount(ticket.getCount() - 1);
                // Reaching zero hides the counter with View.INVISIBLE (4), which keeps its space
                // in the layout; a positive count shows it (0 is VISIBLE) with the new number.
                if (ticket.getCount() <= 0) {
                    holder.itemView.findViewById(ViewIds.counter_view).setVisibility(4);
                }
                else {
                    holder.itemView.findViewById(ViewIds.counter_view).setVisibility(0);
                    ((TextView) holder.itemView.findViewById(ViewIds.tv_counter_event_ticket)).setText(String.valueOf(ticket.getCount()));
                }
                final ClickActionHandler listener = holder.listener;
                // When non-null, the holder's listener must be a BuyEventTicketsActivity, because
                // it is cast to one; a null listener skips the confirm-button refresh.
                if (listener != null) {
                    ((BuyEventTicketsActivity) listener).updateConfirmButton();
                }
                holder.updateButtons(ticket);
                break;
            }
            case 0: {
                final TicketViewHolder holder = this.holder;
                final TicketEvent ticket = this.ticket;
                final Context context = this.context;
                pb_2.k(holder, "this$0");
                pb_2.k(ticket, "$ticketForEvent");
                pb_2.k(context, "$context");
                // IMKA tickets may only be added below their transaction limit.
                if (ticket.getIMKA() && (ticket.getTransactionLimitCount() == null || ticket.getTransactionLimitCount() <= ticket.getCount())) {
                    break;
                }
                // Non-IMKA tickets have no upper bound here, and an IMKA ticket with no limit
                // cannot be raised at all. Example: limit 4 with count 3 becomes 4, and the next
                // tap stops there.
                ticket.setCount(ticket.getCount() + 1);
                holder.itemView.findViewById(ViewIds.counter_view).setVisibility(0);
                ((TextView) holder.itemView.findViewById(ViewIds.tv_counter_event_ticket)).setText(String.valueOf(ticket.getCount()));
                final ClickActionHandler listener = holder.listener;
                if (listener != null) {
                    ((BuyEventTicketsActivity) listener).updateConfirmButton();
                }
                holder.updateButtons(ticket);
                break;
            }
        }
    }

    public TicketClickListener(final TicketViewHolder holder, final TicketEvent ticket, final Context context, final int mode) {
        this.mode = mode;
        this.holder = holder;
        this.ticket = ticket;
        this.context = context;
    }
}
