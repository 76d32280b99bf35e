/*
 * Binds a ticket row's price and add and subtract buttons from a TicketEvent. updateButtons
 * enables buttons from the count and transaction limit, then calls bindPrice and dims the disabled
 * buttons. TicketClickListener calls updateButtons after every count change.
 */
package app.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import proto.pb_2;

import java.text.DecimalFormatSymbols;

import pl.bralenor.mka.imka.entity.event.TicketEvent;

import kotlin.text.StringsKt;
import app.discount.sheet.ClickActionHandler;

import ui.ViewIds;

public final class TicketViewHolder extends androidx.recyclerview.widget.p1_2 {
    public final ClickActionHandler listener;

    public final void bindPrice(final TicketEvent ticketEvent) {
        final TextView textView = (TextView) this.itemView.findViewById(ViewIds.ticket_event_price);
        // Example: 12,50 becomes 12.50 where the default locale uses a dot; every comma is
        // replaced, and a null price clears the text.
        final String price = ticketEvent.getPrice();
        // Show the price with the locale's decimal separator.
        textView.setText(price != null ? StringsKt.replace(price, ",", String.valueOf(DecimalFormatSymbols.getInstance().getDecimalSeparator()), false) : null);
        // whole_ticket_view is shown only from a count of two upward; below that it is made
        // invisible (4), which keeps its space, rather than removed from the layout.
        if (ticketEvent.getCount() >= 2) {
            this.itemView.findViewById(ViewIds.whole_ticket_view).setVisibility(0);
        }
        else {
            this.itemView.findViewById(ViewIds.whole_ticket_view).setVisibility(4);
        }
    }
        
    // Enables the add and subtract buttons for the current count and limit, then dims disabled ones.
    public final void updateButtons(final TicketEvent ticketEvent) {
        boolean enabled = false;
        // At zero, add is enabled whatever the limit is, and subtract is disabled.
        if (ticketEvent.getCount() == 0) {
            ((RelativeLayout) this.itemView.findViewById(ViewIds.subtract_ticket)).setEnabled(false);
            final RelativeLayout addButton = (RelativeLayout) this.itemView.findViewById(ViewIds.add_ticket);
            addButton.setEnabled(true);
        }
        else if (ticketEvent.getCount() <= 0 || ticketEvent.getTransactionLimitCount() == null
                || ticketEvent.getTransactionLimitCount() <= ticketEvent.getCount()) {
            ((RelativeLayout) this.itemView.findViewById(ViewIds.subtract_ticket)).setEnabled(true);
            ((RelativeLayout) this.itemView.findViewById(ViewIds.add_ticket)).setEnabled(false);
        }
        else {
            // Reached only when the count is from 1 to limit minus 1, so enabled is always true
            // here. Example: limit 3 with count 2 enables both buttons; count 3, a null limit or a
            // negative count falls into the previous branch, which enables subtract and disables
            // add.
            final RelativeLayout subtractButton = (RelativeLayout) this.itemView.findViewById(ViewIds.subtract_ticket);
            if (ticketEvent.getCount() > 0) {
                enabled = true;
            }
            subtractButton.setEnabled(enabled);
            ((RelativeLayout) this.itemView.findViewById(ViewIds.add_ticket)).setEnabled(true);
        }
        this.bindPrice(ticketEvent);
        final View subtractView = this.itemView.findViewById(ViewIds.subtract_ticket);
        pb_2.j(subtractView, "itemView.subtract_ticket");
        // Disabled buttons are drawn at half opacity, so the alpha always matches the enabled
        // state set above.
        subtractView.setAlpha(subtractView.isEnabled() ? 1.0f : 0.5f);
        final View addView = this.itemView.findViewById(ViewIds.add_ticket);
        pb_2.j(addView, "itemView.add_ticket");
        addView.setAlpha(addView.isEnabled() ? 1.0f : 0.5f);
    }
        
    public TicketViewHolder(final View view, final ClickActionHandler listener) {
        super(view);
        this.listener = listener;
    }
}
