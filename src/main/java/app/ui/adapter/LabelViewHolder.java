/*
 * Wraps a row view with no state beyond a constant viewType of 0.
 */
package app.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class LabelViewHolder extends RecyclerView.ViewHolder {

    public static final int viewType = 0;
    public LabelViewHolder(final View view) {
        super(view);
    }

}
