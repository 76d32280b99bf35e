/*
 * Room-style access to the beacon table that offers one operation, clearing the table, through a
 * shared prepared statement built in the constructor.
 */
package beacon.db;

import app.storage.MultiTableInsertAdapter;
import app.ui.actions.DatabaseHandle;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class BeaconDao {
    public final DatabaseHandle __db;
    public final BeaconBulkStatement __preparedStmtOfDeleteAll;

    public BeaconDao(DatabaseHandle db) {
        this.__db = db;
        // only the delete-all statement is kept; the other adapters are created and dropped
        new MultiTableInsertAdapter(this, db, 3);
        new BeaconModifyStatement(db, 0);
        new BeaconModifyStatement(db, 1);
        this.__preparedStmtOfDeleteAll = new BeaconBulkStatement(db, 0);
        new BeaconBulkStatement(db, 1);
    }

    public final void deleteAll() {
        // The steps run in a fixed order: acquire, begin, execute, mark successful, and then in
        // finally end the transaction and release the statement. If executeUpdateDelete throws,
        // the success mark is skipped and endTransaction rolls the delete back.
        this.__db.assertNotMainThread();
        SupportSQLiteStatement statement = this.__preparedStmtOfDeleteAll.acquire();
        this.__db.beginTransaction();

        try {
            statement.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            // The release comes after the transaction ends, so the shared statement is free to be
            // acquired again by the next call.
            this.__preparedStmtOfDeleteAll.release(statement);
        }

    }
}
