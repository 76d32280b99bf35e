/*
 * Supplies SQL and bindings for inserting one parked vehicle, with conflict handling chosen by the
 * kind given at construction: 0 uses INSERT OR ABORT, and any other value uses INSERT OR REPLACE.
 * o() returns the text and B() casts the value to ParkedVehicle and passes it to
 * bindParkedVehicle, which fills the thirteen placeholders in column order. Both variants share
 * the same column list and bind the same way, so they differ only in what SQLite does when a row
 * with the same key already exists.
 */
package app.parking.dao;

import converters.DateConverter;

import app.ui.actions.DatabaseHandle;

import ee.e_2;

import com.google.gson.Gson;

import pl.bralenor.mka.imka.entity.spp.ParkedVehicle;
import pl.bralenor.mka.imka.entity.spp.ParkingZone;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class ParkedVehicleInsertionAdapter extends e_2 {
    /**
     * 0 picks abort-on-conflict; every other value picks replace-on-conflict.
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
                // OR ABORT makes a key or constraint clash fail this statement and back out its
                // own changes, leaving earlier statements of the transaction in place. nullif(?,
                // 0) turns a bound id of 0 into NULL: a vehicle built with id 0 is inserted with
                // NULL in the id slot, while id 42 is inserted as 42.
                return "INSERT OR ABORT INTO `parked_vehicle` (`startParkingTime`,`stopParkingTime`,`typeParking`,`vehicleId`,`vehicleName`,`vehicleNr`,`cost`,`zone`,`cityName`,`cityId`,`id`,`startPayForParkedVehicle`,`notificationId`) VALUES (?,?,?,?,?,?,?,?,?,?,nullif(?, 0),?,?)";
            default:
                // OR REPLACE first deletes any existing row that would clash on a unique or
                // primary key and then inserts, so saving a vehicle with an existing id overwrites
                // that row.
                return "INSERT OR REPLACE INTO `parked_vehicle` (`startParkingTime`,`stopParkingTime`,`typeParking`,`vehicleId`,`vehicleName`,`vehicleNr`,`cost`,`zone`,`cityName`,`cityId`,`id`,`startPayForParkedVehicle`,`notificationId`) VALUES (?,?,?,?,?,?,?,?,?,?,nullif(?, 0),?,?)";
        }
    }

    /**
     * Both branches bind identically; slot order follows the column list, and each nullable field
     * binds SQL NULL when absent, so every one of the 13 slots gets a value on each call.
     */
    public final void bindParkedVehicle(SupportSQLiteStatement statement, ParkedVehicle parkedVehicle) {
        String str;
        switch (this.kind) {
            case 0:
                // Start and stop times go through DateConverter; when it returns null the slot is
                // NULL, otherwise its Long.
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
                // typeParking and notificationId are cast to long with no null check.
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
                // A present zone is written as Gson JSON; an absent zone is written as an empty
                // string, so slot 8 holds an empty string, not NULL, for a vehicle without a zone.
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
                // The raw id goes to slot 11, where nullif in the SQL maps 0 to NULL.
                statement.bindLong(11, parkedVehicle.getId());
                // true binds 1 and false binds 0.
                statement.bindLong(12, parkedVehicle.getStartPayForParkedVehicle() ? 1 : 0);
                statement.bindLong(13, (long) parkedVehicle.getNotificationId());
                return;
            // Same bindings as the abort branch; only the SQL text from o() differs.
            default:
                Long _tmp_3 = DateConverter.toTimestamp(parkedVehicle.getStartParkingTime());
                if (_tmp_3 == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, _tmp_3.longValue());
                }
                Long _tmp_4 = DateConverter.toTimestamp(parkedVehicle.getStopParkingTime());
                if (_tmp_4 == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, _tmp_4.longValue());
                }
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
                // Same zone rule: an absent zone is stored as an empty string.
                ParkingZone zone2 = parkedVehicle.getZone();
                if (zone2 == null) {
                    str = "";
                } else {
                    str = new Gson().toJson(zone2);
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
                // With OR REPLACE, a nonzero id matching an existing row causes that row to be
                // replaced.
                statement.bindLong(11, parkedVehicle.getId());
                statement.bindLong(12, parkedVehicle.getStartPayForParkedVehicle() ? 1 : 0);
                statement.bindLong(13, (long) parkedVehicle.getNotificationId());
                return;
        }
    }

    public ParkedVehicleInsertionAdapter(ParkedVehicleDao dao, DatabaseHandle db, int kind) {
        super(db, 1);
        this.kind = kind;
        this.dao = dao;
    }
}
