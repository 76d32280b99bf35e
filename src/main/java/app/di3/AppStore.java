/*
 * Account repository that also holds the beacon, beacon-extension, course, stop-list and
 * value-discount-right DAOs, the five that CacheClearingJob empties. It takes thirteen DAOs plus
 * shared preferences, forwards six of these arguments to BaseAccountRepository, passes all
 * fourteen with their names to pb_2.k, and keeps five in public final fields.
 */
package app.di3;

import android.content.SharedPreferences;

import app.db.CurrentProfileDao;
import app.db.ProfileDao;
import app.parking.dao.ParkedVehicleDao;
import app.storage.AccountDao;
import app.storage.AuthorizeApplicationDao;
import app.storage.CourseDao;
import app.storage.OperatorDao3;
import app.storage.PaymentMethodDao;
import app.storage.StopListDao;
import app.storage.ValueDiscountRightDao;
import app.storage.WalletDao;
import app.ticketing.BaseAccountRepository;
import beacon.db.BeaconDao;
import beacon.db.BeaconExtDao;
import proto.pb_2;

public final class AppStore extends BaseAccountRepository {

  public final BeaconExtDao beaconEntityExtDao;
  public final BeaconDao beaconDao;
  public final CourseDao courseDao;
  public final StopListDao stopListItemDao;
  public final ValueDiscountRightDao valueAndDiscountRightTableDao;

  public AppStore(
      PaymentMethodDao pmDao, WalletDao walletDao, OperatorDao3 opDao,
      BeaconExtDao beaconDao, BeaconDao beaconDao2, CourseDao courseDao,
      StopListDao stopListDao, ValueDiscountRightDao valueDao, CurrentProfileDao profileDao,
      AccountDao accountDao, ProfileDao profileDao2, AuthorizeApplicationDao authDao,
      ParkedVehicleDao parkedDao, SharedPreferences prefs) {

    // BaseAccountRepository receives the preferences, then the account, authorization,
    // current-profile, profile and parked-vehicle DAOs, in that order, before any pb_2.k call
    // runs.
    super(prefs, accountDao, authDao, profileDao, profileDao2, parkedDao);
    // The checks run in parameter order, and the names given to pb_2.k are the field-style names,
    // not the parameter names.
    pb_2.k(pmDao, "paymentMethodDao");
    pb_2.k(walletDao, "walletDao");
    pb_2.k(opDao, "operatorDao");
    pb_2.k(beaconDao, "beaconEntityExtDao");
    pb_2.k(beaconDao2, "beaconDao");
    pb_2.k(courseDao, "courseDao");
    pb_2.k(stopListDao, "stopListItemDao");
    pb_2.k(valueDao, "valueAndDiscountRightTableDao");
    pb_2.k(profileDao, "currentProfileDao");
    pb_2.k(accountDao, "accountDao");
    pb_2.k(profileDao2, "profileDao");
    pb_2.k(authDao, "authorizeApplicationDao");
    pb_2.k(parkedDao, "parkedVehicleDao");
    pb_2.k(prefs, "sharedPreferences");
    // The parameter beaconDao is the BeaconExtDao and goes to beaconEntityExtDao; beaconDao2 is
    // the BeaconDao.
    beaconEntityExtDao = beaconDao;
    this.beaconDao = beaconDao2;
    this.courseDao = courseDao;
    stopListItemDao = stopListDao;
    valueAndDiscountRightTableDao = valueDao;
  }
}
