// Stands in for MarkerOptions' and PolylineOptions' setters under the R8 field names TransportMapMarkers writes (R8 inlined the setters into field writes; the names follow the fields' order in play-services-maps 17.0.0): MarkerOptions g is title, t is icon, X/Y are the anchor's u/v, h0 is flat, m0 is zIndex; PolylineOptions Z is clickable. GoogleMap.addPolylineOptions(options) is addPolyline(options); Polyline.setItems(list) is setPattern(list); LatLngBounds.Builder.add(point) is include(point).
package maps

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PatternItem
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions

var MarkerOptions.g: String?
    get() = title
    set(value) {
        title(value)
    }

var MarkerOptions.t: BitmapDescriptor?
    get() = icon
    set(value) {
        icon(value)
    }

var MarkerOptions.X: Float
    get() = anchorU
    set(value) {
        anchor(value, anchorV)
    }

var MarkerOptions.Y: Float
    get() = anchorV
    set(value) {
        anchor(anchorU, value)
    }

var MarkerOptions.h0: Boolean
    get() = isFlat
    set(value) {
        flat(value)
    }

var MarkerOptions.m0: Float
    get() = zIndex
    set(value) {
        zIndex(value)
    }

var PolylineOptions.Z: Boolean
    get() = isClickable
    set(value) {
        clickable(value)
    }

fun GoogleMap.addPolylineOptions(options: PolylineOptions): Polyline = addPolyline(options)

/** setPattern(items); the callers declare the list as List<LatLng>, it carries the pattern items. */
@Suppress("UNCHECKED_CAST")
fun Polyline.setItems(items: List<*>) {
    setPattern(items as List<PatternItem>)
}

fun LatLngBounds.Builder.add(point: LatLng): LatLngBounds.Builder = include(point)
