package pl.bralenor.mka.imka.ui.spp

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import app.cico.CICOPagerAdapter
import app.parking.ActivityResultObserver
import app.parking.ParkingZoneAction
import app.parking.ParkingZoneCallback
import app.parking.TabSelectionListener
import app.parking.ui.ParkingAmountFragment
import app.parking.ui.ParkingTimeFragment
import app.parking.ui.StartStopFragment
import app.ui.UiUtils
import com.google.android.material.tabs.TabLayout
import parking.StartParkingViewModel
import pl.bralenor.mka.imka.R
import pl.bralenor.mka.imka.entity.spp.City
import pl.bralenor.mka.imka.entity.spp.VehiclesItem
import pl.bralenor.mka.imka.response.spp.SppTariffsItem
import pl.bralenor.mka.imka.ui.BasedActivity

/**
 * Starting a parking: city and zone, vehicle, and the time, amount or start-stop tab. The main
 * screen opens it when no parking is active, and the active-parking list with the ids of the
 * vehicles already parked ("vehicles_id"). Its actions are ParkingZoneAction (0 start, 1 vehicle,
 * 2 close, 3 zone), its loads answer ParkingZoneCallback, its pages TabSelectionListener.
 */
class ParkingZoneActivity : BasedActivity() {
    val cachedViews: LinkedHashMap<Int, View> = LinkedHashMap()
    private val viewModelLazy = lazy(ParkingZoneAction(this, 4))

    val viewModel: StartParkingViewModel
        @JvmName("viewModelValue") get() = viewModelLazy.value as StartParkingViewModel

    fun getViewModel(): StartParkingViewModel = viewModel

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
        viewModel.vehicleIds = intent.getParcelableArrayListExtra<android.os.Parcelable>("vehicles_id")
        val adapter = CICOPagerAdapter(supportFragmentManager)
        adapter.addFragment(ParkingTimeFragment(), getString(R.string.on_time))
        adapter.addFragment(ParkingAmountFragment(), getString(R.string.for_amount))
        adapter.addFragment(StartStopFragment(), getString(R.string.start_stop))
        viewModel.selectedItems = adapter.fragments
        val pager = findCachedViewById(R.id.viewpager) as ViewPager
        pager.adapter = adapter
        pager.addOnPageChangeListener(TabSelectionListener(this, 0))
        (findCachedViewById(R.id.tabs) as TabLayout).setupWithViewPager(pager)

        viewModel.parkingZoneLiveData.observe(this, Observer<Any?> { ParkingZoneCallback(this, 0).invoke(it) })
        viewModel.parkingZoneStartStopLiveData.observe(this, Observer<Any?> { ParkingZoneCallback(this, 1).invoke(it) })
        viewModel.paymentTypesLiveData.observe(this, Observer<Any?> { ParkingZoneCallback(this, 3).invoke(it) })
        viewModel.vehiclesLiveData.observe(this, Observer<Any?> { ParkingZoneCallback(this, 4).invoke(it) })
        viewModel.response.observe(this, Observer<Any?> { ParkingZoneCallback(this, 5).invoke(it) })
        viewModel.responseData.observe(this, Observer<Any?> { ParkingZoneCallback(this, 5).invoke(it) })
        viewModel.mutablePaymentResult.observe(this, Observer<Any?> { ParkingZoneCallback(this, 2).invoke(it) })
        viewModel.errorMsg.observe(this, ActivityResultObserver(this, 1))

        UiUtils.setDebouncedClickListener(findCachedViewById(R.id.bt_start)!!, ParkingZoneAction(this, 0))
        UiUtils.setDebouncedClickListener(findCachedViewById(R.id.rl_vehicle)!!, ParkingZoneAction(this, 1))
        UiUtils.setDebouncedClickListener(findCachedViewById(R.id.iv_back)!!, ParkingZoneAction(this, 2))
        UiUtils.setDebouncedClickListener(findCachedViewById(R.id.rl_zone)!!, ParkingZoneAction(this, 3))
        showZone()
        updateStartButton()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data == null) return
        when (requestCode) {
            // The zone screen (directly or through the city list) hands back the city and tariff.
            1007, 1008 -> {
                val city = data.getParcelableExtra<City>("city")
                if (city != null) viewModel.saveCity(city)
                viewModel.tariff = data.getParcelableExtra<SppTariffsItem>("tariff")
                viewModel.tariffId = viewModel.tariff?.id
                showZone()
            }
            // The vehicle list and the add-vehicle screen hand back the chosen or added vehicle.
            0, 1006 -> {
                val vehicle = data.getParcelableExtra<VehiclesItem>("vehicle")
                    ?: data.getParcelableExtra<VehiclesItem>("vehicle_add")
                if (vehicle != null) viewModel.vehicle = vehicle
                showVehicle(viewModel.vehicle)
            }
            // The payment screen closed after a purchase: this screen closes with it.
            1043 -> {
                setResult(resultCode, data)
                finish()
            }
        }
    }

    fun showZone() {
        (findCachedViewById(R.id.tv_city) as TextView).text = viewModel.city?.cityName ?: ""
        (findCachedViewById(R.id.tv_zone_name) as TextView).text = viewModel.tariff?.name ?: getString(R.string.zone_choose)
        updateStartButton()
    }

    fun showVehicle(vehicle: VehiclesItem?) {
        (findCachedViewById(R.id.tv_vehicle_nr) as TextView).text = vehicle?.nr ?: getString(R.string.my_vehicle)
        (findCachedViewById(R.id.tv_vehicle_name) as TextView).text = vehicle?.name ?: ""
        updateStartButton()
    }

    /** A tab whose payment kind the account may not use is drawn faded. */
    fun setTabTextColor(index: Int, enabled: Boolean) {
        val tab = (findCachedViewById(R.id.tabs) as TabLayout).getTabAt(index) ?: return
        tab.view.isEnabled = enabled
        tab.view.alpha = if (enabled) 1f else 0.4f
    }

    /** City, zone and vehicle are all chosen. */
    fun isSelectionComplete(): Boolean = viewModel.city != null && viewModel.tariff != null && viewModel.vehicle != null

    /** Each tab decides when its start button may be tapped. */
    fun updateStartButton() {
        when (val current = viewModel.dialog ?: viewModel.selectedItems?.firstOrNull()) {
            is ParkingTimeFragment -> if (current.isAdded && current.view != null) current.updateButtonState()
            is ParkingAmountFragment -> current.updateStartButton()
            else -> UiUtils.setButtonState(findCachedViewById(R.id.bt_start) as Button, this, isSelectionComplete())
        }
    }

    /** After the cost is known the account's payment methods are loaded; then the payment screen opens. */
    fun requestStart() {
        blockUI(findCachedViewById(R.id.progressbar) as RelativeLayout?)
        viewModel.startPayment(this)
    }

    companion object {
        const val DEFAULT_REQUEST = 0

        /** With no time or amount payment allowed but start-stop allowed, the start-stop page opens. */
        @JvmStatic
        fun openZonePageIfEmpty(activity: ParkingZoneActivity) {
            val methods = activity.viewModel.paymentMethods
            val startStop = activity.viewModel.zones
            if (methods != null && methods.isEmpty() && !startStop.isNullOrEmpty()) {
                (activity.findCachedViewById(R.id.viewpager) as ViewPager).currentItem = 2
            }
        }
    }
}
