/*
 * Discount row holder that keeps its item view plus a listener, possibly null, for selection
 * callbacks.
 */
package app.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.p1_2;

public final class DiscountViewHolder2
extends p1_2 {
    public final DiscountListener listener;

    public DiscountViewHolder2(View view, DiscountListener discountListener) {
        super(view);
        this.listener = discountListener;
    }
}
