/*
 * Runs a journey planner summary screen: it shows start and target fields, three connection-type
 * tabs, a time label and transport icons, all driven by one shared planner state object. onCreate
 * restores saved state, wires click and focus handlers, and then refreshes every part of the
 * screen from that state. Results from other screens come back through onActivityResult, which
 * writes them into the state and then calls the same refresh methods (updateFindButton,
 * updateTransportIcons, onConfirmed, the connection selectors). The device position is requested
 * for start or target when empty or marked as my location, and reverse geocoding picks an async or
 * blocking path by API level.
 */
package pl.bralenor.mka.imka.ui.planner

import adapter.ProfileSelectionListener
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.PersistableBundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.lifecycle.w0_2
import location.ApiClient
import app.dispatch.ResultDispatcher
import app.discount.sheet.TimeSelectionCallback
import app.planner.GeocodeResultHandler
import app.planner.ObserverWrapper
import app.planner.PlannerSummaryFocusListener
import app.planner.SetMyLocationAction
import app.planner.SummaryActionHandler
import app.planner3.PlannerPreferencesViewModel
import app.ui.DateUtils
import app.ui.UiUtils
import com.facebook.login.r_2
import com.google.android.material.textfield.TextInputEditText
import flags.AppFlags
import geo.LocationUtils
import pl.bralenor.mka.imka.R
import pl.bralenor.mka.imka.entity.planner.PlannerLocation
import pl.bralenor.mka.imka.entity.planner.PlannerTimeOption
import pl.bralenor.mka.imka.entity.profile.Profile
import pl.bralenor.mka.imka.enum_.PlannerConnectionType
import pl.bralenor.mka.imka.enum_.PlannerTimeOffsetType
import pl.bralenor.mka.imka.ui.BasedActivity
import com.google.android.gms.tasks.TaskExecutors
import scroll.ScrollChangeHandler
import views.ViewIds

class PlannerSummarySimpleActivity : BasedActivity(), ProfileSelectionListener, TimeSelectionCallback {

    /**
     * Built lazily on first access by the tagged handler; tag 0 separates this use from the click
     * handlers with tags 1 to 11 created in onCreate.
     */
    private val viewModel by lazy(SummaryActionHandler(this, 0))
    /**
     * Assigned only on API 33 and later in onCreate, and read only on the same API branch of
     * reverseGeocode, so the lateinit is never read uninitialised through that path.
     */
    lateinit var geocodeListener: GeocodeResultHandler

    /**
     * Holds only non-null views; a failed lookup is not stored, so a missing id is searched again
     * on every call.
     */
    val viewCache = mutableMapOf<Int, View?>()

    // Looks a view up once and keeps it for later calls.
    fun findViewCached(id: Int): View? {
        // A null from findViewById skips the also block, so nothing is cached for that id.
        return viewCache[id] ?: findViewById<View>(id)?.also { viewCache[id] = it }
    }

    /**
     * Every state read in this class goes through this cast, which throws if the lazy value is not
     * a PlannerPreferencesViewModel.
     */
    fun getPlannerState(): PlannerPreferencesViewModel = viewModel as PlannerPreferencesViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_planner_summary_simple)

        // Restores the values written by the one-argument onSaveInstanceState; the keys must match
        // the ones used there. The offset type is required, since the !! throws when that key is
        // absent.
        if (savedInstanceState != null) {
            getPlannerState().fromLocation = savedInstanceState.getParcelable("startPlannerLocation")
            getPlannerState().toLocation = savedInstanceState.getParcelable("targetPlannerLocation")
            getPlannerState().timeOffsetType = savedInstanceState.getParcelable<PlannerTimeOffsetType>("plannerTimeOffsetType")!!
            getPlannerState().selectedTimeOption = savedInstanceState.getParcelable("plannerTimeOption")
            // Called after the time fields are restored so the when label shows the restored
            // choice.
            onConfirmed()
        }

        // Each clickable view gets its own handler instance, told apart by the integer tag passed
        // with the activity.
        UiUtils.setDebouncedClickListener(
            findViewCached(ViewIds.iv_back) as ImageView,
            SummaryActionHandler(this, 3)
        )

        UiUtils.setDebouncedClickListener(
            findViewCached(ViewIds.iv_photo) as ImageView,
            SummaryActionHandler(this, 4)
        )

        UiUtils.setDebouncedClickListener(
            findViewCached(ViewIds.change_direction_layout) as RelativeLayout,
            SummaryActionHandler(this, 5)
        )

        UiUtils.setDebouncedClickListener(
            findViewCached(ViewIds.connection_cheap_view) as RelativeLayout,
            SummaryActionHandler(this, 6)
        )

        UiUtils.setDebouncedClickListener(
            findViewCached(ViewIds.connection_optimal_view) as RelativeLayout,
            SummaryActionHandler(this, 7)
        )

        UiUtils.setDebouncedClickListener(
            findViewCached(ViewIds.connection_fast_view) as RelativeLayout,
            SummaryActionHandler(this, 8)
        )

        UiUtils.setDebouncedClickListener(
            findViewCached(ViewIds.layout_when) as RelativeLayout,
            SummaryActionHandler(this, 9)
        )

        UiUtils.setDebouncedClickListener(
            findViewCached(ViewIds.layout_more_options) as RelativeLayout,
            SummaryActionHandler(this, 10)
        )

        UiUtils.setDebouncedClickListener(
            findViewCached(ViewIds.bt_find_connection) as Button,
            SummaryActionHandler(this, 11)
        )

        UiUtils.setDebouncedClickListener(
            findViewCached(ViewIds.edit_start_location) as TextInputEditText,
            SummaryActionHandler(this, 1)
        )
        UiUtils.setDebouncedClickListener(
            findViewCached(ViewIds.edit_target_location) as TextInputEditText,
            SummaryActionHandler(this, 2)
        )

        // Below API 33 the listener stays uninitialised and reverseGeocode uses the blocking
        // lookup instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            geocodeListener = GeocodeResultHandler(this, 2)
        }

        observeProfile(
            getPlannerState(),
            findViewCached(ViewIds.iv_photo) as ImageView,
            true
        )

        (findViewCached(ViewIds.edit_start_location) as TextInputEditText).onFocusChangeListener =
            PlannerSummaryFocusListener(this, 0)
        (findViewCached(ViewIds.edit_target_location) as TextInputEditText).onFocusChangeListener =
            PlannerSummaryFocusListener(this, 1)
        (findViewCached(ViewIds.edit_start_location) as TextInputEditText).requestFocus()

        // Time options are loaded before onConfirmed so the label can use the selected option.
        getPlannerState().loadTimeOptions(this)
        onConfirmed()
        (findViewCached(ViewIds.scroll_view) as ScrollView).viewTreeObserver.addOnScrollChangedListener(
            ScrollChangeHandler(this, 3)
        )
        updateTransportIcons()

        // Tag 0 asks for the current position for the start field; onResume uses tag 1 for the
        // target field.
        if (getPlannerState().fromLocation == null) {
            requestCurrentLocation(0)
        }

        applyConnectionTypeFromState()

        // The button starts disabled and is enabled only by updateFindButton at the end of
        // onCreate, once both endpoints are known.
        UiUtils.setButtonState(findViewCached(ViewIds.bt_find_connection) as Button, this, false)

        UiUtils.setTouchListeners(
            findViewCached(ViewIds.edit_target_location) as TextInputEditText,
            findViewCached(ViewIds.edit_start_location) as TextInputEditText,
            findViewCached(ViewIds.bt_find_connection) as Button,
            findViewCached(ViewIds.layout_more_options) as RelativeLayout,
            findViewCached(ViewIds.layout_when) as RelativeLayout,
            findViewCached(ViewIds.connection_fast_view) as RelativeLayout,
            findViewCached(ViewIds.connection_optimal_view) as RelativeLayout,
            findViewCached(ViewIds.connection_cheap_view) as RelativeLayout,
            findViewCached(ViewIds.change_direction_layout) as RelativeLayout,
            findViewCached(ViewIds.iv_photo) as ImageView,
            findViewCached(ViewIds.iv_back) as ImageView
        )
        // Both observers are registered with this activity as the first argument, after the views
        // they update have been cached.
        getPlannerState().errorMsg.e(this, ResultDispatcher(this, 17))
        getPlannerState().searchResultsView.e(this, ObserverWrapper(w0_2(this, 17), 4))
        updateFindButton()
    }

    /**
     * Highlights the tab matching the stored connection type; any other value leaves all
     * backgrounds unchanged.
     */
    fun applyConnectionTypeFromState() {
        when (getPlannerState().getConnectionType()) {
            PlannerConnectionType.OPTIMAL -> selectOptimalConnection()
            PlannerConnectionType.COMFORTABLE -> selectComfortableConnection()
            PlannerConnectionType.QUICK -> selectQuickConnection()
            else -> Unit
        }
    }

    /**
     * The tag is handed to SetMyLocationAction with the activity, and the listener runs on the
     * main thread through TaskExecutors.MAIN_THREAD.
     */
    fun requestCurrentLocation(tag: Int) {
        // reading the field initialises AppFlags before the client is created
        AppFlags.value
        ApiClient(this).client.addListener(
            TaskExecutors.MAIN_THREAD,
            r_2(SetMyLocationAction(this, tag), 16)
        )
    }

    /**
     * Refreshes the button and photo each time the screen returns to the foreground.
     */
    override fun onResume() {
        super.onResume()
        updateFindButton()
        loadProfilePicture(findViewCached(ViewIds.iv_photo) as ImageView, getPlannerState(), this, true)

        // An endpoint whose address equals the my-location text is refreshed with a new position;
        // the start field wins, so at most one request is made per resume.
        if (getPlannerState().fromLocation?.address == getString(R.string.planner_my_location)) {
            requestCurrentLocation(0)
        } else if (getPlannerState().toLocation?.address == getString(R.string.planner_my_location)) {
            requestCurrentLocation(1)
        }
    }

    /**
     * Writes four values; onCreate reads the same four keys back when a saved bundle is present.
     */
    override fun onSaveInstanceState(savedInstanceState: Bundle) {
        savedInstanceState.putParcelable("startPlannerLocation", getPlannerState().fromLocation)
        savedInstanceState.putParcelable("targetPlannerLocation", getPlannerState().toLocation)
        savedInstanceState.putParcelable("plannerTimeOffsetType", getPlannerState().timeOffsetType)
        savedInstanceState.putParcelable("plannerTimeOption", getPlannerState().selectedTimeOption)
        super.onSaveInstanceState(savedInstanceState)
    }

    /**
     * Enabled only when both start and target are non-null, for example false right after a result
     * that cleared the target.
     */
    fun updateFindButton() {
        val enabled = getPlannerState().fromLocation != null && getPlannerState().toLocation != null
        UiUtils.setButtonState(findViewCached(ViewIds.bt_find_connection) as Button, this, enabled)
    }

    /**
     * Request codes pick which fields are updated; resultCode is not checked, so any non-null data
     * is applied.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // 1021 replaces the whole planner setup: both endpoints, time option, connection type,
            // transfer options, operators, transport types and offset type.
            1021 -> {
                if (data != null) {
                    // The isChange extra, default false, drives the dot icon: VISIBLE when true,
                    // INVISIBLE otherwise.
                    getPlannerState().loading = data.getBooleanExtra("isChange", false)
                    (findViewCached(ViewIds.iv_dot) as ImageView)?.visibility = if (getPlannerState().loading) View.VISIBLE else View.INVISIBLE
                    getPlannerState().fromLocation = data.getParcelableExtra<PlannerLocation>("startLocation")
                    val fromCity: String? = getPlannerState().fromLocation?.city
                    // A null or empty city uses the no-city format with the address alone;
                    // otherwise the format gets both address and city.
                    if (fromCity == null || fromCity.isEmpty()) {
                        (findViewCached(ViewIds.edit_start_location) as TextInputEditText)?.setText(
                            getString(R.string.planner_address_format_no_city,
                                getPlannerState().fromLocation?.address)
                        )
                    } else {
                        (findViewCached(ViewIds.edit_start_location) as TextInputEditText)?.setText(
                            getString(R.string.planner_address_format,
                                getPlannerState().fromLocation?.address,
                                getPlannerState().fromLocation?.city)
                        )
                    }
                    getPlannerState().toLocation =
                        data.getParcelableExtra<PlannerLocation>("targetLocation")
                    val toCity: String? = getPlannerState().toLocation?.city
                    if (toCity == null || toCity.isEmpty()) {
                        (findViewCached(ViewIds.edit_target_location) as TextInputEditText)?.setText(
                            getString(R.string.planner_address_format_no_city,
                                getPlannerState().toLocation?.address)
                        )
                    } else {
                        (findViewCached(ViewIds.edit_target_location) as TextInputEditText)?.setText(
                            getString(R.string.planner_address_format,
                                getPlannerState().toLocation?.address,
                                getPlannerState().toLocation?.city)
                        )
                    }
                    (data.getParcelableExtra<PlannerTimeOption>("plannerTimeOption")).let { opt ->
                        if (opt != null) {
                            getPlannerState().selectedTimeOption = opt
                        }
                    }
                    // fromInt receives 0 when the extra is absent.
                    getPlannerState().setConnectionType(
                        PlannerConnectionType.fromInt(data.getIntExtra("selectedConnectionType", 0))
                    )
                    getPlannerState().avoidTransfers = data.getBooleanExtra("avoidTransfers", true)
                    getPlannerState().maxTransferMinutes = data.getIntExtra("minTransferTime", 0)
                    // Both list extras must be present, because casting a null to the non-null
                    // ArrayList type throws.
                    getPlannerState().operatorIds = data.getStringArrayListExtra("selectedOperatorIds") as ArrayList<String>
                    getPlannerState().defaultTransportTypes = data.getStringArrayListExtra("selectedTransportTypeIds") as ArrayList<String>
                    getPlannerState().setConnectionType(PlannerConnectionType.fromInt(data.getIntExtra("selectedConnectionType", 0)))
                    // Offset code 0 means DEPARTURE, and any other value, for example 1, means
                    // ARRIVAL.
                    getPlannerState().setTimeOffsetType(if (data.getIntExtra("plannerTimeOffsetType", 0) == 0) PlannerTimeOffsetType.DEPARTURE else PlannerTimeOffsetType.ARRIVAL)
                    // Redraws the tab backgrounds from the type just stored, and the selectors
                    // save that type again.
                    when (getPlannerState().getConnectionType()) {
                        PlannerConnectionType.OPTIMAL -> selectOptimalConnection()
                        PlannerConnectionType.COMFORTABLE -> selectComfortableConnection()
                        PlannerConnectionType.QUICK -> selectQuickConnection()
                        else -> Unit
                    }
                    updateTransportIcons()
                    // Refreshes the when label, then the button, after all fields have been
                    // written.
                    onConfirmed()
                    updateFindButton()
                }
            }

            // 1019 sets only the target endpoint from the plannerLocation extra.
            1019 -> {
                if (data != null) {
                    getPlannerState().toLocation =
                        data.getParcelableExtra<PlannerLocation>("plannerLocation")
                    val toCity = getPlannerState().toLocation?.city
                    // Without a non-empty city the field shows the raw address, with no format
                    // applied, or is cleared when the location is null.
                    if (getPlannerState().toLocation != null && toCity != null && toCity.isNotEmpty()) {
                        (findViewCached(ViewIds.edit_target_location) as TextInputEditText)?.setText(
                            getString(R.string.planner_address_format,
                                getPlannerState().toLocation?.address,
                                getPlannerState().toLocation?.city)
                        )
                    } else {
                        (findViewCached(ViewIds.edit_target_location) as TextInputEditText)?.setText(
                            getPlannerState().toLocation?.address
                        )
                    }
                    updateFindButton()
                }
            }

            // 1018 mirrors 1019 for the start endpoint, using the same plannerLocation extra key.
            1018 -> {
                if (data != null) {
                    getPlannerState().fromLocation = data.getParcelableExtra("plannerLocation")
                    val fromCity = getPlannerState().fromLocation?.city
                    if (getPlannerState().fromLocation != null && fromCity != null && fromCity.isNotEmpty()) {
                        (findViewCached(ViewIds.edit_start_location) as TextInputEditText)?.setText(
                            getString(R.string.planner_address_format,
                                getPlannerState().fromLocation?.address,
                                getPlannerState().fromLocation?.city)
                        )
                    } else {
                        (findViewCached(ViewIds.edit_start_location) as TextInputEditText)?.setText(
                            getPlannerState().fromLocation?.address
                        )
                    }
                    updateFindButton()
                }
            }

            // 1016 applies the options result: connection type, transfer rules, operators and
            // transport types, but not endpoints or time.
            1016 -> {
                data?.let { intent ->
                    val connectionTypeInt = intent.getIntExtra("selectedConnectionType", 0)
                    val avoidTransfers = intent.getBooleanExtra("avoidTransfers", true)
                    val minTransferTime = intent.getIntExtra("minTransferTime", 0)
                    val operatorIds = intent.getStringArrayListExtra("selectedOperatorIds")
                    val transportTypeIds = intent.getStringArrayListExtra("selectedTransportTypeIds")

                    getPlannerState().setConnectionType(PlannerConnectionType.fromInt(connectionTypeInt))
                    getPlannerState().avoidTransfers = avoidTransfers
                    getPlannerState().maxTransferMinutes = minTransferTime
                    getPlannerState().operatorIds = operatorIds as ArrayList<String>
                    getPlannerState().defaultTransportTypes = transportTypeIds as ArrayList<String>
                    getPlannerState().loading = intent.getBooleanExtra("isChange", false)
                    (findViewCached(ViewIds.iv_dot) as ImageView).visibility = if (getPlannerState().loading) View.VISIBLE else View.INVISIBLE
                    // Runs after setConnectionType so the highlighted tab matches the newly stored
                    // type.
                    applyConnectionTypeFromState()
                    updateTransportIcons()
                }
            }
        }

    }

    /**
     * Each selector saves its type and then paints exactly one of the three tabs orange and the
     * other two with the plain tab background.
     */
    fun selectOptimalConnection() {
        getPlannerState().saveConnectionType(PlannerConnectionType.OPTIMAL)
        (findViewCached(ViewIds.connection_cheap_view) as RelativeLayout).background = UiUtils.getDrawableCompat(this, R.drawable.tab_layout_background)
        (findViewCached(ViewIds.connection_optimal_view) as RelativeLayout).background = UiUtils.getDrawableCompat(this, R.drawable.orange_background)
        (findViewCached(ViewIds.connection_fast_view) as RelativeLayout).background = UiUtils.getDrawableCompat(this, R.drawable.tab_layout_background)
    }

    /**
     * COMFORTABLE highlights connection_cheap_view, the same view the cheap tab handler is
     * attached to.
     */
    fun selectComfortableConnection() {
        getPlannerState().saveConnectionType(PlannerConnectionType.COMFORTABLE)
        (findViewCached(ViewIds.connection_cheap_view) as RelativeLayout).background = UiUtils.getDrawableCompat(this, R.drawable.orange_background)
        (findViewCached(ViewIds.connection_optimal_view) as RelativeLayout).background = UiUtils.getDrawableCompat(this, R.drawable.tab_layout_background)
        (findViewCached(ViewIds.connection_fast_view) as RelativeLayout).background = UiUtils.getDrawableCompat(this, R.drawable.tab_layout_background)
    }

    fun selectQuickConnection() {
        getPlannerState().saveConnectionType(PlannerConnectionType.QUICK)
        (findViewCached(ViewIds.connection_cheap_view) as RelativeLayout).background = UiUtils.getDrawableCompat(this, R.drawable.tab_layout_background)
        (findViewCached(ViewIds.connection_optimal_view) as RelativeLayout).background = UiUtils.getDrawableCompat(this, R.drawable.tab_layout_background)
        (findViewCached(ViewIds.connection_fast_view) as RelativeLayout).background = UiUtils.getDrawableCompat(this, R.drawable.orange_background)
    }

    /**
     * Transport type ids "0" to "3" map to the autobus, tram, train and bus icons; GONE also
     * removes the space of an absent icon.
     */
    fun updateTransportIcons() {
        if (getPlannerState().defaultTransportTypes.contains("0")) (findViewCached(ViewIds.iv_autobus) as ImageView).visibility = View.VISIBLE else (findViewCached(ViewIds.iv_autobus) as ImageView).visibility = View.GONE
        if (getPlannerState().defaultTransportTypes.contains("1")) (findViewCached(ViewIds.iv_tram) as ImageView).visibility = View.VISIBLE else (findViewCached(ViewIds.iv_tram) as ImageView).visibility = View.GONE
        if (getPlannerState().defaultTransportTypes.contains("2")) (findViewCached(ViewIds.iv_train) as ImageView).visibility = View.VISIBLE else (findViewCached(ViewIds.iv_train) as ImageView).visibility = View.GONE
        if (getPlannerState().defaultTransportTypes.contains("3")) (findViewCached(ViewIds.iv_bus) as ImageView).visibility = View.VISIBLE else (findViewCached(ViewIds.iv_bus) as ImageView).visibility = View.GONE
    }

    /**
     * Builds the when label as the arrival or departure prefix followed by the time text.
     */
    override fun onConfirmed() {
        val builder = StringBuilder(
            if (getPlannerState().timeOffsetType == PlannerTimeOffsetType.ARRIVAL) getString(R.string.planner_arrival) else getString(
                R.string.planner_departure
            )
        )
        val timeText = getPlannerState().selectedTimeOption?.let { timeOption ->
            if ((timeOption.calendar != null || getPlannerState().adjustedCalendar != null) && timeOption.id >= 4) {
                val today = java.util.Calendar.getInstance()
                // The option's own calendar takes precedence; the !! holds because the check above
                // guarantees adjustedCalendar is set when the option's calendar is null.
                val calendar = timeOption.calendar ?: getPlannerState().adjustedCalendar!!
                // Year plus day of year already identify a day, so the month check does not change
                // the result.
                val isSameDate =
                    today.get(java.util.Calendar.YEAR) == calendar.get(java.util.Calendar.YEAR) &&
                            today.get(java.util.Calendar.MONTH) == calendar.get(java.util.Calendar.MONTH) &&
                            today.get(java.util.Calendar.DAY_OF_YEAR) == calendar.get(java.util.Calendar.DAY_OF_YEAR)
                // A time later today shows as 14:30, while another day puts the day and month
                // before the time.
                val format = if (isSameDate) "HH:mm" else "dd.MM HH:mm"
                DateUtils.formatDate(calendar.time, format)
            } else {
                timeOption.name
            }
        }
        builder.append(timeText)
        (findViewCached(ViewIds.tv_when) as TextView).text = builder.toString()
    }

    /**
     * The persistable variant stores only the two endpoints, not the offset type or time option.
     */
    override fun onSaveInstanceState(savedInstanceState: Bundle, outPersistentState: PersistableBundle) {
        savedInstanceState.putParcelable("startPlannerLocation", getPlannerState().fromLocation)
        savedInstanceState.putParcelable("targetPlannerLocation", getPlannerState().toLocation)
        super.onSaveInstanceState(savedInstanceState, outPersistentState)
    }

    /**
     * The profile id is saved before the picture reloads, so the reload uses the new selection.
     */
    override fun onProfileSelected(profile: Profile) {
        getPlannerState().saveCurrentProfile(profile.id)
        loadProfilePicture(findViewCached(ViewIds.iv_photo) as ImageView, getPlannerState(), this, true)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * On API 33 and later the result is delivered to geocodeListener; on older versions the lookup
     * blocks and its address, or null when nothing is found, becomes selectedRouteName.
     */
    fun reverseGeocode(lat: Double, lon: Double) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) LocationUtils.geocodeAsync(
            lat,
            lon,
            this,
            geocodeListener
        )
        else getPlannerState().selectedRouteName =
            LocationUtils.findAddress(lat, lon, this)?.let { LocationUtils.toPlannerLocation(it).address }
    }

    /**
     * Does nothing while the start field has focus; otherwise it flips both endpoint icons, so two
     * calls restore the first state. An INVISIBLE icon counts as hidden and becomes VISIBLE.
     */
    fun toggleEndpointIcons(isStartFocused: Boolean) {
        if (!isStartFocused) {
            val startVisible = (findViewCached(ViewIds.iv_start) as ImageView).visibility == View.VISIBLE
            (findViewCached(ViewIds.iv_start) as ImageView).visibility =
                if (startVisible) View.GONE else View.VISIBLE
            val finishVisible = (findViewCached(ViewIds.iv_target) as ImageView).visibility == View.VISIBLE
            (findViewCached(ViewIds.iv_target) as ImageView).visibility =
                if (finishVisible) View.GONE else View.VISIBLE
        }
    }
}
