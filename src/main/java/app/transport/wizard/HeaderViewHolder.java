/*
 * Row holder with no state of its own that declares a view type constant of 0.
 */
package app.transport.wizard;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class HeaderViewHolder extends RecyclerView.ViewHolder {
    public static final int viewType = 0;

    public HeaderViewHolder(View view) {
        super(view);
    }
}
