/*
 * Plain RecyclerView holder for a section row; it adds no state of its own.
 */
package app.ui.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SectionViewHolder extends RecyclerView.ViewHolder {
    public SectionViewHolder(View view) {
        super(view);
    }
}
