/*
 * Bare RecyclerView row holder around the given item view, adding nothing.
 */
package app.ticket.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class TicketHolder extends RecyclerView.ViewHolder {
    public TicketHolder(View itemView) {
        super(itemView);
    }
}
