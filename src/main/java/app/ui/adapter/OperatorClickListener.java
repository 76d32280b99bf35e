/*
 * Click handler for an operator row. On a click it takes the DiscountInteraction from the bound
 * FavouriteHolder and asks it to show the discount chooser for the stored operator.
 */
package app.ui.adapter;

import android.view.View;

import proto.BuildFlags;

import pl.bralenor.mka.imka.entity.OperatorsItem;
import pl.bralenor.mka.imka.ui.profilling.AddEditUserActivity;

public final class OperatorClickListener implements View.OnClickListener {
    public final int mode;
    public final FavouriteHolder holder;
    public final OperatorsItem operator;

    public OperatorClickListener(FavouriteHolder favouriteHolder, OperatorsItem operatorsItem, int mode) {
        this.mode = mode;
        this.holder = favouriteHolder;
        this.operator = operatorsItem;
    }

    // Every mode performs the same action.
    @Override
    public final void onClick(View view) {
        FavouriteHolder favouriteHolder = this.holder;
        OperatorsItem operatorsItem = this.operator;
        BuildFlags.checkNotNullParam(favouriteHolder, "this$0");
        BuildFlags.checkNotNullParam(operatorsItem, "$operator");
        DiscountInteraction favouriteListener = favouriteHolder.listener;
        // With no listener on the holder the click is ignored; a listener that is not an
        // AddEditUserActivity fails with a ClassCastException.
        if (favouriteListener != null) {
            ((AddEditUserActivity) favouriteListener).showDiscountChooser(operatorsItem);
        }
    }
}
