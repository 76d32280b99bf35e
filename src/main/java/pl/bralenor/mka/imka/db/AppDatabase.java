package pl.bralenor.mka.imka.db;

import beacon.db.BeaconDao;
import beacons.EventDao;
import app.storage.LastTrainStopDao;
import beacons.StopDao;
import app.storage.StopListDao;

import cico.CICOSettingsDao;
import cico.CheckInDao;

import app.storage.CourseDao;
import app.db.CurrentProfileDao;
import daos.EventCategoriesDao;
import daos.GlobalExclusionDao;
import app.invoice2.InvoiceCompanyRepository;
import app.invoice2.InvoicePersonRepository;
import daos.LastLocationDao;
import app.storage.LineDao;
import daos.LocationDao;
import daos.LocationHistoryDao;
import app.notifications.db.NotificationStatements;
import daos.OperatorDao;
import app.storage.OrganizatorDao;
import app.storage.PaymentDao;
import app.storage.PaymentMethodDao;
import daos.PurchaseHistoryDao;
import app.storage.ReminderDao;
import daos.ScheduleDao;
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
import rallevex.FreeTicketDao;
import app.rallevex.FreeTicketRepository;

import app.notifications.db.NotificationDao;
import notifications.NotificationSettingsDao;
import app.notifications.db.NotificationsQueueDao;

import app.parking.dao.ActiveParkingDao;
import parking.ImmutableListDao;
import parking.LocationCacheDao;
import app.parking.dao.ParkedVehicleDao;
import parking.ParkingDao;
import parking.ParkingStatsDao;
import app.parking.dao.SppExclusionDao;
import app.parking.dao.VehiclesDao;

import persistence.BaseDatabase;

import beacon.db.BeaconRegistry;

import app.storage.FavouriteTicketDao;
import storage.SiSingleTicketDao;
import app.storage.TicketDao;

import tickets.TicketsRepository;
import app.storage.UpdateTicketsDao;

import beacon.db.BeaconExtDao;
import tracking.LocationMaintenanceDao;

import app.storage.PaymentCardDao;
import app.storage.PaymentTypeDao;
import wallet.WalletDao;

/**
 * Abstract storage entry point with one accessor per DAO or repository. Its concrete subclass
 * supplies every instance, so adding an abstract getter here forces that subclass to implement it
 * too. Repositories, the beacon registry and notification statements sit beside the DAOs and are
 * reached the same way.
 */
public abstract class AppDatabase extends BaseDatabase {
    public abstract ActiveParkingDao getActiveParkingDao();

    public abstract BeaconDao getBeaconDao();

    public abstract BeaconExtDao getBeaconExtDao();

    public abstract BeaconRegistry getBeaconRegistry();

    public abstract CICOSettingsDao getCICOSettingsDao();

    public abstract CheckInDao getCheckInDao();

    public abstract CityDao getCityDao();

    public abstract CourseDao getCourseDao();

    public abstract CurrentProfileDao getCurrentProfileDao();

    public abstract DiscountDao getDiscountDao();

    public abstract EventCategoriesDao getEventCategoriesDao();

    public abstract EventDao getEventDao();

    public abstract FavouriteTicketDao getFavouriteTicketDao();

    public abstract FreeTicketDao getFreeTicketDao();

    public abstract FreeTicketRepository getFreeTicketRepository();

    public abstract GlobalExclusionDao getGlobalExclusionDao();

    /**
     * The name drops the Dao suffix that the other getters carry, but callers bind to it as
     * written, so renaming it breaks each call site.
     */
    public abstract ImmutableListDao getImmutableList();

    public abstract InvoiceCompanyRepository getInvoiceCompanyRepository();

    public abstract InvoicePersonRepository getInvoicePersonRepository();

    /**
     * This and the other location getters end in Daos, yet each returns a single object. Keep the
     * names unchanged, since every caller depends on them.
     */
    public abstract LastLocationDao getLastLocationDaos();

    public abstract LastTrainStopDao getLastTrainStopDao();

    public abstract LineDao getLineDao();

    public abstract LocationCacheDao getLocationCacheDaos();

    public abstract LocationDao getLocationDaos();

    public abstract LocationHistoryDao getLocationHistoryDaos();

    public abstract LocationMaintenanceDao getLocationMaintenanceDaos();

    public abstract NotificationDao getNotificationDao();

    public abstract NotificationSettingsDao getNotificationSettingsDao();

    public abstract NotificationStatements getNotificationStatements();

    public abstract NotificationsQueueDao getNotificationsQueueDao();

    public abstract OperatorDao getOperatorDao();

    public abstract OrganizatorDao getOrganizatorDao();

    public abstract ParkedVehicleDao getParkedVehicleDao();

    public abstract ParkingDao getParkingDao();

    public abstract ParkingStatsDao getParkingStatsDao();

    public abstract PaymentCardDao getPaymentCardDao();

    public abstract PaymentDao getPaymentDao();

    public abstract PaymentMethodDao getPaymentMethodDao();

    public abstract PaymentTypeDao getPaymentTypeDao();

    public abstract ProfileDao getProfileDao();

    public abstract PurchaseHistoryDao getPurchaseHistoryDao();

    public abstract ReminderDao getReminderDao();

    public abstract ScheduleDao getScheduleDao();

    public abstract ScheduleFavouriteDao getScheduleFavouriteDao();

    public abstract SiDao getSiDao();

    public abstract SiPeriodCycleTicketDao getSiPeriodCycleTicketDao();

    public abstract SiSingleTicketDao getSiSingleTicketDao();

    public abstract SppExclusionDao getSppExclusionDao();

    public abstract SppSubareasItemDao getSppSubareasItemDao();

    public abstract SppTariffsDao getSppTariffsDao();

    public abstract StopDao getStopDao();

    public abstract StopListDao getStopListDao();

    public abstract TicketDao getTicketDao();

    public abstract TicketsRepository getTicketsRepository();

    public abstract UpdateTicketsDao getUpdateTicketsDao();

    public abstract UserDao getUserDao();

    public abstract ValueDiscountRightDao getValueDiscountRightDao();

    public abstract VehiclesDao getVehiclesDao();

    public abstract WalletDao getWalletDao();
}
