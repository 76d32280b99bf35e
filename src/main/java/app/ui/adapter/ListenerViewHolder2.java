/*
 * Holder keeping the organizer listener read on click; when it is null, no network request starts.
 */
package app.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ListenerViewHolder2 extends RecyclerView.ViewHolder
{
    public final adapter.OrganizerInteraction listener;

    public ListenerViewHolder2(View view, adapter.OrganizerInteraction listener) {
        super(view);
        this.listener = listener;
    }
}
