// Stands in for com.google.android.gms.maps.CameraUpdateFactory.newLatLngBounds under the name the parking zones call it: fitBounds(bounds, width, height) is newLatLngBounds(bounds, width, height, 30) (see util.CameraUpdates).
package camera;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.model.LatLngBounds;

public final class MapCameraHelper {
    private MapCameraHelper() {
    }

    /** newLatLngBounds(bounds, width, height, 30) */
    public static CameraUpdate fitBounds(LatLngBounds bounds, int width, int height) {
        return util.CameraUpdates.newLatLngBounds(bounds, width, height);
    }
}
