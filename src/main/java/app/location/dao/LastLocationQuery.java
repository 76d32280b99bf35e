/*
 * Supplies one of two delete statements on last_location, chosen by the kind fixed at
 * construction. Any kind of 0 clears the table.
 */
package app.location.dao;

import androidx.room.SharedSQLiteStatement;

import app.ui.actions.DatabaseHandle;

public final class LastLocationQuery extends SharedSQLiteStatement {
    public final int queryKind;

    public LastLocationQuery(final DatabaseHandle database, final int queryKind) {
        this.queryKind = queryKind;
        super(database);
    }

    @Override
    public final String createQuery() {
        // Any kind other than 0 gets the per-id delete, whose single ? must be bound before it
        // runs.
        switch (this.queryKind) {
            case 0:
                return "DELETE FROM last_location";
            default:
                return "DELETE FROM last_location WHERE locationId = ?";
        }
    }
}
