/*
 * Keeps a numeric field grouped into blocks of four digits separated by single spaces as the user
 * types, and invokes a callback after each change. onTextChanged picks one of three paths. A typed
 * space triggers a sanitize and moves the cursor to the end. Text with a missing separator is
 * stripped of spaces and regrouped through insertSpaces. Otherwise, a non-digit entry is cut off
 * by removing the last character.
 */
package app.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import kotlin.jvm.functions.Function0;
import pl.bralenor.mka.imka.util.KeyboardEditText;
import proto.PreconditionsUtil;
import kotlin.text.StringsKt;
import strings.StringUtils;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

public final class NipTextWatcher implements TextWatcher {
    public final Function0 callback;
    public EditText nipInput;

    // Positions where a separating space is expected
    public static final List<Integer> dashPositions = CollectionsKt.listOf(new Integer[]{4, 9, 14, 19});

    // Cursor positions directly after an inserted space
    public static final ArrayList<Integer> dashPositionsAfterInsert;

    /** The Kotlin companion that holds the positions above, as compiled callers read it. */
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }
    }

    static {
        // Copies the four positions and then appends each plus one, giving 4, 9, 14, 19, 5, 10,
        // 15, 20.
        ArrayList<Integer> temp = new ArrayList<>(CollectionsKt.toList(dashPositions));
        for (Integer num : dashPositions) {
            temp.add(num + 1);
        }
        dashPositionsAfterInsert = temp;
    }

    public NipTextWatcher(KeyboardEditText editText, Function0 callback) {
        this.nipInput = editText;
        this.callback = callback;
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int before, int count) {
    }

    /**
     * Positions must be given in ascending order: each insert shifts later characters to the
     * right, and every position already counts the spaces inserted before it.
     */
    public final void insertSpaces(StringBuilder builder, int... positions) {
        try {
            for (int position : positions) {
                builder.insert(position, " ");
            }
            int cursorPosition = this.nipInput.getSelectionStart();
            // The cursor is read before setText. If it sits where a space has just gone in, it is
            // pushed one step forward; for example, typing a fifth digit leaves "12345" with the
            // cursor at 5, which becomes "1234 5" with the cursor at 6.
            if (dashPositionsAfterInsert.contains(cursorPosition)) {
                cursorPosition++;
            }
            this.nipInput.setText(builder.toString());
            this.nipInput.setSelection(cursorPosition);
        } catch (Exception e) {
            // Formatting failures are ignored
        }
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        boolean isSpaceEntered = false;
        // count is 1 only for a one-character insertion, and the character at start is the one
        // just typed.
        if (count == 1 && charSequence != null && charSequence.charAt(start) == ' ') {
            isSpaceEntered = true;
        }

        if (isSpaceEntered) {
            CharSequence cleanText = StringUtils.sanitize(charSequence.toString());
            this.nipInput.setText(cleanText);
            this.nipInput.setSelection(this.nipInput.getText().toString().length());
        } else {
            PreconditionsUtil.checkNotNull(charSequence);
            if (charSequence.length() > 0) {
                boolean hasAllSpaces = true;
                // Only separator positions inside the current length are checked, so "1234"
                // passes, while "12345" fails at position 4.
                for (Integer pos : dashPositions) {
                    if (charSequence.length() > pos
                            && !PreconditionsUtil.equalsNullable(String.valueOf(charSequence.charAt(pos)), " ")) {
                        hasAllSpaces = false;
                        break;
                    }
                }

                if (!hasAllSpaces) {
                    // Spaces are stripped from the field's whole text, and the stripped length
                    // picks how many separators go back in; for example, 9 digits get spaces at 4
                    // and 9, giving "1234 5678 9".
                    String rawText = StringsKt.replace(this.nipInput.getText().toString(), " ", "", false);
                    StringBuilder builder = new StringBuilder(rawText);

                    // Logic to insert spaces at the correct positions
                    if (builder.length() > 16) {
                        insertSpaces(builder, 4, 9, 14, 19);
                        this.callback.invoke();
                        return;
                    } else if (builder.length() > 12) {
                        insertSpaces(builder, 4, 9, 14);
                        this.callback.invoke();
                        return;
                    } else if (builder.length() > 8) {
                        insertSpaces(builder, 4, 9);
                        this.callback.invoke();
                        return;
                    } else if (builder.length() > 3) {
                        insertSpaces(builder, 4);
                        this.callback.invoke();
                        return;
                    } else {
                        // Three digits or fewer need no separator, so only the callback runs.
                        this.callback.invoke();
                        return;
                    }
                }
            }

            // Reached when the text is empty or every separator in range is already a space.
            String clean = StringsKt.replace(this.nipInput.getText().toString(), " ", "", false);
            // An empty string counts as digits only, so an empty field is left alone.
            if (!TextUtils.isDigitsOnly(clean)) {
                Editable currentText = this.nipInput.getText();
                PreconditionsUtil.checkNotNullWithSuffix(currentText, "nipInput.text");
                // Removes the last character of the field, wherever the non-digit was typed, and
                // then puts the cursor at the end; for example, "1234 5a" becomes "1234 5".
                int requestedLength = currentText.length() - 1;
                int newLength = 0;

                if (requestedLength >= 0) {
                    newLength = requestedLength;
                }

                if (newLength < 0) {
                    String message = "Requested character count " + newLength + " is less than zero.";
                    throw new IllegalArgumentException(message.toString());
                }

                int endIndex = newLength > currentText.length() ? currentText.length() : newLength;
                CharSequence subSequence = currentText.subSequence(0, endIndex);
                this.nipInput.setText(subSequence);
                this.nipInput.setSelection(this.nipInput.getText().length());
            }
        }

        // Runs on the sanitize and trimming paths and when the text was already fine; the
        // regrouping branches invoke it themselves before returning.
        this.callback.invoke();
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
