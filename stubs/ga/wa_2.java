// Stands in for com.google.android.gms.maps.CameraUpdateFactory under its R8 name: h(latLng, zoom) is newLatLngZoom(latLng, zoom).
package ga;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;

public final class wa_2 {
    private wa_2() {
    }

    /** newLatLngZoom(latLng, zoom) */
    public static CameraUpdate h(LatLng latLng, float zoom) {
        return CameraUpdateFactory.newLatLngZoom(latLng, zoom);
    }
}
