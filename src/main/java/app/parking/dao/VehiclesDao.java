/*
 * Groups the vehiclesItem statements on one database handle. They are the vehicle
 * insert-or-replace adapter (SppInsertAdapter kind 3), the delete adapter kept as mutationAdapter,
 * an update adapter, and a ClearTableAdapter that empties the whole table.
 */
package app.parking.dao;

import app.ui.actions.DatabaseHandle;

public final class VehiclesDao {
    public final DatabaseHandle database;
    public final SppInsertAdapter insertAdapter;
    public final VehicleMutationAdapter mutationAdapter;
    public final ClearTableAdapter clearAdapter;

    public VehiclesDao(DatabaseHandle database) {
        this.database = database;
        this.insertAdapter = new SppInsertAdapter(this, this.database, 3);
        // kind 0 makes this the delete-by-id statement.
        this.mutationAdapter = new VehicleMutationAdapter(this.database, 0);
        new VehicleMutationAdapter(this.database, 1);
        this.clearAdapter = new ClearTableAdapter(this, this.database, 0);
    }
}
