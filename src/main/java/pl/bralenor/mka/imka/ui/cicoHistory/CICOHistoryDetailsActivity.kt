/*
 * Shows the details of a past trip, read as a CICOHistoryTripItem from the "cicoTrip" intent
 * extra, in a bottom sheet above a map. onCreate fills the view model's trip and stops, writes the
 * trip fields into text and icon views, and sets the stop-list expand state. Only after that does
 * it call setupBottomSheet and initMapFragment. onMapReady reads viewModel.stops and trip to draw
 * the route, or falls back to the last known GPS location. updatePeekHeight sizes the sheet and
 * the map frame from the full screen height. All views are found through viewCache.
 */
package pl.bralenor.mka.imka.ui.cicoHistory

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Point
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.model.LatLng
import cj.ViewIds
import com.google.android.gms.maps.CameraUpdateFactory
import map.markers.TransportMapMarkers
import pl.bralenor.mka.imka.R
import pl.bralenor.mka.imka.entity.cico.CICOHistoryTripItem
import pl.bralenor.mka.imka.entity.cico.CICOStopItem
import pl.bralenor.mka.imka.enum_.TransportType
import pl.bralenor.mka.imka.ui.BaseMapActivity
import app.ui.UiUtils as ViewUtils
import app.ui.cico.CicoHistoryDetailsAction
import com.google.android.gms.maps.GoogleMap as Handle
import viewmodel.CicoHistoryDetailsViewModel

class CICOHistoryDetailsActivity : BaseMapActivity() {
    companion object {
        const val DEFAULT_FLAG = 0
    }

    /**
     * Built on first access by invoking CicoHistoryDetailsAction with index 0, cast to a function
     * that returns the view model.
     */
    val viewModel: CicoHistoryDetailsViewModel by lazy(@Suppress("UNCHECKED_CAST") (CicoHistoryDetailsAction(this, 0) as () -> CicoHistoryDetailsViewModel))
    /**
     * Backs findViewByIdCached. getOrPut treats a stored null as absent, so an id that is not
     * found is looked up again on each call.
     */
    var viewCache = mutableMapOf<Int, View?>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cico_history_details)

        // A view that is missing or of another type throws at this cast. The back icon uses action
        // index 1 and the stops layout index 2.
        with(findViewByIdCached(ViewIds.iv_back) as ImageView) {
            ViewUtils.setDebouncedClickListener(this, CicoHistoryDetailsAction(this@CICOHistoryDetailsActivity, 1))
        }

        with(findViewByIdCached(ViewIds.layout_stops) as ConstraintLayout) {
            ViewUtils.setDebouncedClickListener(this, CicoHistoryDetailsAction(this@CICOHistoryDetailsActivity, 2))
        }

        // The !! throws when the "cicoTrip" extra is missing, so the activity cannot open without
        // a trip.
        viewModel.trip = intent.getParcelableExtra<CICOHistoryTripItem>("cicoTrip")!!
        if (viewModel.trip != null) {
            // Eight stop items in route order. onMapReady draws the line in this order and centres
            // on index 8 / 2 = 4, which is "Aleja Pokoju".
            viewModel.stops = arrayListOf(
                CICOStopItem(
                    "Kapelanka",
                    "Kraków",
                    LatLng(50.045469, 19.921521)
                ),
                CICOStopItem(
                    "Rondo Grunwaldzkie",
                    "Kraków",
                    LatLng(50.048660, 19.931272)
                ),
                CICOStopItem(
                    "Stradom",
                    "Kraków",
                    LatLng(50.051249, 19.941011)
                ),
                CICOStopItem(
                    "Rondo Grzegórzeckie",
                    "Kraków",
                    LatLng(50.057579, 19.958747)
                ),
                CICOStopItem(
                    "Aleja Pokoju",
                    "Kraków",
                    LatLng(50.059149, 19.963071)
                ),
                CICOStopItem(
                    "Rondo Czyżyńskie",
                    "Kraków",
                    LatLng(50.073461, 20.017281)
                ),
                CICOStopItem(
                    "Plac Centralny",
                    "Kraków",
                    LatLng(50.071849, 20.037191)
                ),
                CICOStopItem(
                    "Bulwarowa",
                    "Kraków",
                    LatLng(50.076297, 20.052145)
                )
            )

            // The stop count and stops label use trip.stopList, not the viewModel.stops list used
            // for the map.
            viewModel.trip?.let {
                (findViewByIdCached(ViewIds.tv_journey_time_value) as TextView).text =
                    getString(R.string.planner_min_format, it.duration)
                (findViewByIdCached(ViewIds.tv_history_stops) as TextView).text = it.stopList.size.toString()
                (findViewByIdCached(ViewIds.tv_cost) as TextView).text =
                    getString(R.string.planner_pln_format, it.price)
                (findViewByIdCached(ViewIds.tv_target_time_value) as TextView).text =
                    it.date
                (findViewByIdCached(ViewIds.tv_time) as TextView).text = it.startTime
                (findViewByIdCached(ViewIds.tv_time_bottom) as TextView).text = it.stopTime
                (findViewByIdCached(ViewIds.tv_stop) as TextView).text = it.start
                (findViewByIdCached(ViewIds.tv_bottom_stop) as TextView).text = it.stop
                (findViewByIdCached(ViewIds.tv_direction_value) as TextView).text =
                    it.destination
                (findViewByIdCached(ViewIds.tv_stops_label) as TextView).text =
                    getString(R.string.planner_stops_format, it.stopList.size)

                with(findViewByIdCached(ViewIds.tv_number) as TextView) {
                    text = it.number.toString()
                }
                with(findViewByIdCached(ViewIds.iv_icon) as ImageView) {
                    setImageResource(
                        TransportType.getTransportIconWhite(
                            it.transportType.value
                        )
                    )
                }
                with(findViewByIdCached(ViewIds.iv_icon_transport) as ImageView) {
                    setImageResource(
                        TransportType.getTransportIconBlue(
                            it.transportType.value
                        )
                    )
                }
                // tv_number, layout_time and tv_number_line all get the round background chosen
                // from transportType.value, so they share one colour per transport type.
                with(findViewByIdCached(ViewIds.tv_number) as TextView) {
                    setBackgroundResource(
                        TransportType.getTransportRoundBackground(
                            it.transportType.value
                        )
                    )
                }
                with(findViewByIdCached(ViewIds.iv_indicator) as ImageView) {
                    setImageResource(
                        TransportType.getTransportIndicatorBackground(
                            it.transportType.value
                        )
                    )
                }
                with(findViewByIdCached(ViewIds.layout_time) as ConstraintLayout) {
                    setBackgroundResource(
                        TransportType.getTransportRoundBackground(
                            it.transportType.value
                        )
                    )
                }
                with(findViewByIdCached(ViewIds.tv_number_line) as TextView) {
                    text = getString(R.string.planner_empty_format, it.number)
                    setBackgroundResource(
                        TransportType.getTransportRoundBackground(
                            it.transportType.value
                        )
                    )
                }
            }

            // With stops present, the label and the expand arrow are shown; with none, both are
            // set to GONE, and tv_stops keeps whatever text it already had.
            if (viewModel.trip?.stopList?.isNotEmpty() == true) {
                (findViewByIdCached(ViewIds.tv_stops_label) as TextView).text =
                    getString(R.string.planner_stops_format, viewModel.trip!!.stopList.size)
                with(findViewByIdCached(ViewIds.tv_stops_label) as TextView) {
                    visibility = View.VISIBLE
                }
                with(findViewByIdCached(ViewIds.iv_expand) as ImageView) {
                    visibility = View.VISIBLE
                }

                with(viewModel.trip) {
                    // subList(0, size) covers the whole list. fold appends the string form of each
                    // element plus a newline, so stops "A" and "B" give "A\nB\n", with a trailing
                    // newline.
                    val text = viewModel.trip!!.stopList.subList(0, viewModel.trip!!.stopList.size)
                        .fold("") { acc, i -> acc + i + "\n" }
                    with(findViewByIdCached(ViewIds.tv_stops) as TextView) {
                        this.text = text
                    }
                }
            } else {
                (findViewByIdCached(ViewIds.tv_stops_label) as TextView).visibility = View.GONE
                with(findViewByIdCached(ViewIds.iv_expand) as ImageView) {
                    visibility = View.GONE
                }
            }

            // Runs after tv_stops has its text, so the expanded flag decides at once whether that
            // list shows.
            updateExpandState()

            if (viewModel.trip != null) {
                with(findViewByIdCached(ViewIds.tv_no_co) as TextView) {
                    // The no-check-out notice is shown only when the trip's noActionCO flag is
                    // true.
                    visibility = if (viewModel.trip!!.noActionCO) View.VISIBLE else View.GONE
                }
            }
        }

        viewModel.run {
            setupBottomSheet(0.4, R.id.bottom_sheet)
            initMapFragment()
        }

        ViewUtils.setTouchListeners(
            findViewByIdCached(ViewIds.iv_back),
            findViewByIdCached(ViewIds.layout_stops)
        )
    }

    /**
     * Shows tv_stops with the ic_expand icon when trip.expanded is true; otherwise it hides the
     * stops and uses ic_no_expand. Does nothing while trip is null.
     */
    fun updateExpandState() {
        if (viewModel.trip != null) {
            if (viewModel.trip!!.expanded) {
                (findViewByIdCached(ViewIds.tv_stops) as TextView).visibility = View.VISIBLE
                (findViewByIdCached(ViewIds.iv_expand) as ImageView).setImageResource(R.drawable.ic_expand)
            } else {
                (findViewByIdCached(ViewIds.tv_stops) as TextView).visibility = View.GONE
                (findViewByIdCached(ViewIds.iv_expand) as ImageView).setImageResource(R.drawable.ic_no_expand)
            }
        }
    }

    override fun findViewByIdCached(viewId: Int): View? =
        viewCache.getOrPut(viewId) { findViewById(viewId) }

    /**
     * setupMap runs first. trip!! here relies on onCreate having set the trip before the map
     * fragment was started.
     */
    override fun onMapReady(googleMap: Handle) {
        setupMap(googleMap)

        if (viewModel.stops.isNotEmpty()) {
            val latLngs = viewModel.stops.map {
                it.position
            }

            // The route runs through the stop positions in list order, and the trip number labels
            // the first stop.
            TransportMapMarkers.drawLineWithStops(
                context = this,
                googleMap = googleMap,
                validRoutePoints = ArrayList(latLngs),
                transportType = viewModel.trip!!.transportType,
                firstStopNumberName = viewModel.trip!!.number.toString()
            )

            viewModel.stops[viewModel.stops.size / 2].apply {
                updateMapPosition(position.latitude, position.longitude, 12F)
            }
        } else {
            var currentLocation: Location? = null
            // getLastKnownLocation needs a location permission, so it is called only when
            // ACCESS_FINE_LOCATION is granted; otherwise currentLocation stays null.
            if (!(ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED)
            ) {
                val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
                // Reads only the GPS provider's cached fix, which may be null when no fix has been
                // stored.
                currentLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER)
            }

            // A fix with latitude or longitude exactly 0.0 is treated as having no fix, and the
            // camera is moved through moveCameraToPosition with a null position instead.
            if (currentLocation != null && currentLocation.latitude != 0.0 && currentLocation.longitude != 0.0) {
                CameraUpdateFactory.newLatLngZoom(
                    LatLng(
                        currentLocation.latitude,
                        currentLocation.longitude
                    ), 15f
                ).let {
                    googleMap.moveCamera(it)
                }
            } else {
                TransportMapMarkers.moveCameraToPosition(googleMap, null)
            }
        }
    }

    /**
     * Height is the getSize height plus any extra that the real metrics report over the normal
     * metrics. For example, with getSize 2000, normal 2000 and real 2160, height is 2160, the peek
     * height is 1188 and the map frame is 907.
     */
    override fun updatePeekHeight(value: Double) {
        val display = windowManager.defaultDisplay
        val size = Point()
        display.getSize(size)
        var height = size.y
        var extraHeight = 0
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        val normalHeight = displayMetrics.heightPixels
        windowManager.defaultDisplay.getRealMetrics(displayMetrics)
        val realHeight = displayMetrics.heightPixels
        // The extra is added only when the real height is larger, so it is never negative.
        if (realHeight > normalHeight) {
            extraHeight = realHeight - normalHeight
        }
        height += extraHeight
        bottomSheetBehavior.setPeekHeight((height * 0.55).toInt())
        ViewUtils.setPeekHeight(bottomSheetLayout, this, 0.85)

        with(findViewByIdCached(ViewIds.map_frame) as RelativeLayout) {
            val params = layoutParams
            // The map frame takes the 42% of the height left after subtracting 58%, with the
            // fraction cut off by toInt.
            params.height = (height - (height * 0.58)).toInt()
            layoutParams = params
        }
    }
}
