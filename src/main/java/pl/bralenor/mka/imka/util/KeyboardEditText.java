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
    public static final int DEFAULT_VALUE = 0;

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

    /**
     * The amount typed, with a comma or a dot before the grosze; null when the field holds no
     * number.
     */
    public Double getAmountNumberValue() {
        String text = getText() == null ? "" : getText().toString().trim().replace(',', '.');
        try {
            return text.isEmpty() ? null : Double.valueOf(text);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** Shows the message on the field (its error pop-up) and focuses it. */
    public void showError(String message) {
        setError(message);
        requestFocus();
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && listener != null) {
            listener.onKeyboardEditText(this);
        }
        return super.onKeyPreIme(keyCode, event);
    }
}
