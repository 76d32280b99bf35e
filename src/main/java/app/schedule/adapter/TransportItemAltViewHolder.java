/*
 * Holds a view and a TransportItemListener, with the same fields as TransportItemViewHolder but as
 * a separate type.
 */
package app.schedule.adapter;

import android.view.View;

import androidx.recyclerview.widget.p1_2;

public final class TransportItemAltViewHolder extends p1_2
{
    public final TransportItemListener listener;

    public TransportItemAltViewHolder(View view, TransportItemListener listener) {
        super(view);
        this.listener = listener;
    }
}
