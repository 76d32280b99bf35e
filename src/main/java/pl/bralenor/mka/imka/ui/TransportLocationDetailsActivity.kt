/*
 * Shows one transport vehicle on a map, with a bottom sheet listing its details and its stops.
 * onCreate copies the intent extras into the view model, fills the header and both lists, sizes
 * the map and the center button around the sheet's peek height, and then starts the map fragment.
 * onMapReady then places the camera and draws the route. The view model holds the state these
 * steps share: the intent data, the current vehicle marker, the map-moved flag and the timer
 * subscription. That timer is started in onResume and disposed in onStop and onDestroy.
 */
package pl.bralenor.mka.imka.ui

import app.ui.adapter.TransportDetailAdapter
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.exoplayer2.ui.f0_2
import com.google.android.gms.maps.model.LatLng
import proto.ApiHelpers
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import com.google.android.gms.maps.GoogleMap
import map.markers.TransportMapMarkers
import pl.bralenor.mka.imka.R
import pl.bralenor.mka.imka.enum_.TransportLocationIconTypeUtils
import pl.bralenor.mka.imka.enum_.TransportType
import pl.bralenor.mka.imka.response.map.StopListItem
import pl.bralenor.mka.imka.response.map.TransportLocationDetailItem
import pl.bralenor.mka.imka.response.map.TransportLocationDetails
import io.reactivex.Observable as Ticker
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.ui.UiUtils
import app.ui.UiUtils.setDebouncedClickListener
import app.beacon.TransportLocationViewModel
import app.ui.handlers.TransportLocationDetailsHandler
import java.util.concurrent.TimeUnit

class TransportLocationDetailsActivity :
    BaseMapActivity() {
    companion object {
        const val DEFAULT_STATE = 0
    }

    @JvmField var detailsAdapter: TransportDetailAdapter? = null
    /**
     * Stays null unless the course has stops and the details carry an iconType, so every use goes
     * through a safe call.
     */
    @JvmField var stagesAdapter: f0_2? = null
    /**
     * The peek height minus 20dp, applied as the map frame's bottom margin so the sheet does not
     * cover the map.
     */
    var bottomPadding: Int = 0
    /**
     * The view model is resolved on first access rather than at construction, so it can be read
     * from any lifecycle callback.
     */
    val viewModel: TransportLocationViewModel by lazy {
        ViewModelProvider(this).get(TransportLocationViewModel::class.java)
    }
    /**
     * drawRoute clears this and refills it with the decoded shape points followed by the stop
     * positions, so repeated draws never pile up points.
     */
    val routePoints = arrayListOf<LatLng>()

    /**
     * It only logs the result, and is registered in onCreate only when the permission check
     * passes.
     */
    val locationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            Log.i("Location", "Location result received")
        }
    }

    /**
     * Matches on stop id. With ids [3, 5, 8] and stopId 5, the index is 1. When nothing matches,
     * indexOf(null) gives -1 unless the list holds a null entry. The index is written into the
     * adapter's e and read back after the delay.
     */
    fun scrollToStop(stopId: Long, stopList: List<StopListItem?>) {
        val target = stopList.firstOrNull {
            it?.id != null && it.id == stopId
        }
        val targetIndex = stopList.indexOf(target)
        stagesAdapter?.apply {
            e = targetIndex
            notifyDataSetChanged()
        }
        // The scroll waits 1000 ms so the list has laid out first. The cast relies on onCreate
        // having set a LinearLayoutManager before calling this, and the offset places the row 20dp
        // below the top.
        findViewById<RecyclerView>(R.id.rv_stages).postDelayed({
            val rvStages = findViewById<RecyclerView>(R.id.rv_stages)
            (rvStages.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
                stagesAdapter?.e ?: 0,
                UiUtils.dpToPx(20, this)
            )
        }, 1000)
    }

    override fun onMapReady(googleMap: GoogleMap) {
        // setupMap runs twice: first with no camera update, then with a zoom-14 update on the
        // target, or a null update when no target is known.
        super.setupMap(googleMap, null, false, false)
        val target = getTargetLatLng()
        super.setupMap(googleMap, target?.let { CameraUpdateFactory.newLatLngZoom(it, 14f) }, true, true)

        this.googleMap?.uiSettings?.isIndoorLevelPickerEnabled = false

        this.googleMap?.setOnCameraIdleListener {
            // Set once, on the first idle event, and never reset here.
            if (!viewModel.mapMoved) {
                viewModel.mapMoved = true
            }
        }

        // The route is drawn only when details arrived with the intent.
        viewModel.locationDetails?.let { drawRoute(googleMap, it) }
    }

    /**
     * The sources are tried in order: the drawn vehicle marker, then the details' coordinates,
     * then the selected item. The details branch also needs iconType and bearing, even though only
     * the coordinates are used. The last branch requires the item's latitude and longitude to be
     * non-null.
     */
    fun getTargetLatLng(): LatLng? {
        val locationDetails = viewModel.locationDetails

        if (viewModel.locationDetailsViewModel != null && viewModel.locationDetailsViewModel?.numberMarker != null) {
            return viewModel.locationDetailsViewModel!!.numberMarker!!.position
        }
        if (locationDetails != null && locationDetails.latitude != null && locationDetails.longitude != null && locationDetails.iconType != null && locationDetails.bearing != null) {
            return LatLng(locationDetails.latitude, locationDetails.longitude)
        }
        if (viewModel.selectedLocationItem != null) {
            val itemLat = viewModel.selectedLocationItem!!.latitude!!
            val itemLon = viewModel.selectedLocationItem!!.longitude!!
            return LatLng(itemLat, itemLon)
        }
        return null
    }

    fun moveCameraToTarget() {
        val target = getTargetLatLng()
        if (target != null) {
            val currentCameraPosition = this.googleMap?.cameraPosition
            // The camera never zooms out. A current zoom of 16 stays 16, while 10 becomes 14. A
            // missing map yields 0, and moveCamera is then skipped by the safe call.
            val currentZoom = currentCameraPosition?.zoom ?: 0f
            val viewportZoom = 14f

            this.googleMap?.moveCamera(
                CameraUpdateFactory.newLatLngZoom(
                    target,
                    maxOf(currentZoom, viewportZoom)
                )
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_transport_location_details)

        // Location updates start only when the check returns true, and onDestroy removes the same
        // callback.
        if (checkLocationPermission(false)) {
            startLocationUpdates(locationCallback)
            fetchLastLocation(locationCallback)
        }

        autoLocate = false

        findViewById<ImageView>(R.id.iv_back).apply {
            setDebouncedClickListener { onBackPressed() }
        }
        findViewById<ImageView>(R.id.bt_center_to_transport).setOnClickListener {
            moveCameraToTarget()
        }

        // retrieve intent
        viewModel.selectedLocationItem = intent.getParcelableExtra("transportLocationItem")
        viewModel.locationDetailsRequest = intent.getParcelableExtra("request")
        viewModel.locationDetails = intent.getParcelableExtra("transportLocationDetails")

        // The details list is built only when it has at least one item.
        if (viewModel.locationDetails?.details != null && viewModel.locationDetails?.details!!.isNotEmpty()) {
            viewModel.locationDetails?.details?.let { setupDetailsList(it) }
        }

        updateHeader()

        // sortedBy with a nullable id places stops without an id first.
        val stopList = viewModel.locationDetails?.course?.stopList?.sortedBy { it?.id }
        if (!stopList.isNullOrEmpty()) {
            val rvStages = findViewById<RecyclerView>(R.id.rv_stages)
            stagesAdapter = viewModel.locationDetails?.iconType?.let { f0_2(stopList, it) }
            rvStages.adapter = stagesAdapter
            val linearLayoutManager = LinearLayoutManager(this)
            rvStages.isNestedScrollingEnabled = false // scroll along with bottom sheet container
            rvStages.setHasFixedSize(true)
            rvStages.layoutManager = linearLayoutManager

            // scroll to selected stage
            viewModel.locationDetails?.stopId?.toLong()?.let {
                scrollToStop(
                    it,
                    stopList
                )
            }
        }

        // bottom sheet setup
        setupBottomSheet(0.5, R.id.bottom_sheet)
        // Read after setupBottomSheet so that the sheet's configured peek height is available. For
        // example, a 600 px peek height at density 3 gives a bottomPadding of 600 − 60 = 540.
        val defaultState = bottomSheetBehavior.peekHeight
        bottomPadding = defaultState.minus(UiUtils.dpToPx(20, this))

        val paddingParams = RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        paddingParams.setMargins(0, 0, 0, bottomPadding)
        findViewById<RelativeLayout>(R.id.map_frame).layoutParams = paddingParams
        val lpCenterToTransport =
            findViewById<ImageView>(R.id.bt_center_to_transport).layoutParams as RelativeLayout.LayoutParams
        // Passing 0 removes the top rule, so the button anchors to the bottom-right instead.
        lpCenterToTransport.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0)
        lpCenterToTransport.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE)
        lpCenterToTransport.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE)
        // This mixes a dp conversion with a raw 20 px. At density 3 it gives 60 + 20 = 80 px of
        // bottom margin for the button.
        peekHeight = UiUtils.dpToPx(20, this) + 20
        lpCenterToTransport.setMargins(0, 0, 20, peekHeight)

        // Started after the view model is filled, so onMapReady sees the intent data.
        initMapFragment()

        findViewById<ImageView>(R.id.iv_photo).clipToOutline = true
        UiUtils.setTouchListeners(findViewById<ImageView>(R.id.iv_back))
        viewModel.errorMessage.observe(this, {
            TransportLocationDetailsHandler(this, 0).invoke(it)
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        stopLocationUpdates(locationCallback)
        // Updates are removed both through the base helper and directly on fusedLocationClient.
        fusedLocationClient?.removeLocationUpdates(locationCallback)
        viewModel.mapState?.dispose()
    }

    override fun onResume() {
        super.onResume()
        // Any previous subscription is disposed first, so a resume never leaves two timers
        // running. Timer plus repeat emits every 15 seconds. Work is subscribed on the io
        // scheduler and delivered on the main thread, so the handler runs on the UI thread.
        viewModel.mapState?.dispose()
        viewModel.mapState = Ticker.timer(15, TimeUnit.SECONDS)
            .repeat()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                TransportLocationDetailsHandler(this, 1).invoke(it)
            }
    }

    override fun onStop() {
        super.onStop()
        viewModel.mapState?.dispose()
    }

    fun setupDetailsList(details: List<TransportLocationDetailItem>) {
        val rvDetails = findViewById<RecyclerView>(R.id.rv_details)
        // The item width is (screen width − 2 × text_dp_16) / 2 as a float. For example, 1080 px
        // with a 48 px dimen gives (1080 − 96) / 2 = 492.
        detailsAdapter = TransportDetailAdapter(
            details,
            (resources.displayMetrics.widthPixels.minus(rvDetails.resources.getDimension(R.dimen.text_dp_16).times(2))).div(2)
        )
        rvDetails.adapter = detailsAdapter
        val linearLayoutManager = LinearLayoutManager(this)
        // Stacking from the end fills the list from the bottom.
        linearLayoutManager.setStackFromEnd(true)
        rvDetails.layoutManager = linearLayoutManager
    }

    /**
     * For the icon and the line name, the details win over the list item. Without a direction, the
     * label is hidden and the value is cleared, so no stale text remains.
     */
    fun updateHeader() {
        val locationItem = viewModel.selectedLocationItem
        val locationDetails = viewModel.locationDetails

        val iconType = locationDetails?.iconType ?: locationItem?.iconType
        findViewById<ImageView>(R.id.iv_icon).setImageResource(
            TransportLocationIconTypeUtils.getTransportIconOnGrayBackground(iconType)
        )

        if (locationDetails?.lineName != null) {
            findViewById<TextView>(R.id.tv_number).text = locationDetails.lineName
        } else {
            findViewById<TextView>(R.id.tv_number).text = locationItem?.lineName
        }

        if (locationDetails?.course?.direction != null) {
            findViewById<TextView>(R.id.tv_direction_value).text =
                locationDetails.course.direction
            findViewById<TextView>(R.id.tv_direction).visibility = View.VISIBLE
        } else {
            findViewById<TextView>(R.id.tv_direction).visibility = View.GONE
            findViewById<TextView>(R.id.tv_direction_value).text = ""
        }
    }

    fun updateVehicleMarker(
        locationDetails: TransportLocationDetails, googleMap: GoogleMap
    ) {
        // The vehicle marker uses the details' coordinates when latitude, longitude and iconType
        // are all present. Otherwise it falls back to the selected item, which must then exist
        // with coordinates. If that item has no iconType, the stored marker becomes null, and
        // getTargetLatLng moves on to its later sources.
        viewModel.locationDetailsViewModel = if (locationDetails.latitude != null && locationDetails.longitude != null && locationDetails.iconType != null) {
            TransportMapMarkers.addTransportLocationMarkers(
                this,
                googleMap,
                LatLng(locationDetails.latitude, locationDetails.longitude),
                locationDetails.lineName,
                locationDetails.iconType,
                locationDetails.bearing?.toInt()
            )
        } else {
            val locationItem = viewModel.selectedLocationItem!!
            locationItem.iconType?.let {
                TransportMapMarkers.addTransportLocationMarkers(
                    this,
                    googleMap,
                    LatLng(locationItem.latitude!!, locationItem.longitude!!),
                    locationItem.lineName,
                    it,
                    locationItem.bearing?.toInt(),
                    locationItem
                )
            }
        }
    }

    fun drawRoute(googleMap: GoogleMap, locationDetails: TransportLocationDetails) {
        routePoints.clear()

        val course = locationDetails.course
        val segments = arrayListOf<List<LatLng>>()
        if (course?.shapeList != null) {
            // Each shape with non-empty geometry is decoded into its own segment. Shapes without
            // geometry are skipped and add nothing.
            for (shape in course.shapeList.toList()) {
                val points = ArrayList<LatLng>()
                if (!shape?.geometry.isNullOrEmpty()) {
                    points.addAll(ApiHelpers.decodePolyline(shape!!.geometry))
                    routePoints.addAll(points)
                    segments.add(points)
                }
            }
        }

        val markerStops = course?.getMarkerStops()
        markerStops?.forEach {
            routePoints.add(it.latLng)
        }

        // Clearing the map removes every earlier polyline and marker, which is why the vehicle
        // marker is added again at the end.
        googleMap.clear()
        // The transport type comes from the view model's details rather than from the parameter.
        // When it does not map to a type, no route is drawn, but the vehicle marker is still
        // added.
        val transportType = viewModel.locationDetails?.iconType?.let { TransportType.fromSCString(it.name) }
        transportType?.let {
            TransportMapMarkers.drawRoutes(
                this,
                googleMap,
                segments,
                it,
                markerStops,
                null,
                false
            )
        }

        // update current vehicle marker
        updateVehicleMarker(locationDetails, googleMap)
    }

}
