/*
 * Pairs a recycler row view with a SettingsCallback, which stays reachable through the public
 * listener field for as long as the holder lives.
 */
package app.ticket.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ActionViewHolder extends RecyclerView.ViewHolder {
    public static final int DEFAULT_TYPE = 0;
    public final SettingsCallback listener;

    public ActionViewHolder(View view, SettingsCallback callback) {
        super(view);
        this.listener = callback;
    }
}
