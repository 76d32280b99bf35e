// Stands in for the compiler's API 24 outlines: Html.fromHtml(text, FROM_HTML_MODE_COMPACT), and Map.getOrDefault of the fine (c) and coarse (m) location permissions.
package p1;

import android.text.Html;
import android.text.Spanned;

import java.util.Map;

public final class v0_2 {
    private v0_2() {
    }

    public static Spanned b(String source) {
        return Html.fromHtml(source, Html.FROM_HTML_MODE_COMPACT);
    }

    public static Object c(Map map, Object defaultValue) {
        return map.getOrDefault("android.permission.ACCESS_FINE_LOCATION", defaultValue);
    }

    public static Object m(Map map, Object defaultValue) {
        return map.getOrDefault("android.permission.ACCESS_COARSE_LOCATION", defaultValue);
    }
}
