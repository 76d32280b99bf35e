// Stands in for com.google.android.gms.maps.CameraUpdateFactory under the name the map callers give it: latLngZoom is newLatLngZoom; newLatLngBounds(bounds, width, height) is newLatLngBounds(bounds, width, height, 30), the padding R8 folded in (the merged copy in app.vision.CameraUpdateFactory writes 30).
package util;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdates {
    private CameraUpdates() {
    }

    /** newLatLngZoom(latLng, zoom) */
    public static CameraUpdate latLngZoom(LatLng latLng, float zoom) {
        return CameraUpdateFactory.newLatLngZoom(latLng, zoom);
    }

    /** newLatLngZoom(latLng, zoom) */
    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        return CameraUpdateFactory.newLatLngZoom(latLng, zoom);
    }

    /** newLatLngBounds(bounds, width, height, 30) */
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int width, int height) {
        return CameraUpdateFactory.newLatLngBounds(bounds, width, height, 30);
    }
}
