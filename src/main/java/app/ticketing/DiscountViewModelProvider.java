/*
 * Builds a TicketDiscountViewModel on demand from injected providers, acting as a Dagger factory.
 * The constructor only stores the providers. No dependency is resolved until get() runs, and then
 * every provider is asked for its value once per call, in the order of the view model's
 * constructor parameters. Because the providers are raw javax.inject.Provider instances, each
 * value is cast to the parameter type it fills. A provider bound to the wrong type therefore shows
 * up only at get() time, as a ClassCastException, never at construction.
 */
package app.ticketing;

import android.content.SharedPreferences;

import app.db.CurrentProfileDao;
import app.db.ProfileDao;
import app.db.UserDao;
import app.rallevex.FreeTicketRepository;
import app.location.dao.LocationDaos;
import app.notifications.db.NotificationDao;
import app.notifications.db.NotificationStatements;
import app.notifications.db.NotificationsQueueDao;
import app.parking.dao.ActiveParkingDao;
import app.parking.dao.CityDao;
import app.parking.dao.GlobalExclusionDaoImpl;
import app.parking.dao.ParkedVehicleDao;
import app.parking.dao.SppExclusionDao;
import app.parking.dao.SppSubareasItemDao;
import app.parking.dao.SppTariffsDao;
import app.parking.dao.VehiclesDao;
import app.parking.dao2.ParkingDaoImpl;
import app.parking.dao2.ParkingStatsDaoImpl;
import app.storage.AccountDao;
import app.storage.AuthorizeApplicationDao;
import app.storage.CourseDao;
import app.storage.DiscountDao;
import app.storage.OperatorDao3;
import app.storage.OrganizatorDao;
import app.storage.PaymentCardDao;
import app.storage.PaymentMethodDao;
import app.storage.PaymentTypeDao;
import app.storage.PaymentsItemDao;
import app.storage.PurchaseHistoryDao;
import app.storage.ReminderDao;
import app.storage.StopListDao;
import app.storage.TicketDao;
import app.storage.TrainStopDao;
import app.storage.UpdateTicketsDao;
import app.storage.ValueDiscountRightDao;
import app.storage.WalletDao;
import beacon.db.BeaconDao;
import beacon.db.BeaconExtDao;
import cico.CICOSettingsDao;
import settings.GetCICOSettingsDao;
import settings.NotificationSettingsDao;
import pl.bralenor.mka.imka.db.AppDatabase;
import events.EventCategoriesDao;

/**
 * Keeps no state besides its providers, so one instance can serve any number of get() calls, and
 * each call yields a separate view model.
 */
public final class DiscountViewModelProvider implements dagger.internal.Factory {
    /**
     * Each provider fills the view model constructor parameter named after it. Where a field name
     * and the type it is cast to in get() differ, the cast is what the bound provider must
     * satisfy.
     */
    public final javax.inject.Provider authorizeApplicationDao;
    public final javax.inject.Provider accountDao;
    public final javax.inject.Provider ticketDao;
    public final javax.inject.Provider walletDao;
    public final javax.inject.Provider eventCategoriesDao;
    /**
     * Cast to VehiclesDao in get().
     */
    public final javax.inject.Provider vehicleDao;
    public final javax.inject.Provider paymentMethodDao;
    /**
     * Cast to OperatorDao3 in get(), so a provider of any other operator DAO type fails there.
     */
    public final javax.inject.Provider operatorDao;
    /**
     * Cast to UserDao here, and the view model later casts the same object to UserDao2 in getUser,
     * so the bound value must satisfy both types.
     */
    public final javax.inject.Provider userDao;
    public final javax.inject.Provider purchaseHistoryDao;
    /**
     * Must yield a ParkingDaoImpl, the exact class get() casts to; the same holds for
     * parkingStatsDao and globalExclusionDao with their Impl classes.
     */
    public final javax.inject.Provider parkingDao;
    public final javax.inject.Provider organizatorDao;
    public final javax.inject.Provider discountDao;
    public final javax.inject.Provider reminderDao;
    /**
     * Read as Android SharedPreferences, and the view model passes it to its superclass rather
     * than keeping a field of its own.
     */
    public final javax.inject.Provider sharedPreferences;
    /**
     * Like sharedPreferences, the view model forwards this to DatabaseStorage, together with
     * profileDao, parkedVehicleDao, accountDao and authorizeApplicationDao.
     */
    public final javax.inject.Provider currentProfileDao;
    public final javax.inject.Provider profileDao;
    public final javax.inject.Provider parkedVehicleDao;
    public final javax.inject.Provider parkingStatsDao;
    public final javax.inject.Provider trainStopDao;
    public final javax.inject.Provider paymentCardDao;
    public final javax.inject.Provider cityDao;
    public final javax.inject.Provider sppTariffsDao;
    public final javax.inject.Provider sppSubareasItemDao;
    /**
     * Cast to PaymentsItemDao in get().
     */
    public final javax.inject.Provider acceptablePaymentsDao;
    public final javax.inject.Provider paymentTypesDao;
    public final javax.inject.Provider parkingActiveDao;
    /**
     * Cast to NotificationDao in get().
     */
    public final javax.inject.Provider specialNotificationDao;
    public final javax.inject.Provider notificationQueueDao;
    public final javax.inject.Provider beaconDao;
    public final javax.inject.Provider courseDao;
    public final javax.inject.Provider stopListItemDao;
    public final javax.inject.Provider valueAndDiscountRightTableDao;
    /**
     * One of two separate CICO settings providers: this one is cast to GetCICOSettingsDao and the
     * next to CICOSettingsDao, in that order in get().
     */
    public final javax.inject.Provider getCICOSettingsDao;
    public final javax.inject.Provider cicoSettingsDao;
    /**
     * Kept apart from beaconDao; get() casts it to BeaconExtDao, the type the view model stores as
     * beaconEntityExtDao.
     */
    public final javax.inject.Provider beaconEntityExtDao;
    /**
     * Cast to NotificationStatements in get().
     */
    public final javax.inject.Provider operatorMessageDao;
    public final javax.inject.Provider updateTicketsDao;
    /**
     * Cast to LocationDaos in get().
     */
    public final javax.inject.Provider journeysActiveDao;
    /**
     * Cast to FreeTicketRepository in get().
     */
    public final javax.inject.Provider ralleVexHarvestedDao;
    public final javax.inject.Provider notificationSettingsDao;
    public final javax.inject.Provider globalExclusionDao;
    public final javax.inject.Provider sppExclusionDao;
    /**
     * Read last in get(), because the database is the view model's final constructor argument; the
     * view model forwards it to DatabaseStorage.
     */
    public final javax.inject.Provider appDatabase;

    /**
     * Only stores the providers, so creating the factory asks none of them for a value. A null
     * provider is accepted here but throws NullPointerException once get() reaches it.
     */
    public DiscountViewModelProvider(javax.inject.Provider authorizeApplicationDao, javax.inject.Provider accountDao, javax.inject.Provider ticketDao, javax.inject.Provider walletDao,
                                     javax.inject.Provider eventCategoriesDao, javax.inject.Provider vehicleDao, javax.inject.Provider paymentMethodDao, javax.inject.Provider operatorDao,
                                     javax.inject.Provider userDao, javax.inject.Provider purchaseHistoryDao, javax.inject.Provider parkingDao, javax.inject.Provider organizatorDao,
                                     javax.inject.Provider discountDao, javax.inject.Provider reminderDao, javax.inject.Provider sharedPreferences, javax.inject.Provider currentProfileDao,
                                     javax.inject.Provider profileDao, javax.inject.Provider parkedVehicleDao, javax.inject.Provider parkingStatsDao, javax.inject.Provider trainStopDao,
                                     javax.inject.Provider paymentCardDao, javax.inject.Provider cityDao, javax.inject.Provider sppTariffsDao, javax.inject.Provider sppSubareasItemDao,
                                     javax.inject.Provider acceptablePaymentsDao, javax.inject.Provider paymentTypesDao, javax.inject.Provider parkingActiveDao,
                                     javax.inject.Provider specialNotificationDao, javax.inject.Provider notificationQueueDao, javax.inject.Provider beaconDao, javax.inject.Provider courseDao,
                                     javax.inject.Provider stopListItemDao, javax.inject.Provider valueAndDiscountRightTableDao, javax.inject.Provider getCICOSettingsDao,
                                     javax.inject.Provider cicoSettingsDao, javax.inject.Provider beaconEntityExtDao, javax.inject.Provider operatorMessageDao,
                                     javax.inject.Provider updateTicketsDao, javax.inject.Provider journeysActiveDao, javax.inject.Provider ralleVexHarvestedDao,
                                     javax.inject.Provider notificationSettingsDao, javax.inject.Provider globalExclusionDao, javax.inject.Provider sppExclusionDao,
                                     javax.inject.Provider appDatabase) {
        // Parameters and fields are paired by name, and get() reads the fields, so the order of
        // this constructor's parameters matters only to its callers.
        this.authorizeApplicationDao = authorizeApplicationDao;
        this.accountDao = accountDao;
        this.ticketDao = ticketDao;
        this.walletDao = walletDao;
        this.eventCategoriesDao = eventCategoriesDao;
        this.vehicleDao = vehicleDao;
        this.paymentMethodDao = paymentMethodDao;
        this.operatorDao = operatorDao;
        this.userDao = userDao;
        this.purchaseHistoryDao = purchaseHistoryDao;
        this.parkingDao = parkingDao;
        this.organizatorDao = organizatorDao;
        this.discountDao = discountDao;
        this.reminderDao = reminderDao;
        this.sharedPreferences = sharedPreferences;
        this.currentProfileDao = currentProfileDao;
        this.profileDao = profileDao;
        this.parkedVehicleDao = parkedVehicleDao;
        this.parkingStatsDao = parkingStatsDao;
        this.trainStopDao = trainStopDao;
        this.paymentCardDao = paymentCardDao;
        this.cityDao = cityDao;
        this.sppTariffsDao = sppTariffsDao;
        this.sppSubareasItemDao = sppSubareasItemDao;
        this.acceptablePaymentsDao = acceptablePaymentsDao;
        this.paymentTypesDao = paymentTypesDao;
        this.parkingActiveDao = parkingActiveDao;
        this.specialNotificationDao = specialNotificationDao;
        this.notificationQueueDao = notificationQueueDao;
        this.beaconDao = beaconDao;
        this.courseDao = courseDao;
        this.stopListItemDao = stopListItemDao;
        this.valueAndDiscountRightTableDao = valueAndDiscountRightTableDao;
        this.getCICOSettingsDao = getCICOSettingsDao;
        this.cicoSettingsDao = cicoSettingsDao;
        this.beaconEntityExtDao = beaconEntityExtDao;
        this.operatorMessageDao = operatorMessageDao;
        this.updateTicketsDao = updateTicketsDao;
        this.journeysActiveDao = journeysActiveDao;
        this.ralleVexHarvestedDao = ralleVexHarvestedDao;
        this.notificationSettingsDao = notificationSettingsDao;
        this.globalExclusionDao = globalExclusionDao;
        this.sppExclusionDao = sppExclusionDao;
        this.appDatabase = appDatabase;
    }

    /**
     * Every call builds a new TicketDiscountViewModel; whether two view models share a DAO
     * instance depends on what each provider returns.
     */
    @Override
    public final Object get() {
        // Arguments are evaluated left to right, so providers are consulted in parameter order. An
        // exception from one, for example a failed cast on the fourth, leaves the later providers
        // unasked and builds nothing. Each cast must match the constructor parameter at the same
        // position. Reading the wrong field into a slot still compiles, but it fails with
        // ClassCastException at run time unless both values share a type.
        return new TicketDiscountViewModel((AuthorizeApplicationDao) this.authorizeApplicationDao.get(),
                (AccountDao) this.accountDao.get(),
                (TicketDao) this.ticketDao.get(),
                (WalletDao) this.walletDao.get(),
                (EventCategoriesDao) this.eventCategoriesDao.get(),
                (VehiclesDao) this.vehicleDao.get(),
                (PaymentMethodDao) this.paymentMethodDao.get(),
                (OperatorDao3) this.operatorDao.get(),
                (UserDao) this.userDao.get(),
                (PurchaseHistoryDao) this.purchaseHistoryDao.get(),
                (ParkingDaoImpl) this.parkingDao.get(),
                (OrganizatorDao) this.organizatorDao.get(),
                (DiscountDao) this.discountDao.get(),
                (ReminderDao) this.reminderDao.get(),
                (SharedPreferences) this.sharedPreferences.get(),
                (CurrentProfileDao) this.currentProfileDao.get(),
                (ProfileDao) this.profileDao.get(),
                (ParkedVehicleDao) this.parkedVehicleDao.get(),
                (ParkingStatsDaoImpl) this.parkingStatsDao.get(),
                (TrainStopDao) this.trainStopDao.get(),
                (PaymentCardDao) this.paymentCardDao.get(),
                (CityDao) this.cityDao.get(),
                (SppTariffsDao) this.sppTariffsDao.get(),
                (SppSubareasItemDao) this.sppSubareasItemDao.get(),
                (PaymentsItemDao) this.acceptablePaymentsDao.get(),
                (PaymentTypeDao) this.paymentTypesDao.get(),
                (ActiveParkingDao) this.parkingActiveDao.get(),
                (NotificationDao) this.specialNotificationDao.get(),
                (NotificationsQueueDao) this.notificationQueueDao.get(),
                (BeaconDao) this.beaconDao.get(),
                (CourseDao) this.courseDao.get(),
                (StopListDao) this.stopListItemDao.get(),
                (ValueDiscountRightDao) this.valueAndDiscountRightTableDao.get(),
                (GetCICOSettingsDao) this.getCICOSettingsDao.get(),
                (CICOSettingsDao) this.cicoSettingsDao.get(),
                (BeaconExtDao) this.beaconEntityExtDao.get(),
                (NotificationStatements) this.operatorMessageDao.get(),
                (UpdateTicketsDao) this.updateTicketsDao.get(),
                (LocationDaos) this.journeysActiveDao.get(),
                (FreeTicketRepository) this.ralleVexHarvestedDao.get(),
                (NotificationSettingsDao) this.notificationSettingsDao.get(),
                (GlobalExclusionDaoImpl) this.globalExclusionDao.get(),
                (SppExclusionDao) this.sppExclusionDao.get(),
                (AppDatabase) this.appDatabase.get());
    }
}
