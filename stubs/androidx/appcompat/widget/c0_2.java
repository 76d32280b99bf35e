// Stands in for the compiler's API 24 outline of Html.fromHtml(text, FROM_HTML_MODE_COMPACT) under its R8 name.
package androidx.appcompat.widget;

import android.text.Html;
import android.text.Spanned;

public final class c0_2 {
    private c0_2() {
    }

    public static Spanned j(String source) {
        return Html.fromHtml(source, Html.FROM_HTML_MODE_COMPACT);
    }
}
