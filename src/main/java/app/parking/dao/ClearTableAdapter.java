/*
 * Supplies Room with a shared DELETE with no parameters that empties one whole table. The
 * constructor fixes which table, and createQuery returns the SQL that Room prepares once and
 * reuses across calls.
 */
package app.parking.dao;

import app.ui.actions.DatabaseHandle;

import androidx.room.SharedSQLiteStatement;

public final class ClearTableAdapter extends SharedSQLiteStatement {
    // 0 clears the vehicles table, otherwise the tariffs table
    public final int kind;
    public final Object owner;

    public ClearTableAdapter(Object db, DatabaseHandle database, int i) {
        super(database);
        this.kind = i;
        this.owner = db;
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "DELETE FROM vehiclesItem";
            default:
                return "DELETE FROM spp_tariffs_item";
        }
    }
}
