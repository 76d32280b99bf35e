package pl.bralenor.mka.imka.ui.spp

import android.os.Bundle
import pl.bralenor.mka.imka.R
import pl.bralenor.mka.imka.ui.BasedActivity

/**
 * The summary of a parking that has ended ("parkingActive"), opened from the parked vehicle's
 * screen when its time runs out.
 */
class ParkingSummaryActivity : BasedActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_parking_summary)
    }

    companion object {
        const val DEFAULT_RESULT = 0
    }
}
