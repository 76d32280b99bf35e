package app.tariff;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds a plain item row view; it binds no data itself.
 */
public final class TariffSectionItemViewHolder extends RecyclerView.ViewHolder {
    public TariffSectionItemViewHolder(View view) {
        super(view);
    }
}
