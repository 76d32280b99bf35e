/*
 * Holds a view, a TransportStopListener and a stop name string, all final and set once in the
 * constructor; the name is kept as given, null included.
 */
package app.schedule.adapter;

import android.view.View;

import androidx.recyclerview.widget.p1_2;

public final class TransportStopNameViewHolder extends p1_2
{
    public final TransportStopListener listener;
    public final String stopName;

    public TransportStopNameViewHolder(View view, TransportStopListener transportStopListener, String stopName) {
        super(view);
        this.listener = transportStopListener;
        this.stopName = stopName;
    }
}
