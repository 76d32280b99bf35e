package app.tariff;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds a section row view; it binds no data itself.
 */
public final class TariffSectionViewHolder extends RecyclerView.ViewHolder {
    public TariffSectionViewHolder(View view) {
        super(view);
    }
}
