/*
 * Collects the data access objects for the app's storage. Of the twenty-three constructor
 * arguments, eleven are handed to CoreRepository and the other twelve are kept as public final
 * fields. Every argument goes through checkNotNullParam under its name, but only after the
 * superclass constructor has already received its share. DaoHolderProvider.get() builds one
 * instance, passing the arguments positionally in this constructor's order.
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

import app.repository2.CoreRepository;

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

import proto.PreconditionsUtil;

public final class DaoHolder extends CoreRepository {
    /**
     * Only the DAOs that CoreRepository does not take get fields here: tickets, event categories,
     * the three notification DAOs, active parking, cities, tariffs, subareas, both exclusion DAOs
     * and payment types.
     */
    public final     TicketDao              ticketDao;
    public final     EventCategoriesDao     eventCategoriesDao;
    public final     NotificationsQueueDao  notificationQueueDao;
    public final     NotificationDao        specialNotificationDao;
    public final     NotificationStatements operatorMessageDao;
    public final     ActiveParkingDao        parkingActiveDao;
    public final     CityDao                 cityDao;
    public final     SppTariffsDao           sppTariffsDao;
    public final     SppSubareasItemDao      sppSubareasItemDao;
    public final     GlobalExclusionDaoImpl  globalExclusionDao;
    public final     SppExclusionDao         sppExclusionDao;
    public final     PaymentTypeDao          paymentTypesDao;

    /**
     * DaoHolderProvider.get() passes all twenty-three values in this exact order. Reordering or
     * adding parameters needs the same change there and one more provider in that class.
     */
    public DaoHolder(
        AuthorizeApplicationDao authorizeApplicationDao,
        AccountDao              accountDao,
        OperatorDao3             operatorDao,
        OrganizatorDao          organizatorDao,
        CurrentProfileDao       currentProfileDao,
        SharedPreferences       sharedPreferences,
        ProfileDao              profileDao,
        ParkedVehicleDao        parkedVehicleDao,
        TrainStopDao            trainStopDao,
        LastTrainStopDao        lastTrainStopDao,
        TicketDao               ticketDao,
        EventCategoriesDao      eventCategoriesDao,
        NotificationsQueueDao   notificationQueueDao,
        NotificationDao         specialNotificationDao,
        NotificationStatements  operatorMessageDao,
        ActiveParkingDao        parkingActiveDao,
        CityDao                 cityDao2,
        SppTariffsDao           sppTariffsDao,
        SppSubareasItemDao      sppSubareasItemDao,
        GlobalExclusionDaoImpl  globalExclusionDao,
        SppExclusionDao         sppExcluzionDao,
        PaymentTypeDao          paymentTypesDao,
        UpdateTicketsDao        updateTicketsDao
    ) {
        // Java requires the super call first, so CoreRepository receives its eleven arguments
        // before any null check below runs. Its order also differs from this constructor's:
        // sharedPreferences, sixth here, is first there, and updateTicketsDao, last here, is
        // eighth there.
        super(sharedPreferences, accountDao, authorizeApplicationDao, lastTrainStopDao, operatorDao, organizatorDao, trainStopDao, updateTicketsDao, currentProfileDao, profileDao, parkedVehicleDao);
        // Each argument is checked under its own name, including the eleven that only the
        // superclass keeps; the label is what a failing check reports.
        PreconditionsUtil.checkNotNullParam(authorizeApplicationDao, "authorizeApplicationDao");
        PreconditionsUtil.checkNotNullParam(accountDao, "accountDao");
        PreconditionsUtil.checkNotNullParam(operatorDao, "operatorDao");
        PreconditionsUtil.checkNotNullParam(organizatorDao, "organizatorDao");
        PreconditionsUtil.checkNotNullParam(currentProfileDao, "currentProfileDao");
        PreconditionsUtil.checkNotNullParam(sharedPreferences, "sharedPreferences");
        PreconditionsUtil.checkNotNullParam(profileDao, "profileDao");
        PreconditionsUtil.checkNotNullParam(parkedVehicleDao, "parkedVehicleDao");
        PreconditionsUtil.checkNotNullParam(trainStopDao, "trainStopDao");
        PreconditionsUtil.checkNotNullParam(lastTrainStopDao, "lastTrainStopDao");
        PreconditionsUtil.checkNotNullParam(ticketDao, "ticketDao");
        PreconditionsUtil.checkNotNullParam(eventCategoriesDao, "eventCategoriesDao");
        PreconditionsUtil.checkNotNullParam(notificationQueueDao, "notificationQueueDao");
        PreconditionsUtil.checkNotNullParam(specialNotificationDao, "specialNotificationDao");
        PreconditionsUtil.checkNotNullParam(operatorMessageDao, "operatorMessageDao");
        PreconditionsUtil.checkNotNullParam(parkingActiveDao, "parkingActiveDao");
        // The label follows the field name, not the parameter: cityDao2 is reported as cityDao.
        PreconditionsUtil.checkNotNullParam(cityDao2, "cityDao");
        PreconditionsUtil.checkNotNullParam(sppTariffsDao, "sppTariffsDao");
        PreconditionsUtil.checkNotNullParam(sppSubareasItemDao, "sppSubareasItemDao");
        PreconditionsUtil.checkNotNullParam(globalExclusionDao, "globalExclusionDao");
        // Likewise sppExcluzionDao is reported as sppExclusionDao, the field it fills.
        PreconditionsUtil.checkNotNullParam(sppExcluzionDao, "sppExclusionDao");
        PreconditionsUtil.checkNotNullParam(paymentTypesDao, "paymentTypesDao");
        PreconditionsUtil.checkNotNullParam(updateTicketsDao, "updateTicketsDao");
        // Fields are assigned only after all twenty-three checks. cityDao2 and sppExcluzionDao
        // fill cityDao and sppExclusionDao, and every other field takes the parameter of the same
        // name.
        this.ticketDao = ticketDao;
        this.eventCategoriesDao = eventCategoriesDao;
        this.notificationQueueDao = notificationQueueDao;
        this.specialNotificationDao = specialNotificationDao;
        this.operatorMessageDao = operatorMessageDao;
        this.parkingActiveDao = parkingActiveDao;
        this.cityDao = cityDao2;
        this.sppTariffsDao = sppTariffsDao;
        this.sppSubareasItemDao = sppSubareasItemDao;
        this.globalExclusionDao = globalExclusionDao;
        this.sppExclusionDao = sppExcluzionDao;
        this.paymentTypesDao = paymentTypesDao;
    }
}
