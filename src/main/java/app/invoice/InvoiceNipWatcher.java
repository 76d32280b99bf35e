/*
 * Supplies the NIP and zip-code text watchers for the company invoice form, and the callbacks they
 * run after edits. Kind 1 wraps the zip-code field in a CardNumberFormatWatcher whose callback is
 * a new kind-0 instance. Any kind other than 0, 1 or 2 wraps the NIP field in a
 * DashSeparatorTextWatcher whose callback is a new kind-2 instance. Kinds 0 and 2 return Unit
 * after refreshing the fragment's buttons through updateButton.
 */
package app.invoice;

import android.content.Context;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatEditText;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import app.ui.CardNumberFormatWatcher;
import app.ui.DashSeparatorTextWatcher;
import app.ui.UiUtils;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.util.KeyboardEditText;

public final class InvoiceNipWatcher extends Lambda implements Function0 {
    // Selects which of the fragment's callbacks this instance stands for.
    public final int kind;
    public final CompanyInvoiceFragment owner;

    public InvoiceNipWatcher(CompanyInvoiceFragment companyInvoiceFragment, int i) {
        super(0);
        this.kind = i;
        this.owner = companyInvoiceFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                updateButton();
                break;
            case 1:
                KeyboardEditText keyboardEditText = this.owner.zipCode;
                // With no zip-code field, no watcher is built and null is returned instead of
                // Unit; the NIP branch below does the same.
                if (keyboardEditText != null) {
                    return new CardNumberFormatWatcher(keyboardEditText, new InvoiceNipWatcher(this.owner, 0));
                }
                return null;
            case 2:
                updateButton();
                break;
            default:
                KeyboardEditText keyboardEditText2 = this.owner.nip;
                if (keyboardEditText2 != null) {
                    return new DashSeparatorTextWatcher(keyboardEditText2, new InvoiceNipWatcher(this.owner, 2));
                }
                return null;
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 2, like any non-zero kind, first sets the details button's state from whether the NIP
     * text passes isValidNip and then refreshes the save button; kind 0 only refreshes the save
     * button. If the NIP field is null, String.valueOf turns the null text into the string "null",
     * and that string is what gets validated.
     */
    public final void updateButton() {
        int i = this.kind;
        if (i != 0) {
            CompanyInvoiceFragment companyInvoiceFragment = this.owner;
            Button button = companyInvoiceFragment.detailsButton;
            if (button != null) {
                UiUtils uiUtils = UiUtils.INSTANCE;
                Context context = companyInvoiceFragment.U();
                AppCompatEditText appCompatEditText = this.owner.nip;
                UiUtils.setButtonState(uiUtils, button, context, UiUtils.isValidNip(String.valueOf(appCompatEditText != null ? appCompatEditText.getText() : null)), R.drawable.bt_state_no_padding, 0, true, 8);
            }
            this.owner.updateSaveButton();
            return;
        }
        this.owner.updateSaveButton();
    }
}
