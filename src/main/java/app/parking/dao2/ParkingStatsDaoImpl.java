/*
 * Provides parking statistics queries over one database handle, holding an insert adapter and a
 * shared delete statement next to the stats delete and update adapters.
 */
package app.parking.dao2;

import app.data.DeleteStatementAdapter;

import app.storage.MultiTableInsertAdapter;

import app.tasks.DialogShowListener;

import app.ui.actions.DatabaseHandle;
import app.ui.actions.LiveDataHolder;
import app.ui.actions.RoomStatement;

public final class ParkingStatsDaoImpl {
    public final DatabaseHandle database;
    public final MultiTableInsertAdapter insertionAdapter;
    public final DeleteStatementAdapter sharedStatement;

    public ParkingStatsDaoImpl(DatabaseHandle database) {
        this.database = database;
        this.insertionAdapter = new MultiTableInsertAdapter(this, database, 12);
        new ParkingStatsMutationAdapter(database, 0);
        new ParkingStatsMutationAdapter(database, 1);
        this.sharedStatement = new DeleteStatementAdapter(this, database, 19);
    }

    /**
     * Returns observable results that Room's invalidation tracker refreshes whenever the
     * parking_stats or the parking table changes, because the query joins the two on idParking
     * equal to id.
     */
    public final LiveDataHolder getParkingStatsWithParking() {
        RoomStatement _statement = RoomStatement.acquire(0, "select * from parking_stats, parking where parking_stats.idParking = parking.id");
        return this.database.invalidationTracker.createLiveData(new String[]{"parking_stats", "parking"}, new DialogShowListener(this, 23, _statement));
    }
}
