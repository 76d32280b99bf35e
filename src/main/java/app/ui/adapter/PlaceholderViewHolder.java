package app.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder that keeps no state, so the row view is shown unchanged.
 */
public final class PlaceholderViewHolder extends RecyclerView.ViewHolder
{
    public PlaceholderViewHolder(View view) {
        super(view);
    }

    public static final int defaultFlag = 0;
}
