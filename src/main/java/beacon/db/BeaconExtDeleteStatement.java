/*
 * Supplies the SQL for a shared Room delete on beacon_entity_ext. Kind 0 removes only the rows
 * where ciStopId and ciTime are both NULL, and any other kind removes every row.
 */
package beacon.db;

import androidx.room.SharedSQLiteStatement;
import app.ui.actions.DatabaseHandle;

public final class BeaconExtDeleteStatement extends SharedSQLiteStatement {
    public final int kind;

    public BeaconExtDeleteStatement(DatabaseHandle db, int kind) {
        super(db);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        String query;
        switch (this.kind) {
            case 0:
                // A row with either value set is kept.
                query = "DELETE FROM beacon_entity_ext WHERE ciStopId is NULL AND ciTime is NULL";
                break;
            default:
                query = "DELETE FROM beacon_entity_ext";
        }

        return query;
    }
}
