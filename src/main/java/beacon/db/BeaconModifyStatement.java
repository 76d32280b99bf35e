/*
 * Binds a Beacon entity to one of two Room statements on the beacon table, picked by kind. One
 * deletes the row with the entity's id; the other rewrites 19 of that row's columns where the id
 * matches. Room's adapter calls createQuery to compile the SQL and calls bind once per entity.
 * bind forwards to bindBeacon, whose placeholder positions must line up one to one with the column
 * list in createQuery. Every nullable getter is checked before binding, so a null field binds SQL
 * NULL.
 */
package beacon.db;

import app.ui.actions.DatabaseHandle;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;
import pl.bralenor.mka.imka.entity.beacon.Beacon;

public final class BeaconModifyStatement extends EntityDeletionOrUpdateAdapter {
    /**
     * 0 selects the delete statement, and any other value selects the update.
     */
    public final int kind;

    public BeaconModifyStatement(DatabaseHandle db, int kind) {
        super(db);
        this.kind = kind;
    }

    /**
     * Reads fields through getters and binds them by 1-based position. Integer values are widened
     * to long, because the statement binds whole numbers only through bindLong.
     */
    public final void bindBeacon(SupportSQLiteStatement statement, Beacon entity) {
        switch (this.kind) {
            case 0:
                // The delete has only placeholder 1. A null id binds NULL, and id = NULL is never
                // true in SQL, so no row is deleted.
                if (entity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, (long)entity.getId().intValue());
                }
                break;
            default:
                // Positions 1 to 19 follow the SET list in createQuery in order. Reordering one
                // side without the other writes values into the wrong columns.
                if (entity.getDeviceId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, (long)entity.getDeviceId().intValue());
                }

                if (entity.getDeviceType() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, (long)entity.getDeviceType().intValue());
                }

                if (entity.getMoveFlag() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, (long)entity.getMoveFlag().intValue());
                }

                if (entity.getLoginFlag() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, (long)entity.getLoginFlag().intValue());
                }

                if (entity.getGpsFix() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, (long)entity.getGpsFix().intValue());
                }

                // Stop, relation and time values are already long and are bound without widening.
                if (entity.getCurrentStop() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, entity.getCurrentStop().longValue());
                }

                if (entity.getNextStop() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(7, entity.getNextStop().longValue());
                }

                if (entity.getRelation() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindLong(8, entity.getRelation().longValue());
                }

                if (entity.getLastTime() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindLong(9, entity.getLastTime().longValue());
                }

                if (entity.getFlag() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindLong(10, (long)entity.getFlag().intValue());
                }

                // distance is the only value bound as a double.
                if (entity.getDistance() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindDouble(11, entity.getDistance());
                }

                // Position 12 is ciStopId and position 13 is coStopId, matching the SET list,
                // where the two times come next.
                if (entity.getCiStopId() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindLong(12, entity.getCiStopId().longValue());
                }

                if (entity.getCoStopId() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindLong(13, entity.getCoStopId().longValue());
                }

                if (entity.getCiTime() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindLong(14, entity.getCiTime().longValue());
                }

                if (entity.getCoTime() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindLong(15, entity.getCoTime().longValue());
                }

                // Position 16 sets id to the entity's own id. For id 7 the row is written with id
                // 7 again, so the key does not change.
                if (entity.getId() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindLong(16, (long)entity.getId().intValue());
                }

                // price and currency are bound as text.
                if (entity.getPrice() == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, entity.getPrice());
                }

                if (entity.getTicketsCount() == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindLong(18, (long)entity.getTicketsCount().intValue());
                }

                if (entity.getCurrency() == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindString(19, entity.getCurrency());
                }

                // Position 20 fills the WHERE clause and reuses getId. A null id binds NULL there,
                // and the update then matches no row.
                if (entity.getId() == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindLong(20, (long)entity.getId().intValue());
                }
        }

    }

    /**
     * Room compiles this string when the statement is first acquired. The placeholder count, 1 for
     * the delete and 20 for the update, must equal the positions bindBeacon fills.
     */
    @Override
    public final String createQuery() {
        String query;
        switch (this.kind) {
            case 0:
                query = "DELETE FROM `beacon` WHERE `id` = ?";
                break;
            default:
                // OR ABORT makes a constraint violation abort this statement and report an error.
                // Columns that are not in the SET list keep their stored values.
                query = "UPDATE OR ABORT `beacon` SET `deviceId` = ?,`deviceType` = ?,`moveFlag` = ?,`loginFlag` = ?,`gpsFix` = ?,`currentStop` = ?,`nextStop` = ?,`relation` = ?,`lastTime` = ?,`flag` = ?,`distance` = ?,`ciStopId` = ?,`coStopId` = ?,`ciTime` = ?,`coTime` = ?,`id` = ?,`price` = ?,`ticketsCount` = ?,`currency` = ? WHERE `id` = ?";
        }

        return query;
    }

    /**
     * Both kinds forward to bindBeacon, which branches on kind itself. An entity that is not a
     * Beacon fails the cast with a ClassCastException.
     */
    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        switch (this.kind) {
            case 0:
                this.bindBeacon(statement, (Beacon)entity);
                break;
            default:
                this.bindBeacon(statement, (Beacon)entity);
        }

    }
}
