/*
 * Reads the wallet table by id in two ways: once, on the caller's thread, through getWallet, or as
 * an observable through observeWallet. observeWallet hands the bound statement to
 * OperatorAndWalletCallable kind 0 and ties it to the wallet table. updateStatement is
 * WalletDeleteStatement kind 1, so it runs DELETE FROM wallet and empties the table.
 */
package app.storage;

import android.database.Cursor;
import androidx.room.util.DBUtil;

import app.ui.actions.DatabaseHandle;
import app.ui.actions.LiveDataHolder;
import app.ui.actions.RoomStatement;
import app.wizard.WizardUtils;
import pl.bralenor.mka.imka.entity.WalletData;

public final class WalletDao {
    public final WizardUtils converter = new WizardUtils();
    public final DatabaseHandle database;
    public final MultiTableInsertAdapter insertAdapter;
    public final WalletDeleteStatement updateStatement;

    public final WalletData getWallet(String walletId) {
        // Only observeWallet turns a null id into a bound NULL; here the id goes straight to
        // bindString.
        RoomStatement _statement = RoomStatement.acquire(1, "SELECT * from wallet where id =?");
        _statement.bindString(1, walletId);
        this.database.assertNotMainThread();
        WalletData _result = null;
        Cursor _cursor = DBUtil.query(this.database, _statement, false);
        try {
            int _cursorIndexOfId = AppUtils.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfName = AppUtils.getColumnIndexOrThrow(_cursor, "name");
            int _cursorIndexOfWalletCash = AppUtils.getColumnIndexOrThrow(_cursor, "walletCash");
            int _cursorIndexOfCurrency = AppUtils.getColumnIndexOrThrow(_cursor, "currency");
            // Only the first matching row is mapped; with no match the result stays null.
            if (_cursor.moveToFirst()) {
                String string = null;
                String _tmpId = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId);
                String _tmpName = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
                String _tmpWalletCash = _cursor.isNull(_cursorIndexOfWalletCash) ? null : _cursor.getString(_cursorIndexOfWalletCash);
                if (!_cursor.isNull(_cursorIndexOfCurrency)) {
                    string = _cursor.getString(_cursorIndexOfCurrency);
                }
                _result = new WalletData(_tmpId, _tmpName, _tmpWalletCash, string);
            }
            return _result;
        } finally {
            _cursor.close();
            // The statement is released after the cursor closes, on every path, because this
            // one-shot read does not reuse it.
            _statement.release();
        }
    }

    public WalletDao(DatabaseHandle __db) {
        this.database = __db;
        this.insertAdapter = new MultiTableInsertAdapter(this, __db, 0);
        new WalletMutationAdapter(__db, 0);
        new WalletMutationAdapter(__db, 1);
        new WalletDeleteStatement(__db, 0);
        this.updateStatement = new WalletDeleteStatement(__db, 1);
    }

    public final LiveDataHolder observeWallet(String walletId) {
        RoomStatement _statement = RoomStatement.acquire(1, "SELECT * from wallet where id =?");
        if (walletId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, walletId);
        }
        // Naming the wallet table ties the returned holder to changes in that table. The callable
        // keeps the statement and releases it in finalize. A null id binds NULL, and id = NULL
        // matches no row, so the value is then null.
        return this.database.invalidationTracker.createLiveData(new String[]{"wallet"}, new OperatorAndWalletCallable(this, _statement, 0));
    }
}
