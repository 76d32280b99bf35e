// Stands in for androidx.room.util.CursorUtil under its short name (i = getColumnIndexOrThrow).
package app.storage;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

public final class s_2 {
    private s_2() {
    }

    public static int i(Cursor cursor, String name) {
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }
}
