// Stands in for androidx.room.SharedSQLiteStatement under another name.
package app.scan.dispatch;

import androidx.room.RoomDatabase;

public abstract class SharedStatement extends app.scan.dispatch.e_2 {
    public SharedStatement(RoomDatabase database) {
        super(database);
    }
}
