/*
 * Declares the app database as an abstract type extending BaseDatabase whose members are all
 * abstract no-argument accessors, each returning one DAO or repository type. Nothing here holds
 * state or runs logic. A concrete subclass must implement every accessor. Callers get a database
 * instance and then call the accessor for the data they need.
 */
package pl.bralenor.mka.imka.db;

import beacon.db.BeaconDao;
import app.location.dao.LastLocationDaos;
import app.storage.LastTrainStopDao;
import app.location.dao.LocationCacheDaos;
import app.storage.StopListDao;

import cico.CICOSettingsDao;
import app.location.dao.LocationDaos;

import app.storage.CourseDao;
import app.db.CurrentProfileDao;
import app.location.dao.LocationHistoryDaos;
import app.location.dao.LocationMaintenanceDaos;
import app.invoice2.InvoiceCompanyRepository;
import app.invoice2.InvoicePersonRepository;
import app.parking.dao.GlobalExclusionDaoImpl;
import app.storage.LineDao;
import app.parking.dao2.ParkingDaoImpl;
import app.parking.dao2.ParkingStatsDaoImpl;
import app.notifications.db.NotificationStatements;
import app.storage.AccountDao;
import app.storage.OrganizatorDao;
import app.storage.PaymentDao;
import app.storage.PaymentMethodDao;
import app.storage.AuthorizeApplicationDao;
import app.storage.ReminderDao;
import app.storage.OperatorDao3;
import app.storage.ScheduleFavouriteDao;
import storage.SiDao;
import storage.SiPeriodCycleTicketDao;
import app.parking.dao.SppSubareasItemDao;
import app.parking.dao.SppTariffsDao;
import app.db.UserDao;

import app.storage.DiscountDao;
import app.db.ProfileDao;
import app.storage.ValueDiscountRightDao;

import app.parking.dao.CityDao;
import app.storage.PassengerDao;
import app.rallevex.FreeTicketRepository;

import app.notifications.db.NotificationDao;
import app.storage.PaymentsItemDao;
import app.notifications.db.NotificationsQueueDao;

import app.parking.dao.ActiveParkingDao;
import app.storage.PurchaseHistoryDao;
import app.storage.WalletDao;
import app.parking.dao.ParkedVehicleDao;
import events.EventCategoriesDao;
import events.TicketEventDao;
import app.parking.dao.SppExclusionDao;
import app.parking.dao.VehiclesDao;

import persistence.BaseDatabase;

import beacon.db.BeaconRegistry;

import app.storage.FavouriteTicketDao;
import storage.SiSingleTicketDao;
import app.storage.TicketDao;
import app.storage.TrainStopDao;

import settings.GetCICOSettingsDao;
import app.storage.UpdateTicketsDao;

import beacon.db.BeaconExtDao;
import settings.NotificationSettingsDao;

import app.storage.PaymentCardDao;
import app.storage.PaymentTypeDao;
/**
 * Left abstract so a subclass supplies each accessor; adding a DAO means declaring one more
 * abstract method here, and every concrete subclass then fails to compile until it implements it.
 */
public abstract class AppDatabase extends BaseDatabase {
    public abstract ActiveParkingDao activeParkingDao();

    public abstract BeaconDao beaconDao();

    public abstract BeaconExtDao beaconExtDao();

    public abstract BeaconRegistry beaconRegistry();

    /**
     * Two CICO settings accessors exist with distinct return types, CICOSettingsDao from the cico
     * package and GetCICOSettingsDao from settings; the method names barely differ, so choose by
     * the type the caller needs.
     */
    public abstract CICOSettingsDao cicoSettingsDao();

    public abstract GetCICOSettingsDao getCicoSettingsDao();

    public abstract CityDao cityDao();

    public abstract CourseDao courseDao();

    public abstract CurrentProfileDao currentProfileDao();

    public abstract DiscountDao discountDao();

    public abstract EventCategoriesDao eventCategoriesDao();

    /**
     * The method is named recordDao but returns TicketEventDao, so code that needs the
     * ticket-event DAO must call it by this name; searching for a matching method name will not
     * find it.
     */
    public abstract TicketEventDao recordDao();

    public abstract FavouriteTicketDao favouriteTicketDao();

    public abstract AccountDao accountDao();

    public abstract FreeTicketRepository freeTicketRepository();

    /**
     * Declared to return GlobalExclusionDaoImpl, just as parkingDao and parkingStatsDao return
     * ParkingDaoImpl and ParkingStatsDaoImpl; callers are bound to these declared types, so
     * changing one changes every call site.
     */
    public abstract GlobalExclusionDaoImpl globalExclusionDao();

    public abstract PassengerDao passengerDao();

    /**
     * Repository-typed accessors sit beside DAO-typed ones; what a caller receives is the declared
     * return type, whatever the naming suffix.
     */
    public abstract InvoiceCompanyRepository invoiceCompanyRepository();

    public abstract InvoicePersonRepository invoicePersonRepository();

    /**
     * Five accessors, lastLocationDaos through locationMaintenanceDaos, return types from
     * app.location.dao and keep the plural names of those types.
     */
    public abstract LastLocationDaos lastLocationDaos();

    public abstract LastTrainStopDao lastTrainStopDao();

    public abstract LineDao lineDao();

    public abstract LocationCacheDaos locationCacheDaos();

    public abstract LocationDaos locationDaos();

    public abstract LocationHistoryDaos locationHistoryDaos();

    public abstract LocationMaintenanceDaos locationMaintenanceDaos();

    public abstract NotificationDao notificationDao();

    public abstract NotificationSettingsDao notificationSettingsDao();

    public abstract NotificationStatements notificationStatements();

    public abstract NotificationsQueueDao notificationsQueueDao();

    /**
     * The method is named operatorDao but is typed OperatorDao3; trace its uses by the return
     * type, since the name does not show it.
     */
    public abstract OperatorDao3 operatorDao();

    public abstract OrganizatorDao organizatorDao();

    public abstract ParkedVehicleDao parkedVehicleDao();

    public abstract ParkingDaoImpl parkingDao();

    public abstract ParkingStatsDaoImpl parkingStatsDao();

    public abstract PaymentCardDao paymentCardDao();

    public abstract PaymentDao paymentDao();

    public abstract PaymentMethodDao paymentMethodDao();

    public abstract PaymentTypeDao paymentTypeDao();

    public abstract ProfileDao profileDao();

    public abstract PurchaseHistoryDao purchaseHistoryDao();

    public abstract ReminderDao reminderDao();

    public abstract AuthorizeApplicationDao authorizeApplicationDao();

    public abstract ScheduleFavouriteDao scheduleFavouriteDao();

    /**
     * These three accessors take their types from the storage package, not app.storage, despite
     * their DAO-like names, so check imports when changing them.
     */
    public abstract SiDao siDao();

    public abstract SiPeriodCycleTicketDao siPeriodCycleTicketDao();

    public abstract SiSingleTicketDao siSingleTicketDao();

    public abstract SppExclusionDao sppExclusionDao();

    public abstract SppSubareasItemDao sppSubareasItemDao();

    public abstract SppTariffsDao sppTariffsDao();

    public abstract PaymentsItemDao paymentsItemDao();

    public abstract StopListDao stopListDao();

    public abstract TicketDao ticketDao();

    public abstract TrainStopDao trainStopDao();

    public abstract UpdateTicketsDao updateTicketsDao();

    public abstract UserDao userDao();

    public abstract ValueDiscountRightDao valueDiscountRightDao();

    public abstract VehiclesDao vehiclesDao();

    /**
     * Java attaches no meaning to the order of abstract methods, so a new accessor can go anywhere
     * in this list.
     */
    public abstract WalletDao walletDao();
}
