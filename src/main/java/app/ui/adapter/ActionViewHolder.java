/*
 * RecyclerView row holder that stores the given ActionListener in a final public field next to its
 * row view.
 */
package app.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ActionViewHolder extends RecyclerView.ViewHolder {
    public final ActionListener listener;

    public ActionViewHolder(View view, ActionListener actionListener) {
        super(view);
        this.listener = actionListener;
    }
}
