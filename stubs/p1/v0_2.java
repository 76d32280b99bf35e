// Stands in for the compiler's API 24 outline of Html.fromHtml(text, FROM_HTML_MODE_COMPACT).
package p1;

import android.text.Html;
import android.text.Spanned;

public final class v0_2 {
    private v0_2() {
    }

    public static Spanned b(String source) {
        return Html.fromHtml(source, Html.FROM_HTML_MODE_COMPACT);
    }
}
