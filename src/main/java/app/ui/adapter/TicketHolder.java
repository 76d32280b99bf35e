/*
 * Row holder that only keeps the TicketListener given at construction, so handlers for the row can
 * reach it.
 */
package app.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ticket.holder.TicketListener;

public final class TicketHolder extends RecyclerView.ViewHolder {
    public final TicketListener listener;

    public TicketHolder(View view, TicketListener ticketListener) {
        super(view);
        this.listener = ticketListener;
    }
}
