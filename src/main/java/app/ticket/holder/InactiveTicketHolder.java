/*
 * Plain RecyclerView row holder wrapping the given item view, with no added state or behaviour.
 */
package app.ticket.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class InactiveTicketHolder extends RecyclerView.ViewHolder {

    public InactiveTicketHolder(View itemView) {
        super(itemView);
    }
}
