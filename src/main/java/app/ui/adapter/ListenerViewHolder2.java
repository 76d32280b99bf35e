package app.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ListenerViewHolder2 extends RecyclerView.ViewHolder
{
    /**
     * May be null. ItemClickAction then ignores clicks on this row.
     */
    public final PktOperatorListener listener;

    public ListenerViewHolder2(View view, PktOperatorListener listener) {
        super(view);
        this.listener = listener;
    }
}
