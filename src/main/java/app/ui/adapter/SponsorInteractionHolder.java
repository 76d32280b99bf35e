/*
 * Wraps a row view together with the ItemInteraction passed at creation, kept in a final field
 * that other code can read.
 */
package app.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SponsorInteractionHolder extends RecyclerView.ViewHolder {

    public final ItemInteraction interaction;

    public SponsorInteractionHolder(final View view, final ItemInteraction interaction) {
      super(view);
        this.interaction = interaction;
    }

}
