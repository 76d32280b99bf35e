/*
 * Holds an event row's view and the listener that DispatchTask kind 0 reads to open the event
 * screen.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class EventViewHolder extends RecyclerView.ViewHolder {
    public final EventListener listener;

    public EventViewHolder(View view, EventListener listener) {
        super(view);
        this.listener = listener;
    }
}
