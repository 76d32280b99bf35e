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
 * Stores one field per TicketDiscountViewModel constructor parameter, in the same order, and
 * combines them only in get().
 */
public final class DiscountViewModelProvider implements ag.b_2 {
    public final xg.a_2 authorizeApplicationDao;
    public final xg.a_2 accountDao;
    public final xg.a_2 ticketDao;
    public final xg.a_2 walletDao;
    public final xg.a_2 eventCategoriesDao;
    public final xg.a_2 vehicleDao;
    public final xg.a_2 paymentMethodDao;
    public final xg.a_2 operatorDao;
    public final xg.a_2 userDao;
    public final xg.a_2 purchaseHistoryDao;
    public final xg.a_2 parkingDao;
    public final xg.a_2 organizatorDao;
    public final xg.a_2 discountDao;
    public final xg.a_2 reminderDao;
    public final xg.a_2 sharedPreferences;
    public final xg.a_2 currentProfileDao;
    public final xg.a_2 profileDao;
    public final xg.a_2 parkedVehicleDao;
    public final xg.a_2 parkingStatsDao;
    public final xg.a_2 trainStopDao;
    public final xg.a_2 paymentCardDao;
    public final xg.a_2 cityDao;
    public final xg.a_2 sppTariffsDao;
    public final xg.a_2 sppSubareasItemDao;
    public final xg.a_2 acceptablePaymentsDao;
    public final xg.a_2 paymentTypesDao;
    public final xg.a_2 parkingActiveDao;
    public final xg.a_2 specialNotificationDao;
    public final xg.a_2 notificationQueueDao;
    public final xg.a_2 beaconDao;
    public final xg.a_2 courseDao;
    public final xg.a_2 stopListItemDao;
    public final xg.a_2 valueAndDiscountRightTableDao;
    public final xg.a_2 getCICOSettingsDao;
    public final xg.a_2 cicoSettingsDao;
    public final xg.a_2 beaconEntityExtDao;
    public final xg.a_2 operatorMessageDao;
    public final xg.a_2 updateTicketsDao;
    public final xg.a_2 journeysActiveDao;
    public final xg.a_2 ralleVexHarvestedDao;
    public final xg.a_2 notificationSettingsDao;
    public final xg.a_2 globalExclusionDao;
    public final xg.a_2 sppExclusionDao;
    public final xg.a_2 appDatabase;

    /**
     * The parameter order has to match the argument order that get() uses. sharedPreferences sits
     * between reminderDao and currentProfileDao, and appDatabase comes last, exactly as in
     * TicketDiscountViewModel. Every parameter has the same declared type, so swapping two still
     * compiles and fails only at runtime on a cast.
     */
    public DiscountViewModelProvider(xg.a_2 authorizeApplicationDao, xg.a_2 accountDao, xg.a_2 ticketDao, xg.a_2 walletDao,
                                     xg.a_2 eventCategoriesDao, xg.a_2 vehicleDao, xg.a_2 paymentMethodDao, xg.a_2 operatorDao,
                                     xg.a_2 userDao, xg.a_2 purchaseHistoryDao, xg.a_2 parkingDao, xg.a_2 organizatorDao,
                                     xg.a_2 discountDao, xg.a_2 reminderDao, xg.a_2 sharedPreferences, xg.a_2 currentProfileDao,
                                     xg.a_2 profileDao, xg.a_2 parkedVehicleDao, xg.a_2 parkingStatsDao, xg.a_2 trainStopDao,
                                     xg.a_2 paymentCardDao, xg.a_2 cityDao, xg.a_2 sppTariffsDao, xg.a_2 sppSubareasItemDao,
                                     xg.a_2 acceptablePaymentsDao, xg.a_2 paymentTypesDao, xg.a_2 parkingActiveDao,
                                     xg.a_2 specialNotificationDao, xg.a_2 notificationQueueDao, xg.a_2 beaconDao, xg.a_2 courseDao,
                                     xg.a_2 stopListItemDao, xg.a_2 valueAndDiscountRightTableDao, xg.a_2 getCICOSettingsDao,
                                     xg.a_2 cicoSettingsDao, xg.a_2 beaconEntityExtDao, xg.a_2 operatorMessageDao,
                                     xg.a_2 updateTicketsDao, xg.a_2 journeysActiveDao, xg.a_2 ralleVexHarvestedDao,
                                     xg.a_2 notificationSettingsDao, xg.a_2 globalExclusionDao, xg.a_2 sppExclusionDao,
                                     xg.a_2 appDatabase) {
        // Fields are only assigned here. No field's get() is called until this object's own get()
        // runs.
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
     * Builds a new TicketDiscountViewModel on every call. Nothing is cached, so two calls never
     * share a view model.
     */
    @Override
    public final Object get() {
        // Java evaluates arguments left to right, so each field's get() runs once per call, in
        // this order. A cast throws ClassCastException when a field yields another type, and no
        // view model is created.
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
