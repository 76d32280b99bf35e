package app.account2;

import android.content.SharedPreferences;

import app.db.CurrentProfileDao;
import app.db.ProfileDao;

import app.parking.dao.ParkedVehicleDao;

import app.storage.AccountDao;
import app.storage.AuthorizeApplicationDao;
import app.storage.OperatorDao3;
import app.storage.OrganizatorDao;
import app.storage.TrainStopDao;
import app.storage.LastTrainStopDao;
import app.storage.UpdateTicketsDao;

import storage.SiPeriodCycleTicketDao;
import storage.SiDao;

/**
 * Builds a fresh AccountRepository on every get(), pulling each dependency from its own source at
 * that moment.
 */
public final class AccountRepositoryFactory implements ag.b_2 {
    public final xg.a_2 currentProfileDaoSource;
    public final xg.a_2 profileDaoSource;
    public final xg.a_2 accountDaoSource;
    public final xg.a_2 authorizeApplicationDaoSource;
    public final xg.a_2 parkedVehicleDaoSource;
    public final xg.a_2 sharedPreferencesSource;
    public final xg.a_2 operatorDaoSource;
    public final xg.a_2 organizatorDaoSource;
    public final xg.a_2 trainStopDaoSource;
    public final xg.a_2 lastTrainStopDaoSource;
    public final xg.a_2 periodCycleSingleTicketsDaoSource;
    public final xg.a_2 alarmDaoSource;
    public final xg.a_2 updateTicketsDaoSource;

    /**
     * The sources are stored as given and never checked. A null source only fails when get()
     * dereferences it.
     */
    public AccountRepositoryFactory(xg.a_2 currentProfileDaoSource, xg.a_2 profileDaoSource, xg.a_2 accountDaoSource, xg.a_2 authorizeApplicationDaoSource, xg.a_2 parkedVehicleDaoSource, xg.a_2 sharedPreferencesSource, xg.a_2 operatorDaoSource, xg.a_2 organizatorDaoSource, xg.a_2 trainStopDaoSource, xg.a_2 lastTrainStopDaoSource, xg.a_2 periodCycleSingleTicketsDaoSource, xg.a_2 alarmDaoSource, xg.a_2 updateTicketsDaoSource) {
        super();
        this.currentProfileDaoSource = currentProfileDaoSource;
        this.profileDaoSource = profileDaoSource;
        this.accountDaoSource = accountDaoSource;
        this.authorizeApplicationDaoSource = authorizeApplicationDaoSource;
        this.parkedVehicleDaoSource = parkedVehicleDaoSource;
        this.sharedPreferencesSource = sharedPreferencesSource;
        this.operatorDaoSource = operatorDaoSource;
        this.organizatorDaoSource = organizatorDaoSource;
        this.trainStopDaoSource = trainStopDaoSource;
        this.lastTrainStopDaoSource = lastTrainStopDaoSource;
        this.periodCycleSingleTicketsDaoSource = periodCycleSingleTicketsDaoSource;
        this.alarmDaoSource = alarmDaoSource;
        this.updateTicketsDaoSource = updateTicketsDaoSource;
    }

    @Override
    public final Object get() {
        // Each source is read exactly once per call, in constructor parameter order. A wrong type
        // from any source throws ClassCastException. A null value passes the cast and is rejected
        // by the repository's constructor checks instead.
        return new AccountRepository((CurrentProfileDao) currentProfileDaoSource.get(), (ProfileDao) profileDaoSource.get(), (AccountDao) accountDaoSource.get(), (AuthorizeApplicationDao) authorizeApplicationDaoSource.get(), (ParkedVehicleDao) parkedVehicleDaoSource.get(), (SharedPreferences) sharedPreferencesSource.get(), (OperatorDao3) operatorDaoSource.get(), (OrganizatorDao) organizatorDaoSource.get(), (TrainStopDao) trainStopDaoSource.get(), (LastTrainStopDao) lastTrainStopDaoSource.get(), (SiPeriodCycleTicketDao) periodCycleSingleTicketsDaoSource.get(), (SiDao) alarmDaoSource.get(), (UpdateTicketsDao) updateTicketsDaoSource.get());
    }
}
