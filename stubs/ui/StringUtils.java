// Stands in for android.text.TextUtils.isEmpty under the short name R8 gave it (both names its callers use).
package ui;

import android.text.TextUtils;

public final class StringUtils {
    private StringUtils() {
    }

    public static boolean isEmpty(CharSequence text) {
        return TextUtils.isEmpty(text);
    }

    public static boolean isNullOrEmpty(CharSequence text) {
        return TextUtils.isEmpty(text);
    }
}
