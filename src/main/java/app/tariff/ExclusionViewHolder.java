package app.tariff;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder of a parking exclusion day (ItemAdapter view type 5) (ItemAdapter makes it and reads only its item view).
 */
public final class ExclusionViewHolder extends RecyclerView.ViewHolder {
    public ExclusionViewHolder(View view) {
        super(view);
    }
}
