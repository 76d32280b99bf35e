/*
 * Reads payment_type rows synchronously and keeps an insert helper and a delete statement created
 * from the database handle. findByPaymentType binds the requested type, queries, and maps each row
 * to a PaymentType. It then releases both the cursor and the statement before returning, unlike
 * the callables, which keep their statement for repeated runs.
 */
package app.storage;

import android.database.Cursor;
import androidx.room.util.DBUtil;

import java.util.ArrayList;

import app.data.PaymentMethodLoader;
import app.ui.actions.DatabaseHandle;
import app.ui.actions.RoomStatement;
import pl.bralenor.mka.imka.entity.PaymentType;

public final class PaymentTypeDao {
    public final DatabaseHandle database;
    public final PaymentMethodLoader insertAdapter;
    public final PaymentTypeDeleteQuery updateStatement;

    public PaymentTypeDao(DatabaseHandle __db) {
        this.database = __db;
        this.insertAdapter = new PaymentMethodLoader(this, __db, 20);
        new PaymentTypeMutationAdapter(__db, 0);
        new PaymentTypeMutationAdapter(__db, 1);
        new PaymentTypeDeleteQuery(__db, 0);
        this.updateStatement = new PaymentTypeDeleteQuery(__db, 1);
    }

    public final ArrayList<PaymentType> findByPaymentType(int paymentType) {
        // The single placeholder is bound at index 1, since SQLite parameter indexes are
        // one-based. The int widens to long for bindLong.
        RoomStatement _statement = RoomStatement.acquire(1, "SELECT * from payment_type WHERE paymentType =?");
        _statement.bindLong(1, paymentType);
        this.database.assertNotMainThread();
        Cursor _cursor = DBUtil.query(this.database, _statement, false);
        try {
            int _cursorIndexOfLabel = AppUtils.getColumnIndexOrThrow(_cursor, "label");
            int _cursorIndexOfValue = AppUtils.getColumnIndexOrThrow(_cursor, "value");
            int _cursorIndexOfPinRequired = AppUtils.getColumnIndexOrThrow(_cursor, "pinRequired");
            int _cursorIndexOfPaymentType = AppUtils.getColumnIndexOrThrow(_cursor, "paymentType");
            int _cursorIndexOfType = AppUtils.getColumnIndexOrThrow(_cursor, "type");
            int _cursorIndexOfMerchantId = AppUtils.getColumnIndexOrThrow(_cursor, "merchantId");
            int _cursorIndexOfDescription = AppUtils.getColumnIndexOrThrow(_cursor, "description");
            // Rows come back in cursor order; when nothing matches, the result is an empty list
            // rather than null.
            ArrayList<PaymentType> _result = new ArrayList(_cursor.getCount());
            while (_cursor.moveToNext()) {
                String _tmpLabel;
                String _tmpValue;
                boolean _tmpPinRequired;
                String _tmpType;
                String _tmpMerchantId;
                String _tmpDescription;
                if (_cursor.isNull(_cursorIndexOfLabel)) {
                    _tmpLabel = null;
                } else {
                    _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
                }
                if (_cursor.isNull(_cursorIndexOfValue)) {
                    _tmpValue = null;
                } else {
                    _tmpValue = _cursor.getString(_cursorIndexOfValue);
                }
                // pinRequired is read as a plain int with no isNull check. Any nonzero value gives
                // true and 0 gives false, so a stored 1 yields true.
                if (_cursor.getInt(_cursorIndexOfPinRequired) != 0) {
                    _tmpPinRequired = true;
                } else {
                    _tmpPinRequired = false;
                }
                // paymentType is likewise read as a primitive int, not boxed, so the entity always
                // receives a number here.
                int _tmpPaymentType = _cursor.getInt(_cursorIndexOfPaymentType);
                if (_cursor.isNull(_cursorIndexOfType)) {
                    _tmpType = null;
                } else {
                    _tmpType = _cursor.getString(_cursorIndexOfType);
                }
                if (_cursor.isNull(_cursorIndexOfMerchantId)) {
                    _tmpMerchantId = null;
                } else {
                    _tmpMerchantId = _cursor.getString(_cursorIndexOfMerchantId);
                }
                if (_cursor.isNull(_cursorIndexOfDescription)) {
                    _tmpDescription = null;
                } else {
                    _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                }
                _result.add(new PaymentType(_tmpLabel, _tmpValue, _tmpPinRequired, _tmpPaymentType, _tmpType, _tmpMerchantId, _tmpDescription));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
