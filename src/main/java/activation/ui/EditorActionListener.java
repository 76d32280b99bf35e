package activation.ui;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import app.ui.UiUtils;

import pl.bralenor.mka.imka.ui.login.imkaLightActivation.ActiveByMKAActivity;
import pl.bralenor.mka.imka.util.KeyboardEditText;

/**
 * The activation screens' case of app.discount.sheet.EditorActionListener (same kind), which cannot
 * compile until its other screens are built. Kind 3: the DONE key on a field of the MKA screen hides
 * the keyboard and takes the focus off the field; the key is not consumed.
 */
public final class EditorActionListener implements TextView.OnEditorActionListener {
    public final Object owner;
    public final View rootView;
    public final int secret;

    public EditorActionListener(Object owner, View rootView, int secret) {
        this.owner = owner;
        this.rootView = rootView;
        this.secret = secret;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (secret != 3) {
            throw new IllegalArgumentException("kind " + secret + " belongs to a screen not built yet");
        }
        if (actionId == android.view.inputmethod.EditorInfo.IME_ACTION_DONE) {
            UiUtils.hideSoftKeyboard((ActiveByMKAActivity) owner);
            ((KeyboardEditText) rootView).clearFocus();
        }
        return false;
    }
}
