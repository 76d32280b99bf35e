// Stands in for androidx.room.SharedSQLiteStatement under another name.
package app.scan.dispatch;

import androidx.room.RoomDatabase;

public abstract class SharedQueryStatement extends app.scan.dispatch.e_2 {
    public SharedQueryStatement(RoomDatabase database) {
        super(database);
    }
}
