package summary;

import androidx.lifecycle.y0_2;

import api.ImkaApi;

import app.di3.AppStore;

import pl.bralenor.mka.imka.entity.beacon.BeaconEntity;

/**
 * View model of the trip summary (CICOSummaryActivity): holds the finished trip's beacon, which
 * the screen takes from its "beacon" extra and reads back for every field it shows.
 */
public final class CicoSummaryViewModel extends y0_2 {
    public final AppStore repository;
    public final ImkaApi httpServices;
    public BeaconEntity beacon;

    public CicoSummaryViewModel(AppStore repository, ImkaApi httpServices) {
        this.repository = repository;
        this.httpServices = httpServices;
    }
}
