/*
 * Opens an InfoDialog with the discount's description when the attached view is clicked. Both
 * switch branches build the same dialog, titled with the discount_description string. Nothing is
 * shown when the discount or its description is null.
 */
package app.ui.adapter;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import app.dialog.InfoDialog;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.entity.discount.Discount;

public final class DiscountInfoClickListener implements View.OnClickListener {

  public final int variant;
  public final Discount discount;
  public final Context context;

  public DiscountInfoClickListener(Discount discount, Context context, int variant) {
    this.variant = variant;
    this.discount = discount;
    this.context = context;
  }

  @Override
  public void onClick(final View v) {
    // The dialog stays null unless both the discount and its description exist, and that null
    // check is what skips show() for missing data.
    Dialog dialog = null;
    // Both variants show the discount description
    switch (variant) {
      case 0: {
        if (discount != null) {
          String description = discount.getDescription();
          if (description != null) {
            String title = context.getString(R.string.discount_description);
            dialog = new InfoDialog(context, title, description, null, null, false, 56);
          }
        }

        if (dialog != null) {
          dialog.show();
        }
        return;
      }
      default: {
        // The default branch reads DiscountTicketViewHolder.viewType, then builds the same dialog
        // as variant 0.
        int viewType = DiscountTicketViewHolder.viewType;
        if (discount != null) {
          String description = discount.getDescription();
          if (description != null) {
            String title = context.getString(R.string.discount_description);
            dialog = new InfoDialog(context, title, description, null, null, false, 56);
          }
        }

        if (dialog != null) {
          dialog.show();
        }
        return;
      }
    }
  }
}
