/*
 * RecyclerView holder that only stores a row view and the FreeTicketHandler passed in;
 * DEFAULT_TYPE is the constant 0.
 */
package app.ticketlist.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class FreeTicketHolder extends RecyclerView.ViewHolder {
    public static final int DEFAULT_TYPE = 0;
    public final FreeTicketHandler listener;

    public FreeTicketHolder(View view, FreeTicketHandler freeTicketHandler) {
        super(view);
        this.listener = freeTicketHandler;
    }
}
