/*
 * Holds a route row's view and its TransportRouteListener; RouteDirectionAdapter builds it in
 * every mode other than 0, using the same layout as for directions.
 */
package app.schedule.adapter;

import android.view.View;

import androidx.recyclerview.widget.p1_2;

public final class TransportRouteViewHolder extends p1_2
{
    public static final int VIEW_TYPE = 0;
    public final TransportRouteListener listener;

    public TransportRouteViewHolder(View view, TransportRouteListener listener) {
        super(view);
        this.listener = listener;
    }
}
