package app.wizard;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder of a wizard's line (ItemAdapter's default view type) (ItemAdapter makes it and reads only its item view).
 */
public final class WizardLineViewHolder extends RecyclerView.ViewHolder {
    public WizardLineViewHolder(View view) {
        super(view);
    }
}
