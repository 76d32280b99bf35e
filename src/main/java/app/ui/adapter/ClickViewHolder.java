/*
 * RecyclerView row holder with the same shape as ActionViewHolder, keeping the given
 * ActionListener in a final public field.
 */
package app.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ClickViewHolder extends RecyclerView.ViewHolder {
    public final ActionListener listener;

    public ClickViewHolder(View view, ActionListener actionListener) {
        super(view);
        this.listener = actionListener;
    }
}
