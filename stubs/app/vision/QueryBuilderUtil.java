// Stands in for androidx.room.util.StringUtil.appendPlaceholders (count first, as the callers pass it).
package app.vision;

import androidx.room.util.StringUtil;

public final class QueryBuilderUtil {
    private QueryBuilderUtil() {
    }

    public static void appendPlaceholders(int count, StringBuilder builder) {
        StringUtil.appendPlaceholders(builder, count);
    }
}
