// Stands in for androidx.room.util.CursorUtil under the name two repositories call it by.
package app.storage;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

public final class CursorUtils {
    private CursorUtils() {
    }

    /** CursorUtil.getColumnIndexOrThrow(cursor, name) */
    public static int getColumnIndexOrThrow(Cursor cursor, String name) {
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }
}
