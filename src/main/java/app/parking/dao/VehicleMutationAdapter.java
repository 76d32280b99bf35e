/*
 * Prepares either the delete or the full-row update statement for vehiclesItem, fixed by kind, and
 * binds a VehiclesItem into it. Room takes the SQL from createQuery and calls bind for each
 * entity, which forwards to bindVehicle. Both statements find the row by its id column, and
 * VehiclesDao keeps the delete instance.
 */
package app.parking.dao;

import app.ui.actions.DatabaseHandle;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import pl.bralenor.mka.imka.entity.spp.VehiclesItem;

public final class VehicleMutationAdapter extends EntityDeletionOrUpdateAdapter {
    // 0 binds the delete statement, otherwise the update statement
    public final int kind;

    @Override
    public final void bind(SupportSQLiteStatement statement, Object value) {
        switch (this.kind) {
            case 0:
                bindVehicle(statement, (VehiclesItem) value);
                break;
            default:
                bindVehicle(statement, (VehiclesItem) value);
                break;
        }
    }

    /**
     * kind 0 binds only the id for the WHERE clause. The update binds nr, id, name and type, then
     * the id again as placeholder 5, so the row is found and its id rewritten to the same value.
     */
    public final void bindVehicle(SupportSQLiteStatement statement, VehiclesItem vehicle) {
        switch (this.kind) {
            case 0:
                // A null id binds NULL, which makes `id` = ? true for no row, so nothing is
                // deleted.
                if (vehicle.getId() == null) {
                    statement.bindNull(1);
                    return;
                } else {
                    statement.bindLong(1, vehicle.getId());
                    return;
                }
            default:
                if (vehicle.getNr() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, vehicle.getNr());
                }
                if (vehicle.getId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, vehicle.getId());
                }
                if (vehicle.getName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, vehicle.getName());
                }
                if (vehicle.getType() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, vehicle.getType());
                }
                // The same holds for updates: a vehicle without an id updates no rows.
                if (vehicle.getId() == null) {
                    statement.bindNull(5);
                    return;
                } else {
                    statement.bindLong(5, vehicle.getId());
                    return;
                }
        }
    }

    /**
     * This adapter keeps no DAO reference, and i selects delete (0) or update.
     */
    public VehicleMutationAdapter(DatabaseHandle database, int i) {
        super(database);
        this.kind = i;
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "DELETE FROM `vehiclesItem` WHERE `id` = ?";
            default:
                return "UPDATE OR ABORT `vehiclesItem` SET `nr` = ?,`id` = ?,`name` = ?,`type` = ? WHERE `id` = ?";
        }
    }
}
