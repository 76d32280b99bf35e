/*
 * Dagger factory that builds AccountRepository on demand from thirteen providers, one per
 * constructor parameter. The constructor only stores the providers, and nothing is resolved until
 * get() runs. get() asks each provider for its value, casts it and passes it straight to the
 * AccountRepository constructor, so each get() call returns a new repository.
 */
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

public final class AccountRepositoryFactory implements dagger.internal.Factory {
    /**
     * The providers have the raw javax.inject.Provider type, so the type each one yields is
     * enforced only by the matching cast in get(), not by the compiler.
     */
    public final javax.inject.Provider currentProfileDaoSource;
    public final javax.inject.Provider profileDaoSource;
    public final javax.inject.Provider accountDaoSource;
    public final javax.inject.Provider authorizeApplicationDaoSource;
    public final javax.inject.Provider parkedVehicleDaoSource;
    public final javax.inject.Provider sharedPreferencesSource;
    public final javax.inject.Provider operatorDaoSource;
    public final javax.inject.Provider organizatorDaoSource;
    public final javax.inject.Provider trainStopDaoSource;
    public final javax.inject.Provider lastTrainStopDaoSource;
    public final javax.inject.Provider periodCycleSingleTicketsDaoSource;
    public final javax.inject.Provider alarmDaoSource;
    public final javax.inject.Provider updateTicketsDaoSource;

    /**
     * Parameter order here matches AccountRepository's constructor, not CoreRepository's. Fields
     * are assigned without null checks, so a null provider fails only when get() dereferences it.
     */
    public AccountRepositoryFactory(javax.inject.Provider currentProfileDaoSource, javax.inject.Provider profileDaoSource, javax.inject.Provider accountDaoSource, javax.inject.Provider authorizeApplicationDaoSource, javax.inject.Provider parkedVehicleDaoSource, javax.inject.Provider sharedPreferencesSource, javax.inject.Provider operatorDaoSource, javax.inject.Provider organizatorDaoSource, javax.inject.Provider trainStopDaoSource, javax.inject.Provider lastTrainStopDaoSource, javax.inject.Provider periodCycleSingleTicketsDaoSource, javax.inject.Provider alarmDaoSource, javax.inject.Provider updateTicketsDaoSource) {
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

    /**
     * Order matters here: providers are read left to right in the argument list, so a provider
     * that throws stops construction before later providers are asked. A provider bound to the
     * wrong type throws ClassCastException at its cast. A null value passes the cast and is
     * rejected by AccountRepository's own null checks.
     */
    @Override
    public final Object get() {
        return new AccountRepository((CurrentProfileDao) currentProfileDaoSource.get(), (ProfileDao) profileDaoSource.get(), (AccountDao) accountDaoSource.get(), (AuthorizeApplicationDao) authorizeApplicationDaoSource.get(), (ParkedVehicleDao) parkedVehicleDaoSource.get(), (SharedPreferences) sharedPreferencesSource.get(), (OperatorDao3) operatorDaoSource.get(), (OrganizatorDao) organizatorDaoSource.get(), (TrainStopDao) trainStopDaoSource.get(), (LastTrainStopDao) lastTrainStopDaoSource.get(), (SiPeriodCycleTicketDao) periodCycleSingleTicketsDaoSource.get(), (SiDao) alarmDaoSource.get(), (UpdateTicketsDao) updateTicketsDaoSource.get());
    }
}
