// Stands in for androidx.room.util.DBUtil / CursorUtil merged with play-services Preconditions (R8 merged them).
package app.storage;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;

import com.google.android.gms.common.internal.Preconditions;

public final class DbUtil {
    private DbUtil() {
    }

    public static Cursor query(RoomDatabase database, SupportSQLiteQuery query, boolean maybeCopy) {
        return DBUtil.query(database, query, maybeCopy);
    }

    public static int getColumnIndexOrThrow(Cursor cursor, String name) {
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }

    public static <T> T checkNotNull(T value) {
        return Preconditions.checkNotNull(value);
    }

    public static <T> T checkNotNull(T value, Object message) {
        return Preconditions.checkNotNull(value, message);
    }

    public static <T> T requireNonNull(T value) {
        return Preconditions.checkNotNull(value);
    }

    public static <T> T requireNonNull(T value, Object message) {
        return Preconditions.checkNotNull(value, message);
    }

    public static String checkNotEmpty(String value) {
        return Preconditions.checkNotEmpty(value);
    }

    /** Preconditions.checkNotEmpty with the message first, as the short form takes it. */
    public static String checkNotEmpty(Object message, String value) {
        return Preconditions.checkNotEmpty(value, message);
    }

    /**
     * Message first and condition second, the reverse of Preconditions.checkArgument(condition,
     * message); requireState below does the same with checkState.
     */
    public static void checkArgument(Object message, boolean condition) {
        Preconditions.checkArgument(condition, message);
    }

    public static void checkArgument(boolean condition, String format, Object... args) {
        Preconditions.checkArgument(condition, format, args);
    }

    public static void checkState(boolean condition) {
        Preconditions.checkState(condition);
    }

    public static void requireState(Object message, boolean condition) {
        Preconditions.checkState(condition, message);
    }

    public static void checkNotMainThread(String message) {
        Preconditions.checkNotMainThread(message);
    }
}
