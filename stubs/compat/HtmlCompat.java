// Stands in for androidx.core.text.HtmlCompat.fromHtml in legacy mode (what the callers' pre-24 branch, Html.fromHtml(text), does).
package compat;

import android.text.Spanned;

public final class HtmlCompat {
    private HtmlCompat() {
    }

    public static Spanned fromHtml(String source) {
        return androidx.core.text.HtmlCompat.fromHtml(source, androidx.core.text.HtmlCompat.FROM_HTML_MODE_LEGACY);
    }
}
