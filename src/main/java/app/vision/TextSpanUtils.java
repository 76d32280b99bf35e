package app.vision;

import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.widget.TextView;

/**
 * Sets a text whose part (its first occurrence) carries the given style and a text size in dip,
 * the rest of the text keeping the view's own.
 */
public final class TextSpanUtils {
    private TextSpanUtils() {
    }

    /** E.g. "12,50 PLN" with part " PLN", a bold span and 12: " PLN" bold at 12 dip. */
    public static void setSpannedText(TextView textView, String text, String part, Object span, int sizeDip) {
        SpannableString spannable = new SpannableString(text);
        int start = text.indexOf(part);
        int end = start + part.length();
        spannable.setSpan(span, start, end, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new AbsoluteSizeSpan(sizeDip, true), start, end, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannable);
    }
}
