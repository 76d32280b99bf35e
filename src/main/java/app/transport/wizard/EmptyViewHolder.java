/*
 * Row holder that carries nothing beyond the view it wraps.
 */
package app.transport.wizard;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class EmptyViewHolder extends RecyclerView.ViewHolder {
    public EmptyViewHolder(View view) {
        super(view);
    }
}
