package app.sync;

import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.parking.dao.ActiveParkingDao;
import app.storage.PaymentsItemDao;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

import prefs.ParamChecks;

/**
 * Stores one list reply, chosen by kind: the table is emptied, the list (when there is one) is
 * inserted, and a non-empty ETag is kept under key for the next conditional call. Each step
 * commits on its own, as the callers' other stores do. Kinds come in with the callers that pass
 * them: 4 active parkings, 12 acceptable payments.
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
