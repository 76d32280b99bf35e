/*
 * Wraps a row view and adds no state or behavior of its own.
 */
package app.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class BasicViewHolder extends androidx.recyclerview.widget.p1_2 {

    public BasicViewHolder(View itemView) {
        super(itemView);
    }
}
