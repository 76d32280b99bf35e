package pl.bralenor.mka.imka.entity

import com.google.android.gms.maps.model.LatLng

/**
 * A stop drawn on a map: its name, position and, for timetable routes, the route variant it
 * belongs to (null where the stop has none).
 */
class StopMarker(name: String?, position: LatLng, val routeVariant: Int? = null) {
    val stopName: String? = name
    val latLng: LatLng = position
}
