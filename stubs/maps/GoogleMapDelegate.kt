// Stands in for GoogleMap's remote map delegate (IGoogleMapDelegate) as BaseMapActivity reaches it, where R8 inlined setMapType and setPadding into obtainData/transact: GoogleMap.delegate gives it for the map, obtainData() a parcel for the arguments, transact(data, code) reads them back and calls the map's own setter (16 setMapType, 39 setPadding, the delegate's codes for them). showMyLocation() is isMyLocationEnabled = true; setTileResult(update) is animateCamera(update).
package maps

import android.os.Parcel
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.GoogleMap

class GoogleMapDelegate(private val map: GoogleMap) {
    fun obtainData(): Parcel = Parcel.obtain()

    fun transact(data: Parcel, code: Int) {
        data.setDataPosition(0)
        try {
            when (code) {
                16 -> map.mapType = data.readInt()
                39 -> map.setPadding(data.readInt(), data.readInt(), data.readInt(), data.readInt())
                else -> throw IllegalArgumentException("no map call for transaction $code")
            }
        } finally {
            data.recycle()
        }
    }
}

val GoogleMap.delegate: GoogleMapDelegate
    get() = GoogleMapDelegate(this)

@Suppress("MissingPermission")
fun GoogleMap.showMyLocation() {
    isMyLocationEnabled = true
}

fun GoogleMap.setTileResult(update: CameraUpdate) {
    animateCamera(update)
}
