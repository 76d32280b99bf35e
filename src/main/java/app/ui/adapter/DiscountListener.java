/*
 * Callbacks for a discount becoming selected or unselected; DiscountClickListener calls both with
 * a null view.
 */
package app.ui.adapter;

import android.view.View;

import pl.bralenor.mka.imka.entity.discount.Discount;

public interface DiscountListener {
    void onDiscountSelected(Discount discount, View view);

    void onDiscountUnselected(Discount discount, View view);
}
