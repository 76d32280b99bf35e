/*
 * Handles the answer to a location permission request for a BaseMapActivity and, when fine or
 * coarse location is allowed, stores a new ca.c_2 as the activity's fusedLocationProviderClient
 * and calls enableMyLocation.
 */
package app.ui.handlers;

import android.os.Build;

import app.permissions.PermissionResults;

import java.util.Map;

import pl.bralenor.mka.imka.ui.BaseMapActivity;

public final class LocationPermissionCallback implements androidx.activity.result.a_2<Map<String, Boolean>>, pa.d_2 {
    public final BaseMapActivity activity;

    @Override
    public final void c(Object obj) {
        BaseMapActivity baseMapActivity = this.activity;
        Map map = (Map) obj;
        boolean granted = true;
        // On API 24 and up the answer is read from the result map, where a missing entry counts as
        // false; below that each permission is checked through d1.h_2.a, and a result of 0 for
        // either counts as allowed.
        if (Build.VERSION.SDK_INT >= 24) {
            Boolean defaultValue = Boolean.FALSE;
            if (!(Boolean) PermissionResults.fineLocationOrDefault(map, defaultValue)
                    && !(Boolean) PermissionResults.coarseLocationOrDefault(map, defaultValue)) {
                granted = false;
            }
        } else if (d1.h_2.a(baseMapActivity, "android.permission.ACCESS_FINE_LOCATION") != 0
                && d1.h_2.a(baseMapActivity, "android.permission.ACCESS_COARSE_LOCATION") != 0) {
            granted = false;
        }
        // One allowed permission is enough; a fresh client is stored on each grant, and the last
        // location is requested only when getAutoLocate is true.
        if (granted) {
            int locationServices = oa.d_2.a;
            baseMapActivity.fusedLocationProviderClient = new ca.c_2(baseMapActivity);
            if (baseMapActivity.getAutoLocate()) {
                BaseMapActivity.requestLastLocation(baseMapActivity);
            }
            baseMapActivity.enableMyLocation();
        }
    }

    @Override
    public final boolean d1() {
        BaseMapActivity baseMapActivity = this.activity;
        BaseMapActivity.requestLastLocation(baseMapActivity);
        return false;
    }

    public LocationPermissionCallback(BaseMapActivity baseMapActivity) {
        this.activity = baseMapActivity;
    }
}
