/*
 * Clears, describes and lazily supplies the data-access objects of an app-wide SQLite store. d()
 * empties every row of each table that e() names, in the same order, then checkpoints the
 * write-ahead log and may vacuum the file. f() turns a configuration into the open helper, and
 * j(), g() and i() return fixed empty metadata. Each DAO accessor builds its object once, passing
 * this database, and caches it in a volatile field with check, lock and re-check on this instance,
 * so later calls get the cached object. Clearing rows never resets these fields.
 */
package pl.bralenor.mka.imka.db;

import app.db.ProfileDao2;
import app.db.UserDao2;
import app.invoice2.InvoiceCompanyRepository;
import app.invoice2.InvoicePersonRepository;

import app.storage.AccountDao;
import app.location.dao.LastLocationDaos;
import app.storage.AuthorizeApplicationDao;
import app.location.dao.LocationCacheDaos;
import app.location.dao.LocationDaos;
import app.parking.dao.CityDao;
import app.storage.CourseDao;
import app.storage.DiscountDao;
import dao.GoogleMapsPositionDao;
import app.storage.LastTrainStopDao;
import app.storage.LineDao;
import app.location.dao.LocationHistoryDaos;
import app.location.dao.LocationMaintenanceDaos;
import app.storage.OperatorDao;
import app.notifications.db.NotificationDao;
import app.storage.OrganizatorDao;
import app.notifications.db.NotificationStatements;
import app.storage.OrganizatorPktDao;
import app.parking.dao.CityDaoImpl;
import app.parking.dao.GlobalExclusionDaoImpl;
import app.parking.dao.SppExclusionDao;
import app.storage.PaymentCardDao;
import app.storage.PaymentMethodDao;
import app.parking.dao.SppSubareasDao;
import app.storage.PaymentTypeDao;
import app.parking.dao.SppTariffsDao2;
import app.storage.ReminderDao;
import dao.SocialGroupDiscountDao;
import app.notifications.db.SpecialNotificationDao;
import app.parking.dao.SppTariffsDao;
import app.storage.UpdateTicketsDao;
import app.parking.dao.VehiclesDao;
import app.parking.dao2.ParkingDaoImpl;

import app.parking.dao2.ParkingStatsDaoImpl;
import events.EventDao;
import events.TicketEventDao;

import app.rallevex.FreeTicketRepository;

import app.storage.AccountDao2;
import app.storage.AuthorizeApplicationDao2;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.storage.OperatorDao2;
import app.storage.OperatorDao3;
import app.storage.PassengerDao;
import app.storage.PaymentDao;
import app.storage.PaymentMethodDaoImpl;

import beacon.db.BeaconDao;
import app.storage.PurchaseHistoryDao;
import app.notifications.db.NotificationsQueueDao;
import app.storage.StopListDao;

import app.parking.dao.ActiveParkingDao;
import app.parking.dao.ParkedVehicleDao;
import parking.ParkingZoneDao;
import app.storage.PaymentsItemDao;
import app.storage.TrainStopDaoImpl;
import app.parking.dao.SppExclusionsDao;
import app.storage.ValueDiscountRightDao;
import app.storage.WalletDao;
import app.parking.dao.SppSubareasItemDao;
import beacon.db.BeaconExtDao;
import beacon.db.BeaconRegistry;
import cico.CICOSettingsDao;
import events.EventCategoriesDao;
import parking.ZoneDao;

import app.db.CurrentProfileDao;
import app.db.ProfileDao;
import settings.GetCICOSettingsDao;
import app.db.UserDao;
import settings.NotificationSettingsDao;

import app.storage.ScheduleFavouriteDao;
import app.storage.TrainStopDao;
import storage.SiDao;

import storage.SiPeriodCycleTicketDao;
import storage.SiSingleTicketDao;

import app.storage.FavouriteTicketDao;
import app.storage.TicketDao;

import work.OnBoardingHolder;

/**
 * Every override here either names tables, clears them, builds the open helper or hands out a DAO.
 * All accessors lock on this same object, so a first call to one accessor briefly blocks first
 * calls to all the others. Any outside code that synchronizes on the database instance shares that
 * monitor.
 */
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Each volatile field stays null until its accessor's first call, then holds the DAO that
     * accessor built. Being volatile lets an accessor's unlocked first check see a fully
     * constructed object written by another thread. Field names do not always match what they
     * hold: eventDao caches the EventCategoriesDao, for example.
     */
    public volatile GetCICOSettingsDao getCicoSettingsDao;
    public volatile PurchaseHistoryDao purchaseHistoryDao;
    /**
     * Some fields are typed as the concrete implementation class because the accessor builds that
     * class. The accessor still returns the wider DAO type, so callers depend only on that type.
     */
    public volatile PaymentMethodDaoImpl paymentMethodDao;
    public volatile PaymentCardDao paymentCardDao;
    public volatile CurrentProfileDao currentProfileDao;
    public volatile ParkedVehicleDao parkedVehicleDao;
    /**
     * savedLocationDao backs locationHistoryDaos(); several fields below carry a table-like name
     * rather than their type's name, so find a field's accessor by its assignment, not its name.
     */
    public volatile LocationHistoryDaos savedLocationDao;
    public volatile LastLocationDaos lastLocationDao;
    public volatile ParkingStatsDaoImpl parkingStatsDao;
    public volatile LocationMaintenanceDaos activeJourneysDao;
    public volatile FavouriteTicketDao favouriteTicketDao;
    /**
     * cicoLastDao is the cache behind beaconRegistry().
     */
    public volatile BeaconRegistry cicoLastDao;
    public volatile TrainStopDaoImpl trainStopDao;
    public volatile LineDao lineDao;
    public volatile LastTrainStopDao lastTrainStopDao;
    public volatile CityDaoImpl cityDao;
    public volatile SppTariffsDao2 sppTariffsItemDao;
    public volatile SppSubareasDao sppSubareasItemDao;
    public volatile PaymentsItemDao paymentsItemDao;
    public volatile SpecialNotificationDao specialNotificationDao;
    public volatile ActiveParkingDao activeParkingDao;
    public volatile NotificationsQueueDao notificationsQueueDao;
    public volatile BeaconDao beaconDao;
    public volatile ValueDiscountRightDao valueAndDiscountRightDao;
    public volatile StopListDao stopListItemDao;
    public volatile CourseDao courseDao;
    public volatile NotificationSettingsDao notificationSettingsDao;
    public volatile CICOSettingsDao cicoSettingsDao;
    public volatile BeaconExtDao beaconEntityExtDao;
    public volatile ScheduleFavouriteDao scheduleFavouriteDao;
    /**
     * operatorMessageDao is the cache behind notificationStatements().
     */
    public volatile NotificationStatements operatorMessageDao;
    public volatile InvoiceCompanyRepository invoiceCompanyDao;
    public volatile InvoicePersonRepository invoicePersonDao;
    /**
     * organizatorPktDao is the cache behind passengerDao().
     */
    public volatile OrganizatorPktDao organizatorPktDao;
    public volatile UpdateTicketsDao updateTicketsDao;
    public volatile LocationDaos journeyActiveDao;
    /**
     * ralleVexHarvestedDao is the cache behind freeTicketRepository().
     */
    public volatile FreeTicketRepository ralleVexHarvestedDao;
    public volatile AuthorizeApplicationDao2 authorizeApplicationDao;
    public volatile SiSingleTicketDao siSingleTicketsDao;
    public volatile AccountDao2 accountDao;
    public volatile SiPeriodCycleTicketDao siPeriodCycleSingleTicketsDao;
    public volatile VehiclesDao vehiclesItemDao;
    public volatile SiDao siAlarmDao;
    /**
     * operatorDao holds the OperatorDao built by operatorDao(), whose declared return type is
     * OperatorDao3; organizatorDao below holds an OperatorDao2 and backs organizatorDao().
     */
    public volatile OperatorDao operatorDao;
    public volatile GlobalExclusionDaoImpl sppGlobalExclusionsDao;
    public volatile ParkingDaoImpl parkingDao;
    public volatile SppExclusionsDao sppExclusionsDao;
    public volatile TicketDao ticketDao;
    /**
     * vehicleNumberDao is the cache behind paymentDao().
     */
    public volatile PaymentDao vehicleNumberDao;
    public volatile WalletDao walletDao;
    public volatile LocationCacheDaos journeysDao;
    public volatile OperatorDao2 organizatorDao;
    public volatile EventCategoriesDao eventDao;
    /**
     * ticketEventDao is returned by recordDao(), not by a method named after its type.
     */
    public volatile TicketEventDao ticketEventDao;
    public volatile PaymentTypeDao paymentTypeDao;
    public volatile DiscountDao discountDao;
    public volatile ProfileDao2 profileDao;
    public volatile UserDao2 userDao;
    public volatile ReminderDao reminderDao;

    /**
     * Removes all rows from each table named in e() and then compacts the file; the schema and the
     * cached DAO fields are left as they are. The sequence is fixed: a(), fetching the handle,
     * then c(), the deletes and p() inside try, then k(), the checkpoint and the conditional
     * VACUUM in finally.
     */
    @Override
    public final void d() {
        a();
        // The handle is fetched before the try, so if a() or h().S() throws, neither the deletes
        // nor anything in the finally block runs.
        p2.b_2 database = h().S();
        try {
            // c() is the first step inside the try, so should it or any later statement throw, the
            // finally block still runs k() and the checkpoint.
            c();
            // Each statement has no WHERE clause, so it removes every row of one table. This list
            // must stay in step with the names in e(); a table left out here keeps its rows after
            // this call.
            database.s("DELETE FROM `authorize_application_table`");
            database.s("DELETE FROM `vehiclesItem`");
            database.s("DELETE FROM `account`");
            database.s("DELETE FROM `operator`");
            database.s("DELETE FROM `ticket`");
            database.s("DELETE FROM `parking`");
            database.s("DELETE FROM `wallet`");
            database.s("DELETE FROM `organizator`");
            database.s("DELETE FROM `zone`");
            database.s("DELETE FROM `event`");
            database.s("DELETE FROM `category`");
            database.s("DELETE FROM `ticket_event`");
            database.s("DELETE FROM `payment_type`");
            database.s("DELETE FROM `google_maps_position`");
            database.s("DELETE FROM `discount`");
            database.s("DELETE FROM `social_group_discount`");
            database.s("DELETE FROM `profile`");
            database.s("DELETE FROM `user`");
            database.s("DELETE FROM `reminder`");
            database.s("DELETE FROM `notification_settings`");
            database.s("DELETE FROM `purchase_history`");
            database.s("DELETE FROM `payment_method`");
            database.s("DELETE FROM `payment_card`");
            database.s("DELETE FROM `current_profile`");
            database.s("DELETE FROM `parked_vehicle`");
            database.s("DELETE FROM `parking_zone`");
            database.s("DELETE FROM `saved_location`");
            database.s("DELETE FROM `last_location`");
            database.s("DELETE FROM `active_journeys`");
            database.s("DELETE FROM `parking_stats`");
            database.s("DELETE FROM `favourite_ticket`");
            database.s("DELETE FROM `cico_last`");
            database.s("DELETE FROM `train_stop`");
            database.s("DELETE FROM `line`");
            database.s("DELETE FROM `last_train_stop`");
            database.s("DELETE FROM `city`");
            database.s("DELETE FROM `spp_tariffs_item`");
            database.s("DELETE FROM `spp_subareas_item`");
            database.s("DELETE FROM `payments_item`");
            database.s("DELETE FROM `active_parking`");
            database.s("DELETE FROM `SpecialNotification`");
            database.s("DELETE FROM `NotificationsQueue`");
            database.s("DELETE FROM `beacon`");
            database.s("DELETE FROM `ValueAndDiscountRight`");
            database.s("DELETE FROM `StopListItem`");
            database.s("DELETE FROM `Course`");
            database.s("DELETE FROM `get_cico_settings`");
            database.s("DELETE FROM `cico_settings`");
            database.s("DELETE FROM `beacon_entity_ext`");
            database.s("DELETE FROM `schedule_favourite_table`");
            database.s("DELETE FROM `operator_message`");
            database.s("DELETE FROM `invoice_company`");
            database.s("DELETE FROM `invoice_person`");
            database.s("DELETE FROM `organizator_pkt`");
            database.s("DELETE FROM `update_tickets`");
            database.s("DELETE FROM `journey_active`");
            database.s("DELETE FROM `free_tickets_harvested`");
            database.s("DELETE FROM `si_single_tickets`");
            database.s("DELETE FROM `si_period_cycle_single_tickets`");
            database.s("DELETE FROM `si_alarm`");
            database.s("DELETE FROM `spp_global_exclusions`");
            database.s("DELETE FROM `spp_exclusions`");
            database.s("DELETE FROM `vehicle_number`");
            database.s("DELETE FROM `journeys`");
            // p() is reached only after all 64 DELETE strings have been passed to s without an
            // exception; a throw at any point before it skips p() while the finally block still
            // runs.
            p();
        } finally {
            // k() runs first in finally whenever the try was entered, before the checkpoint and
            // VACUUM, whether or not the deletes completed.
            k();
            database.T("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM rebuilds the database file so that the space freed by the deletes is given
            // back. It is attempted only when i0() returns false and is skipped otherwise.
            if (!database.i0()) {
                database.s("VACUUM");
            }
        }
    }

    /**
     * Fields a and b of the configuration and a new l2.g0_2 go into a p2.d_2, which the factory
     * held in field c turns into the returned p2.f_2. The l2.g0_2 wraps that same configuration,
     * an OnBoardingHolder given this database with 143 and 1, and two fixed hex strings. Both
     * trailing flags are false, so apart from the configuration every call passes identical
     * constants.
     */
    @Override
    public final p2.f_2 f(l2.f_2 databaseConfiguration) {
        return databaseConfiguration.c.a(new p2.d_2(databaseConfiguration.a, databaseConfiguration.b, new l2.g0_2(databaseConfiguration, new OnBoardingHolder(this, 143, 1), "7d6530856114b7acc9ef6bc8eeb12f9e", "29490fa0a62e14c540a9514f2e719146"), false, false));
    }

    /**
     * Returns a new map on every call, with one key per DAO type. The keys are the declared DAO
     * types, not their implementations. Every value is the same shared immutable empty list, so a
     * caller cannot add to a value in place. A new DAO needs its own entry here alongside its
     * table in d() and e().
     */
    @Override
    public final Map j() {
        // A plain HashMap is used, so iterating over the keys gives no set order, and that order
        // need not follow these put calls.
        HashMap hashMap = new HashMap();
        hashMap.put(AuthorizeApplicationDao.class, Collections.emptyList());
        hashMap.put(AccountDao.class, Collections.emptyList());
        hashMap.put(VehiclesDao.class, Collections.emptyList());
        hashMap.put(OperatorDao3.class, Collections.emptyList());
        hashMap.put(ParkingDaoImpl.class, Collections.emptyList());
        hashMap.put(TicketDao.class, Collections.emptyList());
        hashMap.put(WalletDao.class, Collections.emptyList());
        hashMap.put(OrganizatorDao.class, Collections.emptyList());
        hashMap.put(ZoneDao.class, Collections.emptyList());
        hashMap.put(EventDao.class, Collections.emptyList());
        hashMap.put(EventCategoriesDao.class, Collections.emptyList());
        hashMap.put(TicketEventDao.class, Collections.emptyList());
        hashMap.put(PaymentTypeDao.class, Collections.emptyList());
        hashMap.put(GoogleMapsPositionDao.class, Collections.emptyList());
        hashMap.put(DiscountDao.class, Collections.emptyList());
        hashMap.put(SocialGroupDiscountDao.class, Collections.emptyList());
        hashMap.put(ProfileDao.class, Collections.emptyList());
        hashMap.put(UserDao.class, Collections.emptyList());
        hashMap.put(ReminderDao.class, Collections.emptyList());
        hashMap.put(GetCICOSettingsDao.class, Collections.emptyList());
        hashMap.put(PurchaseHistoryDao.class, Collections.emptyList());
        hashMap.put(PaymentMethodDao.class, Collections.emptyList());
        hashMap.put(PaymentCardDao.class, Collections.emptyList());
        hashMap.put(CurrentProfileDao.class, Collections.emptyList());
        hashMap.put(ParkedVehicleDao.class, Collections.emptyList());
        hashMap.put(ParkingZoneDao.class, Collections.emptyList());
        hashMap.put(LocationHistoryDaos.class, Collections.emptyList());
        hashMap.put(LastLocationDaos.class, Collections.emptyList());
        hashMap.put(ParkingStatsDaoImpl.class, Collections.emptyList());
        hashMap.put(LocationMaintenanceDaos.class, Collections.emptyList());
        hashMap.put(FavouriteTicketDao.class, Collections.emptyList());
        hashMap.put(BeaconRegistry.class, Collections.emptyList());
        hashMap.put(TrainStopDao.class, Collections.emptyList());
        hashMap.put(LineDao.class, Collections.emptyList());
        hashMap.put(LastTrainStopDao.class, Collections.emptyList());
        hashMap.put(CityDao.class, Collections.emptyList());
        hashMap.put(SppTariffsDao.class, Collections.emptyList());
        hashMap.put(SppSubareasItemDao.class, Collections.emptyList());
        hashMap.put(PaymentsItemDao.class, Collections.emptyList());
        hashMap.put(NotificationDao.class, Collections.emptyList());
        hashMap.put(ActiveParkingDao.class, Collections.emptyList());
        hashMap.put(NotificationsQueueDao.class, Collections.emptyList());
        hashMap.put(BeaconDao.class, Collections.emptyList());
        hashMap.put(ValueDiscountRightDao.class, Collections.emptyList());
        hashMap.put(StopListDao.class, Collections.emptyList());
        hashMap.put(CourseDao.class, Collections.emptyList());
        hashMap.put(NotificationSettingsDao.class, Collections.emptyList());
        hashMap.put(CICOSettingsDao.class, Collections.emptyList());
        hashMap.put(BeaconExtDao.class, Collections.emptyList());
        hashMap.put(ScheduleFavouriteDao.class, Collections.emptyList());
        hashMap.put(NotificationStatements.class, Collections.emptyList());
        hashMap.put(InvoiceCompanyRepository.class, Collections.emptyList());
        hashMap.put(InvoicePersonRepository.class, Collections.emptyList());
        hashMap.put(PassengerDao.class, Collections.emptyList());
        hashMap.put(UpdateTicketsDao.class, Collections.emptyList());
        hashMap.put(LocationDaos.class, Collections.emptyList());
        hashMap.put(FreeTicketRepository.class, Collections.emptyList());
        hashMap.put(SiSingleTicketDao.class, Collections.emptyList());
        hashMap.put(SiPeriodCycleTicketDao.class, Collections.emptyList());
        hashMap.put(SiDao.class, Collections.emptyList());
        hashMap.put(GlobalExclusionDaoImpl.class, Collections.emptyList());
        hashMap.put(SppExclusionDao.class, Collections.emptyList());
        hashMap.put(PaymentDao.class, Collections.emptyList());
        hashMap.put(LocationCacheDaos.class, Collections.emptyList());
        return hashMap;
    }

    /**
     * Builds the DiscountDao lazily with double-checked locking. Example: two threads call at once
     * and both see null at the first check. The first to take the lock creates the DAO; the second
     * finds the field set in the re-check and returns that same object.
     */
    @Override
    public final DiscountDao discountDao() {
        // Once the field is set, this path returns without locking; the volatile read makes the
        // constructor's writes visible to this thread.
        if (discountDao != null) {
            return discountDao;
        }
        synchronized (this) {
            // This re-check under the lock stops a second instance from being built when another
            // thread filled the field between the first check and taking the lock.
            if (discountDao == null) {
                discountDao = new DiscountDao(this);
            }
            // The field is read again inside the block, after the re-check, so every caller
            // receives the single cached instance.
            return discountDao;
        }
    }

    /**
     * The result is cached in eventDao, so in this class that field name refers to the
     * EventCategoriesDao returned here; it is assigned nowhere else in this class.
     */
    @Override
    public final EventCategoriesDao eventCategoriesDao() {
        if (eventDao != null) {
            return eventDao;
        }
        synchronized (this) {
            if (eventDao == null) {
                eventDao = new EventCategoriesDao(this);
            }
            return eventDao;
        }
    }

    /**
     * Returns the BeaconRegistry cached in cicoLastDao. As with every accessor, the object is
     * built with this database and created at most once through the check, lock and re-check
     * sequence.
     */
    @Override
    public final BeaconRegistry beaconRegistry() {
        if (cicoLastDao != null) {
            return cicoLastDao;
        }
        synchronized (this) {
            if (cicoLastDao == null) {
                cicoLastDao = new BeaconRegistry(this);
            }
            return cicoLastDao;
        }
    }

    /**
     * Cached in a field of the same name; once the field is set, a call returns without entering
     * the lock.
     */
    @Override
    public final ScheduleFavouriteDao scheduleFavouriteDao() {
        if (scheduleFavouriteDao != null) {
            return scheduleFavouriteDao;
        }
        synchronized (this) {
            if (scheduleFavouriteDao == null) {
                scheduleFavouriteDao = new ScheduleFavouriteDao(this);
            }
            return scheduleFavouriteDao;
        }
    }

    /**
     * Cached in beaconEntityExtDao, whose name matches the beacon_entity_ext table rather than the
     * type.
     */
    @Override
    public final BeaconExtDao beaconExtDao() {
        if (beaconEntityExtDao != null) {
            return beaconEntityExtDao;
        }
        synchronized (this) {
            if (beaconEntityExtDao == null) {
                beaconEntityExtDao = new BeaconExtDao(this);
            }
            return beaconEntityExtDao;
        }
    }

    /**
     * The repository is built with this database, and the repeated null check inside the lock
     * keeps it to one instance per database object.
     */
    @Override
    public final FreeTicketRepository freeTicketRepository() {
        if (ralleVexHarvestedDao != null) {
            return ralleVexHarvestedDao;
        }
        synchronized (this) {
            if (ralleVexHarvestedDao == null) {
                ralleVexHarvestedDao = new FreeTicketRepository(this);
            }
            return ralleVexHarvestedDao;
        }
    }

    /**
     * Declared to return the implementation type, so callers see GlobalExclusionDaoImpl itself;
     * j() keys that same class.
     */
    @Override
    public final GlobalExclusionDaoImpl globalExclusionDao() {
        if (sppGlobalExclusionsDao != null) {
            return sppGlobalExclusionsDao;
        }
        synchronized (this) {
            if (sppGlobalExclusionsDao == null) {
                sppGlobalExclusionsDao = new GlobalExclusionDaoImpl(this);
            }
            return sppGlobalExclusionsDao;
        }
    }

    /**
     * Cached in invoicePersonDao; this accessor is the only place in this class that assigns it,
     * so it is built at most once.
     */
    @Override
    public final InvoicePersonRepository invoicePersonRepository() {
        if (invoicePersonDao != null) {
            return invoicePersonDao;
        }
        synchronized (this) {
            if (invoicePersonDao == null) {
                invoicePersonDao = new InvoicePersonRepository(this);
            }
            return invoicePersonDao;
        }
    }

    /**
     * Same lazy pattern for the company counterpart, cached in invoiceCompanyDao.
     */
    @Override
    public final InvoiceCompanyRepository invoiceCompanyRepository() {
        if (invoiceCompanyDao != null) {
            return invoiceCompanyDao;
        }
        synchronized (this) {
            if (invoiceCompanyDao == null) {
                invoiceCompanyDao = new InvoiceCompanyRepository(this);
            }
            return invoiceCompanyDao;
        }
    }

    /**
     * Cached in journeyActiveDao, whose name matches the journey_active table rather than the
     * LocationDaos type.
     */
    @Override
    public final LocationDaos locationDaos() {
        if (journeyActiveDao != null) {
            return journeyActiveDao;
        }
        synchronized (this) {
            if (journeyActiveDao == null) {
                journeyActiveDao = new LocationDaos(this);
            }
            return journeyActiveDao;
        }
    }

    /**
     * Cached in journeysDao, whose name matches the journeys table rather than the
     * LocationCacheDaos type.
     */
    @Override
    public final LocationCacheDaos locationCacheDaos() {
        if (journeysDao != null) {
            return journeysDao;
        }
        synchronized (this) {
            if (journeysDao == null) {
                journeysDao = new LocationCacheDaos(this);
            }
            return journeysDao;
        }
    }

    /**
     * Cached in operatorMessageDao, named like the operator_message table; j() keys
     * NotificationStatements itself.
     */
    @Override
    public final NotificationStatements notificationStatements() {
        if (operatorMessageDao != null) {
            return operatorMessageDao;
        }
        synchronized (this) {
            if (operatorMessageDao == null) {
                operatorMessageDao = new NotificationStatements(this);
            }
            return operatorMessageDao;
        }
    }

    /**
     * Stores an OrganizatorPktDao, matching the field's declared type, and returns it as
     * PassengerDao. The same holds for every accessor below that builds an implementation class.
     */
    @Override
    public final PassengerDao passengerDao() {
        if (organizatorPktDao != null) {
            return organizatorPktDao;
        }
        synchronized (this) {
            if (organizatorPktDao == null) {
                organizatorPktDao = new OrganizatorPktDao(this);
            }
            return organizatorPktDao;
        }
    }

    /**
     * Cached in siAlarmDao, named like the si_alarm table; j() keys SiDao.
     */
    @Override
    public final SiDao siDao() {
        if (siAlarmDao != null) {
            return siAlarmDao;
        }
        synchronized (this) {
            if (siAlarmDao == null) {
                siAlarmDao = new SiDao(this);
            }
            return siAlarmDao;
        }
    }

    /**
     * Cached in siPeriodCycleSingleTicketsDao, named like the si_period_cycle_single_tickets
     * table.
     */
    @Override
    public final SiPeriodCycleTicketDao siPeriodCycleTicketDao() {
        if (siPeriodCycleSingleTicketsDao != null) {
            return siPeriodCycleSingleTicketsDao;
        }
        synchronized (this) {
            if (siPeriodCycleSingleTicketsDao == null) {
                siPeriodCycleSingleTicketsDao = new SiPeriodCycleTicketDao(this);
            }
            return siPeriodCycleSingleTicketsDao;
        }
    }

    /**
     * Cached in siSingleTicketsDao, which differs from the method name by its plural form.
     */
    @Override
    public final SiSingleTicketDao siSingleTicketDao() {
        if (siSingleTicketsDao != null) {
            return siSingleTicketsDao;
        }
        synchronized (this) {
            if (siSingleTicketsDao == null) {
                siSingleTicketsDao = new SiSingleTicketDao(this);
            }
            return siSingleTicketsDao;
        }
    }

    /**
     * Builds a SppExclusionsDao and returns it as SppExclusionDao, the type j() uses as its key;
     * the two names differ by a single letter.
     */
    @Override
    public final SppExclusionDao sppExclusionDao() {
        if (sppExclusionsDao != null) {
            return sppExclusionsDao;
        }
        synchronized (this) {
            if (sppExclusionsDao == null) {
                sppExclusionsDao = new SppExclusionsDao(this);
            }
            return sppExclusionsDao;
        }
    }

    /**
     * Cached in a field of the same name; the first call per database object pays for construction
     * under the lock.
     */
    @Override
    public final UpdateTicketsDao updateTicketsDao() {
        if (updateTicketsDao != null) {
            return updateTicketsDao;
        }
        synchronized (this) {
            if (updateTicketsDao == null) {
                updateTicketsDao = new UpdateTicketsDao(this);
            }
            return updateTicketsDao;
        }
    }

    /**
     * Cached in vehicleNumberDao, named like the vehicle_number table rather than the PaymentDao
     * type.
     */
    @Override
    public final PaymentDao paymentDao() {
        if (vehicleNumberDao != null) {
            return vehicleNumberDao;
        }
        synchronized (this) {
            if (vehicleNumberDao == null) {
                vehicleNumberDao = new PaymentDao(this);
            }
            return vehicleNumberDao;
        }
    }

    /**
     * Cached in lastLocationDao; a call after the first skips the lock entirely.
     */
    @Override
    public final LastLocationDaos lastLocationDaos() {
        if (lastLocationDao != null) {
            return lastLocationDao;
        }
        synchronized (this) {
            if (lastLocationDao == null) {
                lastLocationDao = new LastLocationDaos(this);
            }
            return lastLocationDao;
        }
    }

    /**
     * Stores a CityDaoImpl in a field of that type and returns it as CityDao, the key j() lists.
     */
    @Override
    public final CityDao cityDao() {
        if (cityDao != null) {
            return cityDao;
        }
        synchronized (this) {
            if (cityDao == null) {
                cityDao = new CityDaoImpl(this);
            }
            return cityDao;
        }
    }

    /**
     * Cached in a field of the same name, built once with this database.
     */
    @Override
    public final LastTrainStopDao lastTrainStopDao() {
        if (lastTrainStopDao != null) {
            return lastTrainStopDao;
        }
        synchronized (this) {
            if (lastTrainStopDao == null) {
                lastTrainStopDao = new LastTrainStopDao(this);
            }
            return lastTrainStopDao;
        }
    }

    /**
     * Cached in a field of the same name; concurrent first calls still yield one instance.
     */
    @Override
    public final NotificationsQueueDao notificationsQueueDao() {
        if (notificationsQueueDao != null) {
            return notificationsQueueDao;
        }
        synchronized (this) {
            if (notificationsQueueDao == null) {
                notificationsQueueDao = new NotificationsQueueDao(this);
            }
            return notificationsQueueDao;
        }
    }

    /**
     * The field and this method share the name getCicoSettingsDao; inside the body, the bare name
     * without parentheses always refers to the field.
     */
    @Override
    public final GetCICOSettingsDao getCicoSettingsDao() {
        if (getCicoSettingsDao != null) {
            return getCicoSettingsDao;
        }
        synchronized (this) {
            if (getCicoSettingsDao == null) {
                getCicoSettingsDao = new GetCICOSettingsDao(this);
            }
            return getCicoSettingsDao;
        }
    }

    /**
     * The return type is OperatorDao3, while the field and the object built are OperatorDao, so an
     * OperatorDao must be assignable to OperatorDao3; j() lists OperatorDao3.
     */
    @Override
    public final OperatorDao3 operatorDao() {
        if (operatorDao != null) {
            return operatorDao;
        }
        synchronized (this) {
            if (operatorDao == null) {
                operatorDao = new OperatorDao(this);
            }
            return operatorDao;
        }
    }

    /**
     * Builds an OperatorDao2, stored in organizatorDao and returned as OrganizatorDao, the key in
     * j().
     */
    @Override
    public final OrganizatorDao organizatorDao() {
        if (organizatorDao != null) {
            return organizatorDao;
        }
        synchronized (this) {
            if (organizatorDao == null) {
                organizatorDao = new OperatorDao2(this);
            }
            return organizatorDao;
        }
    }

    /**
     * Cached in a field of the same name; the lock is entered only while the field is still null.
     */
    @Override
    public final ParkedVehicleDao parkedVehicleDao() {
        if (parkedVehicleDao != null) {
            return parkedVehicleDao;
        }
        synchronized (this) {
            if (parkedVehicleDao == null) {
                parkedVehicleDao = new ParkedVehicleDao(this);
            }
            return parkedVehicleDao;
        }
    }

    /**
     * Cached in a field of the same name; the re-check inside the lock prevents a duplicate.
     */
    @Override
    public final ActiveParkingDao activeParkingDao() {
        if (activeParkingDao != null) {
            return activeParkingDao;
        }
        synchronized (this) {
            if (activeParkingDao == null) {
                activeParkingDao = new ActiveParkingDao(this);
            }
            return activeParkingDao;
        }
    }

    /**
     * Cached in a field of the same name, built with this database on the first call.
     */
    @Override
    public final TicketDao ticketDao() {
        if (ticketDao != null) {
            return ticketDao;
        }
        synchronized (this) {
            if (ticketDao == null) {
                ticketDao = new TicketDao(this);
            }
            return ticketDao;
        }
    }

    /**
     * Cached in a field of the same name; later calls return the cached object.
     */
    @Override
    public final FavouriteTicketDao favouriteTicketDao() {
        if (favouriteTicketDao != null) {
            return favouriteTicketDao;
        }
        synchronized (this) {
            if (favouriteTicketDao == null) {
                favouriteTicketDao = new FavouriteTicketDao(this);
            }
            return favouriteTicketDao;
        }
    }

    /**
     * Gives l2.p_2 this database, two empty maps created with initial capacity 0, and the table
     * names as trailing arguments. The names and their order match the DELETE statements in d().
     * Unlike the DAO accessors, this creates a new object on every call.
     */
    @Override
    public final l2.p_2 e() {
        return new l2.p_2(this, new HashMap(0), new HashMap(0), "authorize_application_table", "vehiclesItem", "account", "operator", "ticket", "parking", "wallet", "organizator", "zone", "event", "category", "ticket_event", "payment_type", "google_maps_position", "discount", "social_group_discount", "profile", "user", "reminder", "notification_settings", "purchase_history", "payment_method", "payment_card", "current_profile", "parked_vehicle", "parking_zone", "saved_location", "last_location", "active_journeys", "parking_stats", "favourite_ticket", "cico_last", "train_stop", "line", "last_train_stop", "city", "spp_tariffs_item", "spp_subareas_item", "payments_item", "active_parking", "SpecialNotification", "NotificationsQueue", "beacon", "ValueAndDiscountRight", "StopListItem", "Course", "get_cico_settings", "cico_settings", "beacon_entity_ext", "schedule_favourite_table", "operator_message", "invoice_company", "invoice_person", "organizator_pkt", "update_tickets", "journey_active", "free_tickets_harvested", "si_single_tickets", "si_period_cycle_single_tickets", "si_alarm", "spp_global_exclusions", "spp_exclusions", "vehicle_number", "journeys");
    }

    /**
     * Cached in a field of the same name, following the same check, lock and re-check order.
     */
    @Override
    public final PaymentCardDao paymentCardDao() {
        if (paymentCardDao != null) {
            return paymentCardDao;
        }
        synchronized (this) {
            if (paymentCardDao == null) {
                paymentCardDao = new PaymentCardDao(this);
            }
            return paymentCardDao;
        }
    }

    /**
     * The field is typed as PaymentMethodDaoImpl, but the return type is PaymentMethodDao, the key
     * j() uses.
     */
    @Override
    public final PaymentMethodDao paymentMethodDao() {
        if (paymentMethodDao != null) {
            return paymentMethodDao;
        }
        synchronized (this) {
            if (paymentMethodDao == null) {
                paymentMethodDao = new PaymentMethodDaoImpl(this);
            }
            return paymentMethodDao;
        }
    }

    /**
     * Ignores the map argument and returns a list backed by a zero-length array. Arrays.asList
     * gives a fixed-size list, so adding to the result throws UnsupportedOperationException.
     */
    @Override
    public final List g(LinkedHashMap map) {
        return Arrays.asList(new m2.a_2[0]);
    }

    /**
     * Cached in a field of the same name; the construction happens under the lock on this
     * database.
     */
    @Override
    public final PaymentTypeDao paymentTypeDao() {
        if (paymentTypeDao != null) {
            return paymentTypeDao;
        }
        synchronized (this) {
            if (paymentTypeDao == null) {
                paymentTypeDao = new PaymentTypeDao(this);
            }
            return paymentTypeDao;
        }
    }

    /**
     * Cached in activeJourneysDao, named like the active_journeys table rather than the type.
     */
    @Override
    public final LocationMaintenanceDaos locationMaintenanceDaos() {
        if (activeJourneysDao != null) {
            return activeJourneysDao;
        }
        synchronized (this) {
            if (activeJourneysDao == null) {
                activeJourneysDao = new LocationMaintenanceDaos(this);
            }
            return activeJourneysDao;
        }
    }

    /**
     * Returns a new empty HashSet on each call, so a caller may fill it without affecting any
     * later result.
     */
    @Override
    public final Set i() {
        return new HashSet();
    }

    /**
     * Builds a ProfileDao2, keeps it in profileDao and returns it as ProfileDao, the key in j().
     */
    @Override
    public final ProfileDao profileDao() {
        if (profileDao != null) {
            return profileDao;
        }
        synchronized (this) {
            if (profileDao == null) {
                profileDao = new ProfileDao2(this);
            }
            return profileDao;
        }
    }

    /**
     * Cached in a field of the same name; one instance per database object.
     */
    @Override
    public final PurchaseHistoryDao purchaseHistoryDao() {
        if (purchaseHistoryDao != null) {
            return purchaseHistoryDao;
        }
        synchronized (this) {
            if (purchaseHistoryDao == null) {
                purchaseHistoryDao = new PurchaseHistoryDao(this);
            }
            return purchaseHistoryDao;
        }
    }

    /**
     * Cached in a field of the same name, built with this database on the first call.
     */
    @Override
    public final ReminderDao reminderDao() {
        if (reminderDao != null) {
            return reminderDao;
        }
        synchronized (this) {
            if (reminderDao == null) {
                reminderDao = new ReminderDao(this);
            }
            return reminderDao;
        }
    }

    /**
     * Cached in savedLocationDao, named like the saved_location table rather than the type.
     */
    @Override
    public final LocationHistoryDaos locationHistoryDaos() {
        if (savedLocationDao != null) {
            return savedLocationDao;
        }
        synchronized (this) {
            if (savedLocationDao == null) {
                savedLocationDao = new LocationHistoryDaos(this);
            }
            return savedLocationDao;
        }
    }

    /**
     * Returns the implementation type ParkingStatsDaoImpl directly; j() keys that same class.
     */
    @Override
    public final ParkingStatsDaoImpl parkingStatsDao() {
        if (parkingStatsDao != null) {
            return parkingStatsDao;
        }
        synchronized (this) {
            if (parkingStatsDao == null) {
                parkingStatsDao = new ParkingStatsDaoImpl(this);
            }
            return parkingStatsDao;
        }
    }

    /**
     * Cached in a field of the same name; the first check needs no lock once the field is set.
     */
    @Override
    public final BeaconDao beaconDao() {
        if (beaconDao != null) {
            return beaconDao;
        }
        synchronized (this) {
            if (beaconDao == null) {
                beaconDao = new BeaconDao(this);
            }
            return beaconDao;
        }
    }

    /**
     * Stores a SppSubareasDao in sppSubareasItemDao and returns it as SppSubareasItemDao; the
     * names of the field and the type built swap the ones seen in the method name.
     */
    @Override
    public final SppSubareasItemDao sppSubareasItemDao() {
        if (sppSubareasItemDao != null) {
            return sppSubareasItemDao;
        }
        synchronized (this) {
            if (sppSubareasItemDao == null) {
                sppSubareasItemDao = new SppSubareasDao(this);
            }
            return sppSubareasItemDao;
        }
    }

    /**
     * Cached in a field of the same name, built with this database.
     */
    @Override
    public final PaymentsItemDao paymentsItemDao() {
        if (paymentsItemDao != null) {
            return paymentsItemDao;
        }
        synchronized (this) {
            if (paymentsItemDao == null) {
                paymentsItemDao = new PaymentsItemDao(this);
            }
            return paymentsItemDao;
        }
    }

    /**
     * Cached in a field of the same name; concurrent first calls return one shared object.
     */
    @Override
    public final CourseDao courseDao() {
        if (courseDao != null) {
            return courseDao;
        }
        synchronized (this) {
            if (courseDao == null) {
                courseDao = new CourseDao(this);
            }
            return courseDao;
        }
    }

    /**
     * Builds a SpecialNotificationDao, caches it in specialNotificationDao and returns it as
     * NotificationDao, the key in j().
     */
    @Override
    public final NotificationDao notificationDao() {
        if (specialNotificationDao != null) {
            return specialNotificationDao;
        }
        synchronized (this) {
            if (specialNotificationDao == null) {
                specialNotificationDao = new SpecialNotificationDao(this);
            }
            return specialNotificationDao;
        }
    }

    /**
     * Returns the implementation type ParkingDaoImpl directly, matching its key in j().
     */
    @Override
    public final ParkingDaoImpl parkingDao() {
        if (parkingDao != null) {
            return parkingDao;
        }
        synchronized (this) {
            if (parkingDao == null) {
                parkingDao = new ParkingDaoImpl(this);
            }
            return parkingDao;
        }
    }

    /**
     * Builds an AccountDao2, held in accountDao, and returns it as AccountDao, the key in j().
     */
    @Override
    public final AccountDao accountDao() {
        if (accountDao != null) {
            return accountDao;
        }
        synchronized (this) {
            if (accountDao == null) {
                accountDao = new AccountDao2(this);
            }
            return accountDao;
        }
    }

    /**
     * recordDao() is the only accessor for the TicketEventDao cached in ticketEventDao.
     */
    @Override
    public final TicketEventDao recordDao() {
        if (ticketEventDao != null) {
            return ticketEventDao;
        }
        synchronized (this) {
            if (ticketEventDao == null) {
                ticketEventDao = new TicketEventDao(this);
            }
            return ticketEventDao;
        }
    }

    /**
     * Builds an AuthorizeApplicationDao2 and returns it as AuthorizeApplicationDao, the type j()
     * lists.
     */
    @Override
    public final AuthorizeApplicationDao authorizeApplicationDao() {
        if (authorizeApplicationDao != null) {
            return authorizeApplicationDao;
        }
        synchronized (this) {
            if (authorizeApplicationDao == null) {
                authorizeApplicationDao = new AuthorizeApplicationDao2(this);
            }
            return authorizeApplicationDao;
        }
    }

    /**
     * Cached in a field of the same name; later calls skip construction and the lock.
     */
    @Override
    public final LineDao lineDao() {
        if (lineDao != null) {
            return lineDao;
        }
        synchronized (this) {
            if (lineDao == null) {
                lineDao = new LineDao(this);
            }
            return lineDao;
        }
    }

    /**
     * Cached in valueAndDiscountRightDao, named like the ValueAndDiscountRight table.
     */
    @Override
    public final ValueDiscountRightDao valueDiscountRightDao() {
        if (valueAndDiscountRightDao != null) {
            return valueAndDiscountRightDao;
        }
        synchronized (this) {
            if (valueAndDiscountRightDao == null) {
                valueAndDiscountRightDao = new ValueDiscountRightDao(this);
            }
            return valueAndDiscountRightDao;
        }
    }

    /**
     * Builds a UserDao2 and returns it as UserDao, the type j() lists.
     */
    @Override
    public final UserDao userDao() {
        if (userDao != null) {
            return userDao;
        }
        synchronized (this) {
            if (userDao == null) {
                userDao = new UserDao2(this);
            }
            return userDao;
        }
    }

    /**
     * Builds a TrainStopDaoImpl and returns it as TrainStopDao, the type j() lists.
     */
    @Override
    public final TrainStopDao trainStopDao() {
        if (trainStopDao != null) {
            return trainStopDao;
        }
        synchronized (this) {
            if (trainStopDao == null) {
                trainStopDao = new TrainStopDaoImpl(this);
            }
            return trainStopDao;
        }
    }

    /**
     * Cached in stopListItemDao, named like the StopListItem table.
     */
    @Override
    public final StopListDao stopListDao() {
        if (stopListItemDao != null) {
            return stopListItemDao;
        }
        synchronized (this) {
            if (stopListItemDao == null) {
                stopListItemDao = new StopListDao(this);
            }
            return stopListItemDao;
        }
    }

    /**
     * Cached in a field of the same name; distinct from the getCicoSettingsDao field and its
     * accessor.
     */
    @Override
    public final CICOSettingsDao cicoSettingsDao() {
        if (cicoSettingsDao != null) {
            return cicoSettingsDao;
        }
        synchronized (this) {
            if (cicoSettingsDao == null) {
                cicoSettingsDao = new CICOSettingsDao(this);
            }
            return cicoSettingsDao;
        }
    }

    /**
     * Cached in vehiclesItemDao, named like the vehiclesItem table.
     */
    @Override
    public final VehiclesDao vehiclesDao() {
        if (vehiclesItemDao != null) {
            return vehiclesItemDao;
        }
        synchronized (this) {
            if (vehiclesItemDao == null) {
                vehiclesItemDao = new VehiclesDao(this);
            }
            return vehiclesItemDao;
        }
    }

    /**
     * Builds a SppTariffsDao2, held in sppTariffsItemDao, and returns it as SppTariffsDao, the
     * type j() lists.
     */
    @Override
    public final SppTariffsDao sppTariffsDao() {
        if (sppTariffsItemDao != null) {
            return sppTariffsItemDao;
        }
        synchronized (this) {
            if (sppTariffsItemDao == null) {
                sppTariffsItemDao = new SppTariffsDao2(this);
            }
            return sppTariffsItemDao;
        }
    }

    /**
     * Cached in a field of the same name; built at most once per database object.
     */
    @Override
    public final WalletDao walletDao() {
        if (walletDao != null) {
            return walletDao;
        }
        synchronized (this) {
            if (walletDao == null) {
                walletDao = new WalletDao(this);
            }
            return walletDao;
        }
    }

    /**
     * Cached in a field of the same name under the shared lock on this database.
     */
    @Override
    public final NotificationSettingsDao notificationSettingsDao() {
        if (notificationSettingsDao != null) {
            return notificationSettingsDao;
        }
        synchronized (this) {
            if (notificationSettingsDao == null) {
                notificationSettingsDao = new NotificationSettingsDao(this);
            }
            return notificationSettingsDao;
        }
    }

    /**
     * Cached in a field of the same name; like every accessor here, it hands the new DAO this
     * database as its only argument.
     */
    @Override
    public final CurrentProfileDao currentProfileDao() {
        if (currentProfileDao != null) {
            return currentProfileDao;
        }
        synchronized (this) {
            if (currentProfileDao == null) {
                currentProfileDao = new CurrentProfileDao(this);
            }
            return currentProfileDao;
        }
    }
}
