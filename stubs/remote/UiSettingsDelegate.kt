// Stands in for UiSettings' remote delegate (IUiSettingsDelegate) as BaseMapActivity reaches it, where R8 inlined the setters into obtainData/transact: UiSettings.delegate gives it, transact(data, code) reads the flag back and calls the setter of that code (1 setZoomControlsEnabled, 2 setCompassEnabled, 4 setScrollGesturesEnabled, 5 setZoomGesturesEnabled, 7 setRotateGesturesEnabled). setDataCollectionEnabled(b) is setMyLocationButtonEnabled(b); setAutoInitEnabled(b) is read as setMapToolbarEnabled(b) (a guess: the callers set it true, then false once the map is set up).
package remote

import android.os.Parcel
import com.google.android.gms.maps.UiSettings

class UiSettingsDelegate(private val settings: UiSettings) {
    fun obtainData(): Parcel = Parcel.obtain()

    fun transact(data: Parcel, code: Int) {
        data.setDataPosition(0)
        try {
            val enabled = data.readInt() != 0
            when (code) {
                1 -> settings.isZoomControlsEnabled = enabled
                2 -> settings.isCompassEnabled = enabled
                4 -> settings.isScrollGesturesEnabled = enabled
                5 -> settings.isZoomGesturesEnabled = enabled
                7 -> settings.isRotateGesturesEnabled = enabled
                else -> throw IllegalArgumentException("no settings call for transaction $code")
            }
        } finally {
            data.recycle()
        }
    }
}

val UiSettings.delegate: UiSettingsDelegate
    get() = UiSettingsDelegate(this)

fun UiSettings.setDataCollectionEnabled(enabled: Boolean) {
    isMyLocationButtonEnabled = enabled
}

fun UiSettings.setAutoInitEnabled(enabled: Boolean) {
    isMapToolbarEnabled = enabled
}
