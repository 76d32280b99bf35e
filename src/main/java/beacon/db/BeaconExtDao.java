/*
 * Data access for the beacon_entity_ext table. insert and deleteAll call assertNotMainThread and
 * then run inside a transaction. getAll returns observable data that re-runs its query through
 * BeaconExtQueryCallable when the table changes. The insert adapter and both prepared deletes are
 * built once in the constructor and shared by every call.
 */
package beacon.db;

import app.storage.MultiTableInsertAdapter;
import app.ui.actions.DatabaseHandle;
import app.ui.actions.LiveDataHolder;
import app.ui.actions.RoomStatement;
import network.NetworkChecker;
import androidx.sqlite.db.SupportSQLiteStatement;

import pl.bralenor.mka.imka.entity.beacon.BeaconEntityExt;

public final class BeaconExtDao {
    public final BeaconExtDeleteStatement deleteAllStatement;
    /**
     * Kind 0 removes only the rows whose ciStopId and ciTime are both NULL.
     */
    public final BeaconExtDeleteStatement deleteUnfinishedStatement;
    public final NetworkChecker converter;
    public final MultiTableInsertAdapter insertAdapter;
    public final DatabaseHandle database;

    public BeaconExtDao(DatabaseHandle db) {
        this.converter = new NetworkChecker();
        this.database = db;
        this.insertAdapter = new MultiTableInsertAdapter(this, db, 4);
        this.deleteUnfinishedStatement = new BeaconExtDeleteStatement(db, 0);
        this.deleteAllStatement = new BeaconExtDeleteStatement(db, 1);
    }


    public final LiveDataHolder getAll() {
        // No arguments are bound. The statement is handed to the callable, which keeps it for
        // every later run.
        RoomStatement query = RoomStatement.acquire(0, "SELECT * FROM beacon_entity_ext ");
        // Kind 1 makes each run return all rows as a list. The table-name array names the table
        // whose changes trigger a re-run.
        return this.database.invalidationTracker.createLiveData(new String[]{"beacon_entity_ext"}, new BeaconExtQueryCallable(this, query, 1));
    }

    public final void insert(BeaconEntityExt entity) {
        this.database.assertNotMainThread();
        this.database.beginTransaction();

        try {
            this.insertAdapter.insert(entity);
            // This is reached only if insert returns normally; otherwise endTransaction runs
            // without the success mark and the insert is rolled back.
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }

    }

    public final void deleteAll() {
        this.database.assertNotMainThread();
        // This uses kind 1, the unconditional delete, and not the NULL-filtered one.
        SupportSQLiteStatement statement = this.deleteAllStatement.acquire();
        this.database.beginTransaction();

        try {
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteAllStatement.release(statement);
        }

    }
}
