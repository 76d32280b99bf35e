// Stands in for androidx.room.RoomSQLiteQuery under another name (acquire: count first).
package sql;

import androidx.room.RoomSQLiteQuery;

public final class SqlQuery extends app.ui.actions.h0_2 {
    private SqlQuery(RoomSQLiteQuery query) {
        super(query);
    }

    public static SqlQuery acquire(int argumentCount, String sql) {
        return new SqlQuery(RoomSQLiteQuery.acquire(sql, argumentCount));
    }
}
