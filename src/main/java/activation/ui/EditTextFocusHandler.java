package activation.ui;

import android.view.View;

import app.ui.KeyboardEditTextCallback;
import app.ui.UiUtils;

import pl.bralenor.mka.imka.ui.login.imkaLightActivation.ActiveByMKAActivity;
import pl.bralenor.mka.imka.util.KeyboardEditText;

/**
 * The activation screens' case of app.discount.sheet.EditTextFocusHandler (same kind), which cannot
 * compile until its other screens are built. Kind 2: when the user closes the keyboard of a field
 * of the MKA screen with back, the keyboard hides and the field loses the focus.
 */
public final class EditTextFocusHandler implements KeyboardEditTextCallback {
    public final Object owner;
    public final View view;
    public final int kind;

    public EditTextFocusHandler(Object owner, View view, int kind) {
        this.owner = owner;
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void onKeyboardEditText(KeyboardEditText editText) {
        if (kind != 2) {
            throw new IllegalArgumentException("kind " + kind + " belongs to a screen not built yet");
        }
        UiUtils.hideSoftKeyboard((ActiveByMKAActivity) owner);
        ((KeyboardEditText) view).clearFocus();
    }
}
