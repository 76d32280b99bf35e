/*
 * Holds a view, a TransportLineForStopListener and a stop id. All three are final, so the holder
 * carries the same stopId for its whole lifetime.
 */
package app.schedule.adapter;

import android.view.View;

import androidx.recyclerview.widget.p1_2;

public final class TransportLineForStopViewHolder extends p1_2
{
    public static final int VIEW_TYPE = 0;
    public final TransportLineForStopListener listener;
    public final long stopId;

    public TransportLineForStopViewHolder(View view, TransportLineForStopListener listener, long stopId) {
        super(view);
        this.listener = listener;
        this.stopId = stopId;
    }
}
