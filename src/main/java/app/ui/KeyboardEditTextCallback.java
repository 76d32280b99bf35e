/*
 * Single-method callback that receives a KeyboardEditText.
 */
package app.ui;

import pl.bralenor.mka.imka.util.KeyboardEditText;

public interface KeyboardEditTextCallback {
    void onKeyboardEditText(KeyboardEditText editText);
}
