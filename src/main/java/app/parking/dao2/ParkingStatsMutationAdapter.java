/*
 * Binds ParkingStats entities into Room delete-or-update statements for the parking_stats table,
 * keyed by idParking. Mode 0 deletes one row, and any other mode rewrites both columns of the
 * matching row.
 */
package app.parking.dao2;

import androidx.room.EntityDeletionOrUpdateAdapter;

import app.ui.actions.DatabaseHandle;

import androidx.sqlite.db.SupportSQLiteStatement;

import pl.bralenor.mka.imka.entity.parking.ParkingStats;

public final class ParkingStatsMutationAdapter extends EntityDeletionOrUpdateAdapter {
    /**
     * A value of 0 selects the delete statement, and every other value selects the update.
     */
    public final int mode;

    public ParkingStatsMutationAdapter(DatabaseHandle database, int mode) {
        super(database);
        this.mode = mode;
    }

    @Override
    public final String createQuery() {
        switch (mode) {
            case 0:
                return "DELETE FROM `parking_stats` WHERE `idParking` = ?";

            default:
                // idParking is both set (placeholder 1) and matched (placeholder 3), so the update
                // form must bind it twice.
                return "UPDATE OR ABORT `parking_stats` SET `idParking` = ?,`capacityCurrentParking` = ? WHERE `idParking` = ?";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        switch (mode) {
            case 0:
                bindParkingStats(statement, (ParkingStats) entity);
                return;

            default:
                bindParkingStats(statement, (ParkingStats) entity);
                return;
        }
    }

    public final void bindParkingStats(SupportSQLiteStatement statement, ParkingStats entity) {
        switch (mode) {
            // The delete form has a single placeholder, so only the key is bound.
            case 0:
                if (entity.getIdParking() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getIdParking());
                }
                return;

            default:
                if (entity.getIdParking() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getIdParking());
                }
                if (entity.getCapacityCurrentParking() == null) {
                    statement.bindNull(2);
                } else {
                    // The Integer capacity is unboxed to int and widened to long for bindLong. A
                    // null capacity is bound as SQL NULL instead of being unboxed.
                    statement.bindLong(2, entity.getCapacityCurrentParking().intValue());
                }
                if (entity.getIdParking() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getIdParking());
                }
                return;
        }
    }
}
