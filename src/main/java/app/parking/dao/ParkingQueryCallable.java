/*
 * Runs one prepared query and maps every result row into a list of entity objects, with the owner
 * DAO and row type chosen by kind: 0 reads parked vehicles through a ParkedVehicleDao's database,
 * 1 reads active parking items through an ActiveParkingDao's, and any other value reads vehicles
 * through a VehiclesDao's. call() hands the work to queryRowsObjectList, so the object can be
 * submitted wherever a Callable is accepted. Each branch opens a cursor, resolves column indexes
 * by name once, walks the rows, and closes the cursor in a finally block; the statement is
 * released only when finalize runs.
 */
package app.parking.dao;

import android.database.Cursor;

import converters.DateConverter;

import app.ui.actions.RoomStatement;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.concurrent.Callable;

import pl.bralenor.mka.imka.db.converters.ParkingZoneConverter$storedStringToMyObjects$listType$1;
import pl.bralenor.mka.imka.entity.spp.ParkedVehicle;
import pl.bralenor.mka.imka.entity.spp.ParkingZone;
import pl.bralenor.mka.imka.entity.spp.VehiclesItem;
import pl.bralenor.mka.imka.response.spp.ParkingActiveListItem;

import app.storage.AppUtils;
import app.storage.DbUtil;

public final class ParkingQueryCallable implements Callable<Object> {
    /**
     * Selects the query shape and must match the owner's type, since each branch casts owner to a
     * different DAO class and a mismatch throws ClassCastException.
     */
    public final int kind;
    /**
     * Held as Object and cast per kind to ParkedVehicleDao, ActiveParkingDao or VehiclesDao.
     */
    public final Object owner;
    /**
     * The prepared query; it is reused on every call and released only in finalize.
     */
    public final RoomStatement statement;

    /**
     * Returns a raw ArrayList of the branch's entity type; an empty result yields an empty list,
     * never null.
     */
    public final ArrayList queryRowsObjectList() {
        switch (this.kind) {
            case 0:
                Cursor _cursor = DbUtil.query(((ParkedVehicleDao) this.owner).database, this.statement, false);
                try {
                    // Indexes are resolved by name once, before the loop, so each row read uses a
                    // cached index and the column order in the result set does not matter.
                    int _cursorIndexOfStartParkingTime = AppUtils.getColumnIndexOrThrow(_cursor, "startParkingTime");
                    int _cursorIndexOfStopParkingTime = AppUtils.getColumnIndexOrThrow(_cursor, "stopParkingTime");
                    int _cursorIndexOfTypeParking = AppUtils.getColumnIndexOrThrow(_cursor, "typeParking");
                    int _cursorIndexOfVehicleId = AppUtils.getColumnIndexOrThrow(_cursor, "vehicleId");
                    int _cursorIndexOfVehicleName = AppUtils.getColumnIndexOrThrow(_cursor, "vehicleName");
                    int _cursorIndexOfVehicleNr = AppUtils.getColumnIndexOrThrow(_cursor, "vehicleNr");
                    int _cursorIndexOfCost = AppUtils.getColumnIndexOrThrow(_cursor, "cost");
                    int _cursorIndexOfZone = AppUtils.getColumnIndexOrThrow(_cursor, "zone");
                    int _cursorIndexOfCityName = AppUtils.getColumnIndexOrThrow(_cursor, "cityName");
                    int _cursorIndexOfCityId = AppUtils.getColumnIndexOrThrow(_cursor, "cityId");
                    int _cursorIndexOfId = AppUtils.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfStartPayForParkedVehicle = AppUtils.getColumnIndexOrThrow(_cursor, "startPayForParkedVehicle");
                    int _cursorIndexOfNotificationId = AppUtils.getColumnIndexOrThrow(_cursor, "notificationId");
                    // Capacity is sized to the row count, so the list does not grow while filling.
                    ArrayList _result = new ArrayList(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        // The zone column holds JSON text; a NULL column gives a null zone, and
                        // otherwise Gson parses it with the Type returned by the converter class's
                        // getType().
                        String _zoneJson = _cursor.isNull(_cursorIndexOfZone) ? null : _cursor.getString(_cursorIndexOfZone);
                        ParkingZone _zone;
                        if (_zoneJson == null) {
                            _zone = null;
                        } else {
                            Type _zoneType = new ParkingZoneConverter$storedStringToMyObjects$listType$1().getType();
                            _zone = (ParkingZone) new Gson().fromJson(_zoneJson, _zoneType);
                        }
                        // Nullable columns are checked with isNull before reading, because the
                        // primitive getters cannot report NULL; times are passed through
                        // DateConverter.toCalendar; startPayForParkedVehicle is true for any
                        // nonzero value, e.g. 1 gives true and 0 false; typeParking, id and
                        // notificationId are read without a null check.
                        ParkedVehicle _item = new ParkedVehicle(DateConverter.toCalendar(_cursor.isNull(_cursorIndexOfStartParkingTime) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfStartParkingTime))), DateConverter.toCalendar(_cursor.isNull(_cursorIndexOfStopParkingTime) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfStopParkingTime))), _cursor.getInt(_cursorIndexOfTypeParking), _cursor.isNull(_cursorIndexOfVehicleId) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfVehicleId)), _cursor.isNull(_cursorIndexOfVehicleName) ? null : _cursor.getString(_cursorIndexOfVehicleName), _cursor.isNull(_cursorIndexOfVehicleNr) ? null : _cursor.getString(_cursorIndexOfVehicleNr), _cursor.isNull(_cursorIndexOfCost) ? null : _cursor.getString(_cursorIndexOfCost), _zone, _cursor.isNull(_cursorIndexOfCityName) ? null : _cursor.getString(_cursorIndexOfCityName), _cursor.isNull(_cursorIndexOfCityId) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfCityId)), _cursor.getLong(_cursorIndexOfId), _cursor.getInt(_cursorIndexOfStartPayForParkedVehicle) != 0, _cursor.getInt(_cursorIndexOfNotificationId));
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            case 1:
                // Active parking rows: payedAmount is read as a nullable Double, payedTime as a
                // nullable Integer, parkingBegin and parkingEnd as strings, and only id is read
                // without a null check.
                Cursor _cursor2 = DbUtil.query(((ActiveParkingDao) this.owner).database, this.statement, false);
                try {
                    int _cursorIndexOfId2 = AppUtils.getColumnIndexOrThrow(_cursor2, "id");
                    int _cursorIndexOfVehicleRegistrationNumber = AppUtils.getColumnIndexOrThrow(_cursor2, "vehicleRegistrationNumber");
                    int _cursorIndexOfPayedAmount = AppUtils.getColumnIndexOrThrow(_cursor2, "payedAmount");
                    int _cursorIndexOfPayedTime = AppUtils.getColumnIndexOrThrow(_cursor2, "payedTime");
                    int _cursorIndexOfParkingType = AppUtils.getColumnIndexOrThrow(_cursor2, "parkingType");
                    int _cursorIndexOfParkingEnd = AppUtils.getColumnIndexOrThrow(_cursor2, "parkingEnd");
                    int _cursorIndexOfVehicleId2 = AppUtils.getColumnIndexOrThrow(_cursor2, "vehicleId");
                    int _cursorIndexOfVehicleName2 = AppUtils.getColumnIndexOrThrow(_cursor2, "vehicleName");
                    int _cursorIndexOfParkingBegin = AppUtils.getColumnIndexOrThrow(_cursor2, "parkingBegin");
                    int _cursorIndexOfStatus = AppUtils.getColumnIndexOrThrow(_cursor2, "status");
                    int _cursorIndexOfPaymentType = AppUtils.getColumnIndexOrThrow(_cursor2, "paymentType");
                    int _cursorIndexOfTariffId = AppUtils.getColumnIndexOrThrow(_cursor2, "tariffId");
                    ArrayList _result2 = new ArrayList(_cursor2.getCount());
                    while (_cursor2.moveToNext()) {
                        ParkingActiveListItem _item2 = new ParkingActiveListItem(_cursor2.getLong(_cursorIndexOfId2), _cursor2.isNull(_cursorIndexOfVehicleRegistrationNumber) ? null : _cursor2.getString(_cursorIndexOfVehicleRegistrationNumber), _cursor2.isNull(_cursorIndexOfPayedAmount) ? null : Double.valueOf(_cursor2.getDouble(_cursorIndexOfPayedAmount)), _cursor2.isNull(_cursorIndexOfPayedTime) ? null : Integer.valueOf(_cursor2.getInt(_cursorIndexOfPayedTime)), _cursor2.isNull(_cursorIndexOfParkingType) ? null : _cursor2.getString(_cursorIndexOfParkingType), _cursor2.isNull(_cursorIndexOfParkingEnd) ? null : _cursor2.getString(_cursorIndexOfParkingEnd), _cursor2.isNull(_cursorIndexOfVehicleId2) ? null : Long.valueOf(_cursor2.getLong(_cursorIndexOfVehicleId2)), _cursor2.isNull(_cursorIndexOfVehicleName2) ? null : _cursor2.getString(_cursorIndexOfVehicleName2), _cursor2.isNull(_cursorIndexOfParkingBegin) ? null : _cursor2.getString(_cursorIndexOfParkingBegin), _cursor2.isNull(_cursorIndexOfStatus) ? null : _cursor2.getString(_cursorIndexOfStatus), _cursor2.isNull(_cursorIndexOfPaymentType) ? null : _cursor2.getString(_cursorIndexOfPaymentType), _cursor2.isNull(_cursorIndexOfTariffId) ? null : Long.valueOf(_cursor2.getLong(_cursorIndexOfTariffId)));
                        _result2.add(_item2);
                    }
                    return _result2;
                } finally {
                    _cursor2.close();
                }
            default:
                // Vehicle rows: all four columns, including id, are nullable here and mapped to
                // null when the column is NULL.
                Cursor _cursor3 = DbUtil.query(((VehiclesDao) this.owner).database, this.statement, false);
                try {
                    int _cursorIndexOfNr = AppUtils.getColumnIndexOrThrow(_cursor3, "nr");
                    int _cursorIndexOfId3 = AppUtils.getColumnIndexOrThrow(_cursor3, "id");
                    int _cursorIndexOfName = AppUtils.getColumnIndexOrThrow(_cursor3, "name");
                    int _cursorIndexOfType = AppUtils.getColumnIndexOrThrow(_cursor3, "type");
                    ArrayList _result3 = new ArrayList(_cursor3.getCount());
                    while (_cursor3.moveToNext()) {
                        VehiclesItem _item3 = new VehiclesItem(_cursor3.isNull(_cursorIndexOfNr) ? null : _cursor3.getString(_cursorIndexOfNr), _cursor3.isNull(_cursorIndexOfId3) ? null : Long.valueOf(_cursor3.getLong(_cursorIndexOfId3)), _cursor3.isNull(_cursorIndexOfName) ? null : _cursor3.getString(_cursorIndexOfName), _cursor3.isNull(_cursorIndexOfType) ? null : _cursor3.getString(_cursorIndexOfType));
                        _result3.add(_item3);
                    }
                    return _result3;
                } finally {
                    _cursor3.close();
                }
        }
    }

    /**
     * Every kind takes the same path: the branching lives inside queryRowsObjectList, so call()
     * simply returns its list.
     */
    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                return queryRowsObjectList();
            case 1:
                return queryRowsObjectList();
            default:
                return queryRowsObjectList();
        }
    }

    /**
     * Releases the statement in every branch; the JVM runs finalize at most once, when the object
     * is about to be collected and possibly never, so the statement stays held for as long as this
     * callable is reachable.
     */
    @Override
    public final void finalize() {
        switch (this.kind) {
            case 0:
                this.statement.release();
                return;
            case 1:
                this.statement.release();
                return;
            default:
                this.statement.release();
                return;
        }
    }

    /**
     * Stores the three values without checks; the kind must agree with the owner's DAO class
     * before call() runs.
     */
    public ParkingQueryCallable(Object owner, RoomStatement statement, int _id) {
        this.kind = _id;
        this.owner = owner;
        this.statement = statement;
    }
}
