/*
 * Stores the given database handle. The constructor passes itself and the handle to an insert, an
 * update and a delete adapter constructor.
 */
package beacon.db;

import app.data.DeleteStatementAdapter;
import app.data.UpdateStatementAdapter;
import app.storage.MultiTableInsertAdapter;
import app.ui.actions.DatabaseHandle;

public final class BeaconRegistry {
    public final DatabaseHandle database;


    public BeaconRegistry(DatabaseHandle db) {
        this.database = db;
        // adapters are created but not kept
        new MultiTableInsertAdapter(this, db, 5);
        new UpdateStatementAdapter(this, db, 2);
        new DeleteStatementAdapter(this, db, 13);
    }
}
