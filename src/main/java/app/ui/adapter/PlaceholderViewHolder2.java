/*
 * Row holder that wraps a view and stores nothing beyond it.
 */
package app.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class PlaceholderViewHolder2 extends androidx.recyclerview.widget.p1_2 {
    public PlaceholderViewHolder2(View view) {
        super(view);
    }
}
