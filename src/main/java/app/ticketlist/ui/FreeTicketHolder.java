package app.ticketlist.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder that only keeps the listener passed in for its row's actions.
 */
public final class FreeTicketHolder extends RecyclerView.ViewHolder {
    public static final int DEFAULT_TYPE = 0;
    public final FreeTicketListener listener;

    public FreeTicketHolder(View view, FreeTicketListener freeTicketHandler) {
        super(view);
        this.listener = freeTicketHandler;
    }
}
