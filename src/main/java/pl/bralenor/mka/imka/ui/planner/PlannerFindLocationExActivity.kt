/*
 * Lets the user pick a planner location and hands it back to the caller as an activity result. The
 * choice can come from a horizontal list of saved locations, a vertical list of recent locations
 * (swipe deletes one), search results fetched as the user types, a geocoded device address, or an
 * address returned by another screen under request 1012. Every path that ends the screen goes
 * through returnLocationResult, and most of them first record the choice with
 * viewModel.saveLastLocation. The view model is created lazily and owns the three lists that the
 * adapters display. It also owns the LiveData that onCreate observes.
 */
package pl.bralenor.mka.imka.ui.planner

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Address
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dispatch2.AppDispatchers
import app.device.CtaConverter
import app.planner.FindLocationExEditorActionListener
import app.planner.GeocodeResultHandler
import app.planner.ObserverWrapper
import app.planner.PlannerSavedLocationsHandler as PlannerFindLocationCallback
import app.planner.PlannerLocationAction
import app.planner2.LastLocationListener
import app.planner2.LocationClickListener
import app.planner2.LocationsAdapter
import app.planner2.OnLastLocationSelectedListener
import app.planner3.PlannerLastLocationViewModel
import app.planner3.SaveLastLocationContinuation
import app.storage.AuthorizeApplicationDao2
import app.ui.PostJourneyBlock
import app.ui.UiUtils
import app.ui.adapter.MultiTypeAdapter2
import app.ui.adapter.MultiViewTypeAdapter
import app.ui.handlers.SearchTextWatcher
import app.vision.CoroutineLauncher
import app.vision.GeneralUtils
import app.vision.PlacesRequestSender
import app.widgets.DeleteListener
import app.widgets.SwipeDeleteCallback
import activation.ui.UiPostAction
import adapter.ProfileSelectionListener
import app.login.version.KeyboardListener
import location.ApiClient
import geo.LocationUtils
import lh.CalendarHolder
import pl.bralenor.mka.imka.R
import pl.bralenor.mka.imka.entity.planner.PlannerLastLocation
import pl.bralenor.mka.imka.entity.planner.PlannerLocation
import pl.bralenor.mka.imka.entity.planner.PlannerSavedLocation
import pl.bralenor.mka.imka.entity.profile.Profile
import pl.bralenor.mka.imka.enum_.PlannerSavedLocationIconType
import pl.bralenor.mka.imka.enum_.TransportItemTypeEnum
import pl.bralenor.mka.imka.request.planner.SearchPlaceLocationsRequest
import pl.bralenor.mka.imka.response.planner.LocationsItem
import pl.bralenor.mka.imka.ui.BasedActivity
import pl.bralenor.mka.imka.util.KeyboardEditText
import java.util.Timer

/**
 * The activity is itself the listener for profile selection, recent-location taps, search-result
 * taps and swipe deletes, so each adapter and the swipe callback are given this.
 */
class PlannerFindLocationExActivity : BasedActivity(), ProfileSelectionListener,
    OnLastLocationSelectedListener,
    LastLocationListener, LocationClickListener, DeleteListener {
    /**
     * Set in onCreate and each bound to a list the view model owns. They must not be read before
     * onCreate, because onItemDeleted uses plannerLastLocationsAdapter.
     */
    lateinit var plannerSavedLocationsAdapter: MultiTypeAdapter2
    lateinit var plannerLastLocationsAdapter: MultiViewTypeAdapter
    lateinit var plannerOthersLocationsAdapter: LocationsAdapter
    /**
     * Stays null unless checkLocationPermission(true) succeeds in onCreate or a later permission
     * grant creates it.
     */
    var locationTracker: ApiClient? = null
    /**
     * Created only on API 33 and above, so it is null on older devices.
     */
    var permissionHelper: GeocodeResultHandler? = null

    /**
     * The initializer runs on the first read of viewModel, which casts the value to
     * PlannerLastLocationViewModel.
     */
    private val viewModelLazy = lazy(PlannerLocationAction(this, 0))

    companion object {
        const val DEFAULT_FLAG = 0

        @JvmStatic
        fun updatePlaceholderVisibility(activity: PlannerFindLocationExActivity) {
            if (activity.viewModel.lastLocationsCache.isEmpty() && activity.viewModel.lastLocations.isEmpty() && activity.viewModel.pendingLocations.isEmpty()) {
                activity.findViewById<View>(R.id.placeholder).visibility = View.VISIBLE
            } else {
                activity.findViewById<View>(R.id.placeholder).visibility = View.GONE
            }
        }
    }

    /**
     * Removes the swiped row from the adapter's backing list and refreshes the list first. It then
     * launches a background job that passes the removed item to SaveLastLocationContinuation, so
     * the UI changes before any storage work finishes. The backing list must be mutable, and
     * position must be in range.
     */
    override fun onItemDeleted(position: Int) {
        val item = (plannerLastLocationsAdapter.items as MutableList<*>)[position]
        (plannerLastLocationsAdapter.items as MutableList<*>).removeAt(position)
        plannerLastLocationsAdapter.notifyDataSetChanged()
        val continuation = SaveLastLocationContinuation(viewModel, item as PlannerLastLocation, null)
        CoroutineLauncher.launch(
            GeneralUtils.createScope(AppDispatchers.background),
            null,
            PostJourneyBlock(continuation, null),
            3
        )
    }

    /**
     * true shows the close icon and sets pageIndex 2. false shows the location icon and sets
     * pageIndex 1. Either way the list visibility is recomputed from the text field.
     */
    fun updateStartIcon(flag: Boolean) {
        if (flag) {
            findViewById<ImageView>(R.id.iv_start).setImageResource(R.drawable.ic_close_trans)
            viewModel.pageIndex = 2
        } else {
            findViewById<ImageView>(R.id.iv_start).setImageResource(R.drawable.ic_location_round)
            viewModel.pageIndex = 1
        }
        updateListsVisibility()
    }

    /**
     * A null address shows a long toast and leaves the screen open with no result. Otherwise the
     * address is recorded as a recent location and returned.
     */
    fun handleSelectedAddress(address: Address?) {
        if (address == null) {
            Toast.makeText(
                this,
                getString(R.string.planner_no_localization),
                Toast.LENGTH_LONG
            ).show()
        } else {
            val city = LocationUtils.getCityName(address)
            val addressName = LocationUtils.getAddressName(address)
            val plannerAddress = PlannerLocation(
                addressName,
                city,
                address.latitude,
                address.longitude
            )
            // The resolved address fills both the name and address fields. Zero,
            // emptyList() and 0L fill the remaining fields.
            viewModel.saveLastLocation(
                PlannerLastLocation(
                    plannerAddress.address,
                    plannerAddress.address,
                    plannerAddress.city,
                    0,
                    emptyList(),
                    0L,
                    plannerAddress.latitude,
                    plannerAddress.longitude,
                    plannerAddress.iconType,
                    plannerAddress.id,
                    plannerAddress.type,
                    plannerAddress.info
                )
            )
            returnLocationResult(plannerAddress)
        }
    }

    /**
     * The authorization record is read from the DAO (id 0) only while the model holds none, so
     * later searches reuse it. The request takes longitude before latitude. The sender is given
     * the lastLocation and locationsData LiveData, which onCreate observes.
     */
    fun searchLocations(query_word: String, latitude: Double?, longitude: Double?) {
        val model = viewModel
        if (model.authorizeApplication == null) {
            model.authorizeApplication = (model.plannerRepository.authorizeApplicationDao as AuthorizeApplicationDao2).getApplication(0)
        }
        PlacesRequestSender.send(
            SearchPlaceLocationsRequest(
                query_word,
                longitude,
                latitude
            ),
            model.httpServices,
            model.authorizeApplication,
            this,
            model.lastLocation,
            model.locationsData
        )

    }

    /**
     * Only request 1012 is handled here. Any other code, including 1010 from
     * onSavedLocationSelected, reaches super only. A missing intent or address extra leaves the
     * screen open.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 1012) {
            if (data != null) {
                // The field text is set before the result is returned, so it shows the chosen
                // address while the screen closes.
                val address = data.getParcelableExtra<Address>("address")
                if (address != null) {
                    val myAddress: String? = LocationUtils.getAddressName(address)
                    findViewById<KeyboardEditText>(R.id.edit_start_location).setText(myAddress)
                    val plannerAddress: PlannerLocation =
                        LocationUtils.toPlannerLocation(address)
                    // Unlike the other save paths, the name falls back to the address only when
                    // plannerAddress.name is null.
                    viewModel.saveLastLocation(
                        PlannerLastLocation(
                            plannerAddress.name ?: plannerAddress.address,
                            plannerAddress.address,
                            plannerAddress.city,
                            0,
                            emptyList(),
                            0L,
                            plannerAddress.latitude,
                            plannerAddress.longitude,
                            plannerAddress.iconType,
                            plannerAddress.id,
                            plannerAddress.type,
                            plannerAddress.info
                        )
                    )

                    returnLocationResult(plannerAddress)
                }
            }
        }
    }


    /**
     * setContentView must come first, because every later step looks views up by id.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_planner_find_location_ex)

        // Without permission the tracker stays null here. onRequestPermissionsResult creates it
        // after a later grant.
        if (checkLocationPermission(true)) {
            this.locationTracker = ApiClient(this)
        }
        if (Build.VERSION.SDK_INT >= 33) {
            permissionHelper = GeocodeResultHandler(
                this,
                1
            )
        }
        // The "location" extra may be absent, in which case currentLocation is null and the field
        // is not prefilled below.
        viewModel.currentLocation = intent.getParcelableExtra<PlannerLocation>("location")
        val saving: Boolean =
            intent.getBooleanExtra("is_target_location", false)
        viewModel.isSaving = saving

        // The is_target_location extra chooses the target or start hint, and is kept in isSaving
        // for the add-saved-location screen.
        findViewById<KeyboardEditText>(R.id.edit_start_location)!!.hint = if (saving) {
            getString(R.string.planner_target_location_hint)
        } else {
            getString(R.string.planner_start_location_hint)
        }

        // The timer is held in the holder that the text watcher receives.
        val holder = CalendarHolder()
        holder.b = Timer()
        findViewById<KeyboardEditText>(R.id.edit_start_location)!!.addTextChangedListener(
            SearchTextWatcher(
                holder,
                this,
                3
            )
        )
        findViewById<KeyboardEditText>(R.id.edit_start_location)!!.setListener(
            KeyboardListener(
                this,
                2
            )
        )
        // A TextView keeps one editor action listener, so the one set later with code 1 replaces
        // this one.
        findViewById<KeyboardEditText>(R.id.edit_start_location)!!.setOnEditorActionListener(
            FindLocationExEditorActionListener(
                this,
                0
            )
        )
        // Each tappable view gets a debounced PlannerLocationAction with its own code, 1 to 5.
        UiUtils.setDebouncedClickListener(
            findViewById<ImageView>(R.id.iv_back),
            PlannerLocationAction(
                this,
                1
            )
        )
        UiUtils.setDebouncedClickListener(
            findViewById<ImageView>(R.id.iv_photo),
            PlannerLocationAction(
                this,
                2
            )
        )
        UiUtils.setDebouncedClickListener(
            findViewById<ImageView>(R.id.iv_start),
            PlannerLocationAction(
                this,
                3
            )
        )
        UiUtils.setDebouncedClickListener(
            findViewById<ConstraintLayout>(R.id.find_on_map),
            PlannerLocationAction(
                this,
                4
            )
        )
        UiUtils.setDebouncedClickListener(
            findViewById<KeyboardEditText>(R.id.edit_start_location),
            PlannerLocationAction(
                this,
                5
            )
        )

        findViewById<KeyboardEditText>(R.id.edit_start_location)!!.setOnEditorActionListener(
            FindLocationExEditorActionListener(
                this,
                1
            )
        )
        CtaConverter.attachKeyboard(
            this,
            arrayOf(findViewById<KeyboardEditText>(R.id.edit_start_location))
        )
        val model = viewModel
        observeProfile(model, findViewById<ImageView>(R.id.iv_photo), true)
        // The adapter shares viewModel.lastLocationsCache, so changes the observer below makes to
        // that list are what this row shows.
        plannerSavedLocationsAdapter = MultiTypeAdapter2(
            viewModel.lastLocationsCache,
            this
        )
        findViewById<RecyclerView>(R.id.recycler_saved_locations).adapter = plannerSavedLocationsAdapter
        findViewById<RecyclerView>(R.id.recycler_saved_locations).layoutManager =
            LinearLayoutManager(this).apply {
                orientation = LinearLayoutManager.HORIZONTAL
            }
        viewModel.locationsList2.observe(this, ObserverWrapper(PlannerFindLocationCallback(this, 3), 0))

        // The recent-locations adapter shares viewModel.lastLocations, the same list that
        // onItemDeleted removes rows from.
        plannerLastLocationsAdapter = MultiViewTypeAdapter(
            viewModel.lastLocations,
            this,
            this
        )
        findViewById<RecyclerView>(R.id.recycler_last_locations).adapter = plannerLastLocationsAdapter
        findViewById<RecyclerView>(R.id.recycler_last_locations).layoutManager =
            LinearLayoutManager(this).apply {
                orientation = LinearLayoutManager.VERTICAL
            }
        val recyclerView: RecyclerView = findViewById(R.id.recycler_last_locations)
        // Swipes on the recent list go to SwipeDeleteCallback, which is given this activity as its
        // DeleteListener.
        val itemTouchHelper = ItemTouchHelper(SwipeDeleteCallback(this))
        itemTouchHelper.attachToRecyclerView(recyclerView)

        viewModel.searchResults.observe(this, ObserverWrapper(PlannerFindLocationCallback(this, 2), 0))
        plannerOthersLocationsAdapter = LocationsAdapter(
            viewModel.pendingLocations,
            this
        )
        findViewById<RecyclerView>(R.id.recycler_others_locations).adapter = plannerOthersLocationsAdapter
        findViewById<RecyclerView>(R.id.recycler_others_locations).layoutManager =
            LinearLayoutManager(this).apply {
                orientation = LinearLayoutManager.VERTICAL
            }
        // Runs before any prefill, so the saved list shows first whenever the field starts empty.
        updateListsVisibility()
        UiUtils.setTouchListeners(
            findViewById<ImageView>(R.id.iv_back),
            findViewById<ImageView>(R.id.iv_photo),
            findViewById<ImageView>(R.id.iv_start),
            findViewById<ImageView>(R.id.iv_start)
        )
        // Search responses arrive through these two LiveData, the same ones searchLocations passes
        // to the request sender.
        viewModel.lastLocation.observe(this, ObserverWrapper(PlannerFindLocationCallback(this, 0), 0))
        viewModel.locationsData.observe(this, ObserverWrapper(PlannerFindLocationCallback(this, 1), 0))

        val scrollView = findViewById<NestedScrollView>(R.id.scroll_view)
        val shadowView = findViewById<View>(R.id.shadow_view)
        attachNestedScrollListener(scrollView, shadowView)

        // The field is prefilled only for a passed location whose address is not the "my location"
        // label. Stops use their name, an address without a city uses the no-city format, and any
        // other address uses address plus city. For example, address "Main 1" with city "X" is
        // filled through planner_address_format.
        val currentLocation = viewModel.currentLocation
        if (currentLocation != null && currentLocation.address != getString(R.string.planner_my_location)) {
            if (currentLocation.type == TransportItemTypeEnum.GTFS_STOP.value || currentLocation.type == TransportItemTypeEnum.TRAIN_STOP.value) {
                findViewById<KeyboardEditText>(R.id.edit_start_location).setText(viewModel.currentLocation?.name)
            } else if (viewModel.currentLocation?.city.isNullOrEmpty()) {
                findViewById<KeyboardEditText>(R.id.edit_start_location).setText(
                    getString(R.string.planner_address_format_no_city, viewModel.currentLocation?.address))
            } else {
                findViewById<KeyboardEditText>(R.id.edit_start_location).setText(
                    getString(R.string.planner_address_format, viewModel.currentLocation?.address, viewModel.currentLocation?.city))
            }
            // Focus is requested now, and the posted action runs after the view is laid out.
            findViewById<KeyboardEditText>(R.id.edit_start_location)!!.requestFocus()
            findViewById<KeyboardEditText>(R.id.edit_start_location).post(
                UiPostAction(
                    findViewById<KeyboardEditText>(R.id.edit_start_location),
                    5
                )
            )
        }
    }

    /**
     * Only the first result is checked, and the request code is not. Any grant in position 0
     * creates the tracker.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            this.locationTracker = ApiClient(this)
        }
    }


    /**
     * The add tile, recognized by the ADD_ICON ordinal, opens the add screen under request 1010
     * and passes on the target flag. Any other saved location is returned at once and is not
     * recorded as recent.
     */
    fun onSavedLocationSelected(plannerLocation: PlannerSavedLocation) {
        if (plannerLocation.iconId == PlannerSavedLocationIconType.ADD_ICON.ordinal) {
            val intent: Intent =
                Intent(
                    this,
                    PlannerAddSavedLocationActivity::class.java
                )
            intent.putExtra("is_target_location", viewModel.isSaving)
            startActivityForResult(intent, 1010)
        } else {
            returnLocationResult(
                PlannerLocation(
                    plannerLocation
                )
            )
        }
    }

    /**
     * finish() only schedules closing, so saveLastLocation still runs after the result is set.
     */
    override fun onLastLocationSelected(location: PlannerLastLocation) {
        returnLocationResult(
            PlannerLocation(
                location
            )
        )
        viewModel.saveLastLocation(location)
    }

    /**
     * The tapped search result is converted once, recorded as recent with its address as both name
     * and address, then returned.
     */
    override fun onLocationClick(locationItem: LocationsItem) {
        val plannerLocation = locationItem.parseLocationsItemToPlannerLocation()

        viewModel.saveLastLocation(
            PlannerLastLocation(
                plannerLocation.address,
                plannerLocation.address,
                plannerLocation.city,
                0,
                emptyList(),
                0L,
                plannerLocation.latitude,
                plannerLocation.longitude,
                plannerLocation.iconType,
                plannerLocation.id,
                plannerLocation.type,
                plannerLocation.info
            )
        )
        returnLocationResult(plannerLocation)
    }

    /**
     * Hides the soft keyboard from whichever view holds focus. If nothing is focused, nothing is
     * done.
     */
    override fun onPause() {
        super.onPause()
        val view = this.currentFocus
        if (view != null) {
            (this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
                view.windowToken, 0
            )
        }
    }

    /**
     * The profile picture is reloaded on every resume so changes made on other screens show.
     */
    override fun onResume() {
        super.onResume()
        loadProfilePicture(findViewById<ImageView>(R.id.iv_photo), viewModel, this, true)
    }

    /**
     * -1 is Activity.RESULT_OK, and callers read the location from the "plannerLocation" extra.
     * The activity finishes right after the result is set.
     */
    fun returnLocationResult(address: PlannerLocation) {
        val intent = Intent()
        intent.putExtra("plannerLocation", address)
        setResult(-1, intent)
        finish()
    }

    val viewModel: PlannerLastLocationViewModel
        get() = viewModelLazy.value as PlannerLastLocationViewModel

    /** The view with this id, as the Java handlers look views up. */
    fun findCachedView(id: Int): View? = findViewById(id)

    /**
     * The saved and search-result sections are mutually exclusive. An empty field shows the saved
     * section, and any text shows the search results.
     */
    fun updateListsVisibility() {
        if (findViewById<KeyboardEditText>(R.id.edit_start_location).text.isNullOrEmpty()) {
            findViewById<TextView>(R.id.others_locations).visibility = View.GONE
            findViewById<RecyclerView>(R.id.recycler_others_locations).visibility = View.GONE
            findViewById<TextView>(R.id.tv_saved_locations).visibility = View.VISIBLE
            findViewById<RecyclerView>(R.id.recycler_saved_locations).visibility = View.VISIBLE
        } else {
            findViewById<TextView>(R.id.others_locations).visibility = View.VISIBLE
            findViewById<RecyclerView>(R.id.recycler_others_locations).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_saved_locations).visibility = View.GONE
            findViewById<RecyclerView>(R.id.recycler_saved_locations).visibility = View.GONE
        }
    }

    /**
     * Every launch through this method also carries its request code as a "requestCode" extra for
     * the started screen.
     */
    override fun startActivityForResult(intent: Intent, requestCode: Int) {
        intent.putExtra("requestCode", requestCode)
        super.startActivityForResult(intent, requestCode)
    }

    /**
     * Stores the chosen profile id, then reloads the picture so the header matches it at once.
     */
    override fun onProfileSelected(profile: Profile) {
        viewModel.saveCurrentProfile(profile.id)
        loadProfilePicture(findViewById<ImageView>(R.id.iv_photo), viewModel, this, true)
    }
}
