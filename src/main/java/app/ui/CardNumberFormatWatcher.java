/*
 * Keeps a dash at index 2 of the text in an edit field and notifies a listener after every change.
 * onTextChanged checks the separator positions and, when a dash is missing, rebuilds the text with
 * one. It then writes the text back and restores the cursor. The static block builds both lists
 * once: the separator indexes, and those indexes plus one, which are used to move the cursor past
 * an inserted dash.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import pl.bralenor.mka.imka.util.KeyboardEditText;
import strings.StringUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class CardNumberFormatWatcher implements TextWatcher {
    public EditText editText;
    public final Function0 listener;
    public static final List separatorPositions;
    public static final ArrayList adjustedPositions;

    public CardNumberFormatWatcher(KeyboardEditText editText, Function0 listener) {
        this.listener = listener;
        this.editText = editText;
    }

    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable s) {
    }

    @Override // android.text.TextWatcher
    public void beforeTextChanged(CharSequence s, int st, int counth, int af) {
    }

    @Override // android.text.TextWatcher
    public void onTextChanged(CharSequence charSequence, int startPosition, int beforePosition, int countPosition) {
        Intrinsics.checkNotNull(charSequence);
        // Empty text skips formatting but still reaches the listener call.
        if (charSequence.length() > 0) {
            // Reformat only when some separator position holds something other than a dash.
            boolean needsFormatting = false;
            Iterator iterator = separatorPositions.iterator();
            while (iterator.hasNext()) {
                int position = ((Number) iterator.next()).intValue();
                // Positions beyond the current length are ignored, so a two-character text such as
                // 12 never needs formatting.
                if (charSequence.length() > position && !Intrinsics.areEqual(String.valueOf(charSequence.charAt(position)), "-")) {
                    needsFormatting = true;
                    break;
                }
            }
            if (needsFormatting) {
                String input = StringUtils.replace(charSequence.toString(), "-", "");
                StringBuilder formatText = new StringBuilder(input);
                // Dashes are stripped first, so misplaced ones are dropped: 1-23 becomes 123 and
                // then 12-3. Texts of two or fewer characters are left unchanged.
                if (formatText.length() > 2) {
                    int[] positions = {2};
                    for (int pos : positions) {
                        formatText.insert(pos, "-");
                    }

                    int index = editText.getSelectionStart();
                    // Typing the third digit of 123 leaves the cursor at 3, which moves to 4 so it
                    // lands after the inserted dash.
                    if (adjustedPositions.contains(Integer.valueOf(index))) {
                        index += 1;
                    }
                    // setText fires this watcher again. That nested call finds a dash at index 2,
                    // so it skips formatting, calls the listener and ends the recursion.
                    editText.setText(formatText.toString());
                    editText.setSelection(Math.min(index, formatText.length()));
                }
            }
        }
        listener.invoke();
    }

    static  {
        List mutableListOf = CollectionsKt.listOf(2);
        separatorPositions =  mutableListOf;
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(mutableListOf, 10));
        Iterator<Integer> iterator = mutableListOf.iterator();
        while (iterator.hasNext()) {
            arrayList.add(iterator.next() + 1);
        }
        adjustedPositions = arrayList;

    }
}
