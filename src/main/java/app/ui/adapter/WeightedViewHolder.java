/*
 * Row holder that pairs an item view with a float weight fixed at construction.
 */
package app.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.p1_2;

public final class WeightedViewHolder extends p1_2 {
    public final float weight;

    public WeightedViewHolder(View view, float weight) {
        super(view);
        this.weight = weight;
    }
}
