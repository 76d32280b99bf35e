/*
 * Supplies the SQL for a shared Room statement on the beacon table, picked by kind: 0 clears the
 * whole table, and any other value updates the row whose id is 1.
 */
package beacon.db;

import androidx.room.SharedSQLiteStatement;
import app.ui.actions.DatabaseHandle;

public final class BeaconBulkStatement extends SharedSQLiteStatement {
    public final int kind;

    public BeaconBulkStatement(DatabaseHandle db, int kind) {
        super(db);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        String query;
        switch (this.kind) {
            case 0:
                query = "DELETE FROM beacon";
                break;
            default:
                // Two placeholders, currentStop then nextStop, must be bound at positions 1 and 2
                // before this statement runs.
                query = "UPDATE  beacon SET currentStop =?,nextStop=? where id = 1";
        }

        return query;
    }
}
