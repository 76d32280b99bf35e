/*
 * Holds a sponsor row; SponsorsAndMinutesAdapter creates it in sponsor mode and binds into its
 * itemView. viewType is a fixed 0.
 */
package app.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SponsorViewHolder extends RecyclerView.ViewHolder {

  public static final int viewType = 0;
  public SponsorViewHolder(View view) {
    super(view);
  }
}
