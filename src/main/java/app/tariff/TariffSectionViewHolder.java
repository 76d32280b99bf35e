package app.tariff;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder of a tariff section with its nested item list (ItemAdapter view type 6) (ItemAdapter makes it and reads only its item view).
 */
public final class TariffSectionViewHolder extends RecyclerView.ViewHolder {
    public TariffSectionViewHolder(View view) {
        super(view);
    }
}
