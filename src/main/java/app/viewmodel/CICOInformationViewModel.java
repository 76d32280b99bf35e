package app.viewmodel;

import androidx.lifecycle.ViewModel;

import java.util.List;

import cico.CICOSettingsDao;
import provider.ValueSource;

import pl.bralenor.mka.imka.entity.beacon.BeaconEntityExt;
import pl.bralenor.mka.imka.response.cico.StopListItem;

/**
 * View model of the connection's information screen (CICOInformationActivity), written from its
 * callers: the trip the screen was opened with (its beacon, the cost, the profile's name and the
 * currency, from the intent), the stored authorization type a slide is confirmed with, and the
 * route whose first line's stops the route tab lists (null: nothing sets it, so the tab is empty).
 */
public final class CICOInformationViewModel extends ViewModel {
    public BeaconEntityExt beacon;
    public double cost;
    public String profileName;
    public String currency;
    public final Source authorizationType;
    public Route beaconEntity;

    public CICOInformationViewModel(CICOSettingsDao cicoSettingsDao) {
        this.authorizationType = new Source(new ValueSource(cicoSettingsDao));
    }

    /** Where the authorization type is read from. */
    public static final class Source {
        public final Object source;

        public Source(Object source) {
            this.source = source;
        }
    }

    /** A route as the route tab reads it: its lines, each with its stops. */
    public interface Route {
        List<RouteLine> getLines();
    }

    public interface RouteLine {
        List<StopListItem> getStops();
    }
}
