/*
 * Runs a bound payment_type query and maps every row into a list of PaymentType. call() delegates
 * to loadPaymentTypes, which closes the cursor but leaves the statement acquired so the callable
 * can be invoked again; the statement is released only in finalize. The two kind branches repeat
 * the same query handling and mapping, so kind does not change the returned list.
 */
package app.storage;

import android.database.Cursor;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import pl.bralenor.mka.imka.entity.PaymentType;

public final class PaymentTypeListCallable implements Callable {
    public final int kind;
    public final PaymentTypeDao dao;
    /**
     * The query arrives from the caller already bound; this class never binds parameters itself.
     */
    public final RoomSQLiteQuery query;

    public PaymentTypeListCallable(PaymentTypeDao dao, RoomSQLiteQuery query, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.query = query;
    }

    /**
     * Each call opens a fresh cursor over the same statement, so repeated calls see the table's
     * current contents.
     */
    public final ArrayList<PaymentType> loadPaymentTypes() {
        switch (this.kind) {
            case 0:
                // DBUtil.query runs the bound statement against the DAO's database handle; the
                // returned cursor is owned and closed by this method.
                Cursor _cursor = DBUtil.query(this.dao.database, this.query, false);
                try {
                    // All seven column names are looked up before any row is read, and their
                    // indexes are reused for every row.
                    int _cursorIndexOfLabel = AppUtils.getColumnIndexOrThrow(_cursor, "label");
                    int _cursorIndexOfValue = AppUtils.getColumnIndexOrThrow(_cursor, "value");
                    int _cursorIndexOfPinRequired = AppUtils.getColumnIndexOrThrow(_cursor, "pinRequired");
                    int _cursorIndexOfPaymentType = AppUtils.getColumnIndexOrThrow(_cursor, "paymentType");
                    int _cursorIndexOfType = AppUtils.getColumnIndexOrThrow(_cursor, "type");
                    int _cursorIndexOfMerchantId = AppUtils.getColumnIndexOrThrow(_cursor, "merchantId");
                    int _cursorIndexOfDescription = AppUtils.getColumnIndexOrThrow(_cursor, "description");
                    // Sized to the cursor's row count; no rows gives an empty list.
                    ArrayList<PaymentType> _result = new ArrayList(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        String _tmpLabel;
                        String _tmpValue;
                        boolean _tmpPinRequired;
                        int _tmpPaymentType;
                        String _tmpType;
                        String _tmpMerchantId;
                        String _tmpDescription;
                        // Text columns are tested with isNull, so a SQL NULL becomes a Java null.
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
                        // pinRequired has no null check and is read as an int: 0 gives false and
                        // any other value gives true, so a stored 5 also yields true.
                        if (_cursor.getInt(_cursorIndexOfPinRequired) != 0) {
                            _tmpPinRequired = true;
                        } else {
                            _tmpPinRequired = false;
                        }
                        // paymentType is read directly as a primitive int, without a null check.
                        _tmpPaymentType = _cursor.getInt(_cursorIndexOfPaymentType);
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
                        // Constructor arguments are positional: label, value, pinRequired,
                        // paymentType, type, merchantId, description. The three adjacent strings
                        // after paymentType would swap silently if reordered.
                        _result.add(new PaymentType(_tmpLabel, _tmpValue, _tmpPinRequired, _tmpPaymentType, _tmpType, _tmpMerchantId, _tmpDescription));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            // Any kind other than 0 lands here. The mapping repeats the branch above step for
            // step, so an edit to one branch needs the same edit in the other to keep both kinds
            // consistent.
            default:
                Cursor _cursor2 = DBUtil.query(this.dao.database, this.query, false);
                try {
                    int _cursorIndexOfLabel2 = AppUtils.getColumnIndexOrThrow(_cursor2, "label");
                    int _cursorIndexOfValue2 = AppUtils.getColumnIndexOrThrow(_cursor2, "value");
                    int _cursorIndexOfPinRequired2 = AppUtils.getColumnIndexOrThrow(_cursor2, "pinRequired");
                    int _cursorIndexOfPaymentType2 = AppUtils.getColumnIndexOrThrow(_cursor2, "paymentType");
                    int _cursorIndexOfType2 = AppUtils.getColumnIndexOrThrow(_cursor2, "type");
                    int _cursorIndexOfMerchantId2 = AppUtils.getColumnIndexOrThrow(_cursor2, "merchantId");
                    int _cursorIndexOfDescription2 = AppUtils.getColumnIndexOrThrow(_cursor2, "description");
                    ArrayList<PaymentType> _result2 = new ArrayList(_cursor2.getCount());
                    while (_cursor2.moveToNext()) {
                        String _tmpLabel2;
                        String _tmpValue2;
                        boolean _tmpPinRequired2;
                        int _tmpPaymentType2;
                        String _tmpType2;
                        String _tmpMerchantId2;
                        String _tmpDescription2;
                        if (_cursor2.isNull(_cursorIndexOfLabel2)) {
                            _tmpLabel2 = null;
                        } else {
                            _tmpLabel2 = _cursor2.getString(_cursorIndexOfLabel2);
                        }
                        if (_cursor2.isNull(_cursorIndexOfValue2)) {
                            _tmpValue2 = null;
                        } else {
                            _tmpValue2 = _cursor2.getString(_cursorIndexOfValue2);
                        }
                        if (_cursor2.getInt(_cursorIndexOfPinRequired2) != 0) {
                            _tmpPinRequired2 = true;
                        } else {
                            _tmpPinRequired2 = false;
                        }
                        _tmpPaymentType2 = _cursor2.getInt(_cursorIndexOfPaymentType2);
                        if (_cursor2.isNull(_cursorIndexOfType2)) {
                            _tmpType2 = null;
                        } else {
                            _tmpType2 = _cursor2.getString(_cursorIndexOfType2);
                        }
                        if (_cursor2.isNull(_cursorIndexOfMerchantId2)) {
                            _tmpMerchantId2 = null;
                        } else {
                            _tmpMerchantId2 = _cursor2.getString(_cursorIndexOfMerchantId2);
                        }
                        if (_cursor2.isNull(_cursorIndexOfDescription2)) {
                            _tmpDescription2 = null;
                        } else {
                            _tmpDescription2 = _cursor2.getString(_cursorIndexOfDescription2);
                        }
                        _result2.add(new PaymentType(_tmpLabel2, _tmpValue2, _tmpPinRequired2, _tmpPaymentType2, _tmpType2, _tmpMerchantId2, _tmpDescription2));
                    }
                    return _result2;
                } finally {
                    _cursor2.close();
                }
        }
    }

    /**
     * Both kinds route through loadPaymentTypes, which picks its branch by kind itself.
     */
    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                return loadPaymentTypes();
            default:
                return loadPaymentTypes();
        }
    }

    /**
     * This is the only place the statement is released. Both kinds own one statement and release
     * it the same way.
     */
    @Override
    public final void finalize() {
        switch (this.kind) {
            case 0:
                this.query.release();
                return;
            default:
                this.query.release();
                return;
        }
    }
}
