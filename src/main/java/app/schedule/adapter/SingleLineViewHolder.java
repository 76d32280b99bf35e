/*
 * Holds a view and a LineSelectionListener; TransportLineAdapter creates it for view type 1 and
 * binds tv_line_number_single in it.
 */
package app.schedule.adapter;

import android.view.View;

import androidx.recyclerview.widget.p1_2;

public final class SingleLineViewHolder extends p1_2 {
    public final LineSelectionListener listener;

    public SingleLineViewHolder(View view, LineSelectionListener listener) {
        super(view);
        this.listener = listener;
    }
}
