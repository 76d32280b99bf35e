/*
 * Non-final base for repositories that need the account DAOs plus a LocationCacheDaos. It forwards
 * the account dependencies to BaseAccountRepository and keeps journeysDao for subclasses such as
 * PlannerLocationRepository.
 */
package app.planner.repository;

import android.content.SharedPreferences;

import app.db.CurrentProfileDao;
import app.db.ProfileDao;
import app.location.dao.LocationCacheDaos;
import app.parking.dao.ParkedVehicleDao;
import app.storage.AccountDao;
import app.storage.AuthorizeApplicationDao;
import app.ticketing.BaseAccountRepository;

import proto.pb_2;

public class JourneysRepositoryBase extends BaseAccountRepository {

    /**
     * Public and final, so subclasses read it directly but cannot replace it after construction.
     */
    public final LocationCacheDaos journeysDao;

    public JourneysRepositoryBase(
            final CurrentProfileDao currentProfileDao,
            final ProfileDao profileDao,
            final AccountDao accountDao,
            final AuthorizeApplicationDao authorizeApplicationDao,
            final ParkedVehicleDao parkedVehicleDao,
            final SharedPreferences sharedPreferences,
            final LocationCacheDaos journeysDao) {
        // The super constructor takes its arguments in a different order from this parameter list;
        // the order here follows the super signature, not the parameters.
        super(sharedPreferences, accountDao, authorizeApplicationDao, currentProfileDao, profileDao, parkedVehicleDao);
        pb_2.k(currentProfileDao, "currentProfileDao");
        pb_2.k(profileDao, "profileDao");
        pb_2.k(accountDao, "accountDao");
        pb_2.k(authorizeApplicationDao, "authorizeApplicationDao");
        pb_2.k(parkedVehicleDao, "parkedVehicleDao");
        pb_2.k(sharedPreferences, "sharedPreferences");
        pb_2.k(journeysDao, "journeysDao");

        this.journeysDao = journeysDao;
    }
}
