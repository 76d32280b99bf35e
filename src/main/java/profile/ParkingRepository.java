/*
 * Extends BaseAccountRepository with nine constructor arguments. Six of them go to the base class,
 * and the other three DAOs, for parking, parking statistics and payment methods, are kept in
 * public final fields for callers. The class adds no methods, so it only wires these dependencies
 * together.
 */
package profile;

import android.content.SharedPreferences;

import app.db.CurrentProfileDao;
import app.db.ProfileDao;

import app.parking.dao.ParkedVehicleDao;

import app.parking.dao2.ParkingDaoImpl;
import app.parking.dao2.ParkingStatsDaoImpl;

import app.storage.AccountDao;
import app.storage.AuthorizeApplicationDao;
import app.storage.PaymentMethodDao;

import app.ticketing.BaseAccountRepository;

import proto.PreconditionsUtil;

public final class ParkingRepository extends BaseAccountRepository {
    public final ParkingDaoImpl parkingDao;
    public final ParkingStatsDaoImpl parkingStatsDao;
    public final PaymentMethodDao paymentMethodDao;

    public ParkingRepository(
        CurrentProfileDao currentProfileDao,
        ProfileDao profileDao,
        AccountDao accountDao,
        ParkingStatsDaoImpl parkingStatsDao,
        ParkingDaoImpl parkingDao,
        ParkedVehicleDao parkedVehicleDao,
        AuthorizeApplicationDao authorizeApplicationDao,
        SharedPreferences sharedPreferences,
        PaymentMethodDao paymentMethodDao
    ) {
        // Java requires super to come first, so the base constructor receives these six arguments
        // before any of the null checks below run.
        super(sharedPreferences, accountDao, authorizeApplicationDao, currentProfileDao, profileDao, parkedVehicleDao);
        // Every argument, including those already passed to super, goes through checkNotNullParam
        // with its own parameter name.
        PreconditionsUtil.checkNotNullParam(currentProfileDao, "currentProfileDao");
        PreconditionsUtil.checkNotNullParam(profileDao, "profileDao");
        PreconditionsUtil.checkNotNullParam(accountDao, "accountDao");
        PreconditionsUtil.checkNotNullParam(parkingStatsDao, "parkingStatsDao");
        PreconditionsUtil.checkNotNullParam(parkingDao, "parkingDao");
        PreconditionsUtil.checkNotNullParam(parkedVehicleDao, "parkedVehicleDao");
        PreconditionsUtil.checkNotNullParam(authorizeApplicationDao, "authorizeApplicationDao");
        PreconditionsUtil.checkNotNullParam(sharedPreferences, "sharedPreferences");
        PreconditionsUtil.checkNotNullParam(paymentMethodDao, "paymentMethodDao");
        // The three fields are assigned only after all nine checks have been called.
        this.parkingStatsDao = parkingStatsDao;
        this.parkingDao = parkingDao;
        this.paymentMethodDao = paymentMethodDao;
    }
}
