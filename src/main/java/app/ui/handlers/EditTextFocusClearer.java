/*
 * Keyboard callback that clears focus from the field given at construction; both selector values
 * do the same thing.
 */
package app.ui.handlers;

import app.ui.KeyboardEditTextCallback;

import proto.PreconditionsUtil;

import pl.bralenor.mka.imka.util.KeyboardEditText;

public final class EditTextFocusClearer implements KeyboardEditTextCallback {
    public final int selector;
    public final KeyboardEditText editText;

    public EditTextFocusClearer(KeyboardEditText keyboardEditText, int i) {
        this.selector = i;
        this.editText = keyboardEditText;
    }

    /**
     * The argument is only null-checked; focus is cleared on the stored field, which may be a
     * different view from the one reported.
     */
    @Override // app.ui.KeyboardEditTextCallback
    public final void onKeyboardEditText(KeyboardEditText editText) {
        switch (this.selector) {
            case 0:
                PreconditionsUtil.checkNotNullParam(editText, "editText");
                this.editText.clearFocus();
                return;
            default:
                PreconditionsUtil.checkNotNullParam(editText, "editText");
                this.editText.clearFocus();
                return;
        }
    }
}
