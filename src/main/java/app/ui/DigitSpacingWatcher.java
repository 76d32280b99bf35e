/*
 * Keeps an Editable to four characters, marks every second position with a SlashSpan that draws a
 * slash before the marked character, then calls onChanged. The isUpdating flag stops the nested
 * afterTextChanged call that editable.replace triggers from redoing the work.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;

import proto.PreconditionsUtil;

import kotlin.jvm.functions.Function0;

/** Limits the input length and shows a slash between digit pairs. */
public final class DigitSpacingWatcher implements TextWatcher {
    public final int maxLength;
    public final Function0 onChanged;
    public boolean isUpdating;

    @Override
    public void afterTextChanged(Editable editable) {
        PreconditionsUtil.checkNotNullParam(editable, "s");
        if (!this.isUpdating) {
            this.isUpdating = true;
            int maxLen = this.maxLength;
            int len = editable.length();
            // Old spans are removed first, so positions are recomputed from scratch on each edit.
            SlashSpan[] spans = editable.getSpans(0, editable.length(), SlashSpan.class);
            PreconditionsUtil.checkNotNullWithSuffix(spans, "spans");
            for (SlashSpan span : spans) {
                editable.removeSpan(span);
            }
            int digitsAllowed = len;
            // Text of length 4 or more is cut to maxLength, and digitsAllowed becomes 3. Then last
            // = (3 - 1) / 2 = 1, so one span sits at index 2 and 1225 shows as 12/25. Two
            // characters give last 0 and no span.
            if (maxLen > 0 && len > maxLen - 1) {
                editable.replace(maxLen, len, "");
                digitsAllowed = maxLen - 1;
            }
            int i = 1;
            int last = (digitsAllowed - 1) / 2;
            if (1 <= last) {
                while (true) {
                    int pos = i + i;
                    editable.setSpan(new SlashSpan(), pos, pos + 1, 33);
                    if (i == last) {
                        break;
                    }
                    i++;
                }
            }
            this.isUpdating = false;
            this.onChanged.invoke();
        }
    }

    public DigitSpacingWatcher(Function0 function0) {
        this.onChanged = function0;
        this.maxLength = 4;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        PreconditionsUtil.checkNotNullParam(charSequence, "s");
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        PreconditionsUtil.checkNotNullParam(charSequence, "s");
    }
}
