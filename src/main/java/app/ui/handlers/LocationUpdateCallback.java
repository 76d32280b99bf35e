/*
 * Receives fused location updates for two map screens, chosen by selector. Selector 0 stores each
 * non-null last location in MainActivity's view model. Any other selector drives
 * SelectParkingZoneActivity. There, the first fix after the map is ready is stored and loads city
 * areas, and later fixes reload only after moving more than 10 metres from the stored one.
 */
package app.ui.handlers;

import android.location.Location;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;

import proto.PreconditionsUtil;

import pl.bralenor.mka.imka.ui.BaseMapActivity;
import pl.bralenor.mka.imka.ui.MainActivity;
import pl.bralenor.mka.imka.ui.spp.SelectParkingZoneActivity;

public final class LocationUpdateCallback extends LocationCallback {
    public final int selector;
    /**
     * Cast to MainActivity for selector 0 and to SelectParkingZoneActivity otherwise; a mismatch
     * fails with ClassCastException.
     */
    public final BaseMapActivity activity;

    public LocationUpdateCallback(BaseMapActivity baseMapActivity, int i) {
        this.selector = i;
        this.activity = baseMapActivity;
    }

    @Override // com.google.android.gms.location.LocationCallback
    public final void onLocationResult(LocationResult locationResult) {
        switch (this.selector) {
            case 0:
                PreconditionsUtil.checkNotNullParam(locationResult, "locationResult");
                locationResult.getLastLocation();
                Location lastLocation = locationResult.getLastLocation();
                MainActivity mainActivity = (MainActivity) this.activity;
                if (lastLocation != null) {
                    // The newest fix overwrites the previous one; a null fix leaves it unchanged.
                    mainActivity.getViewModel().lastLocation = lastLocation;
                    return;
                }
                return;
            default:
                PreconditionsUtil.checkNotNullParam(locationResult, "locationResult");
                locationResult.getLastLocation();
                Location newLocation = locationResult.getLastLocation();
                if (newLocation != null) {
                    SelectParkingZoneActivity selectParkingZoneActivity = (SelectParkingZoneActivity) this.activity;
                    // While googleMap is null, no location is stored, so fixes before then are
                    // dropped; the first fix after the map exists is stored and loaded at once.
                    if (selectParkingZoneActivity.getViewModel().location == null && selectParkingZoneActivity.googleMap != null) {
                        selectParkingZoneActivity.getViewModel().location = newLocation;
                        selectParkingZoneActivity.safeloadCityAreas(newLocation);
                    }
                    // Only react again once the position moved more than 10 metres.
                    if (selectParkingZoneActivity.getViewModel().location != null) {
                        Location location = selectParkingZoneActivity.getViewModel().location;
                        PreconditionsUtil.checkNotNull(location);
                        // The comparison is against the last stored location, not the previous
                        // fix. From a stored point, a fix 12 m away reloads and becomes the new
                        // reference, while one 8 m away is ignored. Right after the first store
                        // the distance is 0, so that fix does not load twice.
                        if (newLocation.distanceTo(location) > 10.0f) {
                            selectParkingZoneActivity.getViewModel().location = newLocation;
                            selectParkingZoneActivity.safeloadCityAreas(newLocation);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
