// Stands in for androidx.room.RoomDatabase as the generated AppDatabase_Impl overrides it (short names).
package persistence;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.ui.actions.DatabaseHandle;

public abstract class BaseDatabase extends DatabaseHandle {
    /** clearAllTables */
    public abstract void d();

    /** createInvalidationTracker */
    public abstract l2.p_2 e();

    /** createOpenHelper */
    public abstract p2.f_2 f(l2.f_2 configuration);

    /** getAutoMigrations */
    public abstract List g(LinkedHashMap specs);

    /** getRequiredAutoMigrationSpecs */
    public abstract Set i();

    /** getRequiredTypeConverters */
    public abstract Map j();

    /** What Room's generated delegate does on open: keep the connection and start the tracker. */
    public final void opened(SupportSQLiteDatabase database) {
        mDatabase = database;
        internalInitInvalidationTracker(database);
    }

    /** The builder's callbacks, for the schema delegate to notify. */
    public final List<RoomDatabase.Callback> callbacks() {
        return mCallbacks;
    }

    @Override
    public void clearAllTables() {
        d();
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return e();
    }

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        return f(new l2.f_2(config));
    }

    @Override
    public List getAutoMigrations(Map specs) {
        return g(new LinkedHashMap(specs));
    }

    @Override
    public Set getRequiredAutoMigrationSpecs() {
        return i();
    }

    @Override
    protected Map getRequiredTypeConverters() {
        return j();
    }
}
