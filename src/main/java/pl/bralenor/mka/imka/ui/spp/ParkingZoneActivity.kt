package pl.bralenor.mka.imka.ui.spp

import android.os.Bundle
import android.view.View
import pl.bralenor.mka.imka.R
import pl.bralenor.mka.imka.ui.BasedActivity

/**
 * Starting a parking: city and zone, vehicle, and the time, amount or start-stop tab. The main
 * screen opens it when no parking is active, and the active-parking list with the ids of the
 * vehicles already parked ("vehicles_id").
 */
class ParkingZoneActivity : BasedActivity() {
    val cachedViews: LinkedHashMap<Int, View> = LinkedHashMap()

    // Looks up a view by id and keeps it for later lookups
    fun findCachedViewById(viewId: Int): View? {
        var view = cachedViews[viewId]
        if (view == null) {
            view = findViewById<View>(viewId)
            if (view != null) {
                cachedViews[viewId] = view
            }
        }
        return view
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_parking_zone)
    }
}
