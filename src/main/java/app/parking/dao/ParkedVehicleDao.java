/*
 * Loads every row of the parked_vehicle table as a ParkedVehicle. It follows the same acquire,
 * query, read and close steps as the other DAOs on this DatabaseHandle. Two stored columns are
 * converted while reading: the start and stop times pass through BeaconEventHandler.toCal to
 * become Calendar values, and the zone column holds JSON that Gson parses into a ParkingZone. The
 * constructor builds insertion, delete-or-update and delete-statement helpers for the same
 * database, two of each with modes 0 and 1.
 */
package app.parking.dao;

import android.database.Cursor;

import app.beacon2.BeaconEventHandler;
import app.beacon2.ParkingZoneConverter;
import app.storage.AppUtils;
import app.storage.DbUtil;
import app.ui.actions.DatabaseHandle;
import app.ui.actions.RoomStatement;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;

import com.google.gson.Gson;

import pl.bralenor.mka.imka.db.converters.ParkingZoneConverter$storedStringToMyObjects$listType$1;
import pl.bralenor.mka.imka.entity.spp.ParkedVehicle;
import pl.bralenor.mka.imka.entity.spp.ParkingZone;

import proto.PreconditionsUtil;

public final class ParkedVehicleDao {
    /**
     * Converter instances kept per DAO. The date conversion below uses the static toCal, and the
     * zone JSON is parsed inline rather than through a method of these objects.
     */
    public final BeaconEventHandler __dateConverter = new BeaconEventHandler();

    public final ParkingZoneConverter __parkingZoneConverter = new ParkingZoneConverter();

    public final DatabaseHandle database;

    public ParkedVehicleDao(final DatabaseHandle __db) {
        this.database = __db;
        new ParkedVehicleInsertionAdapter(this, __db, 0);
        new ParkedVehicleInsertionAdapter(this, __db, 1);
        new ParkedVehicleDeleteOrUpdateAdapter(this, __db, 0);
        new ParkedVehicleDeleteOrUpdateAdapter(this, __db, 1);
        new ParkedVehicleDeleteStatement(__db, 0);
        new ParkedVehicleDeleteStatement(__db, 1);
    }

    public ArrayList loadParkedVehicles() {
        final String _sql = "SELECT * from parked_vehicle";
        final RoomStatement _statement = RoomStatement.acquire(0, _sql);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DbUtil.query(database, _statement, false);
        try {
            // All thirteen column positions are resolved by name before the loop, so each row is
            // read by index regardless of the column order that SELECT * returns.
            final int _cursorIndexOfStartParkingTime = AppUtils.getColumnIndexOrThrow(_cursor, "startParkingTime");
            final int _cursorIndexOfStopParkingTime = AppUtils.getColumnIndexOrThrow(_cursor, "stopParkingTime");
            final int _cursorIndexOfTypeParking = AppUtils.getColumnIndexOrThrow(_cursor, "typeParking");
            final int _cursorIndexOfVehicleId = AppUtils.getColumnIndexOrThrow(_cursor, "vehicleId");
            final int _cursorIndexOfVehicleName = AppUtils.getColumnIndexOrThrow(_cursor, "vehicleName");
            final int _cursorIndexOfVehicleNr = AppUtils.getColumnIndexOrThrow(_cursor, "vehicleNr");
            final int _cursorIndexOfCost = AppUtils.getColumnIndexOrThrow(_cursor, "cost");
            final int _cursorIndexOfZone = AppUtils.getColumnIndexOrThrow(_cursor, "zone");
            final int _cursorIndexOfCityName = AppUtils.getColumnIndexOrThrow(_cursor, "cityName");
            final int _cursorIndexOfCityId = AppUtils.getColumnIndexOrThrow(_cursor, "cityId");
            final int _cursorIndexOfId = AppUtils.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfStartPayForParkedVehicle = AppUtils.getColumnIndexOrThrow(_cursor, "startPayForParkedVehicle");
            final int _cursorIndexOfNotificationId = AppUtils.getColumnIndexOrThrow(_cursor, "notificationId");
            final ArrayList _result = new ArrayList(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Calendar _tmpStartParkingTime;
                final Long _tmp;
                // A NULL time stays null and is handed to toCal as null; otherwise toCal receives
                // the stored long.
                if (_cursor.isNull(_cursorIndexOfStartParkingTime)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getLong(_cursorIndexOfStartParkingTime);
                }
                // getClass is called only on the converter instance; the conversion itself goes
                // through the static toCal.
                this.__dateConverter.getClass();
                _tmpStartParkingTime = BeaconEventHandler.toCal(_tmp);
                final Calendar _tmpStopParkingTime;
                final Long _tmp_1;
                if (_cursor.isNull(_cursorIndexOfStopParkingTime)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getLong(_cursorIndexOfStopParkingTime);
                }
                this.__dateConverter.getClass();
                _tmpStopParkingTime = BeaconEventHandler.toCal(_tmp_1);
                final int _tmpTypeParking;
                // typeParking, id and notificationId are read as primitive ints and longs with no
                // NULL check, unlike the nullable columns around them.
                _tmpTypeParking = _cursor.getInt(_cursorIndexOfTypeParking);
                final Long _tmpVehicleId;
                if (_cursor.isNull(_cursorIndexOfVehicleId)) {
                    _tmpVehicleId = null;
                } else {
                    _tmpVehicleId = _cursor.getLong(_cursorIndexOfVehicleId);
                }
                final String _tmpVehicleName;
                if (_cursor.isNull(_cursorIndexOfVehicleName)) {
                    _tmpVehicleName = null;
                } else {
                    _tmpVehicleName = _cursor.getString(_cursorIndexOfVehicleName);
                }
                final String _tmpVehicleNr;
                if (_cursor.isNull(_cursorIndexOfVehicleNr)) {
                    _tmpVehicleNr = null;
                } else {
                    _tmpVehicleNr = _cursor.getString(_cursorIndexOfVehicleNr);
                }
                final String _tmpCost;
                if (_cursor.isNull(_cursorIndexOfCost)) {
                    _tmpCost = null;
                } else {
                    _tmpCost = _cursor.getString(_cursorIndexOfCost);
                }
                final ParkingZone _tmpZone;
                final String _tmp_2;
                if (_cursor.isNull(_cursorIndexOfZone)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getString(_cursorIndexOfZone);
                }
                this.__parkingZoneConverter.getClass();
                // A NULL zone column gives a null ParkingZone without calling Gson. A non-null one
                // is parsed with a fresh Gson instance for each row.
                if (_tmp_2 == null) {
                    _tmpZone = null;
                } else {
                    // The Type comes from an anonymous TypeToken subclass, and the not-null check
                    // on it uses the expression text as its message.
                    final Type _type = new ParkingZoneConverter$storedStringToMyObjects$listType$1().getType();
                    PreconditionsUtil.checkNotNullExpressionValue(_type, "object : TypeToken<ParkingZone?>() {}.type");
                    _tmpZone = (ParkingZone) new Gson().fromJson(_tmp_2, _type);
                }
                final String _tmpCityName;
                if (_cursor.isNull(_cursorIndexOfCityName)) {
                    _tmpCityName = null;
                } else {
                    _tmpCityName = _cursor.getString(_cursorIndexOfCityName);
                }
                final Long _tmpCityId;
                if (_cursor.isNull(_cursorIndexOfCityId)) {
                    _tmpCityId = null;
                } else {
                    _tmpCityId = _cursor.getLong(_cursorIndexOfCityId);
                }
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final boolean _tmpStartPayForParkedVehicle;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfStartPayForParkedVehicle);
                // The flag is stored as an integer, and any nonzero value reads as true.
                _tmpStartPayForParkedVehicle = _tmp_3 != 0;
                final int _tmpNotificationId;
                _tmpNotificationId = _cursor.getInt(_cursorIndexOfNotificationId);
                final ParkedVehicle _item;
                // Arguments are positional and must follow ParkedVehicle's constructor order. id
                // sits eleventh here, not first as in the column list.
                _item = new ParkedVehicle(_tmpStartParkingTime,_tmpStopParkingTime,_tmpTypeParking,_tmpVehicleId,_tmpVehicleName,_tmpVehicleNr,_tmpCost,_tmpZone,_tmpCityName,_tmpCityId,_tmpId,_tmpStartPayForParkedVehicle,_tmpNotificationId);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
