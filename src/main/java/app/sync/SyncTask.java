package app.sync;

import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.parking.dao.ActiveParkingDao;
import app.parking.dao2.ParkingDaoImpl;
import app.storage.OperatorDao;
import app.storage.PaymentsItemDao;
import app.storage.WalletDao;

import pl.bralenor.mka.imka.entity.WalletsList;
import pl.bralenor.mka.imka.entity.parking.ParkingList;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

import prefs.ParamChecks;

/**
 * Stores one list reply, chosen by kind: the table is emptied, the list (when there is one) is
 * inserted, and a non-empty ETag is kept under key for the next conditional call. Each step
 * commits on its own, as the callers' other stores do. Kinds come in with the callers that pass
 * them: 4 active parkings, 8 wallets, 12 acceptable payments, 14 operators (inserted over the
 * stored ones, the table has no statement that empties it), 16 park-and-ride parkings.
 */
public final class SyncTask implements Callable<Unit> {
    public final Object dao;
    public final Object data;
    public final Object etag;
    public final Object preferences;
    public final Object key;
    public final int kind;

    public SyncTask(Object dao, Object data, Object etag, Object preferences, Object key, int kind) {
        this.dao = dao;
        this.data = data;
        this.etag = etag;
        this.preferences = preferences;
        this.key = key;
        this.kind = kind;
    }

    @Override
    public Unit call() {
        switch (this.kind) {
            case 4: {
                ActiveParkingDao parkings = (ActiveParkingDao) this.dao;
                replace(parkings.database, parkings.clearAdapter, (List<?>) this.data, parkings.insertAdapter::insert);
                break;
            }
            case 8: {
                WalletDao wallets = (WalletDao) this.dao;
                WalletsList list = (WalletsList) this.data;
                replace(wallets.database, wallets.updateStatement, list != null ? list.getWalletsList() : null, wallets.insertAdapter::insert);
                break;
            }
            case 14: {
                OperatorDao operators = (OperatorDao) this.dao;
                if (this.data != null) {
                    operators.database.beginTransaction();
                    try {
                        operators.insertionAdapter.insert((List<?>) this.data);
                        operators.database.setTransactionSuccessful();
                    } finally {
                        operators.database.endTransaction();
                    }
                }
                break;
            }
            case 16: {
                ParkingDaoImpl parkings = (ParkingDaoImpl) this.dao;
                replace(parkings.database, parkings.sharedStatement, ((ParkingList) this.data).getParkAndRideList(), parkings.insertionAdapter::insert);
                break;
            }
            case 12: {
                PaymentsItemDao payments = (PaymentsItemDao) this.dao;
                replace(payments.database, payments.clearStatement, (List<?>) this.data, payments.insertAdapter::insert);
                break;
            }
            default:
                throw new IllegalStateException("SyncTask kind " + this.kind + " comes with its caller");
        }
        if (!TextUtils.isEmpty((String) this.etag)) {
            ParamChecks.saveString((SharedPreferences) this.preferences, (String) this.key, (String) this.etag);
        }
        return Unit.INSTANCE;
    }

    private interface Insert {
        void insert(Iterable<?> rows);
    }

    private static void replace(RoomDatabase database, SharedSQLiteStatement clear, List<?> rows, Insert insert) {
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = clear.acquire();
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            clear.release(statement);
        }
        if (rows != null) {
            database.beginTransaction();
            try {
                insert.insert(rows);
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        }
    }
}
