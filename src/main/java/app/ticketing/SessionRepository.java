/*
 * Repository over account and profile storage that adds nothing to BaseAccountRepository beyond
 * its constructor, which forwards all six dependencies in parameter order.
 */
package app.ticketing;

import android.content.SharedPreferences;

import app.db.CurrentProfileDao;
import app.db.ProfileDao;
import app.parking.dao.ParkedVehicleDao;
import app.storage.AccountDao;
import app.storage.AuthorizeApplicationDao;

import proto.pb_2;

public final class SessionRepository extends BaseAccountRepository {

    public SessionRepository(
            SharedPreferences sharedPreferences,
            AccountDao accountDao,
            AuthorizeApplicationDao authorizeApplicationDao,
            CurrentProfileDao currentProfileDao,
            ProfileDao profileDao,
            ParkedVehicleDao parkedVehicleDao
    ) {
        super(sharedPreferences, accountDao, authorizeApplicationDao, currentProfileDao, profileDao, parkedVehicleDao);

        // These calls run only after super returns, since Java requires the super call first, so
        // the base constructor already holds each value before it goes with its name to pb_2.k.
        pb_2.k(parkedVehicleDao, "parkedVehicleDao");
        pb_2.k(accountDao, "accountDao");
        pb_2.k(authorizeApplicationDao, "authorizeApplicationDao");
        pb_2.k(profileDao, "profileDao");
        pb_2.k(sharedPreferences, "sharedPreferences");
        pb_2.k(currentProfileDao, "currentProfileDao");
    }
}
