// Stands in for androidx.room.migration.Migration under its short names (a = migrate).
package m2;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public abstract class a_2 extends Migration {
    public a_2(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    public abstract void a(q2.c_2 database);

    @Override
    public final void migrate(SupportSQLiteDatabase database) {
        a(new q2.c_2(database));
    }
}
