package app.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder with no state; the row shows only its inflated view.
 */
public final class PlaceholderHolder extends RecyclerView.ViewHolder {
    public PlaceholderHolder(View view) {
        super(view);
    }
}
