package pl.bralenor.mka.imka.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

import app.ui.KeyboardEditTextCallback;

/**
 * An edit field that tells its listener when the user closes the soft keyboard with back, so the
 * screen can drop the field's focus.
 */
public class KeyboardEditText extends AppCompatEditText {
    /** Read (and unused) by AddPaymentCardActivity before it sets up its keyboard fields. */
    public static final int DEFAULT_ID = 0;

    /** Unused markers the callers read before passing fields on (Kotlin's synthetic defaults). */
    public static final int DEFAULT_STATE = 0;
    public static final int DEFAULT_FLAG = 0;
    public static final int DEFAULT_MODE = 0;

    private KeyboardEditTextCallback listener;

    public KeyboardEditText(Context context) {
        super(context);
    }

    public KeyboardEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KeyboardEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** A listener that hears only that the keyboard was closed with back. */
    public interface Callback extends KeyboardEditTextCallback {
        void onHideDeviceKeyboardBack();

        @Override
        default void onKeyboardEditText(KeyboardEditText editText) {
            onHideDeviceKeyboardBack();
        }
    }

    public void setListener(KeyboardEditTextCallback listener) {
        this.listener = listener;
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && listener != null) {
            listener.onKeyboardEditText(this);
        }
        return super.onKeyPreIme(keyCode, event);
    }
}
