// Stands in for androidx.room.util.StringUtil.newStringBuilder followed by the first append.
package text;

import androidx.room.util.StringUtil;

public final class StringBuilders {
    private StringBuilders() {
    }

    public static StringBuilder newBuilder(String start) {
        StringBuilder builder = StringUtil.newStringBuilder();
        builder.append(start);
        return builder;
    }
}
