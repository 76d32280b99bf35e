/*
 * Watches a card-entry field after each change. If the text holds characters other than digits,
 * slashes and spaces, it rewrites the text; otherwise it tells the owning screen to refresh its
 * state. Selector 0 notifies an AddPaymentCardActivity and any other value a PayAndSaveActivity,
 * so the activity passed in must match the selector. With enabled false, every change goes
 * straight to the screen.
 */
package app.ui.handlers;

import pl.bralenor.mka.imka.ui.AddPaymentCardActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import strings.StringNormalizer;
import strings.StringUtils;

import pl.bralenor.mka.imka.ui.BasedActivity;
import pl.bralenor.mka.imka.ui.payment.PayAndSaveActivity;
import pl.bralenor.mka.imka.util.KeyboardEditText;

public final class CardNumberWatcher implements TextWatcher {
    // Picks which activity is notified after the text changes.
    public final int selector;
    /**
     * Cast to the concrete screen type in afterTextChanged; a screen of the wrong type fails there
     * with ClassCastException.
     */
    public final BasedActivity activity;
    /**
     * Only when true can the text be rewritten; when false, any content is passed on to the
     * screen.
     */
    public final boolean enabled;
    public final KeyboardEditText editText;

    public CardNumberWatcher(KeyboardEditText keyboardEditText, boolean z, BasedActivity basedActivity, int i) {
        this.selector = i;
        this.editText = keyboardEditText;
        this.enabled = z;
        this.activity = basedActivity;
    }

    /**
     * Nothing happens before or during a change; all handling is in afterTextChanged.
     */
    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable s) {
        int i = 0;
        switch (this.selector) {
            case 0:
                Object value = this.editText.getText();
                // Slashes and spaces are removed before the digit check, so "1234 5678" and
                // "12/34" count as digits only and go to the screen unchanged, while "12a4"
                // triggers the rewrite.
                String text = StringUtils.replace(StringUtils.replace(String.valueOf(value), "/", ""), " ", "");
                if (!TextUtils.isDigitsOnly(text) && this.enabled) {
                    // Rewrite the text without retriggering this watcher.
                    this.editText.removeTextChangedListener(this);
                    // The normalized form of the whole field replaces its content and the cursor
                    // moves to its end; this pass does not notify the screen.
                    String formatted = StringNormalizer.normalize(String.valueOf(s));
                    this.editText.setText(formatted);
                    int length = formatted.length();
                    if (length >= 0) {
                        i = length;
                    }
                    this.editText.setSelection(i);
                    this.editText.addTextChangedListener(this);
                    return;
                }
                // Reached for digit-only input, or for any input when rewriting is disabled.
                AddPaymentCardActivity.updateButtonState((AddPaymentCardActivity) this.activity);
                return;
            default:
                // Same steps as case 0; only the screen notified at the end differs.
                Object value2 = this.editText.getText();
                String text2 = StringUtils.replace(StringUtils.replace(String.valueOf(value2), "/", ""), " ", "");
                if (!TextUtils.isDigitsOnly(text2) && this.enabled) {
                    this.editText.removeTextChangedListener(this);
                    String formatted2 = StringNormalizer.normalize(String.valueOf(s));
                    this.editText.setText(formatted2);
                    int length2 = formatted2.length();
                    if (length2 >= 0) {
                        i = length2;
                    }
                    this.editText.setSelection(i);
                    this.editText.addTextChangedListener(this);
                    return;
                }
                ((PayAndSaveActivity) this.activity).updateAddCardState();
                return;
        }
    }
}
