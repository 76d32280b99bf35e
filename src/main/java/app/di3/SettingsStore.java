/*
 * Account repository with no state of its own: it forwards shared preferences and five DAOs to
 * BaseAccountRepository and passes each of the six, with its name, to pb_2.k.
 */
package app.di3;

import android.content.SharedPreferences;

import app.db.CurrentProfileDao;
import app.db.ProfileDao;
import app.parking.dao.ParkedVehicleDao;
import app.storage.AccountDao;
import app.storage.AuthorizeApplicationDao;
import app.ticketing.BaseAccountRepository;
import proto.pb_2;

public final class SettingsStore extends BaseAccountRepository {

  public SettingsStore(
      SharedPreferences prefs, AccountDao accountDao, AuthorizeApplicationDao authDao,
      CurrentProfileDao profileDao, ProfileDao profileDao2, ParkedVehicleDao parkedDao) {

    // The superclass gets the arguments in this constructor's own order, before any pb_2.k check
    // runs.
    super(prefs, accountDao, authDao, profileDao, profileDao2, parkedDao);
    pb_2.k(parkedDao, "parkedVehicleDao");
    pb_2.k(accountDao, "accountDao");
    pb_2.k(authDao, "authorizeApplicationDao");
    pb_2.k(profileDao2, "profileDao");
    pb_2.k(prefs, "sharedPreferences");
    pb_2.k(profileDao, "currentProfileDao");
  }
}
