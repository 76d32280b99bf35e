/*
 * Holds a view and the TransportLineClickListener it was built with, and is also typed as a
 * LineSelectionListener.
 */
package app.schedule.adapter;

import android.view.View;

import androidx.recyclerview.widget.p1_2;

public final class LineClickViewHolder extends p1_2 implements LineSelectionListener
{
    public final TransportLineClickListener listener;

    public LineClickViewHolder(View view, TransportLineClickListener listener) {
        super(view);
        this.listener = listener;
    }

}
