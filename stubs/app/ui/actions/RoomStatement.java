// Stands in for androidx.room.RoomSQLiteQuery under another name (acquire, obtain, create, e: count first).
package app.ui.actions;

import androidx.room.RoomSQLiteQuery;

public final class RoomStatement extends h0_2 {
    private RoomStatement(RoomSQLiteQuery query) {
        super(query);
    }

    public static RoomStatement acquire(int argumentCount, String sql) {
        return new RoomStatement(RoomSQLiteQuery.acquire(sql, argumentCount));
    }

    public static RoomStatement obtain(int argumentCount, String sql) {
        return acquire(argumentCount, sql);
    }

    public static RoomStatement create(int argumentCount, String sql) {
        return acquire(argumentCount, sql);
    }

    public static RoomStatement e(int argumentCount, String sql) {
        return acquire(argumentCount, sql);
    }
}
