// Stands in for androidx.room.SharedSQLiteStatement under another name.
package app.scan.dispatch;

import androidx.room.RoomDatabase;

public abstract class SharedSqlStatement extends app.scan.dispatch.e_2 {
    public SharedSqlStatement(RoomDatabase database) {
        super(database);
    }
}
