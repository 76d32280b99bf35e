/*
 * Holds a view and a LineSelectionListener; TransportLineAdapter builds it whenever the view type
 * it gets is not 1.
 */
package app.schedule.adapter;

import android.view.View;

import androidx.recyclerview.widget.p1_2;

    public final class LineViewHolder extends p1_2 {
        public final LineSelectionListener listener;

        public LineViewHolder(View view, LineSelectionListener listener) {
            super(view);
            this.listener = listener;
        }

    }
