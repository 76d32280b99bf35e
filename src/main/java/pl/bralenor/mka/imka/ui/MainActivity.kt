/*
 * Runs the app's home screen: a map with stop search, a bottom sheet of active tickets, wallets,
 * parking and journey panels, and the vehicle check-in/check-out (CICO) flow. onCreate wires
 * cached views, click handlers, the ticket and wallet lists and a once-a-minute ticket redraw,
 * then asks for the map; onMapReady attaches the search box, camera-idle and marker listeners.
 * From there each camera stop or search action sends the widened visible bounds to searchStops,
 * which fills the view model's live data. A CICO tap goes through onboarding, then Bluetooth and
 * location checks, then startCicoPolling, which starts BeaconService; child screens report back
 * through the request codes handled in onActivityResult. All shared state (loading flags,
 * journeys, tickets, timer disposables) lives in the BeaconViewModel from getMapViewModel, and the
 * timers started here are disposed in onStop or onDestroy.
 */
package pl.bralenor.mka.imka.ui

import pl.bralenor.mka.imka.ui.notification.NotificationsActivity as NotificationsAndSettingsActivity
import pl.bralenor.mka.imka.ui.wizard.ShoppingWizardActivity as TicketsActivity
import pl.bralenor.mka.imka.ui.event.EventsListActivity
import pl.bralenor.mka.imka.ui.ralleVex.RalleVexHarvestedActivity as HarvestKCardActivity
import app.ui.adapter.MixedItemAdapter as ActiveTicketsAdapter
import app.ticket.holder.TicketListener as TicketItemListener
import adapter.WalletAdapter
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.Animatable
import android.location.LocationListener
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.app.TimeTickReceiver as e0_2
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.callback.ServiceUtils.requestPaymentTypesWithAction as fetchCustomerPayments
import app.api.callback.ViewportUtils.loadTransportLocations as searchStops
import beacon.isBluetoothLeSupported
import registry.ProtoRegistry.updateCicoState as setCicoState
import com.airbnb.lottie.LottieAnimationView
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.wearable.CapabilityClient
import com.google.android.gms.wearable.CapabilityInfo
import com.google.android.gms.wearable.DataClient
import com.google.android.gms.wearable.DataEventBuffer
import com.google.android.gms.wearable.DataMapItem
import com.google.android.gms.wearable.Wearable
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.messaging.FirebaseMessaging
import app.widgets.SpacingItemDecoration
import app.dialog.ThreeButtonDialog as AlertDialogFeedback
import helpers.fetchParkingSettings
import helpers.fetchSubscriptions
import helpers.fetchVehicles
import helpers.fetchZones
import app.ui.UiUtils.setPeekHeight as setViewHeight
import java.util.Date
import java.util.Timer
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import navigation.BackPressHandler
import network.NetworkChecker.checkNetwork
import network.NetworkChecker.isNetworkAvailable
import pl.bralenor.mka.imka.R
import pl.bralenor.mka.imka.entity.ErrorMsg
import pl.bralenor.mka.imka.entity.GoogleMapsPosition
import pl.bralenor.mka.imka.entity.OperatorAndWallet
import pl.bralenor.mka.imka.entity.Ticket
import pl.bralenor.mka.imka.entity.TicketsId
import pl.bralenor.mka.imka.entity.cico.DataEventsResponse
import pl.bralenor.mka.imka.entity.parking.ParkingAndParkingStats
import pl.bralenor.mka.imka.entity.profile.CurrentProfile
import pl.bralenor.mka.imka.entity.profile.Profile
import pl.bralenor.mka.imka.entity.profile.ProfileDisplay
import pl.bralenor.mka.imka.enum_.CICOState
import pl.bralenor.mka.imka.enum_.PaymentMethod
import pl.bralenor.mka.imka.enum_.RequestName
import pl.bralenor.mka.imka.enum_.TransactionStatusEnum
import pl.bralenor.mka.imka.request.TransportLocations
import pl.bralenor.mka.imka.response.planner.Journey
import pl.bralenor.mka.imka.response.spp.ParkingActiveListItem
import pl.bralenor.mka.imka.service.BeaconService
import pl.bralenor.mka.imka.ui.cico.CICOPermissionActivity
import pl.bralenor.mka.imka.ui.login.ChooseVersionApplicationActivity
import pl.bralenor.mka.imka.ui.onBoarding.OnBoardingActivity
import pl.bralenor.mka.imka.ui.schedules.SchedulesActivity
import pl.bralenor.mka.imka.ui.spp.ActiveParkingActivity
import pl.bralenor.mka.imka.ui.spp.ParkedVehicleInfoActivity
import pl.bralenor.mka.imka.ui.spp.ParkingZoneActivity
import pl.bralenor.mka.imka.ui.tickets.ControlTicketActivity
import adapter.ProfileSelectionListener
import repository.updateTicketStatuses
import stops.StopsListener
import update.AppUpdateManager
import app.ui.AnimatedImageTarget as RestartAnimationCallback
import app.ui.SlideBarController as SwipeButton
import app.ui.UiUtils as Utils
import kotlinx.coroutines.launch as launchCatching
import kotlinx.coroutines.launch as launchOnMain
import app.beacon.MainViewModel
import app.beacon.BeaconViewModel
import app.beacon.TransportLocationViewModel
import wallet.WalletItemListener
import app.ui.handlers.DelayedTaskCoroutine
import app.ui.handlers.MenuActionHandler

/**
 * The activity registers itself as the map, wearable data and capability, ticket, wallet, profile
 * and stops listener, so callbacks from all these sources arrive on this one object and share the
 * same view model.
 */
class MainActivity : BaseBluetoothActivity(), GoogleMap.OnCameraIdleListener, ProfileSelectionListener, StopsListener, app.error.MainActivityRef,
    TicketItemListener, OnMapReadyCallback, BackPressHandler, CapabilityClient.OnCapabilityChangedListener,
    WalletItemListener, DataClient.OnDataChangedListener {

    /**
     * Id-to-view cache behind findViewByIdCached; only views that were found are stored, so an id
     * absent from the layout is looked up again on every call.
     */
    private val viewCache = LinkedHashMap<Int, View>()
    /**
     * Assigned in onCreate; reloadList, updateActiveTicketsVisibility and onResume read it, so
     * they must not run before onCreate has built the ticket list.
     */
    lateinit var ticketAdapter: ActiveTicketsAdapter
    var walletAdapter: WalletAdapter? = null
    /**
     * Set in onCreate before requestLastLocation is first called there; requestLastLocation
     * depends on it being ready.
     */
    lateinit var lastLocationClient: FusedLocationProviderClient
    lateinit var llBottomSheet: CoordinatorLayout
    /**
     * The stop-observing job returned by observeStops; onPause and onDestroy cancel it, and
     * onResume makes a new one when it is null or cancelled.
     */
    var searchJob: Job? = null
    var snackbar: com.google.android.material.snackbar.Snackbar? = null
    private val viewModel by lazy { ViewModelProvider(this)[MainViewModel::class.java] }
    val secondaryViewModel by lazy { ViewModelProvider(this, viewModelFactory)[TransportLocationViewModel::class.java] }
    /**
     * The same callback object is handed to both startLocationUpdates and stopLocationUpdates,
     * which lets the stop calls in requestLastLocation and onDestroy refer to the registration
     * made earlier.
     */
    private val locationListener = object : com.google.android.gms.location.LocationCallback() {}
    /**
     * Unregistered in onDestroy only when it is non-null.
     */
    var lifecycleObserver: e0_2? = null
    /**
     * Result launchers have to be registered while the activity is being constructed, before it
     * starts; this one is launched in onCreate for the notification permission and its result is
     * ignored.
     */
    private val notificationPermissionLauncher = registerForActivityResult(d.a_2(1)) { }

    /**
     * The two launchers below are registered at construction for the same reason as the field
     * above; their results are ignored.
     */
    init {
        registerForActivityResult(d.c_2()) { }
        registerForActivityResult(d.b_2()) { }
    }

    companion object {
        const val NO_REQUEST_CODE = 0
    }

    // Timer of the slide-to-confirm bar; a check-in posted from the watch cancels it.
    var confirmTimer: Timer? = null

    // On a list-reload event the active tickets are drawn again from the view model.
    fun reloadList() {
        ticketAdapter.notifyDataSetChanged()
        // The ticket count can change with the reload, so the header visibility is worked out
        // again afterwards.
        updateActiveTicketsVisibility()
    }

    /**
     * Collapses the sheet, puts the CICO panel back to idle and then asks the view model to reload
     * its data; collapseBottomSheet does not read its argument, so null is passed.
     */
    fun resetAndRefresh() {
        collapseBottomSheet(null)
        resetCicoUi()
        getMapViewModel().refreshData()
    }

    fun updateActiveTicketsVisibility() {
        // The header hides only when both counts are zero or less; for example 0 tickets with 2
        // discounts keeps it visible.
        if (ticketAdapter.itemCount <= 0 && getMapViewModel().discountCount <= 0) {
            (findViewByIdCached(R.id.tv_active_tickets) as TextView).visibility = View.GONE
        } else {
            (findViewByIdCached(R.id.tv_active_tickets) as TextView).visibility = View.VISIBLE
        }
    }

    /**
     * Stops and hides the swipe-up Lottie hint that onCreate plays when the
     * DISPLAY_START_ANIMATION extra is set, together with its surrounding overlay.
     */
    fun hideStartAnimation() {
        (findViewByIdCached(R.id.anim_lottie) as LottieAnimationView).pauseAnimation()
        (findViewByIdCached(R.id.anim_lottie) as LottieAnimationView).cancelAnimation()
        (findViewByIdCached(R.id.anim_lottie) as LottieAnimationView).clearAnimation()
        (findViewByIdCached(R.id.anim_lottie) as LottieAnimationView).visibility = View.GONE
        (findViewByIdCached(R.id.anim_swipe) as ConstraintLayout).visibility = View.GONE
    }

    /**
     * A tap while a search is loading but not refreshing cancels it through resetCicoUi; when it
     * is both loading and refreshing, it resets only if adapter is non-null and its e flag is
     * false.
     */
    fun onCicoClicked() {
        if (getMapViewModel().isLoading) {
            if (!getMapViewModel().isRefreshing) {
                resetCicoUi()
                return
            }
            val confirmation = adapter
            if (confirmation != null && !confirmation.e) {
                resetCicoUi()
                return
            }
        }

        // While refreshing, unless the same adapter condition holds, the user is asked before
        // turnOffCico runs; answering no does nothing.
        if (getMapViewModel().isRefreshing) {
            val confirmation = adapter
            if (!(confirmation != null && !confirmation.e)) {
                val text = getString(R.string.turn_off_cico)
                val text2 = getString(R.string.do_you_want_turn_off_cico)
                showYesNoDialog({ turnOffCico() }, { }, text, text2)
                return
            }
        }

        // Once the "is_cico_watch" preference is true the Bluetooth check runs at once; otherwise
        // onboarding opens with type 1 under request 1017, and onActivityResult calls
        // checkBluetoothAndStartCico when that screen returns RESULT_OK.
        if (getMapViewModel().mainRepository.sharedPreferences.getBoolean("is_cico_watch", false)) {
            checkBluetoothAndStartCico()
        } else {
            val intent = Intent(this, OnBoardingActivity::class.java)
            intent.putExtra("type", 1)
            startActivityForResult(intent, 1017)
        }
    }

    /**
     * Hides the progress overlay shown by blockUI.
     */
    fun hideProgressBar() {
        (findViewByIdCached(R.id.progress_bar) as RelativeLayout).visibility = View.GONE
        // Clearing FLAG_NOT_TOUCHABLE lets the window take touches again.
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    }

    /**
     * Puts the CICO panel back to idle: the search stops, isLoading is cleared (which is what
     * onCicoClicked checks first), the white circle returns and the search, panel and connection
     * views are hidden.
     */
    private fun resetCicoUi() {
        stopCicoSearch()
        getMapViewModel().isLoading = false
        (findViewByIdCached(R.id.iv_cico_oval) as ImageView).visibility = View.VISIBLE
        (findViewByIdCached(R.id.iv_cico_oval_end) as ImageView).visibility = View.GONE
        (findViewByIdCached(R.id.cico) as RelativeLayout).background = Utils.getDrawableCompat(this, R.drawable.circle_white)
        (findViewByIdCached(R.id.cico_search) as RelativeLayout).visibility = View.GONE
        (findViewByIdCached(R.id.cico_panel) as RelativeLayout).visibility = View.GONE
        (findViewByIdCached(R.id.find_cico_connection) as ConstraintLayout).visibility = View.GONE
        // The same setCicoState / sendCicoState(BeaconService.currentState) pair is used in each
        // place that changes the CICO state in this class.
        setCicoState(CICOState.OFF)
        sendCicoState(BeaconService.currentState)
        // The percent argument is not read by updatePeekHeight, which recomputes the peek height
        // from the screen height.
        updatePeekHeight(0.4)
        val button = findViewByIdCached(R.id.bt_find_cico_connection) as Button
        // Re-enables the find-connection button with its blue style after the reset.
        Utils.setButtonState(button, this, true, R.drawable.bt_state_blue, R.color.white, false)
    }

    /**
     * Fills the active-journey panel from the journey that onResume loads from preferences; a
     * journey with no stages leaves the panel's visibility as it was, and no journey hides it.
     */
    fun updateActiveJourneyPanel() {
        if (getMapViewModel().activeJourney != null) {
            if (getMapViewModel().activeJourney!!.stages.isNotEmpty()) {
                val tvStart = findViewByIdCached(R.id.tv_start) as TextView
                val start = getMapViewModel().activeJourney?.stages!![0].fromPlace.name
                val startName = getMapViewModel().activeJourney?.stages!![0].fromPlace.name
                if (start == getString(R.string.planner_my_location) && startName != null) {
                    tvStart.text = startName
                } else {
                    tvStart.text = start
                }
                // The target is the last stage's toPlace; for example with 3 stages index 2 is
                // used.
                val tvTarget = findViewByIdCached(R.id.tv_target) as TextView
                val stages = getMapViewModel().activeJourney?.stages!!
                val lastIndex = getMapViewModel().activeJourney?.stages!!.size - 1
                val target = stages[lastIndex].toPlace.name
                val targetAddress = getMapViewModel().targetLocationAddress
                // When the target equals the localized "my location" label and a saved address
                // exists, the address is shown in its place.
                if (target == getString(R.string.planner_my_location) && targetAddress != null) {
                    tvTarget.text = targetAddress
                } else {
                    tvTarget.text = target
                }
                (findViewByIdCached(R.id.active_journey) as RelativeLayout).visibility = View.VISIBLE
            }
        } else {
            (findViewByIdCached(R.id.active_journey) as RelativeLayout).visibility = View.GONE
        }
    }

    /**
     * Asks the wearable API for connected nodes; it runs from an IO coroutine in onCreate and
     * again whenever a wearable capability changes.
     */
    fun subscribeToDataClient() {
        Wearable.getNodeClient(this).connectedNodes.addOnSuccessListener { }
    }

    /**
     * Needs both the location permission and location turned on; API 28 and above use
     * isLocationEnabled, older versions accept either the network or the GPS provider.
     */
    fun checkLocationAndStartCico() {
        if (checkLocationPermission(true)) {
            val locationManager = getSystemService(LOCATION_SERVICE) as LocationManager
            val isLocationEnabled = when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> locationManager.isLocationEnabled
                else -> locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER) ||
                        locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
            }
            if (isLocationEnabled) {
                startCicoSearching()
                return
            }
        }
        // Whenever a check fails, CICOPermissionActivity opens under request 1033, and a RESULT_OK
        // from it leads onActivityResult to startCicoSearching.
        startActivityForResult(Intent(this, CICOPermissionActivity::class.java), 1033)
    }

    /**
     * With BLE support, Bluetooth that is missing or off only produces a dialog pointing to the
     * Bluetooth settings; no search starts, so the user has to tap CICO again afterwards.
     */
    fun checkBluetoothAndStartCico() {
        if (isBluetoothLeSupported(this)) {
            val bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
            if (bluetoothAdapter == null || (!bluetoothAdapter.isEnabled && BluetoothAdapter.STATE_ON != bluetoothAdapter.state)) {
                val text = getString(R.string.turn_on_bluetooth)
                val text2 = getString(R.string.do_you_want_turn_on_bluetooth)
                showYesNoDialog({ startActivity(Intent(Settings.ACTION_BLUETOOTH_SETTINGS)) }, { }, text, text2)
            } else {
                checkLocationAndStartCico()
            }
        } else {
            // Without BLE the same polling UI starts, but the state is MANUAL instead of
            // SEARCHING.
            startCicoPolling()
            setCicoState(CICOState.MANUAL)
            sendCicoState(BeaconService.currentState)
        }
    }

    /**
     * Does nothing without a network, and the callback is then never used; with a network the UI
     * is blocked and tickets are always fetched.
     */
    fun loadAccountData(callback: () -> Unit) {
        if (checkNetwork(this)) {
            blockUI(findViewByIdCached(R.id.progress_bar) as RelativeLayout)
            val viewModel = getMapViewModel()
            // Notifications are refreshed only while StartupCounter.count is 0; the callback is
            // cast to MenuActionHandler here, so any other kind of lambda throws a
            // ClassCastException on this path.
            if (app.ui.StartupCounter.count == 0) {
                viewModel.refreshNotifications(this, this, callback as app.ui.handlers.MenuActionHandler, null)
            }
            val mapViewModel = getMapViewModel()
            mapViewModel.fetchTickets(this, false)
        }
    }

    /**
     * Builds a search box twice the size of the visible region around the camera target and asks
     * for the stops inside it.
     */
    fun searchStopsInView(googleMap: GoogleMap, query: String) {
        val curScreen = googleMap.projection.visibleRegion.latLngBounds
        val northeast = curScreen.northeast
        val southwest = curScreen.southwest
        val target = googleMap.cameraPosition.target

        // Each edge is pushed out by its own distance from the centre: with target longitude 20.0,
        // northeast 20.1 and southwest 19.9, east becomes 20.2 and west 19.8; the latitudes 50.0,
        // 50.05 and 49.95 give north 50.1 and south 49.9.
        val east = northeast.longitude - (target.longitude - northeast.longitude)
        val north = northeast.latitude + northeast.latitude - target.latitude
        val west = southwest.longitude - (target.longitude - southwest.longitude)
        val south = southwest.latitude + southwest.latitude - target.latitude
        val zoom = googleMap.cameraPosition.zoom

        // The widened box is clamped to valid coordinates, so for example a west edge of -181.0
        // becomes -180.0 and a north edge of 91.0 becomes 90.0.
        val minLongitude = if (west < -180.0) -180.0 else if (west > 180.0) 180.0 else west
        val maxLatitude = if (north < -90.0) -90.0 else if (north > 90.0) 90.0 else north
        val maxLongitude = if (east < -180.0) -180.0 else if (east > 180.0) 180.0 else east
        val minLatitude = if (south < -90.0) -90.0 else if (south > 90.0) 90.0 else south

        // An empty query is sent as null.
        val requestBody = TransportLocations(
            minLongitude, maxLatitude, maxLongitude, minLatitude, zoom.toInt(), query.ifEmpty { null }
        )

        // The zoom is saved before the request so that onCameraIdle can tell later whether it
        // changed.
        getMapViewModel().zoomLevel = zoom
        // Without authorizeApplication no request is sent; otherwise the results land in
        // searchLiveData and failures in errorMsg.
        if (getMapViewModel().authorizeApplication != null) {
            searchStops(
                getMapViewModel().httpServices, getMapViewModel().authorizeApplication, this, requestBody,
                getMapViewModel().searchLiveData, getMapViewModel().errorMsg
            )
        }
    }

    /**
     * Runs only with the location permission; updates are stopped and restarted with the same
     * callback on every call.
     */
    fun requestLastLocation() {
        if (checkLocationPermission(false)) {
            stopLocationUpdates(locationListener)
            startLocationUpdates(locationListener)
            // The last known location can be null when no fix is available yet, and in that case
            // the camera stays where it is.
            lastLocationClient.lastLocation.addOnSuccessListener(this) { location ->
                if (location != null) {
                    googleMap?.moveCamera(CameraUpdateFactory.newLatLng(LatLng(location.latitude, location.longitude)))
                }
            }
        }
    }

    /**
     * The notifications are handed to notificationLiveData on the main dispatcher, so callers may
     * invoke this from any thread.
     */
    fun showSpecialNotifications(specialNotifications: ArrayList<*>) {
        CoroutineScope(Dispatchers.Main).launchOnMain {
            getMapViewModel().notificationLiveData.k(specialNotifications)
        }
    }

    /**
     * When the sheet is not collapsed, a one-shot callback is added that removes itself once the
     * collapsed state is reached; then the sheet is collapsed and false is returned.
     */
    override fun handleBackPress(): Boolean {
        if (bottomSheetBehavior.state != BottomSheetBehavior.STATE_COLLAPSED) {
            bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                        bottomSheetBehavior.removeBottomSheetCallback(this)
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {}
            })
        }
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        return false
    }

    /**
     * isLoadSuspensions is true when no parked vehicles are stored locally; with a network,
     * parking settings, vehicles, zones and subscriptions are refreshed first.
     */
    fun onParkingZoneClicked() {
        val isLoadSuspensions = getMapViewModel().mainRepository.parkedVehicleDao.loadParkedVehicles().count() == 0
        if (isNetworkAvailable(this)) {
            val viewModel = getMapViewModel()
            val repository = viewModel.mainRepository
            fetchParkingSettings(
                viewModel.httpServices, viewModel.authorizeApplication, repository.sharedPreferences,
                repository.cityDao, repository.sppTariffsDao
            )
            fetchVehicles(viewModel.httpServices, viewModel.authorizeApplication, repository.sharedPreferences, this, repository.accountDao, repository.vehicleDao)
            fetchZones(viewModel.httpServices, viewModel.authorizeApplication, repository.sharedPreferences, repository.sppSubareasItemDao)
            fetchSubscriptions(viewModel.httpServices, viewModel.authorizeApplication, repository.sharedPreferences, repository.globalExclusionDao, repository.sppExclusionDao)
        }
        // The two-argument network check is given whether the local list is empty; when it passes,
        // payment types are fetched with the UI blocked and MenuActionHandler kind 4 as the
        // follow-up.
        if (isNetworkAvailable(this, isLoadSuspensions)) {
            blockUI(findViewByIdCached(R.id.progress_bar) as RelativeLayout)
            val viewModel = getMapViewModel()
            val repository = viewModel.mainRepository
            fetchCustomerPayments(
                viewModel.httpServices, viewModel.authorizeApplication, repository.paymentTypesDao,
                repository.sharedPreferences, RequestName.getCustomerPaymentsSPP, PaymentMethod.PARKING_ZONE.value, this,
                MenuActionHandler(this, 4)
            )
        } else if (!isLoadSuspensions) {
            val list = getMapViewModel().mainRepository.parkedVehicleDao.loadParkedVehicles()
            val intent = Intent(this, ActiveParkingActivity::class.java)
            intent.putParcelableArrayListExtra("parked_vehicles", list as ArrayList<Parcelable>)
            intent.putExtra("error", null as Parcelable?)
            startActivity(intent)
        }
    }

    /**
     * The search is skipped when the zoom is unchanged and the previous target is still on screen,
     * so a small pan does nothing, while any zoom change or the first idle (lastLatLng null)
     * searches again.
     */
    override fun onCameraIdle() {
        val bounds = googleMap!!.projection.visibleRegion.latLngBounds
        val zoom = googleMap!!.cameraPosition.zoom
        if (getMapViewModel().zoomLevel == zoom && getMapViewModel().lastLatLng != null &&
            bounds.contains(getMapViewModel().lastLatLng!!)
        ) {
            return
        }
        // The new target is stored before the search, and the search uses the current text of the
        // search box.
        getMapViewModel().lastLatLng = googleMap!!.cameraPosition.target
        searchStopsInView(googleMap!!, (findViewByIdCached(R.id.et_search_line) as EditText).text.toString())
    }

    /**
     * Opens the events screen with all journeys and the tickets that belong to events.
     */
    fun openEventsAndTickets() {
        val intent = Intent(this, EventsListActivity::class.java)
        intent.putParcelableArrayListExtra("events", getMapViewModel().journeys as ArrayList<Parcelable>)
        // A ticket is kept when it has an event id and either no transaction token or an OK
        // status; for example an event ticket with a token and an ERROR status is left out.
        val filteredList = getMapViewModel().tickets.map { it as Ticket }.filter {
            it.idEvent != null && (it.transactionToken == null || it.transactionStatus == TransactionStatusEnum.OK.value)
        }
        intent.putParcelableArrayListExtra("tickets", ArrayList<Ticket>(filteredList))
        startActivity(intent)
    }

    /**
     * Non-empty results open ActiveParkingActivity along with any error; a null or empty list with
     * an error whose code is not 0 shows that error; anything else, such as the (null, null) call
     * from request 1014, opens ParkingZoneActivity.
     */
    fun onParkedVehiclesLoaded(parkedVehicles: List<ParkingActiveListItem?>?, error: ErrorMsg?) {
        if (!parkedVehicles.isNullOrEmpty()) {
            val intent = Intent(this, ActiveParkingActivity::class.java)
            intent.putParcelableArrayListExtra("parked_vehicles", parkedVehicles as ArrayList<ParkingActiveListItem?>)
            intent.putExtra("error", error)
            startActivity(intent)
        } else if (error != null && error.code != 0) {
            handleError(error, null)
        } else {
            openActivity(ParkingZoneActivity::class.java)
        }
    }

    /**
     * Starts the polling UI and the beacon service, then marks the state as SEARCHING and sends it
     * on.
     */
    fun startCicoSearching() {
        startCicoPolling()
        setCicoState(CICOState.SEARCHING)
        sendCicoState(BeaconService.currentState)
    }

    /**
     * The list must not be empty on the uncontrolled path, because only the first ticket's status
     * is checked; an ERROR status shows the rejected-payment dialog and no request is sent.
     */
    fun onTicketsSelected(tickets: List<Ticket>, isNotControlledTickets: Boolean) {
        if (isNotControlledTickets) {
            if (tickets[0].transactionStatus == TransactionStatusEnum.ERROR.value) {
                val text = getString(R.string.transaction_rejected)
                val text2 = getString(R.string.payment_not_processed_try_purchase_again)
                showInfoDialog(this, text, text2)
            } else if (checkNetwork(this)) {
                blockUI(findViewByIdCached(R.id.progress_bar) as RelativeLayout)
                val viewModel = getMapViewModel()
                val httpServices = viewModel.httpServices
                val errorMsg = viewModel.errorMsg
                val authorizeApplication = viewModel.authorizeApplication
                val statusesLiveData = viewModel.statusesLiveData
                // With a network, statuses are updated on an IO coroutine and the results are
                // posted to statusesLiveData; without one, nothing happens.
                CoroutineScope(Dispatchers.IO).launchCatching {
                    updateTicketStatuses(tickets, authorizeApplication, httpServices, this@MainActivity, errorMsg, statusesLiveData)
                }
            }
        } else {
            // Controlled tickets open ControlTicketActivity with just their ids, in list order.
            val intent = Intent(this, ControlTicketActivity::class.java)
            val ids = ArrayList<Long>()
            for (ticket in tickets) {
                ids.add(ticket.id)
            }
            intent.putExtra("tickets_id", TicketsId(ids))
            startActivity(intent)
        }
    }

    /**
     * Setting isLoading true and isRefreshing false is the pair that makes the next onCicoClicked
     * cancel the search.
     */
    fun startCicoPolling() {
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        getMapViewModel().isLoading = true
        getMapViewModel().isRefreshing = false
        (findViewByIdCached(R.id.iv_cico_oval) as ImageView).visibility = View.GONE
        (findViewByIdCached(R.id.iv_cico_oval_end) as ImageView).visibility = View.VISIBLE
        (findViewByIdCached(R.id.cico) as RelativeLayout).background = resources.getDrawable(R.drawable.circle_yellow, theme)

        (getSystemService(LOCATION_SERVICE) as LocationManager).isProviderEnabled(LocationManager.GPS_PROVIDER)

        // Users are reloaded and the course list is cleared and hidden while the search panel
        // shows.
        getMapViewModel().loadUsers()
        setupRecycler(null, false)
        hideCourseList()
        searchView?.visibility = View.VISIBLE
        // The service starts only when the static isRunning flag is false; API 26 and above
        // require startForegroundService. onDestroy stops it and clears the flag.
        if (!BeaconService.isRunning) {
            val intent = Intent(this, BeaconService::class.java)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundService(intent)
            } else {
                startService(intent)
            }
            BeaconService.isRunning = true
        }

        (findViewByIdCached(R.id.cico_search) as RelativeLayout).visibility = View.VISIBLE
        (findViewByIdCached(R.id.find_cico_connection) as ConstraintLayout).visibility = View.VISIBLE
        // The search icon's drawable must be Animatable or this cast throws; the registered
        // callback is given the animatable and the animation starts right away.
        val searchIcon = findViewByIdCached(R.id.iv_cico_search) as ImageView
        val animatable = searchIcon.drawable as Animatable
        androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat.registerAnimationCallback(searchIcon.drawable, RestartAnimationCallback(animatable))
        animatable.start()
    }

    /**
     * Needs a network; the wallet's currency becomes the search query, and operator steps are
     * requested only when both the organizator and its value are present.
     */
    fun onWalletLoaded(wallet: OperatorAndWallet) {
        if (checkNetwork(this)) {
            blockUI(findViewByIdCached(R.id.progress_bar) as RelativeLayout)
            getMapViewModel().searchQuery = wallet.walletData.currency
            val organizator = wallet.organizator
            if (organizator != null) {
                val value = organizator.value
                if (value != null) {
                    getMapViewModel().requestOperatorSteps(this, value, organizator.id)
                }
            }
        }
    }

    /**
     * A single 10-second timer that then calls fetchRalleVexHarvested on the main thread;
     * disposing the previous one first keeps at most one pending, and onStop and onDestroy dispose
     * it.
     */
    fun startCicoSearchingPolling() {
        getMapViewModel().alertsLiveData?.dispose()
        getMapViewModel().alertsLiveData = io.reactivex.Observable.timer(10L, TimeUnit.SECONDS)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe { getMapViewModel().fetchRalleVexHarvested(this, null) }
    }

    /**
     * Fetches tickets now and schedules this method again in 10 seconds, replacing the previous
     * disposable, so it repeats every 10 seconds until onStop or onDestroy disposes
     * bannersLiveData; onResume restarts it when isNotificationsChecked is set.
     */
    fun startPaymentPolling() {
        getMapViewModel().fetchTickets(this, false)
        getMapViewModel().bannersLiveData?.dispose()
        getMapViewModel().bannersLiveData = io.reactivex.Observable.timer(10L, TimeUnit.SECONDS)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe { startPaymentPolling() }
    }

    /**
     * Runs once the map from getMapAsync in onCreate is ready; mapView is read again from the
     * fragment, and the permission check result is not used here.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        setupMap(googleMap)
        val mapFrag = supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        mapView = mapFrag.requireView()
        checkLocationPermission(false)
        var timer = Timer()
        (findViewByIdCached(R.id.et_search_line) as EditText).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Each edit cancels the previous local Timer and makes a new one; the clear icon stays
            // invisible while the text is empty.
            override fun afterTextChanged(s: Editable?) {
                timer.cancel()
                timer = Timer()
                (findViewByIdCached(R.id.iv_clear_line) as ImageView).visibility =
                    if (s.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
            }
        })
        // Camera-idle searching depends on googleMap; setupMap must run first on this callback.
        googleMap!!.setOnCameraIdleListener(this)
        // The job that observes stops for this map and search box is stored so that the pause and
        // resume handlers can cancel and recreate it.
        searchJob = getMapViewModel().observeStops(this, googleMap, findViewByIdCached(R.id.et_search_line) as EditText)
        // A tapped vehicle asks for its details, a tapped cluster zooms in (MarkerClickHandler kind 1).
        googleMap.setOnMarkerClickListener(app.ui.handlers.TaskCompleteListener(this, googleMap, 1))
    }

    /**
     * The percent argument is not read: the sheet is sized to 85% of the screen and the peek to
     * 26%, so a 2000 px screen gives a 520 px peek.
     */
    override fun updatePeekHeight(percent: Double) {
        val screenHeight = Utils.getScreenHeight(this)
        setViewHeight(llBottomSheet, this, 0.85)
        peekHeight = (screenHeight * 0.26).toInt()
        val px20 = resources.getDimension(R.dimen.text_dp_20).toInt()
        if ((findViewByIdCached(R.id.anim_swipe) as ConstraintLayout).layoutParams is ViewGroup.MarginLayoutParams) {
            val params = (findViewByIdCached(R.id.anim_swipe) as ConstraintLayout).layoutParams as ViewGroup.MarginLayoutParams
            // The hint's bottom margin follows the peek; with 520 px peek, text_dp_20 at 60 px and
            // 100 dp at 300 px it comes to 520 + 2 - 60 - 300 = 162 px.
            params.setMargins(0, 0, 0, peekHeight + 2 - px20 - Utils.dpToPx(100, this))
            (findViewByIdCached(R.id.anim_swipe) as ConstraintLayout).requestLayout()
        }
        bottomSheetBehavior.peekHeight = peekHeight
    }

    /**
     * Handles the request codes sent from this class; any other code, and a non-OK result for
     * 1014, 1017 or 1033, ends with nothing done.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1014) {
            if (resultCode == RESULT_OK) {
                onParkedVehiclesLoaded(null, null)
            }
        } else if (requestCode == 1017 && resultCode == RESULT_OK) {
            checkBluetoothAndStartCico()
        } else {
            // A 1034 result with any result code clears the selected stop and vehicle, the CICO
            // lists and the event, and resets the adapter; the search then restarts only while
            // isLoading is still true.
            if (requestCode != 1033 || resultCode != RESULT_OK) {
                if (requestCode != 1034) return

                getMapViewModel().selectedStop = null
                getMapViewModel().isRefreshing = false
                val viewModel = getMapViewModel()
                viewModel.selectedVehicle = null
                viewModel.cicoVehicles.clear()
                viewModel.cicoStops.clear()
                viewModel.cicoEvent.k(null)
                adapter?.let {
                    it.e = false
                    it.d()
                }
                if (!getMapViewModel().isLoading) return
            }
            // Reached for a 1033 RESULT_OK, or for a 1034 result while loading.
            startCicoSearching()
        }
    }

    /**
     * The camera position is saved under id 1 before every activity in the task closes; when the
     * map is not ready, the zoom and coordinates are null.
     */
    override fun onBackPressed() {
        val zoom = googleMap?.cameraPosition?.zoom
        val latitude = googleMap?.cameraPosition?.target?.latitude
        val longitude = googleMap?.cameraPosition?.target?.longitude
        val position = GoogleMapsPosition(1, zoom, latitude, longitude)
        getMapViewModel().saveGoogleMapPosition(position)
        finishAffinity()
    }

    /**
     * The view model state is reset before the layout is inflated, so everything built below
     * starts from clean flags.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getMapViewModel().resetState()
        setContentView(R.layout.activity_main)

        val mapFrag = supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        mapView = mapFrag.requireView()

        CoroutineScope(Dispatchers.IO).launchCatching {
            subscribeToDataClient()
        }

        // A true "no_net" extra shows a synchronization error dialog with code 0.
        val nonet = intent.getBooleanExtra("no_net", false)

        if (intent.getBooleanExtra("DISPLAY_START_ANIMATION", false)) {
            (findViewByIdCached(R.id.anim_lottie) as LottieAnimationView).visibility = View.VISIBLE
            (findViewByIdCached(R.id.anim_swipe) as ConstraintLayout).visibility = View.VISIBLE
            (findViewByIdCached(R.id.anim_lottie) as LottieAnimationView).setAnimation(R.raw.swipe_up)
            (findViewByIdCached(R.id.anim_lottie) as LottieAnimationView).playAnimation()
        }

        if (nonet) {
            val text = getString(R.string.error)
            val text2 = getString(R.string.synchronization_failed)
            showErrorDialog(text2, errorTitle = text, errorCode = 0)
        }

        // The sheet starts collapsed, and its callback scrolls the content back to the top
        // whenever it collapses.
        llBottomSheet = findViewById<View>(R.id.bottom_sheet) as CoordinatorLayout
        bottomSheetBehavior = BottomSheetBehavior.from(llBottomSheet)
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        setBottomSheetCallback(findViewByIdCached(R.id.nsv) as NestedScrollView, findViewByIdCached(R.id.shadow) as View)

        // The peek height must be set before the map is requested and the lists below are filled.
        updatePeekHeight(0.4)

        // The map loads asynchronously; onMapReady later adds the search and camera listeners.
        mapFrag.getMapAsync(this)

        lastLocationClient = LocationServices.getFusedLocationProviderClient(this)

        // Every panel gets a debounced click listener; several of them run MenuActionHandler with
        // a fixed kind number instead of opening a screen directly.
        Utils.setDebouncedClickListener(findViewByIdCached(R.id.buy_ticket) as ConstraintLayout) {
            openActivity(TicketsActivity::class.java)
        }
        Utils.setDebouncedClickListener(findViewByIdCached(R.id.favourite_tickets) as ConstraintLayout) {
            openActivity(FavouriteTicketListActivity::class.java)
        }
        Utils.setDebouncedClickListener(findViewByIdCached(R.id.whole_events_view) as ConstraintLayout) {
            openEventsAndTickets()
        }
        Utils.setDebouncedClickListener(findViewByIdCached(R.id.iv_photo_main) as ImageView) {
            MenuActionHandler(this, 22).a()
        }
        Utils.setDebouncedClickListener(findViewByIdCached(R.id.settings_view) as ConstraintLayout) {
            MenuActionHandler(this, 23).a()
        }
        Utils.setDebouncedClickListener(findViewByIdCached(R.id.notification) as ConstraintLayout) {
            openActivity(NotificationsAndSettingsActivity::class.java)
        }
        Utils.setDebouncedClickListener(findViewByIdCached(R.id.parking_zone_panel) as ConstraintLayout) {
            MenuActionHandler(this, 25).a()
        }
        Utils.setDebouncedClickListener(findViewByIdCached(R.id.bt_find_connection) as Button) {
            MenuActionHandler(this, 26).a()
        }
        Utils.setDebouncedClickListener(findViewByIdCached(R.id.bt_find_cico_connection) as Button) {
            MenuActionHandler(this, 27).a()
        }
        Utils.setDebouncedClickListener(findViewByIdCached(R.id.park_and_drive_list) as ConstraintLayout) {
            MenuActionHandler(this, 13).a()
        }
        Utils.setDebouncedClickListener(findViewByIdCached(R.id.cico) as RelativeLayout) {
            onCicoClicked()
        }
        Utils.setDebouncedClickListener(findViewByIdCached(R.id.schedules_view) as ConstraintLayout) {
            openActivity(SchedulesActivity::class.java)
        }
        Utils.setDebouncedClickListener(findViewByIdCached(R.id.active_journey) as RelativeLayout) {
            MenuActionHandler(this, 16).a()
        }
        Utils.setDebouncedClickListener(findViewByIdCached(R.id.k_card_whole) as ConstraintLayout) {
            MenuActionHandler(this, 17).a()
        }
        Utils.setDebouncedClickListener(findViewByIdCached(R.id.harvested_tickets_view) as ConstraintLayout) {
            openActivity(HarvestKCardActivity::class.java)
        }

        (findViewByIdCached(R.id.search) as CardView).setOnClickListener {
            (findViewByIdCached(R.id.et_search_line) as EditText).requestFocus()
        }

        (findViewByIdCached(R.id.iv_clear_line) as ImageView).setOnClickListener {
            googleMap?.let { searchStopsInView(it, "") }
            (findViewByIdCached(R.id.et_search_line) as EditText).text?.clear()
            (findViewByIdCached(R.id.et_search_line) as EditText).clearFocus()
            (findViewByIdCached(R.id.iv_clear_line) as ImageView).visibility = View.INVISIBLE
        }

        // Views found with findViewByIdCached may be null; those are skipped in the loop below.
        val buttons = arrayOf(
            findViewByIdCached(R.id.iv_photo_main),
            findViewByIdCached(R.id.buy_ticket),
            findViewByIdCached(R.id.favourite_tickets),
            findViewByIdCached(R.id.whole_events_view),
            findViewByIdCached(R.id.bt_find_connection),
            findViewByIdCached(R.id.settings_view),
            findViewByIdCached(R.id.notification),
            findViewByIdCached(R.id.parking_zone_panel),
            findViewByIdCached(R.id.bt_find_cico_connection),
            findViewByIdCached(R.id.park_and_drive_list),
            findViewByIdCached(R.id.cico),
            findViewByIdCached(R.id.schedules_view),
            findViewByIdCached(R.id.active_journey),
            findViewByIdCached(R.id.k_card_whole),
            findViewByIdCached(R.id.harvested_tickets_view)
        )
        for (i in buttons.indices) {
            val button = buttons[i]
            if (button != null) {
                synchronized(Utils) {
                    // The pressed look is set on down and cleared on up or cancel; returning false
                    // leaves the event to the click listeners set above.
                    button.setOnTouchListener { _, event ->
                        when (event.action) {
                            MotionEvent.ACTION_DOWN -> button.isPressed = true
                            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> button.isPressed = false
                        }
                        false
                    }
                }
            }
        }

        // The active tickets adapter is built from the view model's ticket list and an operator
        // map made from the stored operator list.
        val ticketsList = findViewByIdCached(R.id.list_tickets) as RecyclerView
        val tickets = getMapViewModel().tickets
        val operators = LinkedHashMap(Utils.buildStopsMap(this, getMapViewModel().mainRepository.operatorDao.getOperatorList()))
        ticketAdapter = ActiveTicketsAdapter(tickets, this, this, operators)
        ticketsList.adapter = ticketAdapter
        val ticketsManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        ticketsManager.orientation = LinearLayoutManager.VERTICAL
        (findViewByIdCached(R.id.list_tickets) as RecyclerView).layoutManager = ticketsManager
        (findViewByIdCached(R.id.list_tickets) as RecyclerView).isNestedScrollingEnabled = true
        (findViewByIdCached(R.id.list_tickets) as RecyclerView).setHasFixedSize(true)
        (findViewByIdCached(R.id.list_tickets) as RecyclerView).layoutManager = GridLayoutManager(this, 2)
        (findViewByIdCached(R.id.list_tickets) as RecyclerView).addItemDecoration(SpacingItemDecoration(0))

        // timer(1 min).repeat() subscribes again after each tick, so the ticket list is redrawn
        // about once a minute until onDestroy disposes it; onStop does not stop it.
        getMapViewModel().ticketsDisposable = io.reactivex.Observable.timer(1L, TimeUnit.MINUTES)
            .repeat()
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe { ticketAdapter.notifyDataSetChanged() }

        // The section is hidden when the ticket list is null or empty at startup.
        if (getMapViewModel().tickets.isNullOrEmpty()) {
            (findViewByIdCached(R.id.active_tickets) as RelativeLayout).visibility = View.GONE
        } else {
            (findViewByIdCached(R.id.active_tickets) as RelativeLayout).visibility = View.VISIBLE
        }
        requestLastLocation()

        val repository = getMapViewModel().mainRepository
        var showRateApp = false
        // The rate-app prompt is checked only while the "rate_app" preference is true, which it is
        // by default.
        if (repository.sharedPreferences.getBoolean("rate_app", true)) {
            val reminder = repository.reminderDao.findReminder(1)
            // On a first launch, reminder 1 is created with count 0 and no dialog appears.
            if (reminder == null) {
                repository.addReminder(1, 0)
            } else if (Date().time >= reminder.time + 604800000) {
                val countReminder = reminder.countReminder
                reminder.countReminder = countReminder + 1
                repository.addReminder(1, countReminder)
                showRateApp = true
            }
        }

        if (showRateApp) {
            val text = getString(R.string.rate_app)
            val text1 = getString(R.string.rate_app_info)
            val text2 = getString(R.string.rate_app)
            val text3 = getString(R.string.remember_later)
            val text4 = getString(R.string.stop_remember)
            // All three buttons just dismiss the dialog.
            val dialog = AlertDialogFeedback(
                this,
                { dialogHelper?.dismiss() },
                { dialogHelper?.dismiss() },
                { dialogHelper?.dismiss() },
                text, text1, text2, text3, text4, true
            )
            // The lambdas read dialogHelper only when clicked, so it has to hold this dialog
            // before show is called.
            dialogHelper = dialog
            dialog.show()
        }

        // Without an account the user is sent to ChooseVersionApplicationActivity with "log_out"
        // and every activity in the task is closed; the rest of this method still runs in the same
        // call.
        if (getMapViewModel().account == null) {
            val intent = Intent(this, ChooseVersionApplicationActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.putExtra("log_out", true)
            startActivity(intent)
            finishAffinity()
        }

        // These two flags decide whether onResume restarts the payment and harvest polls.
        getMapViewModel().isNotificationsChecked = false
        getMapViewModel().isTicketsUpdated = false
        (findViewByIdCached(R.id.whole_cico) as RelativeLayout).visibility = View.GONE

        val courseList = findViewByIdCached(R.id.course_list) as RecyclerView
        val cicoSearch = findViewByIdCached(R.id.cico_search) as RelativeLayout
        val arrowStart = findViewByIdCached(R.id.iv_arrow_start) as ImageView
        val startCico = findViewByIdCached(R.id.tv_start_cico) as TextView
        val arrowEnd = findViewByIdCached(R.id.iv_arrow_end) as ImageView
        val endCico = findViewByIdCached(R.id.tv_end_cico) as TextView
        val slideToConfirmBar = findViewByIdCached(R.id.slide_to_confirm) as SeekBar
        val wholeCicoLayout = findViewByIdCached(R.id.whole_cico) as RelativeLayout
        val wholeSeekBarPanel = findViewByIdCached(R.id.whole_seek_bar_panel) as RelativeLayout
        val maxConst = findViewByIdCached(R.id.tv_max_const) as TextView
        val findCicoButton = findViewByIdCached(R.id.bt_find_cico_connection) as Button
        val cicoLayout = findViewByIdCached(R.id.cico) as RelativeLayout
        val cicoOvalView = findViewByIdCached(R.id.iv_cico_oval) as ImageView
        val cicoOvalEndView = findViewByIdCached(R.id.iv_cico_oval_end) as ImageView
        val findCicoLayout = findViewByIdCached(R.id.find_cico_connection) as ConstraintLayout
        // The CICO views are handed to the base class fields; the swipe controller wraps the
        // slide-to-confirm bar.
        startIcon = arrowStart
        stopIcon = arrowEnd
        slideToStartText = startCico
        stopLabel = endCico
        slider = slideToConfirmBar
        tripPanel = wholeSeekBarPanel
        statusText = maxConst
        actionButton = findCicoButton
        getMapViewModel().loadUsers()
        this.recyclerView = courseList
        swipeController = SwipeButton(slideToConfirmBar, this, this)
        stateBackground = wholeCicoLayout
        summaryPanel = cicoLayout
        leftIcon = cicoOvalView
        rightIcon = cicoOvalEndView
        searchView = cicoSearch
        rootLayout = findCicoLayout

        // Sold items are loaded on an IO coroutine.
        CoroutineScope(Dispatchers.IO).launchCatching {
            getMapViewModel().showSoldItems()
        }

        // walletAdapter is set only in this branch; elsewhere it stays null.
        if (getMapViewModel().account != null) {
            // A light account without a purse hides the purse header; any other account gets a
            // horizontal wallet list, with the section hidden when the wallets are null or empty.
            if (getMapViewModel().account!!.isLight && !getMapViewModel().account!!.tpurseImkalight) {
                (findViewByIdCached(R.id.tv_purses) as TextView).visibility = View.GONE
            } else {
                val walletsList = findViewByIdCached(R.id.list_wallets) as RecyclerView
                walletAdapter = WalletAdapter(getMapViewModel().wallets, this, this)
                walletsList.adapter = walletAdapter
                val walletsManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
                walletsManager.orientation = LinearLayoutManager.VERTICAL
                (findViewByIdCached(R.id.list_wallets) as RecyclerView).layoutManager = walletsManager
                (findViewByIdCached(R.id.list_wallets) as RecyclerView).isNestedScrollingEnabled = true
                (findViewByIdCached(R.id.list_wallets) as RecyclerView).setHasFixedSize(true)
                (findViewByIdCached(R.id.list_wallets) as RecyclerView).layoutManager =
                    LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
                (findViewByIdCached(R.id.wallet_whole) as RelativeLayout).visibility =
                    if (getMapViewModel().wallets.isNullOrEmpty()) View.GONE else View.VISIBLE
            }
        } else {
            (findViewByIdCached(R.id.tv_purses) as TextView).visibility = View.GONE
        }

        // API 33 and above need POST_NOTIFICATIONS at runtime, so it is requested here when it has
        // not been granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            ContextCompat.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED
        ) {
            notificationPermissionLauncher.launch("android.permission.POST_NOTIFICATIONS")
        }

        Utils.setupMultilineInput(findViewByIdCached(R.id.et_search_line) as EditText, 3)

        (findViewByIdCached(R.id.et_search_line) as EditText).setOnEditorActionListener { view, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                googleMap?.let { searchStopsInView(it, view.text.toString()) }
                true
            } else {
                false
            }
        }

        AppUpdateManager(this)
        // The live data are bound, and the startup requests sent, a second after the screen opens.
        CoroutineScope(Dispatchers.Main).launchOnMain { DelayedTaskCoroutine(this@MainActivity, null).invoke(null) }
    }

    /**
     * Disposes both 10-second polls, the stops subscription and the minute timer, then resets the
     * view model state and removes the wearable listener.
     */
    override fun onDestroy() {
        getMapViewModel().bannersLiveData?.dispose()
        getMapViewModel().alertsLiveData?.dispose()
        getMapViewModel().stopsLiveData?.dispose()
        getMapViewModel().resetState()
        Wearable.getDataClient(this).removeListener(this)
        // Stopping the service clears isRunning, so the next startCicoPolling starts it again.
        stopService(Intent(this, BeaconService::class.java))
        BeaconService.isRunning = false
        getMapViewModel().ticketsDisposable?.dispose()
        // The camera position is saved the same way as in onBackPressed.
        val zoom = googleMap?.cameraPosition?.zoom
        val latitude = googleMap?.cameraPosition?.target?.latitude
        val longitude = googleMap?.cameraPosition?.target?.longitude
        val position = GoogleMapsPosition(1, zoom, latitude, longitude)
        getMapViewModel().saveGoogleMapPosition(position)
        stopCicoSearch()
        stopLocationUpdates(locationListener)
        searchJob?.cancel()
        lifecycleObserver?.let { unregisterReceiver(it) }
        // The base class is destroyed last, after all the cleanup above.
        super.onDestroy()
    }

    /**
     * A "parking" extra opens the parked-vehicle details, and a true "cico" extra switches the
     * panel to the vehicle list in the VEHICLES state; one intent can trigger both.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent != null) {
            val isCico = intent.getBooleanExtra("cico", false)
            val parking = intent.getParcelableExtra<ParkingActiveListItem>("parking")
            if (parking != null) {
                val parkingIntent = Intent(this, ParkedVehicleInfoActivity::class.java)
                parkingIntent.putExtra("parkingActive", parking)
                startActivity(parkingIntent)
            }
            if (isCico) {
                (findViewByIdCached(R.id.cico_search) as RelativeLayout).visibility = View.GONE
                (findViewByIdCached(R.id.cico_panel) as RelativeLayout).visibility = View.VISIBLE
                setCicoState(CICOState.VEHICLES)
                sendCicoState(BeaconService.currentState)
                // The swipe controller is reset so the slider starts from its initial position for
                // the new vehicle list.
                swipeController?.reset()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // onPause cancels the collector, so a new one is made here, but only once the map exists;
        // before onMapReady searchJob stays null.
        val job = searchJob
        if (job == null || job.isCancelled) {
            searchJob = googleMap?.let {
                getMapViewModel().observeStops(this, it, findViewByIdCached(R.id.et_search_line) as EditText)
            }
        }
        // A sheet that is still dragging is set to the state kept in pageCount.
        if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_DRAGGING) {
            bottomSheetBehavior.state = getMapViewModel().pageCount
        }
        val viewModel = getMapViewModel()
        // An empty stored string makes Gson return null, which hides the journey panel.
        val journeyJson = viewModel.journeyPreferences.preferences.getString("active_journey", "")
        viewModel.activeJourney = com.google.gson.Gson().fromJson(journeyJson, Journey::class.java)
        viewModel.targetLocationAddress = viewModel.journeyPreferences.preferences.getString("targetLocationAddress", null)
        updateActiveJourneyPanel()
        // onStop disposed both polls, so they are restarted here according to the flags set
        // elsewhere.
        if (getMapViewModel().isNotificationsChecked) {
            startPaymentPolling()
        }

        if (getMapViewModel().isTicketsUpdated) {
            startCicoSearchingPolling()
        }

        ticketAdapter.notifyDataSetChanged()
    }

    /**
     * Only the two 10-second polls stop here; the minute ticket redraw continues until onDestroy.
     */
    override fun onStop() {
        super.onStop()
        getMapViewModel().bannersLiveData?.dispose()
        getMapViewModel().alertsLiveData?.dispose()
    }

    /**
     * The chosen profile id is saved as the current profile, the display pairs it with that
     * profile, and the photo is reloaded.
     */
    override fun onProfileSelected(profile: Profile) {
        getMapViewModel().saveCurrentProfile(profile.id)
        getMapViewModel().profileDisplay = ProfileDisplay(
            profile = profile,
            currentProfile = CurrentProfile(profileId = profile.id)
        )
        loadProfilePicture(findViewByIdCached(R.id.iv_photo_main) as ImageView, getMapViewModel(), this, true)
    }

    /**
     * Each wearable data event is sent again as a local broadcast with action "type", its path and
     * a DataEventsResponse built from the item.
     */
    override fun onDataChanged(dataEvents: DataEventBuffer) {
        for (event in dataEvents) {
            val messageIntent = Intent("type")
            messageIntent.putExtra("path", event.dataItem.uri.path.toString())
            val dataMapItem = DataMapItem.fromDataItem(event.dataItem)
            val path = event.dataItem.uri.path.toString()
            messageIntent.putExtra("dataEvents", DataEventsResponse(dataMapItem, path))
            LocalBroadcastManager.getInstance(this).sendBroadcast(messageIntent)
        }
    }

    /**
     * Turning CICO off is the same as resetting its UI.
     */
    fun turnOffCico() {
        resetCicoUi()
    }

    fun registerFcmToken() {
        // The token Firebase gives goes to the view model, which sends it to the backend.
        fcm.FirebaseMessaging.c().d().a(app.ui.handlers.TaskCompleteListener(lh.n_2(), 2, this))
    }

    /**
     * Any change in a wearable capability is logged and the connected nodes are queried again.
     */
    override fun onCapabilityChanged(capabilityInfo: CapabilityInfo) {
        Log.d("MainActivity", "onCapabilityChanged: $capabilityInfo")
        subscribeToDataClient()
    }

    /**
     * Free places are capacityMax minus the current count, for example 200 - 150 = 50; when either
     * number is missing, 0 is shown.
     */
    fun showParkingStats(parkingData: ParkingAndParkingStats?) {
        var freePlaces = 0
        if (parkingData != null) {
            (findViewByIdCached(R.id.tv_parking_name) as TextView).text = parkingData.parkAndRide.parkingName
            val parkingStats = parkingData.parkingStats
            if (parkingStats?.capacityCurrentParking != null && parkingData.parkAndRide.capacityMax != null) {
                val capacityMax = parkingData.parkAndRide.capacityMax!!.toInt()
                freePlaces = capacityMax - parkingData.parkingStats!!.capacityCurrentParking!!
            }
            (findViewByIdCached(R.id.tv_free_places) as TextView).text = freePlaces.toString()
            (findViewByIdCached(R.id.tv_free_places) as TextView).visibility = View.VISIBLE
        } else {
            (findViewByIdCached(R.id.tv_parking_name) as TextView).text = getString(R.string.unavailable)
            (findViewByIdCached(R.id.tv_free_places) as TextView).text = getString(R.string.no_localization)
            (findViewByIdCached(R.id.tv_free_places) as TextView).visibility = View.VISIBLE
        }
    }

    /**
     * Every piece of shared state in this class goes through this accessor to the base class view
     * model.
     */
    fun getMapViewModel(): BeaconViewModel = getViewModel()

    /**
     * Returns a cached view, or looks it up and caches it when found; a null result is not cached
     * and is returned as null.
     */
    override fun findViewByIdCached(id: Int): View? {
        var view = viewCache[id]
        if (view == null) {
            view = findViewById(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view
    }

    override fun onPause() {
        // Cancelled before super so no stop updates are collected while paused; onResume makes a
        // new job.
        searchJob?.cancel()
        super.onPause()
    }

    /**
     * Any request code is handled the same way: a grant for the first permission fetches the
     * location.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            requestLastLocation()
        }
        // The progress overlay is hidden 150 ms later whether or not the permission was granted.
        Handler(Looper.getMainLooper()).postDelayed({ hideProgressBar() }, 150L)
    }

    override fun setBottomSheetCallback(view: NestedScrollView?, shadow: View?) {
        // The callback is added without removing earlier ones; on each collapse it scrolls the
        // sheet's content back to the top, so the sheet reopens at its start.
        bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    view?.scrollTo(0, 0)
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })
    }

    /** The check-in panel's course list is hidden while the search for a vehicle runs. */
    fun hideCourseList() {
        recyclerView?.visibility = View.GONE
    }

    /** The sheet goes back to its peek height. */
    fun collapseBottomSheet(view: View?) {
        // The view argument is not read, which is why resetAndRefresh can pass null.
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
    }
}
