/*
 * Row holder for a discount that carries the DiscountListener notified by DiscountClickListener; a
 * null listener makes those callbacks get skipped.
 */
package app.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class DiscountViewHolder extends androidx.recyclerview.widget.p1_2 {
    public final DiscountListener listener;

    public DiscountViewHolder(View view, DiscountListener discountListener) {
        super(view);
        this.listener = discountListener;
    }
}
