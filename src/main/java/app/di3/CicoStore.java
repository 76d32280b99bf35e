/*
 * Account repository for CICO screens that keeps the last-CICO beacon registry, the CICO settings
 * DAO, the beacon-extension DAO and a value source over the settings DAO. It forwards six
 * arguments to BaseAccountRepository, passes all nine with their names to pb_2.k, and then assigns
 * its own fields.
 */
package app.di3;

import android.content.SharedPreferences;

import app.db.CurrentProfileDao;
import app.db.ProfileDao;
import app.parking.dao.ParkedVehicleDao;
import app.storage.AccountDao;
import app.storage.AuthorizeApplicationDao;
import app.ticketing.BaseAccountRepository;
import beacon.db.BeaconExtDao;
import beacon.db.BeaconRegistry;
import cico.CICOSettingsDao;
import proto.pb_2;

public final class CicoStore extends BaseAccountRepository {

  public final BeaconRegistry cicoLastDao;
  public final CICOSettingsDao cicoSettingsDao;
  public final BeaconExtDao beaconEntityExtDao;
  /** The stored way a trip is confirmed (the CICO settings' authorization type). */
  public final provider.ValueSource authTypeProvider;

  public CicoStore(
      BeaconRegistry cicoDao, ParkedVehicleDao parkedDao, AccountDao accountDao,
      AuthorizeApplicationDao authDao, ProfileDao profileDao, SharedPreferences prefs,
      CurrentProfileDao profileDao2, CICOSettingsDao cicoSettingsDao, BeaconExtDao beaconDao) {

    // Its parameters list ProfileDao before CurrentProfileDao, so profileDao2 and profileDao are
    // swapped here. This gives the superclass the current profile fourth and the profile fifth, as
    // the other subclasses do.
    super(prefs, accountDao, authDao, profileDao2, profileDao, parkedDao);
    pb_2.k(cicoDao, "cicoLastDao");
    pb_2.k(parkedDao, "parkedVehicleDao");
    pb_2.k(accountDao, "accountDao");
    pb_2.k(authDao, "authorizeApplicationDao");
    pb_2.k(profileDao, "profileDao");
    pb_2.k(prefs, "sharedPreferences");
    pb_2.k(profileDao2, "currentProfileDao");
    pb_2.k(cicoSettingsDao, "cicoSettigsDao");
    pb_2.k(beaconDao, "beaconEntityExtDao");

    cicoLastDao = cicoDao;
    this.cicoSettingsDao = cicoSettingsDao;
    beaconEntityExtDao = beaconDao;
    // Built last, from the same cicoSettingsDao argument just stored in the field above.
    authTypeProvider = new provider.ValueSource(cicoSettingsDao);
  }
}
