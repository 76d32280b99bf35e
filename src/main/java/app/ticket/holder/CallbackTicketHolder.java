/*
 * Row holder that only keeps the SubscriptionCallback passed at construction, so binding code can
 * reach it through listener.
 */
package app.ticket.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class CallbackTicketHolder extends RecyclerView.ViewHolder {

    public static final int UNSET = 0;
    public final SubscriptionCallback listener;

    public CallbackTicketHolder(View itemView, SubscriptionCallback listener) {
        super(itemView);
        this.listener = listener;
    }
}
