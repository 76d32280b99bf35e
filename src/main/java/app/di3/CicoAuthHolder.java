/*
 * Holds the two CICO settings DAOs and the authorize-application DAO after all four constructor
 * arguments, including the shared preferences, are passed with their names to pb_2.k.
 */
package app.di3;

import android.content.SharedPreferences;

import app.storage.AuthorizeApplicationDao;
import cico.CICOSettingsDao;
import settings.GetCICOSettingsDao;
import proto.pb_2;

public final class CicoAuthHolder {

  public final CICOSettingsDao cicoSettingsDao;
  public final GetCICOSettingsDao getCICOSettingsDao;
  public final AuthorizeApplicationDao authorizeApplicationDao;

  public CicoAuthHolder(
      SharedPreferences prefs, CICOSettingsDao cicoSettingsDao,
      GetCICOSettingsDao getCICOSettingsDao, AuthorizeApplicationDao authDao) {

    // All pb_2.k calls run before any field is assigned.
    pb_2.k(prefs, "sharedPreferences");
    pb_2.k(cicoSettingsDao, "cicoSettingsDao");
    pb_2.k(getCICOSettingsDao, "getCICOSettingsDao");
    pb_2.k(authDao, "authorizeApplicationDao");
    this.cicoSettingsDao = cicoSettingsDao;
    this.getCICOSettingsDao = getCICOSettingsDao;
    authorizeApplicationDao = authDao;
  }
}
