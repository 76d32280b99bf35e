// The selector of CardNumberWatcher.java that notifies the add-card screen (AddPaymentCardActivity,
// still out of the build), unchanged with its import; it moves back into the switch when that
// screen comes in, and this file is then deleted.

import pl.bralenor.mka.imka.ui.AddPaymentCardActivity;

// ---- afterTextChanged switch case ----
            case 0:
                Object value = this.editText.getText();
                // Slashes and spaces are stripped before the digit check. So "12/34" or "1234
                // 5678" count as digits only and go straight to the state update.
                String text = StringUtils.replace(StringUtils.replace(String.valueOf(value), "/", ""), " ", "");
                // Text is rewritten only when other characters remain and the watcher is enabled.
                // That pass returns without updating the button state.
                if (!TextUtils.isDigitsOnly(text) && this.enabled) {
                    // Rewrite the text without retriggering this watcher.
                    this.editText.removeTextChangedListener(this);
                    String formatted = StringNormalizer.normalize(String.valueOf(s));
                    this.editText.setText(formatted);
                    int length = formatted.length();
                    if (length >= 0) {
                        i = length;
                    }
                    // Puts the caret at the end of the normalized text.
                    this.editText.setSelection(i);
                    this.editText.addTextChangedListener(this);
                    return;
                }
                AddPaymentCardActivity.updateButtonState((AddPaymentCardActivity) this.activity);
                return;
