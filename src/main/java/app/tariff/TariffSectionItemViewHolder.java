package app.tariff;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder of one key and value of a tariff section (ItemAdapter view type 7) (ItemAdapter makes it and reads only its item view).
 */
public final class TariffSectionItemViewHolder extends RecyclerView.ViewHolder {
    public TariffSectionItemViewHolder(View view) {
        super(view);
    }
}
