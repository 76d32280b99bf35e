/*
 * Extends BaseAccountRepository directly rather than BaseViewModelFactory, adding only the
 * active-parking DAO, so it has no vehicle, tariff or payment-type DAOs. Its constructor takes the
 * account DAO before the profile DAO and reorders both for the superclass call.
 */
package app.repository;

import android.content.SharedPreferences;

import app.db.CurrentProfileDao;
import app.db.ProfileDao;
import app.parking.dao.ActiveParkingDao;
import app.parking.dao.ParkedVehicleDao;
import app.storage.AccountDao;
import app.storage.AuthorizeApplicationDao;
import app.ticketing.BaseAccountRepository;

public final class ParkingActiveViewModelFactory
extends BaseAccountRepository {
    public final ActiveParkingDao parkingActiveDao;

    public ParkingActiveViewModelFactory(CurrentProfileDao currentProfileDao, AccountDao accountDao, ProfileDao profileDao, AuthorizeApplicationDao authorizeApplicationDao, ParkedVehicleDao parkedVehicleDao, SharedPreferences sharedPreferences, ActiveParkingDao activeParkingDao) {
        super(sharedPreferences, accountDao, authorizeApplicationDao, currentProfileDao, profileDao, parkedVehicleDao);
        this.parkingActiveDao = activeParkingDao;
    }
}
