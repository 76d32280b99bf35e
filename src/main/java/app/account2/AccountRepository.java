/*
 * Assembles an account repository. The constructor hands shared preferences and ten DAOs to
 * CoreRepository, then keeps the period-cycle ticket DAO and the alarm DAO in its own public
 * fields. Every constructor argument is null-checked through PreconditionsUtil, but only after
 * super has returned, because Java requires the super call to come first.
 */
package app.account2;

import android.content.SharedPreferences;

import app.db.CurrentProfileDao;
import app.db.ProfileDao;

import app.parking.dao.ParkedVehicleDao;

import app.repository2.CoreRepository;

import app.storage.AccountDao;
import app.storage.AuthorizeApplicationDao;
import app.storage.OperatorDao3;
import app.storage.OrganizatorDao;
import app.storage.TrainStopDao;
import app.storage.LastTrainStopDao;
import app.storage.UpdateTicketsDao;

import storage.SiPeriodCycleTicketDao;
import storage.SiDao;

import proto.PreconditionsUtil;

public final class AccountRepository extends CoreRepository {
    /**
     * Kept here rather than passed to CoreRepository. Because the field is final, it is set once
     * in the constructor and never reassigned.
     */
    public final SiPeriodCycleTicketDao periodCycleSingleTicketsDao;
    public final SiDao alarmDao;

    public AccountRepository(CurrentProfileDao currentProfileDao, ProfileDao profileDao, AccountDao accountDao, AuthorizeApplicationDao authorizeApplicationDao, ParkedVehicleDao parkedVehicleDao, SharedPreferences sharedPreferences, OperatorDao3 operatorDao, OrganizatorDao organizatorDao, TrainStopDao trainStopDao, LastTrainStopDao lastTrainStopDao, SiPeriodCycleTicketDao siPeriodCycleSingleTicketsDao, SiDao siAlarmDao, UpdateTicketsDao updateTicketsDao) {
        // Arguments go to CoreRepository in a different order from this constructor's parameters,
        // so a change to either signature must keep the mapping by name, not by position.
        // CoreRepository receives these values before the null checks below have run.
        super(sharedPreferences, accountDao, authorizeApplicationDao, lastTrainStopDao, operatorDao, organizatorDao, trainStopDao, updateTicketsDao, currentProfileDao, profileDao, parkedVehicleDao);
        PreconditionsUtil.checkNotNullParam(currentProfileDao, "currentProfileDao");
        PreconditionsUtil.checkNotNullParam(profileDao, "profileDao");
        PreconditionsUtil.checkNotNullParam(accountDao, "accountDao");
        PreconditionsUtil.checkNotNullParam(authorizeApplicationDao, "authorizeApplicationDao");
        PreconditionsUtil.checkNotNullParam(parkedVehicleDao, "parkedVehicleDao");
        PreconditionsUtil.checkNotNullParam(sharedPreferences, "sharedPreferences");
        PreconditionsUtil.checkNotNullParam(operatorDao, "operatorDao");
        PreconditionsUtil.checkNotNullParam(organizatorDao, "organizatorDao");
        PreconditionsUtil.checkNotNullParam(trainStopDao, "trainStopDao");
        PreconditionsUtil.checkNotNullParam(lastTrainStopDao, "lastTrainStopDao");
        PreconditionsUtil.checkNotNullParam(siPeriodCycleSingleTicketsDao, "siPeriodCycleSingleTicketsDao");
        PreconditionsUtil.checkNotNullParam(siAlarmDao, "siAlarmDao");
        PreconditionsUtil.checkNotNullParam(updateTicketsDao, "updateTicketsDao");
        // Only these two of the thirteen arguments are stored by this class itself.
        this.periodCycleSingleTicketsDao = siPeriodCycleSingleTicketsDao;
        this.alarmDao = siAlarmDao;
    }
}
