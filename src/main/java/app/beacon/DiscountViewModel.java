/*
 * Holds discount screen state: the repository passed in, the list of discounts, the selected
 * discounts and a selected option index. Both lists start empty.
 */
package app.beacon;

import androidx.lifecycle.ViewModel;

import proto.PreconditionsUtil;

import java.util.ArrayList;

import app.ticketing.PreferencesStore;

public final class DiscountViewModel extends ViewModel {
    public ArrayList selectedDiscounts;
    public int selectedOption;
    public final PreferencesStore discountRepository;
    public ArrayList discounts;

    public DiscountViewModel(PreferencesStore saveDiscountRepository) {
        super();
        // A null repository is rejected before any field is set.
        PreconditionsUtil.checkNotNullParam(saveDiscountRepository, "saveDiscountRepository");
        this.discountRepository = saveDiscountRepository;
        this.discounts = new ArrayList();
        this.selectedDiscounts = new ArrayList();
    }
}
