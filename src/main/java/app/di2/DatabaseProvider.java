/*
 * Supplies one of thirty database-backed bindings, chosen by an integer fixed at construction, so
 * a single factory class serves many injection points. For most indexes, get() pulls an
 * AppDatabase from the provider, checks it is non-null and returns the result of one DAO accessor,
 * which must also be non-null. Index 20 is the exception: the same provider is read as a Context,
 * and the result is a private SharedPreferences file. Nothing is cached, so every get() call
 * repeats the lookup.
 */
package app.di2;

import app.location.dao.LocationHistoryDaos;
import app.location.dao.LocationMaintenanceDaos;
import app.parking.dao.ActiveParkingDao;
import app.parking.dao.ParkedVehicleDao;
import app.parking.dao.SppExclusionDao;
import app.parking.dao.SppSubareasItemDao;
import app.parking.dao.SppTariffsDao;
import app.parking.dao2.ParkingDaoImpl;
import app.parking.dao2.ParkingStatsDaoImpl;
import app.db.ProfileDao;
import app.notifications.db.NotificationDao;
import app.notifications.db.NotificationStatements;
import events.TicketEventDao;
import app.storage.ScheduleFavouriteDao;
import app.storage.OrganizatorDao;
import app.storage.StopListDao;
import app.storage.PassengerDao;
import app.storage.TicketDao;
import app.storage.TrainStopDao;
import app.storage.PaymentCardDao;
import app.storage.UpdateTicketsDao;
import app.storage.PaymentMethodDao;
import app.storage.PaymentTypeDao;
import app.storage.PurchaseHistoryDao;
import app.storage.OperatorDao3;
import app.storage.ReminderDao;
import storage.SiDao;
import storage.SiPeriodCycleTicketDao;
import storage.SiSingleTicketDao;
import proto.PreconditionsUtil;
import app.converters.LongIdListConverter;
import dagger.internal.Preconditions;
import pl.bralenor.mka.imka.db.AppDatabase;

import android.content.Context;
import android.content.SharedPreferences;

public final class DatabaseProvider implements dagger.internal.Factory {
    /**
     * Dereferenced in every branch through getClass(), so a null module makes get() throw
     * NullPointerException before the database is checked or used.
     */
    public final LongIdListConverter module;
    /**
     * Holds an AppDatabase provider for every index except 20, where it must supply a Context
     * instead. The constructor cannot tell which it was given, so a wrong pairing shows up only as
     * a ClassCastException in get().
     */
    public final javax.inject.Provider databaseSource;
    /**
     * Indexes 0 to 28 each select one branch. Any other value, including negative ones, falls
     * through to the default branch and yields UpdateTicketsDao.
     */
    public final int caseIndex;

    /**
     * Stores its arguments without checks. The index is not validated against the switch, so the
     * caller must pair each index with the provider type that branch expects.
     */
    public DatabaseProvider(LongIdListConverter module, javax.inject.Provider databaseSource, int caseIndex) {
        super();
        this.caseIndex = caseIndex;
        this.module = module;
        this.databaseSource = databaseSource;
    }

    /**
     * databaseSource.get() is called on every invocation, so whether callers share one database or
     * DAO instance depends on how that provider is scoped, not on this class.
     */
    @Override
    public final Object get() {
        // The case index selects which DAO (or the shared preferences) this provider supplies.
        switch (caseIndex) {
            // Index 0 returns the operator DAO. Every database branch follows the same steps: read
            // the provider, null-check module through getClass(), null-check the database, call
            // one accessor, and reject a null result through checkNotNullFromProvides.
            case 0: {
                LongIdListConverter module = this.module;
                // The cast is unchecked at compile time because the provider is raw, so a provider
                // of another type throws ClassCastException here.
                AppDatabase db = (AppDatabase) databaseSource.get();
                // Throws NullPointerException when module is null; the returned Class object is
                // discarded.
                module.getClass();
                // A null database is rejected before any accessor is called on it.
                PreconditionsUtil.checkNotNullParam(db, "db");
                OperatorDao3 result =
                        db.operatorDao();
                // A DAO accessor that returns null fails here, instead of handing null to whatever
                // depends on this binding.
                Preconditions.checkNotNullFromProvides(result);
                return result;
            }
            // Index 1 supplies the notification statements object. The notification DAO is a
            // separate binding at index 21.
            case 1: {
                LongIdListConverter module = this.module;
                AppDatabase db = (AppDatabase) databaseSource.get();
                module.getClass();
                PreconditionsUtil.checkNotNullParam(db, "db");
                NotificationStatements result =
                        db.notificationStatements();
                Preconditions.checkNotNullFromProvides(result);
                return result;
            }
            case 2: {
                LongIdListConverter module = this.module;
                AppDatabase db = (AppDatabase) databaseSource.get();
                module.getClass();
                PreconditionsUtil.checkNotNullParam(db, "db");
                OrganizatorDao result =
                        db.organizatorDao();
                Preconditions.checkNotNullFromProvides(result);
                return result;
            }
            case 3: {
                LongIdListConverter module = this.module;
                AppDatabase db = (AppDatabase) databaseSource.get();
                module.getClass();
                PreconditionsUtil.checkNotNullParam(db, "db");
                PassengerDao result =
                        db.passengerDao();
                Preconditions.checkNotNullFromProvides(result);
                return result;
            }
            // Index 4 supplies ParkedVehicleDao, the same type AccountRepository takes as its
            // parkedVehicleDao parameter.
            case 4: {
                LongIdListConverter module = this.module;
                AppDatabase db = (AppDatabase) databaseSource.get();
                module.getClass();
                PreconditionsUtil.checkNotNullParam(db, "db");
                ParkedVehicleDao result =
                        db.parkedVehicleDao();
                Preconditions.checkNotNullFromProvides(result);
                return result;
            }
            case 5: {
                LongIdListConverter module = this.module;
                AppDatabase db = (AppDatabase) databaseSource.get();
                module.getClass();
                PreconditionsUtil.checkNotNullParam(db, "db");
                ActiveParkingDao result =
                        db.activeParkingDao();
                Preconditions.checkNotNullFromProvides(result);
                return result;
            }
            // Indexes 6 and 7 return the concrete ParkingDaoImpl and ParkingStatsDaoImpl types
            // declared by the database accessors, so dependents bind to these implementation
            // classes.
            case 6: {
                LongIdListConverter module = this.module;
                AppDatabase db = (AppDatabase) databaseSource.get();
                module.getClass();
                PreconditionsUtil.checkNotNullParam(db, "db");
                ParkingDaoImpl result =
                        db.parkingDao();
                Preconditions.checkNotNullFromProvides(result);
                return result;
            }
            case 7: {
                LongIdListConverter module = this.module;
                AppDatabase db = (AppDatabase) databaseSource.get();
                module.getClass();
                PreconditionsUtil.checkNotNullParam(db, "db");
                ParkingStatsDaoImpl result =
                        db.parkingStatsDao();
                Preconditions.checkNotNullFromProvides(result);
                return result;
            }
            case 8: {
                LongIdListConverter module = this.module;
                AppDatabase db = (AppDatabase) databaseSource.get();
                module.getClass();
                PreconditionsUtil.checkNotNullParam(db, "db");
                // Indexes 8, 9 and 10 supply three distinct payment-related DAOs. These are
                // separate bindings, so requesting one never yields another.
                PaymentCardDao result =
                        db.paymentCardDao();
                Preconditions.checkNotNullFromProvides(result);
                return result;
            }
            case 9: {
                LongIdListConverter module = this.module;
                AppDatabase db = (AppDatabase) databaseSource.get();
                module.getClass();
                PreconditionsUtil.checkNotNullParam(db, "db");
                PaymentMethodDao result =
                        db.paymentMethodDao();
                Preconditions.checkNotNullFromProvides(result);
                return result;
            }
            case 10: {
                LongIdListConverter module = this.module;
                AppDatabase db = (AppDatabase) databaseSource.get();
                module.getClass();
                PreconditionsUtil.checkNotNullParam(db, "db");
                PaymentTypeDao result =
                        db.paymentTypeDao();
                Preconditions.checkNotNullFromProvides(result);
                return result;
            }
            case 11: {
                LongIdListConverter module = this.module;
                AppDatabase db = (AppDatabase) databaseSource.get();
                module.getClass();
                PreconditionsUtil.checkNotNullParam(db, "db");
                // Index 11 supplies LocationMaintenanceDaos. Its companion type,
                // LocationHistoryDaos, sits at index 19, not next to it.
                LocationMaintenanceDaos result =
                        db.locationMaintenanceDaos();
                Preconditions.checkNotNullFromProvides(result);
                return result;
            }
            case 12: {
                LongIdListConverter module = this.module;
                AppDatabase db = (AppDatabase) databaseSource.get();
                module.getClass();
                PreconditionsUtil.checkNotNullParam(db, "db");
                ScheduleFavouriteDao result =
                        db.scheduleFavouriteDao();
                Preconditions.checkNotNullFromProvides(result);
                return result;
            }
            case 13: {
                LongIdListConverter module = this.module;
                AppDatabase db = (AppDatabase) databaseSource.get();
                module.getClass();
                PreconditionsUtil.checkNotNullParam(db, "db");
                // Index 13 supplies ProfileDao, which is also a constructor parameter of
                // AccountRepository.
                ProfileDao result =
                        db.profileDao();
                Preconditions.checkNotNullFromProvides(result);
                return result;
            }
            case 14: {
                LongIdListConverter module = this.module;
                AppDatabase db = (AppDatabase) databaseSource.get();
                module.getClass();
                PreconditionsUtil.checkNotNullParam(db, "db");
                PurchaseHistoryDao result =
                        db.purchaseHistoryDao();
                Preconditions.checkNotNullFromProvides(result);
                return result;
            }
            case 15: {
                LongIdListConverter module = this.module;
                AppDatabase db = (AppDatabase) databaseSource.get();
                module.getClass();
                PreconditionsUtil.checkNotNullParam(db, "db");
                ReminderDao result =
                        db.reminderDao();
                Preconditions.checkNotNullFromProvides(result);
                return result;
            }
            // Indexes 16 to 18 supply the three Si DAO types. Indexes 16 and 17 are the types that
            // AccountRepository keeps as alarmDao and periodCycleSingleTicketsDao.
            case 16: {
                LongIdListConverter module = this.module;
                AppDatabase db = (AppDatabase) databaseSource.get();
                module.getClass();
                PreconditionsUtil.checkNotNullParam(db, "db");
                SiDao result =
                        db.siDao();
                Preconditions.checkNotNullFromProvides(result);
                return result;
            }
            case 17: {
                LongIdListConverter module = this.module;
                AppDatabase db = (AppDatabase) databaseSource.get();
                module.getClass();
                PreconditionsUtil.checkNotNullParam(db, "db");
                SiPeriodCycleTicketDao result =
                        db.siPeriodCycleTicketDao();
                Preconditions.checkNotNullFromProvides(result);
                return result;
            }
            case 18: {
                LongIdListConverter module = this.module;
                AppDatabase db = (AppDatabase) databaseSource.get();
                module.getClass();
                PreconditionsUtil.checkNotNullParam(db, "db");
                SiSingleTicketDao result =
                        db.siSingleTicketDao();
                Preconditions.checkNotNullFromProvides(result);
                return result;
            }
            case 19: {
                LongIdListConverter module = this.module;
                AppDatabase db = (AppDatabase) databaseSource.get();
                module.getClass();
                PreconditionsUtil.checkNotNullParam(db, "db");
                LocationHistoryDaos result =
                        db.locationHistoryDaos();
                Preconditions.checkNotNullFromProvides(result);
                return result;
            }
            // Index 20 is the only branch that reads the provider as a Context rather than an
            // AppDatabase, so it must be constructed with a Context provider.
            case 20: {
                LongIdListConverter module = this.module;
                Context context = (Context) databaseSource.get();
                module.getClass();
                // The check names the value "context", unlike the "db" used by the other branches.
                PreconditionsUtil.checkNotNullParam(context, "context");
                SharedPreferences result =
                        context.getSharedPreferences("pl.bralenor.mka.imka.dev", 0);
                // The long string is only message text passed along with the null check on the
                // preferences object.
                PreconditionsUtil.checkNotNullWithSuffix(result, "context.getSharedPrefere\u2026ME, Context.MODE_PRIVATE)");
                return result;
            }
            case 21: {
                LongIdListConverter module = this.module;
                AppDatabase db = (AppDatabase) databaseSource.get();
                module.getClass();
                PreconditionsUtil.checkNotNullParam(db, "db");
                // Index 21 supplies NotificationDao, which is separate from the notification
                // statements at index 1.
                NotificationDao result =
                        db.notificationDao();
                Preconditions.checkNotNullFromProvides(result);
                return result;
            }
            case 22: {
                LongIdListConverter module = this.module;
                AppDatabase db = (AppDatabase) databaseSource.get();
                module.getClass();
                PreconditionsUtil.checkNotNullParam(db, "db");
                // Indexes 22 to 24 supply the three Spp DAO types from the parking package.
                SppExclusionDao result =
                        db.sppExclusionDao();
                Preconditions.checkNotNullFromProvides(result);
                return result;
            }
            case 23: {
                LongIdListConverter module = this.module;
                AppDatabase db = (AppDatabase) databaseSource.get();
                module.getClass();
                PreconditionsUtil.checkNotNullParam(db, "db");
                SppSubareasItemDao result =
                        db.sppSubareasItemDao();
                Preconditions.checkNotNullFromProvides(result);
                return result;
            }
            case 24: {
                LongIdListConverter module = this.module;
                AppDatabase db = (AppDatabase) databaseSource.get();
                module.getClass();
                PreconditionsUtil.checkNotNullParam(db, "db");
                SppTariffsDao result =
                        db.sppTariffsDao();
                Preconditions.checkNotNullFromProvides(result);
                return result;
            }
            case 25: {
                LongIdListConverter module = this.module;
                AppDatabase db = (AppDatabase) databaseSource.get();
                module.getClass();
                PreconditionsUtil.checkNotNullParam(db, "db");
                StopListDao result =
                        db.stopListDao();
                Preconditions.checkNotNullFromProvides(result);
                return result;
            }
            case 26: {
                LongIdListConverter module = this.module;
                AppDatabase db = (AppDatabase) databaseSource.get();
                module.getClass();
                PreconditionsUtil.checkNotNullParam(db, "db");
                // Index 26 supplies TicketDao. Ticket events are a different type, bound at index
                // 27.
                TicketDao result =
                        db.ticketDao();
                Preconditions.checkNotNullFromProvides(result);
                return result;
            }
            case 27: {
                LongIdListConverter module = this.module;
                AppDatabase db = (AppDatabase) databaseSource.get();
                module.getClass();
                PreconditionsUtil.checkNotNullParam(db, "db");
                // Index 27 returns the TicketEventDao obtained from the database's recordDao()
                // accessor, so the accessor name and the bound type differ.
                TicketEventDao result =
                        db.recordDao();
                Preconditions.checkNotNullFromProvides(result);
                return result;
            }
            case 28: {
                LongIdListConverter module = this.module;
                AppDatabase db = (AppDatabase) databaseSource.get();
                module.getClass();
                PreconditionsUtil.checkNotNullParam(db, "db");
                // Index 28 supplies TrainStopDao and is the last explicit case before the default
                // branch.
                TrainStopDao result =
                        db.trainStopDao();
                Preconditions.checkNotNullFromProvides(result);
                return result;
            }
            // Catches every index not listed above, not only 29, so an out-of-range index yields
            // UpdateTicketsDao rather than failing.
            default: {
                LongIdListConverter module = this.module;
                AppDatabase db = (AppDatabase) databaseSource.get();
                module.getClass();
                PreconditionsUtil.checkNotNullParam(db, "db");
                UpdateTicketsDao result =
                        db.updateTicketsDao();
                Preconditions.checkNotNullFromProvides(result);
                return result;
            }

        }
    }
}
