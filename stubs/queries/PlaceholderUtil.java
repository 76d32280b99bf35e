// Stands in for androidx.room.util.StringUtil.appendPlaceholders (count first, as the callers pass it).
package queries;

import androidx.room.util.StringUtil;

public final class PlaceholderUtil {
    private PlaceholderUtil() {
    }

    public static void appendPlaceholders(int count, StringBuilder builder) {
        StringUtil.appendPlaceholders(builder, count);
    }
}
