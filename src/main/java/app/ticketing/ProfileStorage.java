/*
 * Account repository with no state or methods beyond BaseAccountRepository; StorageFactory builds
 * it for id 1.
 */
package app.ticketing;

import android.content.SharedPreferences;

import proto.pb_2;

import app.parking.dao.ParkedVehicleDao;
import app.db.CurrentProfileDao;
import app.db.ProfileDao;
import app.storage.AccountDao;
import app.storage.AuthorizeApplicationDao;

public final class ProfileStorage extends BaseAccountRepository {
    public ProfileStorage(SharedPreferences sharedPreferences, AccountDao accountDao, AuthorizeApplicationDao authorizeApplicationDao, CurrentProfileDao currentProfileDao, ProfileDao profileDao, ParkedVehicleDao parkedVehicleDao) {
        // All six arguments are forwarded to the superclass in its own order, sharedPreferences
        // first, and only afterwards passed to pb_2.k. Nothing is stored at this level.
        super(sharedPreferences, accountDao, authorizeApplicationDao, currentProfileDao, profileDao, parkedVehicleDao);
        pb_2.k(currentProfileDao, "currentProfileDao");
        pb_2.k(profileDao, "profileDao");
        pb_2.k(accountDao, "accountDao");
        pb_2.k(authorizeApplicationDao, "authorizeApplicationDao");
        pb_2.k(parkedVehicleDao, "parkedVehicleDao");
        pb_2.k(sharedPreferences, "sharedPreferences");
    }
}
