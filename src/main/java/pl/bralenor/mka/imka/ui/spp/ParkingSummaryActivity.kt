package pl.bralenor.mka.imka.ui.spp

import android.os.Bundle
import android.widget.TextView
import app.parking.ParkingSummaryHandler
import parking.ParkingSummaryViewModel
import pl.bralenor.mka.imka.R
import pl.bralenor.mka.imka.response.spp.StopParking
import pl.bralenor.mka.imka.ui.BasedActivity

/**
 * The summary of a parking that has ended ("parkingActive"), opened from the parked vehicle's
 * screen when it is stopped ("stopParking": what was paid and for how many minutes) or when its
 * time runs out ("minutes"). Written from its callers (ParkedVehicleInfoHandler,
 * ParkingTimerTickListener, ParkingSummaryHandler): the vehicle, zone and city of the parking, the
 * amount and the time paid, and a button back to the main screen.
 */
class ParkingSummaryActivity : BasedActivity() {
    private val viewModelLazy = lazy(ParkingSummaryHandler(this, 0))

    val viewModel: ParkingSummaryViewModel
        get() = viewModelLazy.value as ParkingSummaryViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_parking_summary)
        viewModel.loadActiveParking(intent.getParcelableExtra("parkingActive"))
        val item = viewModel.activeParkingItem
        val stopped = intent.getParcelableExtra<StopParking>("stopParking")?.sppStopActiveParkingResponse
        findViewById<TextView>(R.id.tv_vehicle_name).text = if (item?.vehicleName.isNullOrEmpty()) getString(R.string.my_vehicle) else item?.vehicleName
        findViewById<TextView>(R.id.tv_vehicle_nr).text = item?.vehicleRegistrationNumber
        findViewById<TextView>(R.id.tv_parking_zone_name).text = viewModel.tariff?.name
        findViewById<TextView>(R.id.tv_chosen_city).text = viewModel.city?.cityName
        findViewById<TextView>(R.id.tv_price).text = stopped?.payedAmount ?: item?.payedAmount?.toString()
        findViewById<TextView>(R.id.tv_time).text = (stopped?.payedTime ?: intent.getIntExtra("minutes", item?.payedTime ?: 0)).toString()
        findViewById<TextView>(R.id.bt_back_to_main).setOnClickListener { ParkingSummaryHandler(this, 1).invoke() }
    }

    companion object {
        const val DEFAULT_RESULT = 0
    }
}
