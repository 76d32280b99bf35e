package activation.ui;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import app.ui.UiUtils;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.ui.BasedActivity;
import pl.bralenor.mka.imka.ui.login.LoginImkaFullActivity;

/**
 * The activation screens' case of app.ui.handlers.ImeActionListener (same mode), which cannot
 * compile until its other screens are built. Mode 2: the DONE key on the code field of the
 * full-version screen hides the keyboard, takes the focus off the field and is consumed.
 */
public final class ImeActionListener implements TextView.OnEditorActionListener {
    public final BasedActivity activity;
    public final int mode;

    public ImeActionListener(BasedActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (mode != 2) {
            throw new IllegalArgumentException("mode " + mode + " belongs to a screen not built yet");
        }
        if (actionId != EditorInfo.IME_ACTION_DONE) {
            return false;
        }
        LoginImkaFullActivity screen = (LoginImkaFullActivity) activity;
        UiUtils.hideSoftKeyboard(screen);
        screen.findCachedView(R.id.et_qr_code).clearFocus();
        return true;
    }
}
