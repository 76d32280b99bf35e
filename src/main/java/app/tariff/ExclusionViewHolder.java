package app.tariff;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder that only wraps its item view and has no fields of its own.
 */
public final class ExclusionViewHolder extends RecyclerView.ViewHolder {
    public ExclusionViewHolder(View itemView) {
        super(itemView);
    }
}
