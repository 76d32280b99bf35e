/*
 * Implements PaymentMethodDao over the payment_method table through one database handle. Inserts
 * and updates each run in their own transaction, commit only if the adapter call returns normally,
 * and pass back the adapter's row id or count. The two lookups run the same query for the active
 * method of a payment type and map the first row to a PaymentMethod. Integer flags become booleans
 * and NULL text becomes null. Adapters are created once in the constructor and held for the life
 * of the DAO.
 */
package app.storage;

import android.database.Cursor;

import androidx.annotation.NonNull;

import app.data.PaymentMethodLoader;
import app.ui.actions.DatabaseHandle;
import app.ui.actions.RoomStatement;

import pl.bralenor.mka.imka.entity.PaymentMethod;

public final class PaymentMethodDaoImpl implements PaymentMethodDao {
    /**
     * Handle used for every transaction and query this DAO issues.
     */
    public final DatabaseHandle database;

    /**
     * insertPaymentMethod gets its row id from this adapter's insertAndReturnId.
     */
    public final PaymentMethodLoader insertionAdapter;

    public final PaymentMethodAdapter updateAdapter;

    /** The UPDATE OR ABORT of a row by its operator and payment type (PaymentMethodAdapter kind 1). */
    public final PaymentMethodAdapter updateOrAbortAdapter;

    /**
     * deleteAllStatement, deleteAdapter and paymentTypeQuery are kinds 0, 1 and 2 of
     * PaymentMethodDeleteAdapter.
     */
    public final PaymentMethodDeleteAdapter deleteAllStatement;

    public final PaymentMethodDeleteAdapter deleteAdapter;

    public final PaymentMethodDeleteAdapter paymentTypeQuery;

    public PaymentMethodDaoImpl(DatabaseHandle database) {
        this.database = database;
        this.insertionAdapter = new PaymentMethodLoader(this, database, 19);
        this.updateAdapter = new PaymentMethodAdapter(database, 0);
        this.updateOrAbortAdapter = new PaymentMethodAdapter(database, 1);
        this.deleteAllStatement = new PaymentMethodDeleteAdapter(database, 0);
        this.deleteAdapter = new PaymentMethodDeleteAdapter(database, 1);
        this.paymentTypeQuery = new PaymentMethodDeleteAdapter(database, 2);
    }

    @Override
    public final long insertPaymentMethod(@NonNull PaymentMethod paymentMethod) {
        // Every mutation here uses the same pattern: assert, begin, call the adapter, mark
        // success, then end in finally, so a throwing adapter leaves the transaction rolled back.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            long _result = insertionAdapter.insertAndReturnId(paymentMethod);
            database.setTransactionSuccessful();
            return _result;
        } finally {
            database.endTransaction();
        }
    }

    /** Updates the row keyed by the method's operator and payment type in its own transaction. */
    @Override
    public final int update(@NonNull PaymentMethod paymentMethod) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // The count is whatever updateOrAbortAdapter.handle reports for this method, passed
            // through unchanged.
            int _total = updateOrAbortAdapter.handle(paymentMethod);
            database.setTransactionSuccessful();
            return _total;
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public final PaymentMethod findPaymentMethodByType(int paymentType) {
        final String _sql = "SELECT * FROM payment_method WHERE payment_type =? AND active = 1";
        final RoomStatement _statement = RoomStatement.acquire(1, _sql);
        int _argIndex = 1;
        // The single argument, the payment type, fills index 1.
        _statement.bindLong(_argIndex, paymentType);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DbUtil.query(database, _statement, false);
        try {
            // Indexes are found by name, so the mapping does not depend on the column order of
            // SELECT *. A missing column throws IllegalArgumentException naming the columns
            // present.
            final int _cursorIndexOfIdOperator = AppUtils.getColumnIndexOrThrow(_cursor, "id_operator");
            final int _cursorIndexOfPaymentType = AppUtils.getColumnIndexOrThrow(_cursor, "payment_type");
            final int _cursorIndexOfCardId = AppUtils.getColumnIndexOrThrow(_cursor, "card_id");
            final int _cursorIndexOfCardName = AppUtils.getColumnIndexOrThrow(_cursor, "card_name");
            final int _cursorIndexOfIsGPay = AppUtils.getColumnIndexOrThrow(_cursor, "is_g_pay");
            final int _cursorIndexOfIsP24 = AppUtils.getColumnIndexOrThrow(_cursor, "is_p24");
            final int _cursorIndexOfActive = AppUtils.getColumnIndexOrThrow(_cursor, "active");
            final int _cursorIndexOfPanNumber = AppUtils.getColumnIndexOrThrow(_cursor, "panNumber");
            final int _cursorIndexOfValue = AppUtils.getColumnIndexOrThrow(_cursor, "value");
            final int _cursorIndexOfLabel = AppUtils.getColumnIndexOrThrow(_cursor, "label");
            final int _cursorIndexOfWalletId = AppUtils.getColumnIndexOrThrow(_cursor, "wallet_id");
            final PaymentMethod _result;
            if (_cursor.moveToFirst()) {
                final long _tmpIdOperator;
                // id_operator and payment_type are read as numbers with no NULL check; every text
                // column below is checked first so that NULL maps to null.
                _tmpIdOperator = _cursor.getLong(_cursorIndexOfIdOperator);
                final int _tmpPaymentType;
                _tmpPaymentType = _cursor.getInt(_cursorIndexOfPaymentType);
                final String _tmpCardId;
                if (_cursor.isNull(_cursorIndexOfCardId)) {
                    _tmpCardId = null;
                } else {
                    _tmpCardId = _cursor.getString(_cursorIndexOfCardId);
                }
                final String _tmpCardName;
                if (_cursor.isNull(_cursorIndexOfCardName)) {
                    _tmpCardName = null;
                } else {
                    _tmpCardName = _cursor.getString(_cursorIndexOfCardName);
                }
                final boolean _tmpIsGPay;
                final int _tmp;
                // Flag columns are stored as integers and any non-zero value is true, so 1 gives
                // true and 0 gives false.
                _tmp = _cursor.getInt(_cursorIndexOfIsGPay);
                _tmpIsGPay = _tmp != 0;
                final boolean _tmpIsP24;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsP24);
                _tmpIsP24 = _tmp_1 != 0;
                final boolean _tmpActive;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfActive);
                // Because the query requires active = 1, this flag is true for any row returned
                // here.
                _tmpActive = _tmp_2 != 0;
                final String _tmpPanNumber;
                if (_cursor.isNull(_cursorIndexOfPanNumber)) {
                    _tmpPanNumber = null;
                } else {
                    _tmpPanNumber = _cursor.getString(_cursorIndexOfPanNumber);
                }
                final String _tmpValue;
                if (_cursor.isNull(_cursorIndexOfValue)) {
                    _tmpValue = null;
                } else {
                    _tmpValue = _cursor.getString(_cursorIndexOfValue);
                }
                final String _tmpLabel;
                if (_cursor.isNull(_cursorIndexOfLabel)) {
                    _tmpLabel = null;
                } else {
                    _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
                }
                final String _tmpWalletId;
                if (_cursor.isNull(_cursorIndexOfWalletId)) {
                    _tmpWalletId = null;
                } else {
                    _tmpWalletId = _cursor.getString(_cursorIndexOfWalletId);
                }
                // Arguments follow the PaymentMethod constructor's parameter order, so adding a
                // column means updating both the index list above and this call.
                _result = new PaymentMethod(_tmpIdOperator,_tmpPaymentType,_tmpCardId,_tmpCardName,_tmpIsGPay,_tmpIsP24,_tmpActive,_tmpPanNumber,_tmpValue,_tmpLabel,_tmpWalletId);
            } else {
                // moveToFirst is false on an empty result, which gives null.
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed and the statement released even when mapping throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public final PaymentMethod findPaymentMethodByTypeAlt(int paymentType) {
        final String _sql = "SELECT * FROM payment_method WHERE payment_type =? AND active = 1";
        final RoomStatement _statement = RoomStatement.acquire(1, _sql);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, paymentType);
        // The transaction assertion comes after binding and before the query runs, as in the
        // method above.
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DbUtil.query(database, _statement, false);
        try {
            final int _cursorIndexOfIdOperator = AppUtils.getColumnIndexOrThrow(_cursor, "id_operator");
            final int _cursorIndexOfPaymentType = AppUtils.getColumnIndexOrThrow(_cursor, "payment_type");
            final int _cursorIndexOfCardId = AppUtils.getColumnIndexOrThrow(_cursor, "card_id");
            final int _cursorIndexOfCardName = AppUtils.getColumnIndexOrThrow(_cursor, "card_name");
            final int _cursorIndexOfIsGPay = AppUtils.getColumnIndexOrThrow(_cursor, "is_g_pay");
            final int _cursorIndexOfIsP24 = AppUtils.getColumnIndexOrThrow(_cursor, "is_p24");
            final int _cursorIndexOfActive = AppUtils.getColumnIndexOrThrow(_cursor, "active");
            final int _cursorIndexOfPanNumber = AppUtils.getColumnIndexOrThrow(_cursor, "panNumber");
            final int _cursorIndexOfValue = AppUtils.getColumnIndexOrThrow(_cursor, "value");
            final int _cursorIndexOfLabel = AppUtils.getColumnIndexOrThrow(_cursor, "label");
            final int _cursorIndexOfWalletId = AppUtils.getColumnIndexOrThrow(_cursor, "wallet_id");
            final PaymentMethod _result;
            if (_cursor.moveToFirst()) {
                final long _tmpIdOperator;
                _tmpIdOperator = _cursor.getLong(_cursorIndexOfIdOperator);
                final int _tmpPaymentType;
                _tmpPaymentType = _cursor.getInt(_cursorIndexOfPaymentType);
                final String _tmpCardId;
                if (_cursor.isNull(_cursorIndexOfCardId)) {
                    _tmpCardId = null;
                } else {
                    _tmpCardId = _cursor.getString(_cursorIndexOfCardId);
                }
                final String _tmpCardName;
                if (_cursor.isNull(_cursorIndexOfCardName)) {
                    _tmpCardName = null;
                } else {
                    _tmpCardName = _cursor.getString(_cursorIndexOfCardName);
                }
                final boolean _tmpIsGPay;
                final int _tmp;
                // The same integer-to-boolean rule applies to is_g_pay, is_p24 and active here.
                _tmp = _cursor.getInt(_cursorIndexOfIsGPay);
                _tmpIsGPay = _tmp != 0;
                final boolean _tmpIsP24;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsP24);
                _tmpIsP24 = _tmp_1 != 0;
                final boolean _tmpActive;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfActive);
                _tmpActive = _tmp_2 != 0;
                final String _tmpPanNumber;
                if (_cursor.isNull(_cursorIndexOfPanNumber)) {
                    _tmpPanNumber = null;
                } else {
                    _tmpPanNumber = _cursor.getString(_cursorIndexOfPanNumber);
                }
                final String _tmpValue;
                if (_cursor.isNull(_cursorIndexOfValue)) {
                    _tmpValue = null;
                } else {
                    _tmpValue = _cursor.getString(_cursorIndexOfValue);
                }
                final String _tmpLabel;
                if (_cursor.isNull(_cursorIndexOfLabel)) {
                    _tmpLabel = null;
                } else {
                    _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
                }
                final String _tmpWalletId;
                if (_cursor.isNull(_cursorIndexOfWalletId)) {
                    _tmpWalletId = null;
                } else {
                    _tmpWalletId = _cursor.getString(_cursorIndexOfWalletId);
                }
                _result = new PaymentMethod(_tmpIdOperator,_tmpPaymentType,_tmpCardId,_tmpCardName,_tmpIsGPay,_tmpIsP24,_tmpActive,_tmpPanNumber,_tmpValue,_tmpLabel,_tmpWalletId);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
