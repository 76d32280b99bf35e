package app.tariff;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder of a tariff section shown as name and description (ItemAdapter view type 6) (ItemAdapter makes it and reads only its item view).
 */
public final class TariffSectionDescriptionViewHolder extends RecyclerView.ViewHolder {
    public TariffSectionDescriptionViewHolder(View view) {
        super(view);
    }
}
