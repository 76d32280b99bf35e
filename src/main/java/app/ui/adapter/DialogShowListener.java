package app.ui.adapter;

import android.view.View;

import app.schedule.adapter.TransportLineForStopListener;
import app.schedule.adapter.TransportLineForStopViewHolder;
import pl.bralenor.mka.imka.response.schedule.TransportLineForStop;

/**
 * The row click listeners of the app's adapters merged into one class (written from its caller);
 * kind picks the row. Kind 14: a line of a stop's list (TransportAdapter) reports the line and the
 * holder's stop to the holder's listener.
 */
public final class DialogShowListener implements View.OnClickListener {
    public final Object holder;
    public final int kind;
    public final Object item;

    public DialogShowListener(Object holder, int kind, Object item) {
        this.holder = holder;
        this.kind = kind;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            default: {
                TransportLineForStopViewHolder row = (TransportLineForStopViewHolder) holder;
                TransportLineForStopListener listener = row.listener;
                if (listener != null) {
                    listener.onLineForStopSelected((TransportLineForStop) item, row.stopId);
                }
            }
        }
    }
}
