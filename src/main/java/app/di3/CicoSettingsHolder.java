/*
 * Keeps the CICO settings DAO after it and a beacon-extension DAO are passed with their names to
 * pb_2.k.
 */
package app.di3;

import beacon.db.BeaconExtDao;
import cico.CICOSettingsDao;
import proto.pb_2;

public final class CicoSettingsHolder {

  public final CICOSettingsDao cicoSettingsDao;

  public CicoSettingsHolder(CICOSettingsDao cicoSettingsDao, BeaconExtDao beaconDao) {
    pb_2.k(cicoSettingsDao, "cicoSettigsDao");
    pb_2.k(beaconDao, "beaconEntityExtDao");
    this.cicoSettingsDao = cicoSettingsDao;
  }
}
