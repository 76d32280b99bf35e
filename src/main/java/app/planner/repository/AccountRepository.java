/*
 * Account repository with no members of its own. It passes the six DAOs and SharedPreferences to
 * BaseAccountRepository in that constructor's order, then hands each to pb_2.k with its parameter
 * name.
 */
package app.planner.repository;

import android.content.SharedPreferences;

import app.db.CurrentProfileDao;
import app.db.ProfileDao;
import app.parking.dao.ParkedVehicleDao;
import app.storage.AccountDao;
import app.storage.AuthorizeApplicationDao;
import app.ticketing.BaseAccountRepository;

import proto.pb_2;

public final class AccountRepository extends BaseAccountRepository {

    public AccountRepository(
            final SharedPreferences sharedPreferences,
            final AccountDao accountDao,
            final AuthorizeApplicationDao authorizeApplicationDao,
            final CurrentProfileDao currentProfileDao,
            final ProfileDao profileDao,
            final ParkedVehicleDao parkedVehicleDao) {
        // Java requires the super call first, so the base class receives every argument before any
        // of the pb_2.k calls below run.
        super(sharedPreferences, accountDao, authorizeApplicationDao, currentProfileDao, profileDao, parkedVehicleDao);
        pb_2.k(currentProfileDao, "currentProfileDao");
        pb_2.k(profileDao, "profileDao");
        pb_2.k(accountDao, "accountDao");
        pb_2.k(authorizeApplicationDao, "authorizeApplicationDao");
        pb_2.k(parkedVehicleDao, "parkedVehicleDao");
        pb_2.k(sharedPreferences, "sharedPreferences");
    }
}
