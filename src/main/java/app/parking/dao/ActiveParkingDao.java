/*
 * Reads the active_parking table through one DatabaseHandle. countActiveParking returns the row
 * count, and loadActiveParkings turns every row into a ParkingActiveListItem; count and getAll
 * expose those two queries under other names. Both queries follow the same steps: acquire a
 * RoomStatement for fixed SQL, call assertNotSuspendingTransaction, run it through DbUtil.query,
 * read the cursor, then close the cursor and release the statement in a finally block. The
 * constructor also wires an insert adapter, a delete adapter and two ActiveParkingWriter instances
 * (modes 0 and 1) to the same handle.
 */
package app.parking.dao;

import android.database.Cursor;

import app.data.DeleteStatementAdapter;
import app.storage.DbUtil;
import app.storage.MultiTableInsertAdapter;
import app.storage.AppUtils;
import app.ui.actions.DatabaseHandle;
import app.ui.actions.RoomStatement;

import java.util.ArrayList;

import pl.bralenor.mka.imka.response.spp.ParkingActiveListItem;

public final class ActiveParkingDao {
    public final DeleteStatementAdapter clearAdapter;

    public final DatabaseHandle database;

    public final MultiTableInsertAdapter insertAdapter;

    /**
     * Every adapter and writer gets the same __db, so any statement they run targets the database
     * these queries read. The numeric arguments are passed to those constructors unchanged.
     */
    public ActiveParkingDao(final DatabaseHandle __db) {
        this.database = __db;
        this.insertAdapter = new MultiTableInsertAdapter(this, __db, 29);
        new ActiveParkingWriter(__db, 0);
        new ActiveParkingWriter(__db, 1);
        this.clearAdapter = new DeleteStatementAdapter(this, __db, 26);
    }

    public int countActiveParking() {
        // COUNT(id) skips rows whose id is NULL. It always yields exactly one result row, so an
        // empty table gives a row holding 0, not an empty cursor.
        final String _sql = "SELECT COUNT(id) FROM active_parking ";
        final RoomStatement _statement = RoomStatement.acquire(0, _sql);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DbUtil.query(database, _statement, false);
        try {
            final int _result;
            // The else branch runs only if the cursor has no row at all. It falls back to 0, the
            // same value an empty table produces.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    public ArrayList loadActiveParkings() {
        final String _sql = "SELECT * from active_parking ";
        final RoomStatement _statement = RoomStatement.acquire(0, _sql);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DbUtil.query(database, _statement, false);
        try {
            // Column positions are looked up by name once, before the loop, so the mapping does
            // not depend on the column order that SELECT * returns.
            final int _cursorIndexOfId = AppUtils.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfVehicleRegistrationNumber = AppUtils.getColumnIndexOrThrow(_cursor, "vehicleRegistrationNumber");
            final int _cursorIndexOfPayedAmount = AppUtils.getColumnIndexOrThrow(_cursor, "payedAmount");
            final int _cursorIndexOfPayedTime = AppUtils.getColumnIndexOrThrow(_cursor, "payedTime");
            final int _cursorIndexOfParkingType = AppUtils.getColumnIndexOrThrow(_cursor, "parkingType");
            final int _cursorIndexOfParkingEnd = AppUtils.getColumnIndexOrThrow(_cursor, "parkingEnd");
            final int _cursorIndexOfVehicleId = AppUtils.getColumnIndexOrThrow(_cursor, "vehicleId");
            final int _cursorIndexOfVehicleName = AppUtils.getColumnIndexOrThrow(_cursor, "vehicleName");
            final int _cursorIndexOfParkingBegin = AppUtils.getColumnIndexOrThrow(_cursor, "parkingBegin");
            final int _cursorIndexOfStatus = AppUtils.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfPaymentType = AppUtils.getColumnIndexOrThrow(_cursor, "paymentType");
            final int _cursorIndexOfTariffId = AppUtils.getColumnIndexOrThrow(_cursor, "tariffId");
            // The list is pre-sized to the cursor's row count. It holds only ParkingActiveListItem
            // objects, which getAll relies on for its typed return.
            final ArrayList _result = new ArrayList(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final ParkingActiveListItem _item;
                final long _tmpId;
                // id is read as a primitive long with no NULL check. Every other column goes into
                // a boxed type or String and becomes null when the column is NULL.
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final String _tmpVehicleRegistrationNumber;
                if (_cursor.isNull(_cursorIndexOfVehicleRegistrationNumber)) {
                    _tmpVehicleRegistrationNumber = null;
                } else {
                    _tmpVehicleRegistrationNumber = _cursor.getString(_cursorIndexOfVehicleRegistrationNumber);
                }
                final Double _tmpPayedAmount;
                // A NULL payedAmount stays null rather than turning into a number, so a missing
                // amount can be told apart from 0.0.
                if (_cursor.isNull(_cursorIndexOfPayedAmount)) {
                    _tmpPayedAmount = null;
                } else {
                    _tmpPayedAmount = _cursor.getDouble(_cursorIndexOfPayedAmount);
                }
                final Integer _tmpPayedTime;
                if (_cursor.isNull(_cursorIndexOfPayedTime)) {
                    _tmpPayedTime = null;
                } else {
                    _tmpPayedTime = _cursor.getInt(_cursorIndexOfPayedTime);
                }
                final String _tmpParkingType;
                if (_cursor.isNull(_cursorIndexOfParkingType)) {
                    _tmpParkingType = null;
                } else {
                    _tmpParkingType = _cursor.getString(_cursorIndexOfParkingType);
                }
                final String _tmpParkingEnd;
                if (_cursor.isNull(_cursorIndexOfParkingEnd)) {
                    _tmpParkingEnd = null;
                } else {
                    _tmpParkingEnd = _cursor.getString(_cursorIndexOfParkingEnd);
                }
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
                final String _tmpParkingBegin;
                if (_cursor.isNull(_cursorIndexOfParkingBegin)) {
                    _tmpParkingBegin = null;
                } else {
                    _tmpParkingBegin = _cursor.getString(_cursorIndexOfParkingBegin);
                }
                final String _tmpStatus;
                if (_cursor.isNull(_cursorIndexOfStatus)) {
                    _tmpStatus = null;
                } else {
                    _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                }
                final String _tmpPaymentType;
                if (_cursor.isNull(_cursorIndexOfPaymentType)) {
                    _tmpPaymentType = null;
                } else {
                    _tmpPaymentType = _cursor.getString(_cursorIndexOfPaymentType);
                }
                final Long _tmpTariffId;
                if (_cursor.isNull(_cursorIndexOfTariffId)) {
                    _tmpTariffId = null;
                } else {
                    _tmpTariffId = _cursor.getLong(_cursorIndexOfTariffId);
                }
                // Arguments are positional and must follow ParkingActiveListItem's constructor
                // order: id, registration number, amount, time, type, end, vehicle id, vehicle
                // name, begin, status, payment type, tariff id.
                _item = new ParkingActiveListItem(_tmpId,_tmpVehicleRegistrationNumber,_tmpPayedAmount,_tmpPayedTime,_tmpParkingType,_tmpParkingEnd,_tmpVehicleId,_tmpVehicleName,_tmpParkingBegin,_tmpStatus,_tmpPaymentType,_tmpTariffId);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /** countActiveParking under the name the notification screens call. */
    public int count() {
        return countActiveParking();
    }

    /** Every active parking, typed as the notification screens hand them to the parking list. */
    @SuppressWarnings("unchecked")
    public ArrayList<pl.bralenor.mka.imka.response.spp.ParkingActiveListItem> getAll() {
        // The unchecked conversion from the raw list holds because loadActiveParkings adds nothing
        // but ParkingActiveListItem instances.
        return loadActiveParkings();
    }
}
