/*
 * Adapts ParkAndRide entities to Room delete-or-update statements for the parking table. Mode 0
 * deletes by id, and any other mode updates the full row keyed by id. Room binds the entity into
 * the statement compiled from createQuery, so that SQL and the parameter indexes used in
 * bindParkAndRide must stay in step.
 */
package app.parking.dao2;

import androidx.room.EntityDeletionOrUpdateAdapter;

import app.ui.actions.DatabaseHandle;

import androidx.sqlite.db.SupportSQLiteStatement;

import pl.bralenor.mka.imka.entity.parking.ParkAndRide;

public final class ParkAndRideMutationAdapter extends EntityDeletionOrUpdateAdapter {
    /**
     * Fixed per instance: 0 gives the delete form and every other value gives the update form.
     */
    public final int mode;

    public ParkAndRideMutationAdapter(DatabaseHandle database, int mode) {
        super(database);
        this.mode = mode;
    }

    @Override
    public final String createQuery() {
        switch (mode) {
            case 0:
                return "DELETE FROM `parking` WHERE `id` = ?";

            default:
                // UPDATE OR ABORT stops the statement on a constraint conflict. The id appears
                // twice: as placeholder 4, so the key itself can be rewritten, and as placeholder
                // 9 in the WHERE clause.
                return "UPDATE OR ABORT `parking` SET `capacityMax` = ?,`parkingDescription` = ?,`capacityCurrent` = ?,`id` = ?,`parkingName` = ?,`latitude` = ?,`longitude` = ?,`distance` = ? WHERE `id` = ?";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        // Both branches do the same thing, and the per-mode difference lives in bindParkAndRide.
        switch (mode) {
            case 0:
                bindParkAndRide(statement, (ParkAndRide) entity);
                return;

            default:
                bindParkAndRide(statement, (ParkAndRide) entity);
                return;
        }
    }

    public final void bindParkAndRide(SupportSQLiteStatement statement, ParkAndRide entity) {
        switch (mode) {
            case 0:
                // Absent values are bound explicitly as NULL rather than passed to bindString.
                if (entity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getId());
                }
                return;

            default:
                if (entity.getCapacityMax() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getCapacityMax());
                }
                if (entity.getParkingDescription() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getParkingDescription());
                }
                if (entity.getCapacityCurrent() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getCapacityCurrent());
                }
                if (entity.getId() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getId());
                }
                if (entity.getParkingName() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getParkingName());
                }
                if (entity.getLatitude() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getLatitude());
                }
                if (entity.getLongitude() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getLongitude());
                }
                // Distance is bound with bindDouble and has no null test, unlike the string
                // columns.
                statement.bindDouble(8, entity.getDistance());
                // Placeholder 9 repeats the id for WHERE `id` = ?. A null id binds NULL, and in
                // SQL that equality matches no row.
                if (entity.getId() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getId());
                }
                return;
        }
    }
}
