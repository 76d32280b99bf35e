package tasks;

import java.util.concurrent.Callable;

import kotlin.Unit;

import app.parking.dao2.ParkingStatsDaoImpl;
import app.storage.AuthorizeApplicationDao2;
import app.storage.PaymentMethodDaoImpl;

import pl.bralenor.mka.imka.entity.parking.ParkingStatsList;

/**
 * A database write that the log-in chain runs off the main thread (R8 merged such callables into
 * one class; {@code kind} picks the write). Kind 5 stores the activation row: the card id, the
 * user and the keys the backend issued to this device. Kind 6 replaces the stored parking
 * statistics with the reply's (a reply without a list only empties them). Kind 4 stores the payment
 * settings' payment methods, kind 7 the one the wallet's source-of-cash screen picked.
 */
public final class DaoCallable implements Callable<Unit> {
    public final Object item;
    public final int kind;
    public final Object dao;

    public DaoCallable(Object item, int kind, Object dao) {
        this.item = item;
        this.kind = kind;
        this.dao = dao;
    }

    @Override
    public Unit call() {
        if (kind == 4) {
            // The payment settings' rules, one row per operator and payment type, replacing the stored ones.
            PaymentMethodDaoImpl methods = (PaymentMethodDaoImpl) dao;
            methods.database.beginTransaction();
            try {
                methods.insertionAdapter.insert((Iterable) item);
                methods.database.setTransactionSuccessful();
            } finally {
                methods.database.endTransaction();
            }
            return Unit.INSTANCE;
        }
        if (kind == 7) {
            // The wallet's source of cash picked on its screen: the DAO comes first, the payment
            // method second.
            ((PaymentMethodDaoImpl) item).insertPaymentMethod((pl.bralenor.mka.imka.entity.PaymentMethod) dao);
            return Unit.INSTANCE;
        }
        if (kind == 6) {
            ParkingStatsDaoImpl stats = (ParkingStatsDaoImpl) dao;
            ParkingStatsList list = (ParkingStatsList) item;
            stats.database.assertNotSuspendingTransaction();
            androidx.sqlite.db.SupportSQLiteStatement clear = stats.sharedStatement.acquire();
            stats.database.beginTransaction();
            try {
                clear.executeUpdateDelete();
                stats.database.setTransactionSuccessful();
            } finally {
                stats.database.endTransaction();
                stats.sharedStatement.release(clear);
            }
            if (list != null) {
                stats.database.beginTransaction();
                try {
                    stats.insertionAdapter.insert(list.getParkingStatsList());
                    stats.database.setTransactionSuccessful();
                } finally {
                    stats.database.endTransaction();
                }
            }
            return Unit.INSTANCE;
        }
        if (kind != 5) {
            throw new IllegalArgumentException("kind " + kind + " belongs to a screen not built yet");
        }
        AuthorizeApplicationDao2 applications = (AuthorizeApplicationDao2) dao;
        applications.database.b();
        applications.database.c();
        try {
            applications.__insertionAdapterOfAuthorizeApplication.insert(item);
            applications.database.p();
        } finally {
            applications.database.k();
        }
        return Unit.INSTANCE;
    }
}
