/*
 * A Gson TypeToken subclass whose superclass type records List<? extends LatLng> for Gson to read
 * at runtime.
 */
package pl.bralenor.mka.imka.db.converters;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class LatLngConverter$storedStringToMyObjects$listType$1 extends TypeToken<List<? extends LatLng>> {
}
