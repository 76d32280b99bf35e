package device;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.ui.login.imkaLightActivation.LogInByMailActivity;

/**
 * A posted UI task shared by several screens (R8 filed them under one class); {@code kind} says
 * which screen {@code target} is. Kind 29: the e-mail log-in screen, opened with the address
 * already filled in, puts the cursor in the password field and opens its keyboard.
 */
public final class KeyboardShowRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public KeyboardShowRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind != 29) {
            throw new IllegalArgumentException("kind " + kind + " belongs to a screen not built yet");
        }
        LogInByMailActivity activity = (LogInByMailActivity) target;
        EditText password = (EditText) activity.findCachedViewById(R.id.et_entry_password);
        password.requestFocus();
        Object manager = activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager instanceof InputMethodManager) {
            ((InputMethodManager) manager).showSoftInput(password, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
