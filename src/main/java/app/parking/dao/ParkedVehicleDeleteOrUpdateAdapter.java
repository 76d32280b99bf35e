/*
 * Supplies SQL and bindings for deleting or updating one parked_vehicle row, the mode chosen by
 * the kind given at construction: 0 deletes by id, and any other value rewrites thirteen columns
 * of the row with that id. B() casts the value to ParkedVehicle and hands it to bindParkedVehicle,
 * whose indexes must follow the column order of the text from o(). The owning DAO is kept in a
 * field but not read here.
 */
package app.parking.dao;

import converters.DateConverter;

import app.ui.actions.DatabaseHandle;

import ee.e_2;

import com.google.gson.Gson;

import pl.bralenor.mka.imka.entity.spp.ParkedVehicle;
import pl.bralenor.mka.imka.entity.spp.ParkingZone;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class ParkedVehicleDeleteOrUpdateAdapter extends e_2 {
    /**
     * 0 selects delete; every other value selects the update.
     */
    public final int kind;
    public final ParkedVehicleDao dao;

    @Override // ee.e_2
    public final void B(SupportSQLiteStatement statement, Object value) {
        switch (this.kind) {
            case 0:
                bindParkedVehicle(statement, (ParkedVehicle) value);
                return;
            default:
                bindParkedVehicle(statement, (ParkedVehicle) value);
                return;
        }
    }

    @Override // ee.e_2
    public final String o() {
        switch (this.kind) {
            case 0:
                return "DELETE FROM `parked_vehicle` WHERE `id` = ?";
            default:
                return "UPDATE OR ABORT `parked_vehicle` SET `startParkingTime` = ?,`stopParkingTime` = ?,`typeParking` = ?,`vehicleId` = ?,`vehicleName` = ?,`vehicleNr` = ?,`cost` = ?,`zone` = ?,`cityName` = ?,`cityId` = ?,`id` = ?,`startPayForParkedVehicle` = ?,`notificationId` = ? WHERE `id` = ?";
        }
    }

    /**
     * Delete binds only the id. Update fills slots 1 to 13 in the SET order and slot 14 with the
     * id again for the WHERE clause.
     */
    public final void bindParkedVehicle(SupportSQLiteStatement statement, ParkedVehicle parkedVehicle) {
        String str;
        switch (this.kind) {
            case 0:
                statement.bindLong(1, parkedVehicle.getId());
                return;
            default:
                // Start and stop times go through DateConverter; a null result binds SQL NULL,
                // otherwise the Long it returns.
                Long _tmp = DateConverter.toTimestamp(parkedVehicle.getStartParkingTime());
                if (_tmp == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, _tmp.longValue());
                }
                Long _tmp_1 = DateConverter.toTimestamp(parkedVehicle.getStopParkingTime());
                if (_tmp_1 == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, _tmp_1.longValue());
                }
                // typeParking and notificationId are cast to long and bound without a null check.
                statement.bindLong(3, (long) parkedVehicle.getTypeParking());
                if (parkedVehicle.getVehicleId() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, parkedVehicle.getVehicleId().longValue());
                }
                if (parkedVehicle.getVehicleName() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, parkedVehicle.getVehicleName());
                }
                if (parkedVehicle.getVehicleNr() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, parkedVehicle.getVehicleNr());
                }
                if (parkedVehicle.getCost() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, parkedVehicle.getCost());
                }
                // A non-null zone is serialised to JSON with a fresh Gson; a null zone becomes an
                // empty string, so slot 8 receives an empty string rather than SQL NULL for a
                // vehicle with no zone.
                ParkingZone zone = parkedVehicle.getZone();
                if (zone == null) {
                    str = "";
                } else {
                    str = new Gson().toJson(zone);
                }
                if (str == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, str);
                }
                if (parkedVehicle.getCityName() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, parkedVehicle.getCityName());
                }
                if (parkedVehicle.getCityId() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindLong(10, parkedVehicle.getCityId().longValue());
                }
                statement.bindLong(11, parkedVehicle.getId());
                // The boolean is stored as 1 or 0, e.g. true binds 1.
                statement.bindLong(12, parkedVehicle.getStartPayForParkedVehicle() ? 1 : 0);
                statement.bindLong(13, (long) parkedVehicle.getNotificationId());
                // The id is bound a second time for WHERE `id` = ?, so the SET id equals the
                // matched id and the key never changes through this statement.
                statement.bindLong(14, parkedVehicle.getId());
                return;
        }
    }

    public ParkedVehicleDeleteOrUpdateAdapter(ParkedVehicleDao dao, DatabaseHandle db, int kind) {
        super(db, 0);
        this.kind = kind;
        this.dao = dao;
    }
}
