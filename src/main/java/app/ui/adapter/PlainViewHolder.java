/*
 * Wraps a row view and adds no state or behavior of its own.
 */
package app.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class PlainViewHolder extends RecyclerView.ViewHolder {

  public PlainViewHolder(View itemView) {
    super(itemView);
  }
}
