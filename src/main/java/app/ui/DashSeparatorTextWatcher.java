/*
 * Keeps dashes at indexes 3, 7 and 10 of an EditText while the user types. When an index the text
 * reaches lacks a dash, onTextChanged strips all dashes and rebuilds the text. insertDashes writes
 * the result back and moves the cursor. The callback runs after every change, including the nested
 * change that setText triggers.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;


import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import preconditions.Checks;
import text.StringUtils;

import java.util.ArrayList;
import java.util.List;

public final class DashSeparatorTextWatcher implements TextWatcher {
    public final Function0 callback;
    public EditText editText;
    public static final List<Integer> dashPositions = CollectionsKt.listOf(new Integer[]{3, 7, 10});

    /**
     * Each dash index plus one (4, 8 and 11), which is the cursor position just after each dash
     * slot.
     */
    public static final ArrayList<Integer> adjustedPositions;

    static {
        List<Integer> list = dashPositions;
        ArrayList<Integer> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (final Object item : list) {
            arrayList.add(((Number) item).intValue() + 1);
        }
        adjustedPositions = arrayList;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    public final void insertDashes(StringBuilder sb, int... positions) {
        for (int pos : positions) {
            sb.insert(pos, "-");
        }
        // The cursor position is read from the old text. For example, typing a fourth digit after
        // 123 leaves the cursor at 4. The rebuilt text 123-4 puts a dash at 3, so the cursor moves
        // to 5, after the new digit.
        int selectionStart = editText.getSelectionStart();
        if (adjustedPositions.contains(selectionStart)) {
            selectionStart++;
        }
        editText.setText(sb.toString());
        editText.setSelection(selectionStart);
    }

    @Override
    public final void beforeTextChanged(final CharSequence sequence, final int start, final int count, final int after) {
    }


    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        Checks.checkNotNull(charSequence);
        CharSequence text = charSequence;
        if ((text.length() > 0)) {
            // Stays true only while every dash index inside the text holds a dash; indexes past
            // the end are not checked.
            boolean wrongDashesCondition = true;

            for (int position : dashPositions) {
                if ((text.length() > position) && !Checks.areEqual(String.valueOf(text.charAt(position)), "-")) {
                    wrongDashesCondition = false;
                    break;
                }
            }
            // Re-insert the dashes when one is missing at an expected position
            if (!wrongDashesCondition) {
                String newText = StringUtils.replace(text.toString(), "-", "");
                StringBuilder sb = new StringBuilder(newText);
                // Thresholds on the stripped length: 9 or more characters get three dashes, 6 to 8
                // get two, 3 to 5 get one, and 2 or fewer leave the field unchanged.
                if (sb.length() > 8) {
                    insertDashes(sb, 3, 7, 10);
                } else if (sb.length() > 5) {
                    insertDashes(sb, 3, 7);
                } else if (sb.length() > 2) {
                    insertDashes(sb, 3);
                }
            }
        }
        // Runs on every change, including empty text and the nested pass caused by setText.
        callback.invoke();
    }

    public DashSeparatorTextWatcher(EditText editText, Function0 callback) {
        this.editText = editText;
        this.callback = callback;
    }

}
