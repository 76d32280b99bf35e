/*
 * RecyclerView holder that keeps a FreeTicketHandler and a public, mutable itemPosition. It
 * implements CountdownCallback with empty methods, so countdown progress and finish events have no
 * effect on the row.
 */
package app.ticketlist.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import pl.bralenor.mka.imka.entity.HoursMinutesSec;

import app.widgets.CountdownCallback;

public final class TicketItemHolder extends RecyclerView.ViewHolder implements CountdownCallback {
    public final FreeTicketHandler listener;
    public int itemPosition;

    public TicketItemHolder(View view, FreeTicketHandler freeTicketHandler) {
        super(view);
        this.listener = freeTicketHandler;
    }

    @Override
    public final void onProgress(int index, HoursMinutesSec time, int count) {}

    @Override
    public final void onFinished() {}
}
