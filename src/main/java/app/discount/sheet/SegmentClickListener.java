/*
 * Click listener for a DiscountBottomSheet whose variant picks a pair of option indices: 0 for
 * options 0 and 1, 1 for options 2 and 3, and any other value for options 4 and 5. A click reads
 * selectedOption from the owner's view model and calls owner.markOption on rootView. The call gets
 * false for the option being selected and true for a previous option from another pair. The click
 * then stores the new index back into the view model, which is where the selection lives between
 * clicks.
 */
package app.discount.sheet;

import android.view.View;

import app.beacon.DiscountViewModel;

public final class SegmentClickListener implements View.OnClickListener {
    public final int variant;
    public final DiscountBottomSheet owner;
    public final View rootView;

    public SegmentClickListener(DiscountBottomSheet discountBottomSheet, View view, int i2) {
        this.variant = i2;
        this.owner = discountBottomSheet;
        this.rootView = view;
    }

    // Each button toggles between a pair of options; selecting a new pair clears the previously selected option.
    @Override
    public final void onClick(View view) {
        DiscountBottomSheet owner = this.owner;
        View rootView = this.rootView;
        DiscountViewModel viewModel = owner.viewModel;
        // current is null when the view model is missing or has no selection, and null is handled
        // like a selection from another pair.
        Integer current = viewModel != null ? viewModel.selectedOption : null;
        switch (this.variant) {
            case 0: {
                // Tracing variant 0: with 0 selected, a click marks 1 and stores 1. With 1
                // selected, it marks 0 and stores 0 without a true call. With any other value,
                // such as 3, it first calls markOption(3, rootView, true), then marks 0 and stores
                // 0.
                if (current != null && current == 0) {
                    owner.markOption(1, rootView, false);
                    // Every write of selectedOption is skipped when the view model is null, so the
                    // markOption calls still run but nothing is stored.
                    DiscountViewModel selected = owner.viewModel;
                    if (selected != null) {
                        selected.selectedOption = 1;
                    }
                    return;
                }
                if (current == null || current != 1) {
                    DiscountViewModel previous = owner.viewModel;
                    if (previous != null) {
                        owner.markOption(previous.selectedOption, rootView, true);
                    }
                }
                owner.markOption(0, rootView, false);
                DiscountViewModel selected = owner.viewModel;
                if (selected != null) {
                    selected.selectedOption = 0;
                }
                return;
            }
            case 1: {
                if (current != null && current == 2) {
                    owner.markOption(3, rootView, false);
                    DiscountViewModel selected = owner.viewModel;
                    if (selected != null) {
                        selected.selectedOption = 3;
                    }
                    return;
                }
                // Unlike variant 0, variant 1 and the default branch mark their first option
                // before passing the old selection with true.
                owner.markOption(2, rootView, false);
                if (current == null || current != 3) {
                    DiscountViewModel previous = owner.viewModel;
                    if (previous != null) {
                        owner.markOption(previous.selectedOption, rootView, true);
                    }
                }
                DiscountViewModel selected = owner.viewModel;
                if (selected != null) {
                    selected.selectedOption = 2;
                }
                return;
            }
            default: {
                if (current != null && current == 4) {
                    owner.markOption(5, rootView, false);
                    DiscountViewModel selected = owner.viewModel;
                    if (selected != null) {
                        selected.selectedOption = 5;
                    }
                    return;
                }
                owner.markOption(4, rootView, false);
                if (current == null || current != 5) {
                    DiscountViewModel previous = owner.viewModel;
                    if (previous != null) {
                        owner.markOption(previous.selectedOption, rootView, true);
                    }
                }
                DiscountViewModel selected = owner.viewModel;
                if (selected != null) {
                    selected.selectedOption = 4;
                }
                return;
            }
        }
    }
}
