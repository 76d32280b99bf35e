/*
 * Row holder that stores the TicketListener given at construction; ShowTicketsAction casts it to
 * MainActivity to deliver ticket selections.
 */
package app.ticket.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ListenerTicketHolder extends RecyclerView.ViewHolder {
    public final TicketListener listener;

    public ListenerTicketHolder(final View itemView, final TicketListener listener) {
        super(itemView);
        this.listener = listener;
    }
}
