/*
 * Sets up the parking DAO's statement helpers on one database handle: an insert adapter, the
 * delete and update adapters for ParkAndRide, and a shared delete statement.
 */
package app.parking.dao2;

import app.data.DeleteStatementAdapter;

import app.storage.MultiTableInsertAdapter;

import app.ui.actions.DatabaseHandle;

public final class ParkingDaoImpl {
    public final DatabaseHandle database;
    public final MultiTableInsertAdapter insertionAdapter;
    public final DeleteStatementAdapter sharedStatement;

    public ParkingDaoImpl(DatabaseHandle database) {
        this.database = database;
        this.insertionAdapter = new MultiTableInsertAdapter(this, database, 11);
        new ParkAndRideMutationAdapter(database, 0);
        new ParkAndRideMutationAdapter(database, 1);
        this.sharedStatement = new DeleteStatementAdapter(this, database, 18);
    }
}
