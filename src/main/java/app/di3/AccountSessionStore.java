/*
 * Builds an account session store on the schedule DAO base from shared preferences and five DAOs
 * (account, authorize-application, current profile, profile and parked vehicle), then passes each
 * of the six arguments to pb_2.k together with its name.
 */
package app.di3;

import android.content.SharedPreferences;

import app.db.CurrentProfileDao;
import app.db.ProfileDao;
import app.parking.dao.ParkedVehicleDao;
import app.schedule.dao.ScheduleDaoBase;
import app.storage.AccountDao;
import app.storage.AuthorizeApplicationDao;
import proto.pb_2;

public final class AccountSessionStore extends ScheduleDaoBase {

  public AccountSessionStore(
      SharedPreferences prefs, AccountDao accountDao, AuthorizeApplicationDao authDao,
      CurrentProfileDao profileDao, ProfileDao profileDao2, ParkedVehicleDao parkedDao) {

    // The superclass receives all six arguments in this constructor's own parameter order before
    // any pb_2.k call runs.
    super(prefs, accountDao, authDao, profileDao, profileDao2, parkedDao);
    pb_2.k(profileDao, "currentProfileDao");
    pb_2.k(profileDao2, "profileDao");
    pb_2.k(accountDao, "accountDao");
    pb_2.k(authDao, "authorizeApplicationDao");
    pb_2.k(parkedDao, "parkedVehicleDao");
    pb_2.k(prefs, "sharedPreferences");
  }
}
