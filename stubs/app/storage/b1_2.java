// Stands in for androidx.room.util.DBUtil under its short name (u = query).
package app.storage;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;

public final class b1_2 {
    private b1_2() {
    }

    public static Cursor u(RoomDatabase database, SupportSQLiteQuery query, boolean maybeCopy) {
        return DBUtil.query(database, query, maybeCopy);
    }
}
