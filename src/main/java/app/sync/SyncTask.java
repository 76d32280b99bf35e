package app.sync;

import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.db.ProfileDao2;
import app.db.UserDao2;
import app.parking.dao.ActiveParkingDao;
import app.parking.dao.CityDaoImpl;
import app.parking.dao.SppSubareasDao;
import app.parking.dao.SppTariffsDao2;
import app.parking.dao2.ParkingDaoImpl;
import app.notifications.db.NotificationStatements;
import app.storage.DiscountDao;
import app.storage.OperatorDao;
import app.storage.PaymentCardDao;
import app.storage.PaymentsItemDao;
import app.storage.PurchaseHistoryDao;
import app.storage.TrainStopDaoImpl;
import app.storage.WalletDao;

import ee.e_2;

import events.EventCategoriesDao;

import java.util.concurrent.Callable;

import kotlin.Unit;

import pl.bralenor.mka.imka.entity.PaymentCardsList;
import pl.bralenor.mka.imka.entity.WalletsList;
import pl.bralenor.mka.imka.entity.parking.ParkingList;
import pl.bralenor.mka.imka.entity.event.CategoriesList;
import pl.bralenor.mka.imka.entity.profile.Profile;
import pl.bralenor.mka.imka.entity.profile.User;

import prefs.ParamChecks;

/**
 * Stores one list reply, chosen by kind: the table is emptied, the list (when there is one) is
 * inserted, and a non-empty ETag is kept under key for the next conditional call. Each step
 * commits on its own, as the callers' other stores do. Kinds come in with the callers that pass
 * them: 1 SPP subareas, 2 cities, 3 discounts, 4 active parkings, 5 SPP tariffs, 6 profile users,
 * 7 profiles, 8 wallets, 9 a deleted user (its row and its place in the profiles), 10 purchase history, 12 acceptable payments, 13 train stops, 14 operators (inserted over the
 * stored ones, the table has no statement that empties it), 15 event categories, 16 park-and-ride
 * parkings, 17 payment cards, 18 operator messages.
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
            case 1: {
                SppSubareasDao dao = (SppSubareasDao) this.dao;
                replace(dao.database, dao.clearAdapter, dao.__insertAdapter, this.data);
                break;
            }
            case 2: {
                CityDaoImpl dao = (CityDaoImpl) this.dao;
                replace(dao.__db, dao.__preparedStmtOfDeleteAllCities, dao.__insertionAdapterOfCity, this.data);
                break;
            }
            case 3: {
                DiscountDao dao = (DiscountDao) this.dao;
                replace(dao.database, dao.discountDeleter, dao.statementFactory, this.data);
                break;
            }
            case 4: {
                ActiveParkingDao dao = (ActiveParkingDao) this.dao;
                replace(dao.database, dao.clearAdapter, dao.insertAdapter, this.data);
                break;
            }
            case 5: {
                SppTariffsDao2 dao = (SppTariffsDao2) this.dao;
                replace(dao.database, dao.clearAdapter, dao.insertAdapter, this.data);
                break;
            }
            case 6: {
                UserDao2 dao = (UserDao2) this.dao;
                replace(dao.database, dao.deleteAllQuery, dao.insertAdapter, this.data);
                break;
            }
            case 7: {
                ProfileDao2 dao = (ProfileDao2) this.dao;
                replace(dao.database, dao.deleteAllQuery, dao.insertAdapter, this.data);
                break;
            }
            case 8: {
                WalletDao dao = (WalletDao) this.dao;
                WalletsList wallets = (WalletsList) this.data;
                replace(dao.database, dao.updateStatement, dao.insertAdapter, wallets != null ? wallets.getWalletsList() : null);
                break;
            }
            case 9: {
                // A user deleted at the backend (deleteProfileUser, MultiModeCallback mode 6): its
                // row goes, and its id from every stored profile; then the result goes to the
                // editor. Here dao is the profiles, data the user, etag the users, preferences the
                // editor's result stream and key the result.
                ProfileDao2 profiles = (ProfileDao2) this.dao;
                User user = (User) this.data;
                ((UserDao2) this.etag).deleteOrUpdateAdapter.handle(user);
                for (Object row : profiles.getAllProfiles()) {
                    Profile profile = (Profile) row;
                    if (profile.getUsers() != null && profile.getUsers().remove(Long.valueOf(user.getId()))) {
                        profiles.insertProfile(profile);
                    }
                }
                ((androidx.lifecycle.c0_2) this.preferences).i(this.key);
                return Unit.INSTANCE;
            }
            case 10: {
                PurchaseHistoryDao dao = (PurchaseHistoryDao) this.dao;
                replace(dao.database, dao.deleteAdapter, dao.insertAdapter, this.data);
                break;
            }
            case 12: {
                PaymentsItemDao dao = (PaymentsItemDao) this.dao;
                replace(dao.database, dao.clearStatement, dao.insertAdapter, this.data);
                break;
            }
            case 13: {
                TrainStopDaoImpl dao = (TrainStopDaoImpl) this.dao;
                replace(dao.database, dao.__updateAdapterOfTrainStop_2, dao.__insertionAdapterOfTrainStop, this.data);
                break;
            }
            case 14: {
                OperatorDao dao = (OperatorDao) this.dao;
                if (this.data != null) {
                    dao.database.beginTransaction();
                    try {
                        dao.insertionAdapter.insert((Iterable<?>) this.data);
                        dao.database.setTransactionSuccessful();
                    } finally {
                        dao.database.endTransaction();
                    }
                }
                break;
            }
            case 15: {
                EventCategoriesDao dao = (EventCategoriesDao) this.dao;
                CategoriesList categories = (CategoriesList) this.data;
                replace(dao.database, dao.deleteAllStatement, dao.insertionAdapter, categories != null ? categories.getEventCategories() : null);
                break;
            }
            case 16: {
                ParkingDaoImpl dao = (ParkingDaoImpl) this.dao;
                ParkingList parkings = (ParkingList) this.data;
                replace(dao.database, dao.sharedStatement, dao.insertionAdapter, parkings != null ? parkings.getParkAndRideList() : null);
                break;
            }
            case 17: {
                PaymentCardDao dao = (PaymentCardDao) this.dao;
                PaymentCardsList cards = (PaymentCardsList) this.data;
                replace(dao.database, dao.updateAdapter, dao.insertionAdapter, cards != null ? cards.getPaymentCards() : null);
                break;
            }
            case 18: {
                NotificationStatements dao = (NotificationStatements) this.dao;
                replace(dao.database, dao.deleteAdapter, dao.insertAdapter, this.data);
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

    /** Empties the table, then inserts the rows (a null list only empties it). */
    private static void replace(RoomDatabase database, SharedSQLiteStatement clear, e_2 insert, Object rows) {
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
                insert.insert((Iterable<?>) rows);
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        }
    }
}
