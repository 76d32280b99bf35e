/*
 * Row holder keeping the DiscountInteraction given at construction, which OperatorClickListener
 * reads to forward operator clicks.
 */
package app.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class FavouriteHolder extends androidx.recyclerview.widget.p1_2 {
    public final DiscountInteraction listener;

    public FavouriteHolder(View view, DiscountInteraction favouriteListener) {
        super(view);
        this.listener = favouriteListener;
    }
}
