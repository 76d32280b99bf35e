/*
 * Groups the data-access objects for accounts, profiles, users, parking, purchase history,
 * vehicles and reminders into one store built on DatabaseStorage. Seven constructor arguments go
 * straight to the DatabaseStorage constructor, and four more are kept in public final fields
 * declared here. The settings screen reaches the store as
 * EnableProfilesViewModel.accountSettingsRepository. There it reads purchaseHistoryDao and the
 * inherited authorizeApplicationDao and sharedPreferences fields, and it calls startClearingCache
 * on log-out.
 */
package app.account;

import android.content.SharedPreferences;

import app.db.CurrentProfileDao;
import app.db.ProfileDao;
import app.db.UserDao;

import app.parking.dao.ParkedVehicleDao;
import app.parking.dao.VehiclesDao;

import app.storage.AccountDao;
import app.storage.AuthorizeApplicationDao;
import app.storage.PaymentMethodDao;
import app.storage.PurchaseHistoryDao;
import app.storage.ReminderDao;

import app.ticketing.DatabaseStorage;

import proto.PreconditionsUtil;

import pl.bralenor.mka.imka.db.AppDatabase;

public final class AccountDataStore extends DatabaseStorage {

    /**
     * Only these four arguments are stored by this class itself; the DAOs passed to super are
     * reached through the superclass.
     */
    public final UserDao userDao;
    public final PurchaseHistoryDao purchaseHistoryDao;
    public final VehiclesDao vehicleDao;
    public final ReminderDao reminderDao;

    public AccountDataStore(
        AuthorizeApplicationDao authorizeApplicationDao,
        AccountDao accountDao,
        ProfileDao profileDao,
        UserDao userDao,
        PaymentMethodDao paymentMethodDao,
        SharedPreferences sharedPreferences,
        ParkedVehicleDao parkedVehicleDao,
        CurrentProfileDao currentProfileDao,
        PurchaseHistoryDao purchaseHistoryDao,
        AppDatabase appDatabase,
        VehiclesDao vehicleDao,
        ReminderDao reminderDao
    ) {
        // Java requires the super call to come first, so DatabaseStorage receives its seven
        // arguments before any of the parameter checks below run.
        super(sharedPreferences, appDatabase, accountDao, authorizeApplicationDao, currentProfileDao, profileDao, parkedVehicleDao);
        PreconditionsUtil.checkNotNullParam(authorizeApplicationDao, "authorizeApplicationDao");
        PreconditionsUtil.checkNotNullParam(accountDao, "accountDao");
        PreconditionsUtil.checkNotNullParam(profileDao, "profileDao");
        PreconditionsUtil.checkNotNullParam(userDao, "userDao");
        PreconditionsUtil.checkNotNullParam(paymentMethodDao, "paymentMethodDao");
        PreconditionsUtil.checkNotNullParam(sharedPreferences, "sharedPreferences");
        PreconditionsUtil.checkNotNullParam(parkedVehicleDao, "parkedVehicleDao");
        PreconditionsUtil.checkNotNullParam(currentProfileDao, "currentProfileDao");
        PreconditionsUtil.checkNotNullParam(purchaseHistoryDao, "purchaseHistoryDao");
        PreconditionsUtil.checkNotNullParam(appDatabase, "appDatabase");
        PreconditionsUtil.checkNotNullParam(vehicleDao, "vehicleDao");
        PreconditionsUtil.checkNotNullParam(reminderDao, "reminderDao");
        this.userDao = userDao;
        this.purchaseHistoryDao = purchaseHistoryDao;
        this.vehicleDao = vehicleDao;
        this.reminderDao = reminderDao;
    }
}
