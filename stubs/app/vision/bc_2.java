// Stands in for androidx.room.util.StringUtil under its short name (a = appendPlaceholders, count first).
package app.vision;

import androidx.room.util.StringUtil;

public final class bc_2 {
    private bc_2() {
    }

    public static void a(int count, StringBuilder builder) {
        StringUtil.appendPlaceholders(builder, count);
    }
}
