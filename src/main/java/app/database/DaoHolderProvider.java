/*
 * Dagger factory that builds a DaoHolder. The constructor stores twenty-three providers, one per
 * DaoHolder constructor argument. get() asks each provider for its value and passes the results on
 * in the same positional order. The providers are raw javax.inject.Provider values, so types are
 * checked only by the casts inside get(). Every get() call builds a new DaoHolder; whether the
 * DAOs inside it are shared between holders depends on what each provider returns.
 */
package app.database;

import android.content.SharedPreferences;

import app.parking.dao.ActiveParkingDao;
import app.parking.dao.CityDao;
import app.parking.dao.GlobalExclusionDaoImpl;
import app.parking.dao.ParkedVehicleDao;
import app.parking.dao.SppExclusionDao;
import app.parking.dao.SppSubareasItemDao;
import app.parking.dao.SppTariffsDao;

import app.db.CurrentProfileDao;
import app.db.ProfileDao;

import app.storage.AccountDao;
import app.storage.AuthorizeApplicationDao;
import app.storage.LastTrainStopDao;
import app.storage.OperatorDao3;
import app.storage.OrganizatorDao;
import app.storage.PaymentTypeDao;
import app.storage.TicketDao;
import app.storage.TrainStopDao;
import app.storage.UpdateTicketsDao;

import app.notifications.db.NotificationDao;
import app.notifications.db.NotificationStatements;
import app.notifications.db.NotificationsQueueDao;

import events.EventCategoriesDao;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The Factory is implemented as a raw type, so nothing in the signature ties the produced object
 * to DaoHolder; only the body of get() does.
 */
public final class DaoHolderProvider implements Factory {
    /**
     * Field order mirrors DaoHolder's constructor parameters, not the argument order DaoHolder
     * uses for CoreRepository.
     */
    public final Provider authorizeApplicationDaoProvider;
    public final Provider accountDaoProvider;
    public final Provider operatorDaoProvider;
    public final Provider organizatorDaoProvider;
    public final Provider currentProfileDaoProvider;
    /**
     * sharedPreferencesProvider is sixth here and in DaoHolder's parameters, although
     * CoreRepository takes SharedPreferences first.
     */
    public final Provider sharedPreferencesProvider;
    public final Provider profileDaoProvider;
    public final Provider parkedVehicleDaoProvider;
    public final Provider trainStopDaoProvider;
    public final Provider lastTrainStopDaoProvider;
    /**
     * The first ten providers, up to lastTrainStopDaoProvider, plus updateTicketsDaoProvider feed
     * CoreRepository through DaoHolder. ticketDaoProvider through paymentTypesDaoProvider feed
     * DaoHolder's own fields.
     */
    public final Provider ticketDaoProvider;
    public final Provider eventCategoriesDaoProvider;
    public final Provider notificationQueueDaoProvider;
    public final Provider specialNotificationDaoProvider;
    public final Provider operatorMessageDaoProvider;
    public final Provider parkingActiveDaoProvider;
    public final Provider cityDaoProvider;
    public final Provider sppTariffsDaoProvider;
    public final Provider sppSubareasItemDaoProvider;
    public final Provider globalExclusionDaoProvider;
    public final Provider sppExclusionDaoProvider;
    public final Provider paymentTypesDaoProvider;
    /**
     * updateTicketsDaoProvider comes last, matching the last DaoHolder parameter; its value ends
     * up only in CoreRepository.
     */
    public final Provider updateTicketsDaoProvider;

    /**
     * Only stores the providers and calls none of them, so building this factory creates no DAO.
     * Each provider is first asked for a value when get() runs.
     */
    public DaoHolderProvider(
        Provider authorizeApplicationDaoProvider,
        Provider accountDaoProvider,
        Provider operatorDaoProvider,
        Provider organizatorDaoProvider,
        Provider currentProfileDaoProvider,
        Provider sharedPreferencesProvider,
        Provider profileDaoProvider,
        Provider parkedVehicleDaoProvider,
        Provider trainStopDaoProvider,
        Provider lastTrainStopDaoProvider,
        Provider ticketDaoProvider,
        Provider eventCategoriesDaoProvider,
        Provider notificationQueueDaoProvider,
        Provider specialNotificationDaoProvider,
        Provider operatorMessageDaoProvider,
        Provider parkingActiveDaoProvider,
        Provider cityDaoProvider,
        Provider sppTariffsDaoProvider,
        Provider sppSubareasItemDaoProvider,
        Provider globalExclusionDaoProvider,
        Provider sppExclusionDaoProvider,
        Provider paymentTypesDaoProvider,
        Provider updateTicketsDaoProvider
    ) {
        this.authorizeApplicationDaoProvider = authorizeApplicationDaoProvider;
        this.accountDaoProvider = accountDaoProvider;
        this.operatorDaoProvider = operatorDaoProvider;
        this.organizatorDaoProvider = organizatorDaoProvider;
        this.currentProfileDaoProvider = currentProfileDaoProvider;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
        this.profileDaoProvider = profileDaoProvider;
        this.parkedVehicleDaoProvider = parkedVehicleDaoProvider;
        this.trainStopDaoProvider = trainStopDaoProvider;
        this.lastTrainStopDaoProvider = lastTrainStopDaoProvider;
        this.ticketDaoProvider = ticketDaoProvider;
        this.eventCategoriesDaoProvider = eventCategoriesDaoProvider;
        this.notificationQueueDaoProvider = notificationQueueDaoProvider;
        this.specialNotificationDaoProvider = specialNotificationDaoProvider;
        this.operatorMessageDaoProvider = operatorMessageDaoProvider;
        this.parkingActiveDaoProvider = parkingActiveDaoProvider;
        this.cityDaoProvider = cityDaoProvider;
        this.sppTariffsDaoProvider = sppTariffsDaoProvider;
        this.sppSubareasItemDaoProvider = sppSubareasItemDaoProvider;
        this.globalExclusionDaoProvider = globalExclusionDaoProvider;
        this.sppExclusionDaoProvider = sppExclusionDaoProvider;
        this.paymentTypesDaoProvider = paymentTypesDaoProvider;
        this.updateTicketsDaoProvider = updateTicketsDaoProvider;
    }

    /**
     * Returns Object because that is the Factory signature.
     */
    @Override
    public final Object get() {
        // Java evaluates the arguments left to right, so each provider is called once per get(),
        // in DaoHolder parameter order. A provider that returns the wrong type fails with
        // ClassCastException at its cast before DaoHolder is constructed. For example, if
        // sharedPreferencesProvider yielded a String, the sixth cast would throw, and providers
        // seven to twenty-three would not be called.
        return new DaoHolder(((AuthorizeApplicationDao) this.authorizeApplicationDaoProvider.get()), ((AccountDao) this.accountDaoProvider.get()), ((OperatorDao3) this.operatorDaoProvider.get()), ((OrganizatorDao) this.organizatorDaoProvider.get()), ((CurrentProfileDao) this.currentProfileDaoProvider.get()), ((SharedPreferences) this.sharedPreferencesProvider.get()), ((ProfileDao) this.profileDaoProvider.get()), ((ParkedVehicleDao) this.parkedVehicleDaoProvider.get()), ((TrainStopDao) this.trainStopDaoProvider.get()), ((LastTrainStopDao) this.lastTrainStopDaoProvider.get()), ((TicketDao) this.ticketDaoProvider.get()), ((EventCategoriesDao) this.eventCategoriesDaoProvider.get()), ((NotificationsQueueDao) this.notificationQueueDaoProvider.get()), ((NotificationDao) this.specialNotificationDaoProvider.get()), ((NotificationStatements) this.operatorMessageDaoProvider.get()), ((ActiveParkingDao) this.parkingActiveDaoProvider.get()), ((CityDao) this.cityDaoProvider.get()), ((SppTariffsDao) this.sppTariffsDaoProvider.get()), ((SppSubareasItemDao) this.sppSubareasItemDaoProvider.get()), ((GlobalExclusionDaoImpl) this.globalExclusionDaoProvider.get()), ((SppExclusionDao) this.sppExclusionDaoProvider.get()), ((PaymentTypeDao) this.paymentTypesDaoProvider.get()), ((UpdateTicketsDao) this.updateTicketsDaoProvider.get()));
    }
}
