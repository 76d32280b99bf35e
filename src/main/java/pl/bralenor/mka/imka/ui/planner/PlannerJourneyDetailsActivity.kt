/*
 * Shows one planned journey on a map, with its stages listed in a bottom sheet, and lets the user
 * start, finish or replace it. onCreate reads the Journey from the "journey" intent extra and
 * hands it to the view model. It then decides whether this journey is the stored active one by
 * comparing places and stage JSON, and wires the buttons, stage list and LiveData observers.
 * onMapReady draws every stage and zooms to the collected routePoints. Pause, stop and destroy
 * dispose the view model's Rx work and unregister the time-tick receiver, and finishing returns
 * the journey as the activity result.
 */
package pl.bralenor.mka.imka.ui.planner

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.TimeTickReceiver as e0_2
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import io.reactivex.Observable as l_2
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import com.facebook.login.r_2
import com.google.android.exoplayer2.ui.i0_2
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.Dash
import com.google.android.gms.maps.model.Gap
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetBehavior

import org.joda.time.format.DateTimeFormat

import java.text.NumberFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.Timer
import java.util.concurrent.TimeUnit

import app.callbacks2.JourneyStageCallback
import app.api.callback.ApiCallback
import app.dialog.InfoDialog
import app.dialog.StartJourneyDialog
import app.ui.DateUtils
import app.ui.UiUtils
import app.planner.JourneyDetailsTimerTask
import app.planner.ObserverWrapper
import app.planner.PlannerJourneyAction
import app.planner.PlannerJourneyCallback
import app.billing.RequestSigner as ApiKeys
import app.discount.sheet.LayoutHeightListener
import app.ui.handlers.LocationResultCallback
import map.markers.TransportMapMarkers
import network.NetworkChecker
import proto.ApiHelpers as PolylineDecoder
import adapter.ProfileSelectionListener
import app.work.WorkUtils as ApiRequests
import activation.ui.UiPostAction as JourneyDialogRunnable
import app.wizard.JourneyUtils
import app.planner3.PlannerJourneyDetailsViewModel
import app.ui.UiUtils as ViewUtils

import pl.bralenor.mka.imka.R
import pl.bralenor.mka.imka.entity.profile.Profile
import pl.bralenor.mka.imka.enum_.RequestName
import pl.bralenor.mka.imka.enum_.TransportType
import pl.bralenor.mka.imka.request.planner.ReplaceJourneyRequest
import pl.bralenor.mka.imka.response.map.TransportLocationItem
import pl.bralenor.mka.imka.response.planner.Journey
import pl.bralenor.mka.imka.response.planner.JourneyStage
import pl.bralenor.mka.imka.ui.BaseMapActivity

/**
 * Acts as the ProfileSelectionListener for the profile picker and as the JourneyStageCallback that
 * the stage list adapter receives in onCreate.
 */
class PlannerJourneyDetailsActivity : BaseMapActivity(), ProfileSelectionListener, JourneyStageCallback {

    /**
     * Created in onCreate but only registered in onResume for ACTION_TIME_TICK; onPause, onStop
     * and onDestroy each pass it to unregisterReceiverSafely.
     */
    var timeTickReceiver: e0_2? = null
    @JvmField var stagesAdapter: i0_2? = null
    /**
     * Set from the intent in onCreate before any reader runs. drawJourneyRoutes,
     * showJourneyDuration, updateArrivalLabels and finishWithResult read this field, while the
     * start/finish logic works on plannerViewModel.plannerJourney.
     */
    lateinit var plannerJourney: Journey
    /**
     * Assigned in onCreate just before updatePeekHeight is first called; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var llBottomSheet: CoordinatorLayout
    @JvmField var locationHolder: StartJourneyDialog? = null
    @JvmField var helperState: InfoDialog? = null
    /**
     * Base for the map zoom padding in onMapReady. For example, 1800 px with a density of 2.0
     * gives 1800 - 80 = 1720 px of padding.
     */
    var screenHeight: Int = 0
    /**
     * Collects the coordinates of every drawn stage so that onMapReady can fit the camera to the
     * whole journey.
     */
    @JvmField val routePoints = ArrayList<LatLng>()
    /**
     * Built on first access through the PlannerJourneyAction instance cast to a factory function;
     * in onCreate that first access is observeViewModelData, after setContentView.
     */
    val plannerViewModel: PlannerJourneyDetailsViewModel by lazy(@Suppress("UNCHECKED_CAST") (PlannerJourneyAction(this, 0) as () -> PlannerJourneyDetailsViewModel))
    /**
     * Registered in onCreate only if location permission is already held, and removed in onDestroy
     * from both the base activity and fusedLocationClient.
     */
    val locationCallback = LocationResultCallback(1)
    /**
     * Replaced on each resume by scheduleTimeTick, which cancels the previous timer first;
     * onDestroy cancels the last one.
     */
    private var timeTickTimer: Timer? = null

    /**
     * Called by the stage adapter when a row is tapped. WAIT and WALK stages show nothing.
     * Otherwise the operator is looked up by its string form in plannerViewModel.operators, and a
     * null operator or a missing entry gives an empty name in the dialog.
     */
    override fun onJourneyStageSelected(stage: JourneyStage) {
        if (stage.transportType == "WAIT" || stage.transportType == "WALK") return
        val operatorsItem = stage.operator?.let { plannerViewModel.operators[it.toString()] }
        val operatorName = operatorsItem?.viewName ?: ""
        showInfoDialog(this, operatorName, stage.route)
    }

    /**
     * requireView throws if the fragment has no view yet. getMapAsync later calls onMapReady on
     * this activity.
     */
    override fun initMapFragment() {
        val mapFragment = supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        mapView = mapFragment.requireView()
        mapFragment.getMapAsync(this)
    }

    /**
     * Called from onCreate after llBottomSheet is assigned; the percentage argument is not read.
     */
    override fun updatePeekHeight(percentage: Double) {
        // The bottom sheet always takes the same share of the screen here
        ViewUtils.setPeekHeight(llBottomSheet, this, 0.7)
    }

    /**
     * Saves the chosen profile id first, so that the picture reload that follows reads the new
     * current profile.
     */
    override fun onProfileSelected(profile: Profile) {
        plannerViewModel.saveCurrentProfile(profile.id)
        val profileIcon = findViewById<ImageView>(R.id.iv_photo)
        loadProfilePicture(profileIcon, plannerViewModel, this, true)
    }

    /**
     * The order is required: drawJourneyRoutes fills routePoints, zoomToPositions computes bounds
     * from them, and the second setupMap call applies those bounds.
     */
    override fun onMapReady(map: GoogleMap) {
        setupMap(map)

        drawJourneyRoutes(map)
        // The padding is screenHeight minus 40 dp converted to pixels for this display.
        val latLngBounds =
            TransportMapMarkers.zoomToPositions(
            map = map,
            context = this,
            padd = screenHeight - TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40f, resources.displayMetrics)
                .toInt(),
            listPositions = routePoints
        )
        setupMap(map, latLngBounds)
    }

    /**
     * The steps are ordered. Observers are attached before the journey is stored, the started flag
     * is settled before updateStartButton, and llBottomSheet is set before updatePeekHeight.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_planner_journey_details)

        // Location updates start here only when permission is already granted; nothing here asks
        // for it.
        if (checkLocationPermission(false)) {
            setLocationCallback(locationCallback)
            startLocationUpdates(locationCallback)
        }

        observeViewModelData()
        autoLocate = false
        // The !! throws if the caller did not put a Journey parcelable under "journey".
        val journey = intent.getParcelableExtra<Journey>("journey")!!
        plannerJourney = journey
        plannerViewModel.targetLocationAddress = intent.getStringExtra("targetLocationAddress")

        plannerViewModel.plannerJourney = journey
        // -1 when no active journey id is stored; sendReplaceJourneyRequest sends this value as it
        // stands.
        plannerViewModel.journeyId = plannerViewModel.preferences.sharedPreferences.getLong("journeyId", -1L)

        // isSameJourney can mark the journey started here, but the coordinate checks below may set
        // it back to false.
        if (plannerViewModel.activeJourney != null) {
            if (plannerViewModel.isSameJourney(plannerViewModel.activeJourney!!, this)) {
                journey.started = true
            }
        }

        showJourneyDuration()
        // True when at least one ticket group has a non-empty offerStepResponse; a null group list
        // gives false.
        val hasUnavailableTickets =
            plannerViewModel.plannerJourney?.buyTicketsGroups?.any { it?.offerStepResponse?.isNotEmpty() == true }
                ?: false
        // Height 0 with top and bottom tied to bt_choose makes the tickets button match bt_choose
        // vertically (0 is MATCH_CONSTRAINT in ConstraintLayout).
        if (hasUnavailableTickets) {
            findViewById<Button>(R.id.rl_tickets).text = getString(R.string.tickets)
            val params =
                (findViewById<Button>(R.id.rl_tickets).layoutParams as ConstraintLayout.LayoutParams)
            params.topToTop = findViewById<Button>(R.id.bt_choose).id
            params.bottomToBottom = findViewById<Button>(R.id.bt_choose).id
            findViewById<Button>(R.id.rl_tickets).layoutParams.height = 0
            findViewById<Button>(R.id.rl_tickets).requestLayout()
        } else {
            // Without offers the tickets button is disabled and labelled accordingly, and
            // bt_choose is instead tied to its height.
            findViewById<Button>(R.id.rl_tickets).text = getString(R.string.no_tickets_for_selected_journey)
            UiUtils.setButtonState(findViewById<Button>(R.id.rl_tickets), this, false)
            val params =
                (findViewById<Button>(R.id.bt_choose).layoutParams as ConstraintLayout.LayoutParams)
            params.topToTop = findViewById<Button>(R.id.rl_tickets).id
            params.bottomToBottom = findViewById<Button>(R.id.rl_tickets).id
            findViewById<Button>(R.id.bt_choose).layoutParams.height = 0
            findViewById<Button>(R.id.bt_choose).requestLayout()
        }
        updateArrivalLabels()

        // Check match coordinate starts
        val activeJourney = plannerViewModel.activeJourney
        // started ends true only when four checks pass in order: the first stages start within 10
        // m of each other, the last stages end at exactly equal coordinates, the first stages end
        // at the same 6-decimal coordinates, and the stage JSON strings are equal. Failing any of
        // the first two checks sets started to false. Failing the last two leaves whatever
        // isSameJourney decided.
        if (activeJourney != null) {
            val firstStageForActive = activeJourney.stages[0]
            val firstStage = plannerViewModel.plannerJourney!!.stages[0]
            val fromLocation = LatLng(
                firstStageForActive.fromPlace.latitude,
                firstStageForActive.fromPlace.longitude
            )
            val fromLocation2 = LatLng(
                firstStage.fromPlace.latitude,
                firstStage.fromPlace.longitude
            )
            // distanceBetween writes the distance in metres into distance[0].
            val distance = FloatArray(1)
            Location.distanceBetween(
                fromLocation.latitude, fromLocation.longitude,
                fromLocation2.latitude, fromLocation2.longitude, distance
            )

            // Check match coordinate ends
            if (distance[0] < 10) {
                if (plannerViewModel.activeJourney!!.stages.last().toPlace.latitude ==
                    plannerViewModel.plannerJourney!!.stages.last().toPlace.latitude
                ) {
                    if (plannerViewModel.activeJourney!!.stages.last().toPlace.longitude ==
                        plannerViewModel.plannerJourney!!.stages.last().toPlace.longitude
                    ) {
                        val toLocation = LatLng(
                            firstStageForActive.toPlace.latitude,
                            firstStageForActive.toPlace.longitude
                        )
                        val toLocation2 = LatLng(
                            firstStage.toPlace.latitude,
                            firstStage.toPlace.longitude
                        )

                        // Both sides use the same default-locale format, so rounding decides
                        // equality. For example, 50.0614567 and 50.0614571 both print as 50.061457
                        // and count as equal.
                        val decimalFormat = NumberFormat.getInstance()
                        decimalFormat.maximumFractionDigits = 6

                        val firstLatitude = decimalFormat.format(toLocation.latitude)
                        val secondLatitude = decimalFormat.format(toLocation2.latitude)
                        val firstLongitude = decimalFormat.format(toLocation.longitude)
                        val secondLongitude = decimalFormat.format(toLocation2.longitude)

                        // Check match coordinate of the first stage destination
                        if (firstLatitude == secondLatitude && firstLongitude == secondLongitude) {
                            // Encoding to UTF-8 and decoding back yields the same text, so this
                            // compares the two journeys' stage JSON strings.
                            val planJ = String(
                                plannerViewModel.activeJourney!!.copy().getStagesJson().toByteArray(Charsets.UTF_8),
                                Charsets.UTF_8
                            )
                            val activeJ = String(
                                plannerViewModel.plannerJourney!!.copy().getStagesJson().toByteArray(Charsets.UTF_8),
                                Charsets.UTF_8
                            )

                            if (planJ == activeJ) {
                                plannerViewModel.plannerJourney!!.started = true
                            }
                        }
                    } else {
                        plannerViewModel.plannerJourney!!.started = false
                    }
                } else {
                    plannerViewModel.plannerJourney!!.started = false
                }
            } else {
                plannerViewModel.plannerJourney!!.started = false
            }
        }

        // Must run after the started flag is final, because the button's text and colour come from
        // it.
        updateStartButton()

        val mapFragment = findViewById<View>(R.id.map)
        // Listens for layout passes on the map view, with a LayoutHeightListener holding this
        // activity and that view.
        mapFragment.viewTreeObserver.addOnGlobalLayoutListener(LayoutHeightListener(this, mapFragment, 2))
        // The back, photo, tickets and choose buttons get debounced click handlers, each a
        // PlannerJourneyAction with its own number.
        UiUtils.setDebouncedClickListener(findViewById<ImageView>(R.id.iv_back), PlannerJourneyAction(this, 1))

        UiUtils.setDebouncedClickListener(findViewById<ImageView>(R.id.iv_photo), PlannerJourneyAction(this, 2))
        UiUtils.setDebouncedClickListener(findViewById<Button>(R.id.rl_tickets), PlannerJourneyAction(this, 3))
        UiUtils.setDebouncedClickListener(findViewById<Button>(R.id.bt_choose), PlannerJourneyAction(this, 4))

        // llBottomSheet must be set here, because updatePeekHeight reads it two statements later.
        val llBottomSheetLayout1 = findViewById<CoordinatorLayout>(R.id.bottom_sheet).apply { llBottomSheet = this }
        bottomSheetBehavior = BottomSheetBehavior.from(llBottomSheetLayout1)
        // 4 is BottomSheetBehavior.STATE_COLLAPSED, so the sheet opens at its peek height.
        bottomSheetBehavior.setState(4)
        // 35 dp in pixels, for example 70 px at a density of 2.0.
        peekHeight = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            35f,
            resources.displayMetrics
        ).toInt()
        updatePeekHeight(0.4)
        findViewById<RecyclerView>(R.id.rv_stages).apply {

            // The adapter gets the view model's stage list, this activity as the tap callback, and
            // the target address.
            adapter = i0_2(
                plannerViewModel.plannerJourney!!.stages,
                this@PlannerJourneyDetailsActivity,
                plannerViewModel.targetLocationAddress
            )
                .apply { stagesAdapter = this }
            layoutManager = LinearLayoutManager(/* context = */context, /* orientation = */
                LinearLayoutManager.VERTICAL, /* reverseLayout = */
                false
            )
        }

        observeProfile(plannerViewModel, findViewById(R.id.iv_photo), true)
        UiUtils.setTouchListeners(
            findViewById<ImageView>(R.id.iv_back),
            findViewById<ImageView>(R.id.iv_photo),
            findViewById<Button>(R.id.rl_tickets),
            findViewById<Button>(R.id.bt_choose)
        )

        // Only created here; onResume registers it, and onResume always runs after onCreate.
        timeTickReceiver = e0_2(this, 17)
        // The dialog is skipped once resetJourneyState has stored false under
        // "show_journey_dialog", and whenever the journey is already started. Posting to
        // button_panel defers the call until after the current pass of the main thread queue.
        if (plannerViewModel.preferences.sharedPreferences.getBoolean("show_journey_dialog", true) &&
            !plannerViewModel.plannerJourney!!.started
        ) {
            findViewById<ConstraintLayout>(R.id.button_panel).post(JourneyDialogRunnable(this, 1))
        }
    }

    /**
     * Cleanup runs before super.onDestroy. The Rx work is disposed, the receiver and timer
     * stopped, and the location callback removed from both the base activity and the fused client.
     */
    override fun onDestroy() {
        cancelSubscriptions()
        plannerViewModel.refreshDisposable?.dispose()
        unregisterReceiverSafely(timeTickReceiver)
        timeTickTimer?.cancel()
        removeLocationCallback(locationCallback)
        fusedLocationClient?.removeLocationUpdates(locationCallback)
        super.onDestroy()
    }

    /**
     * Rx work and the receiver stop on every pause; onResume restarts the receiver and the timer,
     * but not the periodic refresh.
     */
    override fun onPause() {
        cancelSubscriptions()
        plannerViewModel.refreshDisposable?.dispose()
        unregisterReceiverSafely(timeTickReceiver)
        super.onPause()
    }

    /**
     * Registers the receiver, then refreshes the labels at once instead of waiting for the first
     * minute tick.
     */
    override fun onResume() {
        super.onResume()
        loadProfilePicture(findViewById<ImageView>(R.id.iv_photo), plannerViewModel, this, true)
        registerReceiver(timeTickReceiver, IntentFilter(Intent.ACTION_TIME_TICK))
        updateArrivalLabels()
        scheduleTimeTick()
    }

    override fun onStop() {
        cancelSubscriptions()
        plannerViewModel.refreshDisposable?.dispose()
        unregisterReceiverSafely(timeTickReceiver)
        super.onStop()
    }

    /**
     * Back always returns RESULT_OK with the current journey instead of using the default back
     * behaviour.
     */
    override fun onBackPressed() {
        finishWithResult()
    }

    // LOGIC
    private fun observeViewModelData() {
        // Every LiveData is observed with this activity as lifecycle owner, so delivery stops when
        // it is destroyed. Each PlannerJourneyCallback number selects a different handler.
        plannerViewModel.setJourneyLiveData.observe(this, ObserverWrapper(PlannerJourneyCallback(this, 2), 1))
        plannerViewModel.transportLocationsLiveData.observe(this, ObserverWrapper(PlannerJourneyCallback(this, 5), 1))
        plannerViewModel.errorMsg.observe(this, ObserverWrapper(PlannerJourneyCallback(this, 6), 1))
        plannerViewModel.stopJourneyLiveData.observe(this, ObserverWrapper(PlannerJourneyCallback(this, 0), 1))
        plannerViewModel.closeLiveData.observe(this, ObserverWrapper(PlannerJourneyCallback(this, 3), 1))
        plannerViewModel.deleteJourneyLiveData.observe(this, ObserverWrapper(PlannerJourneyCallback(this, 4), 1))
        plannerViewModel.loadingLiveData.observe(this, ObserverWrapper(PlannerJourneyCallback(this, 7), 1))
        plannerViewModel.canRemoveJourneyLiveData.observe(this, ObserverWrapper(PlannerJourneyCallback(this, 1), 1))
    }

    /**
     * Fills routePoints as a side effect, and onMapReady relies on this. A journey with no stages
     * centres the camera on the device instead.
     */
    fun drawJourneyRoutes(map: GoogleMap) {
        with(plannerJourney) {
            if (stages.isNotEmpty()) {
                val length = stages.size
                // Stages are drawn from the last one; the index is the stage's position in stages
                for ((index, stage) in stages.withIndex().reversed()) {
                    // Stages with an encoded path are drawn from the decoded polyline.
                    if (!stage.pathGeometry.isNullOrEmpty()) {
                        val decodedPolylineCoordinates = PolylineDecoder.decodePolyline(stage.pathGeometry)

                        when (TransportType.fromSCString(stage.transportType)) {
                            TransportType.WALK -> {
                                TransportMapMarkers.drawRoute(
                                    context = this@PlannerJourneyDetailsActivity,
                                    map = map,
                                    polylineCords = decodedPolylineCoordinates,
                                    transportType = TransportType.fromSCString(stage.transportType),
                                    trackNumber = stage.route,
                                    trackPatterns = listOf(Gap(20f), Dash(30f)),
                                    stops = null
                                )
                                routePoints.addAll(decodedPolylineCoordinates)
                            }
                            // A WAIT stage draws nothing, but its decoded points still go into
                            // routePoints below and so widen the zoom bounds.
                            TransportType.WAIT -> Unit
                            else -> {
                                // Set only when a next stage exists and is a vehicle stage; that
                                // stage's start point goes to drawRoute as nextCords.
                                var tempCords: LatLng? = null
                                if (index < length - 1
                                    && stages[index + 1].transportType != "WAIT"
                                    && stages[index + 1].transportType != "WALK"
                                ) {
                                    tempCords = LatLng(
                                        stages[index + 1].fromPlace.latitude,
                                        stages[index + 1].fromPlace.longitude
                                    )
                                }
                                TransportMapMarkers.drawRoute(
                                    context = this@PlannerJourneyDetailsActivity,
                                    map = map,
                                    polylineCords = decodedPolylineCoordinates,
                                    transportType = TransportType.fromSCString(stage.transportType),
                                    trackNumber = stage.route,
                                    nextCords = tempCords,
                                    stops = stage.getMarkerStops()
                                )
                            }
                        }
                        routePoints.addAll(decodedPolylineCoordinates)
                    } else if (TransportType.fromSCString(stage.transportType) != TransportType.WALK
                        && TransportType.fromSCString(stage.transportType) != TransportType.WAIT
                    ) {
                        // Without a path geometry the line goes through all the stops
                        val polylineCords = mutableListOf<LatLng>()
                        // The stop polyline runs fromPlace, then each intermediate stop in order,
                        // then toPlace. A stage with no intermediate stops gets a straight
                        // two-point line.
                        polylineCords.add(
                            LatLng(
                                stage.fromPlace.latitude.toDouble(),
                                stage.fromPlace.longitude.toDouble()
                            )
                        )
                        for (intermediateStop in stage.intermediateStops) {
                            polylineCords.add(
                                LatLng(
                                    intermediateStop.latitude.toDouble(),
                                    intermediateStop.longitude.toDouble()
                                )
                            )
                        }
                        polylineCords.add(
                            LatLng(
                                stage.toPlace.latitude.toDouble(),
                                stage.toPlace.longitude.toDouble()
                            )
                        )
                        // Uses the same next-stage rule as the path branch above.
                        var cordsTemp: LatLng? = null
                        if (index < length - 1
                            && stages[index + 1].transportType != "WAIT"
                            && stages[index + 1].transportType != "WALK"
                        ) {
                            cordsTemp = LatLng(
                                stages[index + 1].fromPlace.latitude.toDouble(),
                                stages[index + 1].fromPlace.longitude.toDouble()
                            )
                        }
                        routePoints.addAll(polylineCords)
                        TransportMapMarkers.drawRoute(
                            context = this@PlannerJourneyDetailsActivity,
                            map = map,
                            polylineCords = polylineCords,
                            transportType = TransportType.fromSCString(stage.transportType),
                            trackNumber = stage.route,
                            nextCords = cordsTemp,
                            stops = stage.getMarkerStops()
                        )
                    }
                }
            } else {
                // Only GPS_PROVIDER's last fix is used; getLastKnownLocation can return null, and
                // that is handled below.
                val location: Location? =
                    if (ContextCompat.checkSelfPermission(
                            this@PlannerJourneyDetailsActivity,
                            Manifest.permission.ACCESS_FINE_LOCATION
                        ) == PackageManager.PERMISSION_GRANTED ||
                        ContextCompat.checkSelfPermission(
                            this@PlannerJourneyDetailsActivity,
                            Manifest.permission.ACCESS_FINE_LOCATION
                        ) == PackageManager.PERMISSION_GRANTED
                    ) {
                        (getSystemService(Context.LOCATION_SERVICE) as LocationManager).getLastKnownLocation(
                            LocationManager.GPS_PROVIDER
                        )
                    } else null

                // A zero latitude or longitude is treated the same as having no fix, and the
                // camera is moved with a null position.
                if (location == null || location.latitude == 0.0 || location.longitude == 0.0) {
                    TransportMapMarkers.moveCameraToPosition(map, null)
                } else {
                    // Animates to the device position at zoom level 15.
                    map.animateCamera(
                        CameraUpdateFactory.newLatLngZoom(
                            LatLng(
                                location.latitude,
                                location.longitude
                            ), 15f
                        )
                    )
                }
            }
        }
    }

    /**
     * duration is in seconds, and integer division drops leftover seconds. For example, 5400 s
     * gives 90 min, which shows as "1" + hh + " 30" + min; 119 s shows as 1 min.
     */
    fun showJourneyDuration() {
        val totalMinutes = plannerJourney.duration / 60
        val minutes = totalMinutes % 60
        val hours = totalMinutes / 60
        findViewById<TextView>(R.id.tv_journey_time_value).text =
            (if (hours > 0) "$hours${getString(R.string.hh)} $minutes" else "$minutes ")
                .plus(getString(R.string.min))
        val dateTime = plannerJourney.endTime
        // endTime has its "Z" removed and is parsed with the millisecond pattern in the default
        // zone; text that does not match the pattern makes Joda throw IllegalArgumentException.
        findViewById<TextView>(R.id.tv_target_time_value).text = DateTimeFormat.forPattern("HH:mm")
            .print(DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss.SSS").parseDateTime(dateTime.replace("Z", "")))
    }

    fun sendReplaceJourneyRequest() {
        // Without a network this does nothing, and the UI is not blocked.
        if (NetworkChecker.isNetworkAvailable(this)) {
            blockUI(findViewById<RelativeLayout>(R.id.progressbar))

            // Fields from the set-journey request are reused, with the stored journeyId added so
            // that the server replaces that journey.
            val setJourneyRequest = JourneyUtils.buildSetJourneyRequest(
                updatedJourney = plannerViewModel.plannerJourney!!,
                customPlannerName = plannerViewModel.targetLocationAddress,
                context = this
            )

            val request = ReplaceJourneyRequest(
                setJourneyRequest.date,
                setJourneyRequest.fromPlace,
                setJourneyRequest.toPlace,
                setJourneyRequest.tripPlanItinerary,
                plannerViewModel.journeyId
            )

            val authorizeApplication = plannerViewModel.authorizeApplication
            val requestBody = JourneyUtils.toJson2(request)
            // The same JSON body is used both for the request and for building the authorised URL,
            // so the two must stay identical. The result goes to ApiCallback with the error
            // LiveData and setJourneyLiveData.
            ApiRequests.createApiCall(
                authorizeApplication,
                RequestName.replaceJourney,
                requestBody,
                ApiRequests.buildAuthorizeUrl(
                    authorizeApplication,
                    ApiKeys.defaultInstance,
                    RequestName.replaceJourney,
                    requestBody,
                    authorizeApplication.keyComms.toString()
                ),
                plannerViewModel.httpServices
            ).enqueue(ApiCallback(this, plannerViewModel._errorMsg, plannerViewModel.setJourneyLiveData, 14))
        }
    }

    /**
     * Clears every trace of the active journey: the started flag, the dialog preference, the three
     * stored keys, and the view model's activeJourney and journeyId. After that it removes the
     * vehicle markers, cancels pending requests, starts the periodic refresh and redraws the
     * button.
     */
    fun resetJourneyState() {
        val viewModel = plannerViewModel
        viewModel.plannerJourney!!.started = false
        // Each edit().apply() is a separate write that is saved in the background.
        viewModel.preferences.sharedPreferences.edit().putBoolean("show_journey_dialog", false).apply()
        val sharedPreferences = viewModel.preferences.sharedPreferences
        sharedPreferences.edit().remove("active_journey").apply()
        sharedPreferences.edit().remove("targetLocationAddress").apply()
        sharedPreferences.edit().remove("journeyId").apply()
        viewModel.activeJourney = null
        viewModel.journeyId = -1L
        clearMarkers()
        cancelSubscriptions()
        startPeriodicRefresh()
        updateStartButton()
    }

    /**
     * Null requests are skipped through the safe calls, so this can be called repeatedly from
     * every lifecycle method.
     */
    fun cancelSubscriptions() {
        plannerViewModel.journeyRequest?.dispose()
        plannerViewModel.stageRequest?.dispose()
    }

    /**
     * timer emits once after 60 s, and repeat() resubscribes, so the callback runs every 60 s. It
     * runs until refreshDisposable is disposed in onPause, onStop or onDestroy. The wait happens
     * on the io scheduler and delivery on the main thread.
     */
    fun startPeriodicRefresh() {
        with(plannerViewModel) {
            refreshDisposable = l_2.timer(60L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .repeat()
                .subscribe(r_2(PlannerJourneyCallback(this@PlannerJourneyDetailsActivity, 9), 13))
        }
    }

    // UI
    fun updateStartButton(){
        // The !! throws if the view model has no journey; onCreate always sets one before calling
        // this.
        val pJourney = plannerViewModel.plannerJourney

        if (pJourney!!.started){
            findViewById<Button>(R.id.bt_choose).setBackgroundResource(R.drawable.bt_state_light_pink_no_padding)
            findViewById<Button>(R.id.bt_choose).text = getString(R.string.finish_journey)
            findViewById<Button>(R.id.bt_choose).setTextColor(ContextCompat.getColor(this, R.color.pink))
        } else {
            findViewById<Button>(R.id.bt_choose).setBackgroundResource(R.drawable.bt_state_blue_no_padding)
            findViewById<Button>(R.id.bt_choose).text = getString(R.string.start_journey)
            findViewById<Button>(R.id.bt_choose).setTextColor(ContextCompat.getColor(this, R.color.white))
        }
    }

    /**
     * Every entry can own up to four map markers. Each present one is removed from the map before
     * the list is emptied, so no marker remains without an entry.
     */
    fun clearMarkers() {
        plannerViewModel.transportMarkers.forEach {
            it.arrowMarker?.remove()
            it.numberMarker?.remove()
            it.vehicleMarker?.remove()
            it.timeUpdate?.remove()
        }
        plannerViewModel.transportMarkers.clear()
    }

    /**
     * There are three cases. A walk-only journey shows a walking label. When checkIfIsNotToGo is
     * true the time until departure is shown. Otherwise the offset of the first vehicle stage is
     * used, and a late journey shows a pink "drove away".
     */
    fun updateArrivalLabels() {
        if (plannerJourney.checkIsOnlyWalkJourney()) {
            findViewById<TextView>(R.id.tv_come_out_label).text = getString(R.string.walking_route)
            findViewById<TextView>(R.id.tv_come_out).text = ""
        } else if (plannerJourney.checkIfIsNotToGo()) {
            // Whole minutes until departure; for example 1500 s gives 25, and 30 s gives 0, which
            // falls to the "now" case.
            val timeToGo = UiUtils.getSecondsUntilDeparture(plannerJourney) / 60
            var dateText = ""
            plannerJourney.stages[0].let {
                // A leading WAIT stage keeps the label unchanged, while a leading WALK stage gets
                // the come-out text.
                if (it.transportType == "WAIT" || it.transportType == "WALK") {
                    if (it.transportType == "WALK") {
                        findViewById<TextView>(R.id.tv_come_out_label).text =
                            getString(R.string.planner_come_out)
                        UiUtils.setTextColorFromResource(
                            findViewById(R.id.tv_come_out_label),
                            R.color.blue_color
                        )
                    }
                } else {
                    findViewById<TextView>(R.id.tv_come_out_label).text = getString(R.string.go_away_)
                    UiUtils.setTextColorFromResource(
                        findViewById(R.id.tv_come_out_label),
                        R.color.blue_color
                    )
                }
            }
            // 1 to 60 minutes shows the in-minutes format, for example "25" with
            // planner_in_min_format.
            if (timeToGo in 1 .. 60) {
                dateText = getString(R.string.planner_in_min_format, timeToGo)
                findViewById<TextView>(R.id.tv_come_out).text = dateText
                UiUtils.setTextColorFromResource(
                    findViewById(R.id.tv_come_out),
                    R.color.blue_color
                )
            } else if (timeToGo > 60) {
                val hours = timeToGo / 60
                val minutes = timeToGo % 60
                if (timeToGo > 60) {
                    // Departure later today shows only the time, otherwise the day as well
                    val today = Calendar.getInstance()
                    // startTime is parsed the same way as endTime in showJourneyDuration, with "Z"
                    // removed and the default zone.
                    val startDateTime = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss.SSS")
                        .withLocale(Locale.getDefault())
                        .parseDateTime(plannerJourney.startTime.replace("Z", ""))
                    val startCalendar = Calendar.getInstance()
                    startCalendar.time = Date(startDateTime.millis)
                    // Same year, month and day of year in the default zone means the same calendar
                    // day, so only the time is shown. For example, a departure tomorrow at 07:10
                    // shows as "dd.MM 07:10".
                    val timePattern =
                        if (today.get(Calendar.YEAR) == startCalendar.get(Calendar.YEAR)
                            && today.get(Calendar.MONTH) == startCalendar.get(Calendar.MONTH)
                            && today.get(Calendar.DAY_OF_YEAR) == startCalendar.get(Calendar.DAY_OF_YEAR)
                        ) {
                            "HH:mm"
                        } else {
                            "dd.MM HH:mm"
                        }
                    dateText = getString(
                        R.string.at,
                        DateUtils.formatDate(startCalendar.time, timePattern)
                    )
                    findViewById<TextView>(R.id.tv_come_out).text = dateText
                    UiUtils.setTextColorFromResource(
                        findViewById(R.id.tv_come_out),
                        R.color.blue_color
                    )
                } else {
                    dateText = getString(R.string.planner_in_h_min_format, hours, minutes)
                    findViewById<TextView>(R.id.tv_come_out).text = dateText
                    UiUtils.setTextColorFromResource(
                        findViewById(R.id.tv_come_out),
                        R.color.blue_color
                    )
                }
            } else {
                // A leading WAIT or WALK stage keeps its label and only the value becomes "now".
                plannerJourney.stages[0].let { text ->
                    if (text.transportType != "WAIT" && text.transportType != "WALK") {
                        findViewById<TextView>(R.id.tv_come_out_label).text =
                            getString(R.string.go_away_now)
                        UiUtils.setTextColorFromResource(
                            findViewById(R.id.tv_come_out_label),
                            R.color.blue_color
                        )
                    }
                }
                dateText = getString(R.string.planner_now)
                findViewById<TextView>(R.id.tv_come_out).text = dateText
                UiUtils.setTextColorFromResource(
                    findViewById(R.id.tv_come_out),
                    R.color.blue_color
                )
            }
        } else {
            val journey = plannerJourney
            // Holds the activity's monitor, so this block cannot run at the same time as any other
            // block synchronized on this activity.
            synchronized(this) {
                if (journey.checkIfNotToLate()) {
                    // When the first stage is WAIT or WALK and there is a second stage, the offset
                    // comes from the second stage's start time and arrival delay. Otherwise it
                    // comes from the first stage's.
                    val offset = journey.stages[0].let {
                        val journeyStageDelay =
                            if ((it.transportType == "WAIT"
                                        || it.transportType == "WALK")
                                && journey.stages.size != 1) {
                                journey.stages[1].let { stage ->
                                    journey.calculateJourneyOffset(
                                        stage.startTime,
                                        stage.arrivalDelay
                                    )
                                }
                            } else {
                                journey.calculateJourneyOffset(
                                    it.startTime,
                                    it.arrivalDelay
                                )
                            }
                        journeyStageDelay
                    }
                    // The offset is in seconds. Any offset from 0 to 59 gives timeToGo 0, which
                    // shows "now" in pink.
                    val timeToGo = offset / 60

                    when {
                        // A negative offset is checked first, so the cases below see only offset
                        // >= 0.
                        offset < 0 -> {
                            findViewById<TextView>(R.id.tv_come_out_label).text = getString(R.string.drove_away)
                            findViewById<TextView>(R.id.tv_come_out_label).let {
                                it.setTextColor(
                                    ContextCompat.getColor(
                                        it.context,
                                        R.color.pink
                                    )
                                )
                            }
                            findViewById<TextView>(R.id.tv_come_out).text = ""
                        }
                        timeToGo == 0 -> {
                            findViewById<TextView>(R.id.tv_come_out).text = getString(R.string.planner_now)
                            UiUtils.setTextColorFromResource(
                                findViewById(R.id.tv_come_out),
                                R.color.pink
                            )
                            findViewById<TextView>(R.id.tv_come_out_label).text = getString(R.string.go_away_now)
                            UiUtils.setTextColorFromResource(
                                findViewById(R.id.tv_come_out_label),
                                R.color.pink
                            )
                        }
                        // Reached only for 1 to 60 minutes, because 0 was caught above.
                        timeToGo in 0 .. 60 -> {
                            findViewById<TextView>(R.id.tv_come_out_label).text = getString(R.string.go_away)
                            UiUtils.setTextColorFromResource(
                                findViewById(R.id.tv_come_out_label),
                                R.color.blue_color
                            )
                            findViewById<TextView>(R.id.tv_come_out).text = getString(R.string.planner_min_format, timeToGo)
                            UiUtils.setTextColorFromResource(
                                findViewById(R.id.tv_come_out),
                                R.color.blue_color
                            )
                        }
                        // More than 60 minutes is split into hours and minutes; for example 135
                        // shows as 2 and 15.
                        timeToGo >= 0 -> with(timeToGo) {
                            findViewById<TextView>(R.id.tv_come_out_label).text = getString(R.string.go_away)
                            findViewById<TextView>(R.id.tv_come_out).text =
                                getString(R.string.planner_h_min_format, this / 60, this % 60)
                        }
                        else -> {
                            findViewById<TextView>(R.id.tv_come_out_label).text = getString(R.string.drove_away)
                            findViewById<TextView>(R.id.tv_come_out_label).let { text ->
                                text.setTextColor(
                                    ContextCompat.getColor(
                                        text.context,
                                        R.color.pink
                                    )
                                )
                            }
                            findViewById<TextView>(R.id.tv_come_out).text = ""
                        }
                    }
                } else {
                    // When checkIfNotToLate is false, the journey is shown as already departed and
                    // the time text is cleared.
                    findViewById<TextView>(R.id.tv_come_out_label).text = getString(R.string.drove_away)
                    findViewById<TextView>(R.id.tv_come_out_label).let {
                        it.setTextColor(
                            ContextCompat.getColor(
                                it.context,
                                R.color.pink
                            )
                        )
                    }
                    findViewById<TextView>(R.id.tv_come_out).text = ""
                }
            }
        }
    }

    fun scheduleTimeTick() {
        // Cancelling first keeps only one timer alive per activity.
        timeTickTimer?.cancel()
        timeTickTimer = Timer().apply {
            // With only a delay, Timer.schedule runs the task once, immediately, on the timer's
            // own thread.
            schedule(JourneyDetailsTimerTask(this@PlannerJourneyDetailsActivity, 0),
            0L,
            )
        }
    }

    fun finishWithResult() {
        // The caller receives the journey under the same "journey" key that onCreate reads,
        // including any change to its started flag.
        val intent = Intent().apply {
            putExtra("journey", plannerJourney)
        }
        setResult(RESULT_OK, intent)
        finish()
    }

    companion object {
        const val DEFAULT_OFFSET = 0

        /**
         * Removes the previous markers first, then stores the list on the view model. A null list
         * only clears the map.
         */
        @JvmStatic
        fun updateTransportMarkers(
            activity: PlannerJourneyDetailsActivity,
            transportLocations: List<TransportLocationItem>?
        ) {
            activity.clearMarkers()
            activity.plannerViewModel.stages = transportLocations
            // Items with a null iconType, or any item while googleMap is null, add nothing.
            // Otherwise latitude and longitude are unwrapped with !!, which throws on null.
            transportLocations?.forEach { item ->
                val value = item.iconType?.let { iconType ->
                    activity.googleMap?.let { googleMap ->
                        val lastUpdate = JourneyUtils.formatLastUpdate(
                            activity,
                            item
                        )
                        TransportMapMarkers.addTransportLocationMarkers(
                            context = activity,
                            map = googleMap,
                            latLon = LatLng(
                                item.latitude!!,
                                item.longitude!!
                            ),
                            elapsedTimeToDepartureInMins = item.lineName,
                            transportType = iconType,
                            courseAngle = item.bearing?.toInt(),
                            transportItem = item,
                            note = lastUpdate
                        )
                    }
                }

                if (value != null) {
                    activity.plannerViewModel.transportMarkers.add(value)
                }
            }
        }

        /**
         * Refreshes the "last update" label of each vehicle marker while keeping its map position.
         */
        @JvmStatic
        fun refreshMarkerPositions(activity: PlannerJourneyDetailsActivity) {
            activity.plannerViewModel.transportMarkers.forEach { transportMarker ->
                val timeUpdate = transportMarker.timeUpdate
                if (timeUpdate != null) {
                    // The cast throws unless the time-update marker's tag is a
                    // TransportLocationItem; the tag is set again below on every replacement.
                    val markerTag = timeUpdate.tag as TransportLocationItem
                    val lastUpdate = JourneyUtils.formatLastUpdate(
                        activity,
                        markerTag
                    )
                    // An empty or null label leaves the existing marker untouched.
                    if (!lastUpdate.isNullOrEmpty()) {
                        val markerPosition = transportMarker.timeUpdate!!.position
                        transportMarker.timeUpdate?.remove()

                        // If the map or the iconType is null, the old marker is already removed
                        // and timeUpdate becomes null. That marker is then skipped on later
                        // refreshes.
                        transportMarker.timeUpdate = activity.googleMap?.let { googleMap ->
                            markerTag.iconType?.let { iconType ->
                                TransportMapMarkers.createTimeUpdateMarker(
                                    context = activity,
                                    map = googleMap,
                                    latLon = markerPosition,
                                    transportType = iconType,
                                    message = lastUpdate,
                                    y = if (markerTag.lineName == null) 2.5f else 3.7f
                                )
                            }
                        }?.apply {
                            // Setting the tag again lets the next refresh read the item from the
                            // new marker.
                            tag = markerTag
                        }
                    }
                }
            }
        }
    }
}
