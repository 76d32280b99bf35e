/*
 * Shows a map on which the user picks a planner location by moving the map. onCreate reads an
 * optional "location" extra into the view model, wires the back, photo and find-connection
 * buttons, sizes the bottom panel and requests the map asynchronously. When the map arrives,
 * onMapReady centres it on the preset location, if there is one, and registers camera-idle and
 * map-click listeners. Views are looked up through a per-activity cache, and the profile picture
 * is reloaded on resume and whenever a profile is selected.
 */
package pl.bralenor.mka.imka.ui.planner

import android.graphics.Point
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.widget.Button
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.dispatch2.AppDispatchers
import app.callbacks.CallbackDispatcher
import app.planner.ChooseLocationMapReadyCallback
import app.planner.DelayedShowMapCoroutine
import app.planner.GeocodeResultHandler
import app.planner.PlannerChooseLocationAction
import app.planner3.PlannerLocationViewModel
import app.ui.PostJourneyBlock
import app.ui.UiUtils.setDebouncedClickListener
import app.ui.UiUtils.setTouchListeners
import com.google.android.gms.maps.CameraUpdateFactory
import app.vision.CoroutineLauncher
import app.vision.GeneralUtils
import adapter.ProfileSelectionListener
import ids.ViewIds
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import pl.bralenor.mka.imka.R
import pl.bralenor.mka.imka.entity.planner.PlannerLocation
import pl.bralenor.mka.imka.entity.profile.Profile
import pl.bralenor.mka.imka.ui.BaseMapActivity
import pl.bralenor.mka.imka.util.view.AnchoredImageView
import com.google.android.material.search.b_2 as ViewTouchListener
import com.google.android.gms.maps.GoogleMap as Handle

/**
 * planner activity, where user can choose a planner location by simply moving the map
 */

class PlannerChooseLocationActivity : BaseMapActivity(), ProfileSelectionListener {

    companion object {
        const val INITIAL_INDEX = 0
    }

    /**
     * Built on first read of viewModel, which casts the produced value to
     * PlannerLocationViewModel. onCreate reads it before any map callback can fire.
     */
    private val viewModelLazy =
        lazy(PlannerChooseLocationAction(this, INITIAL_INDEX))

    val viewModel: PlannerLocationViewModel
        get() = viewModelLazy.value as PlannerLocationViewModel

    /**
     * Assigned only on API 33 and above. Reading it on older versions throws
     * UninitializedPropertyAccessException, as with any unassigned lateinit property.
     */
    lateinit var geocodeListener: GeocodeResultHandler

    override fun onMapReady(googleMap: Handle) {
        setupMap(googleMap)
        autoLocate = false

        // The camera jumps to zoom 16 only when a location was passed in. Otherwise it stays
        // wherever setupMap and autoLocate leave it.
        if (viewModel.location != null) {
            this.googleMap!!.moveCamera(
                CameraUpdateFactory.newLatLngZoom(
                    LatLng(
                        viewModel.location!!.latitude,
                        viewModel.location!!.longitude
                    ), 16f
                )
            )
        }

        setupMap(googleMap)

        // Set after the initial moveCamera, on the same map instance that was passed in.
        googleMap.setOnCameraIdleListener(
            ChooseLocationMapReadyCallback(
                this, googleMap
            )
        )

        this.googleMap?.setOnMapClickListener(CallbackDispatcher(this, 1))

        // The delayed show runs on a scope with the worker dispatcher, and only for a preset
        // location, which mirrors the camera jump above.
        if (viewModel.location != null) {
            val showMapBlock = DelayedShowMapCoroutine(this, null)
            CoroutineLauncher.launch(
                GeneralUtils.createScope(AppDispatchers.worker), null,
                PostJourneyBlock(showMapBlock, null), 3
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_planner_choose_location)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            geocodeListener = GeocodeResultHandler(this, INITIAL_INDEX)
        }

        // Yields null when the intent has no such extra. In that case autoLocate keeps the value
        // inherited from BaseMapActivity.
        viewModel.location = intent.getParcelableExtra<PlannerLocation>("location")
        if (viewModel.location != null) {
            autoLocate = false
        }

        (findViewByIdCached(ViewIds.iv_back) as ImageView).setDebouncedClickListener(
            PlannerChooseLocationAction(this, 1)
        )
        (findViewByIdCached(ViewIds.iv_photo) as ImageView).setDebouncedClickListener(
            PlannerChooseLocationAction(this, 2)
        )
        (findViewByIdCached(ViewIds.bt_find_connection) as Button).setDebouncedClickListener(
            PlannerChooseLocationAction(this, 3)
        )

        (findViewByIdCached(ViewIds.bottom_view) as ConstraintLayout).setOnTouchListener(ViewTouchListener(2))

        observeProfile(
            viewModel,
            findViewByIdCached(ViewIds.iv_photo) as ImageView,
            true
        )

        // mapView comes from the fragment declared in the layout inflated above. requireView
        // throws if that fragment's view does not exist yet.
        with(supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment) {
            mapView = requireView()

            // The panel and pin are sized before getMapAsync, so the layout is set before
            // onMapReady runs.
            adjustBottomViewHeight()
            getMapAsync(this@PlannerChooseLocationActivity)
        }
        setTouchListeners(
            findViewByIdCached(ViewIds.iv_back) as ImageView,
            findViewByIdCached(ViewIds.iv_photo) as ImageView,
            findViewByIdCached(ViewIds.bt_find_connection) as Button
        )
    }

    /**
     * Derives the peek height as 26% of the usable height plus any extra pixels reported by the
     * real metrics. For example, a size.y of 2000, a heightPixels of 2000 and a real heightPixels
     * of 2160 give diff 160 and height 2160. Then peekHeight is 561, and the pin gets 280 pixels
     * of bottom padding, which lifts it by half the panel.
     */
    fun adjustBottomViewHeight() {
        val display =
            windowManager.defaultDisplay
        val size = Point()
        display.getSize(size)
        val mDisplayY = size.y
        val metrics = DisplayMetrics()
        windowManager.defaultDisplay
            .getMetrics(metrics)
        var diff: Int
        val realHeight = metrics.heightPixels
        windowManager.defaultDisplay
            .getRealMetrics(metrics)
        val displayHeight = metrics.heightPixels
        // diff is clamped at zero, so height is never below mDisplayY.
        diff = if (displayHeight > realHeight) {
            displayHeight - realHeight
        } else {
            0
        }
        val height = mDisplayY + diff
        val lParams =
            (findViewByIdCached(ViewIds.bottom_view) as ConstraintLayout).layoutParams
        val percentPeekHeight = 0.26
        peekHeight = (height * percentPeekHeight).toInt()
        (findViewByIdCached(ViewIds.pin) as AnchoredImageView).setPadding(
            0,
            0,
            0,
            peekHeight / 2
        )
        (findViewByIdCached(ViewIds.pin) as AnchoredImageView).visibility = View.VISIBLE
        lParams.height = peekHeight
        (findViewByIdCached(ViewIds.bottom_view) as ConstraintLayout).layoutParams = lParams
    }

    /**
     * Keyed by view id. Only non-null lookups are stored, so an id that was missing is searched
     * again on the next call.
     */
    var viewCache13 :MutableMap<Int, View> = mutableMapOf<Int, View>()

    override fun findViewByIdCached(id: Int): View? {
        var cached = viewCache13[id]
        if (cached == null) {
            cached = findViewById<View>(id)
            if (cached != null)
                viewCache13[id] = cached
        }

        return cached
    }

    /**
     * Reloads the picture each time the activity returns to the foreground, so a change made
     * elsewhere shows up.
     */
    override fun onResume() {
        super.onResume()
        loadProfilePicture(
            findViewByIdCached(ViewIds.iv_photo) as ImageView,
            viewModel,
            this,
            true
        )
    }

    /**
     * The profile id is saved before the reload, so the picture is loaded for the newly selected
     * profile.
     */
    override fun onProfileSelected(profile: Profile) {
        viewModel.saveCurrentProfile(profile.id)
        this.loadProfilePicture(findViewByIdCached(ViewIds.iv_photo) as ImageView, this.viewModel, this, true)
    }
}
