// Stands in for androidx.room.RoomSQLiteQuery under its R8 name (e = acquire, count first); the members are
// RoomStatement's, the same query under the name most callers use, so an h0_2 goes wherever a RoomStatement does.
package app.ui.actions;

import androidx.room.RoomSQLiteQuery;

public class h0_2 extends RoomStatement {
    protected h0_2(RoomSQLiteQuery query) {
        super(query);
    }

    /** RoomSQLiteQuery.acquire with the argument count first. */
    public static h0_2 e(int argumentCount, String sql) {
        return new h0_2(RoomSQLiteQuery.acquire(sql, argumentCount));
    }
}
