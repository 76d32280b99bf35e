package app.tariff;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds a footer row view; it binds no data itself.
 */
public final class TariffSectionDescriptionViewHolder extends RecyclerView.ViewHolder {
    public TariffSectionDescriptionViewHolder(View view) {
        super(view);
    }
}
