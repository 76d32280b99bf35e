/*
 * Holds a view and the TransportItemListener given to it; its fields mirror
 * TransportItemAltViewHolder.
 */
package app.schedule.adapter;

import android.view.View;

import androidx.recyclerview.widget.p1_2;

public final class TransportItemViewHolder extends p1_2
{
    public final TransportItemListener listener;

    public TransportItemViewHolder(View view, TransportItemListener listener) {
        super(view);
        this.listener = listener;
    }
}
