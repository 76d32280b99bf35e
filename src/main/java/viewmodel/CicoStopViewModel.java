package viewmodel;

import com.google.android.gms.maps.model.Marker;

import java.util.ArrayList;

import api.ImkaApi;

import app.di3.CicoStore;
import app.viewmodel.CICOLineViewModel;

import pl.bralenor.mka.imka.response.schedule.TransportGroupStop;

/**
 * View model of the check-in/check-out stop screen (CICOStopActivity), written from its callers:
 * the line screen's state and service-info request (CICOLineViewModel), with the stop group shown
 * and its map markers (and the one picked on the map).
 */
public final class CicoStopViewModel extends CICOLineViewModel {
    public TransportGroupStop groupStop;
    public final ArrayList<Marker> stopMarkers = new ArrayList<>();
    public Marker selectedMarker;
    /** The index in stopMarkers of the stop picked on the map, -1 when none is. */
    public int selectedMarkerIndex = -1;

    public CicoStopViewModel(CicoStore repository, ImkaApi httpServices) {
        super(repository, httpServices);
    }
}
