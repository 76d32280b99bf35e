/*
 * Lets the user pick a parking tariff for a city on a map screen and hands the city, zone and
 * tariff back to the caller. onCreate reads the passed city again from the local database by id,
 * stores it in the view model, starts tariff loading, sizes the bottom panel and map margin, and
 * wires the list, back, city and save controls. A tap on a list row reaches onZoneClick and
 * becomes the chosen tariff. Picking another city in ChooseCityActivity clears the chosen zone and
 * tariff, then reloads them. The same location callback is registered in onCreate and removed in
 * onDestroy.
 */
package pl.bralenor.mka.imka.ui.spp

import android.content.Intent
import android.database.Cursor
import android.location.Location
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cj.ViewIds
import com.google.android.exoplayer2.ui.i0_2
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import calendar.CalendarUtils
import app.parking.dao.CityDaoImpl
import map.markers.TransportMapMarkers
import app.ui.actions.RoomStatement
import com.google.android.gms.maps.OnMapReadyCallback as l_2
import app.discount.sheet.LayoutHeightListener
import pa.StopClickHandler
import pl.bralenor.mka.imka.R
import pl.bralenor.mka.imka.entity.spp.City
import pl.bralenor.mka.imka.entity.TariffWithSubareasList
import pl.bralenor.mka.imka.response.spp.SppTariffsItem
import pl.bralenor.mka.imka.ui.BaseMapActivity
import app.ui.handlers.LocationUpdateCallback
import app.ui.UiUtils
import app.ui.UiUtils.setButtonState
import app.ui.UiUtils.setDebouncedClickListener
import parking.SelectParkingZoneViewModel
import com.google.android.gms.maps.GoogleMap as i_2
import androidx.room.util.CursorUtil as CursorHelper
import androidx.room.util.DBUtil as DatabaseQueries

class SelectParkingZoneActivity : BaseMapActivity(), StopClickHandler, l_2 {
    /**
     * Obtained through ViewModelProvider, so the instance is scoped to this activity and outlives
     * configuration changes. The Lazy is untyped, so getViewModel casts its value.
     */
    private val viewModelLazy: Lazy<*> = lazy { ViewModelProvider(this)[SelectParkingZoneViewModel::class.java] }
    /**
     * One instance serves both startLocationUpdates and stopLocationUpdates, so the stop call
     * removes exactly what the start call added.
     */
    private val layoutRunnable: LocationUpdateCallback = LocationUpdateCallback(this, 1)
    fun getViewModel(): SelectParkingZoneViewModel {
        return viewModelLazy.value as SelectParkingZoneViewModel
    }

    /**
     * Null until setupRecyclerView runs. It is replaced with a new adapter each time the city
     * changes.
     */
    var parkingZoneAdapter: i0_2? = null
    /**
     * Passed unchanged to createZoneBitmap whenever the map camera target is built.
     */
    var zoneType = 0
    val cachedViews: LinkedHashMap<Int, View> = LinkedHashMap()

    val usesMapView: Boolean
        get() = true

    // Looks up a view by id and keeps it for later lookups
    fun findCachedViewById(viewId: Int): View? {
        var view = cachedViews[viewId]
        if (view == null) {
            view = findViewById<View>(viewId)
            // Misses are not stored, so an id with no view is searched for again on the next call.
            if (view != null) {
                cachedViews[viewId] = view
            }
        }
        return view
    }

    /** A tapped zone becomes the chosen tariff; the save button can then be tapped. */
    override fun onZoneClick(tariff: TariffWithSubareasList) {
        getViewModel().tariff = tariff
        // Clearing the zone means the result returned later carries the new tariff without a stale
        // zone from before.
        getViewModel().parkingZone = null
        (findCachedViewById(ViewIds.bt_save_parking_zone) as Button).setButtonState(this, true, R.drawable.bt_state_blue_light_no_padding)
    }

    override fun onBackPressed() {
        // Back navigation always reports the current selection through returnResult instead of the
        // default finish.
        returnResult()
    }

    /**
     * Sends city, zone and the tariff's SppTariffsItem, or null when no tariff is chosen. Back and
     * save both end here and both report RESULT_CANCELED, so the caller has to read the extras
     * rather than test for RESULT_OK.
     */
    fun returnResult() {
        val intent = Intent()
        intent.putExtra("city", getViewModel().city)
        intent.putExtra("parking_zone", getViewModel().parkingZone)
        intent.putExtra("tariff", getViewModel().tariff?.sppTariffsItem)
        setResult(RESULT_CANCELED, intent)
        finish()
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_select_parking_zone)
        val city = intent.getParcelableExtra<City>("city")
        val tariff = intent.getParcelableExtra<SppTariffsItem>("tariff")
        // Stays null when no city was passed or when no row with that id exists. In that case
        // tariffs are not loaded.
        var city1: City? = null
        if (city != null) {
            // Reads the stored city with the passed id from the local database
            val cityId = city.id
            val cityDao = getViewModel().repository.cityDao as CityDaoImpl
            val statement = RoomStatement.obtain(1, "SELECT * from city WHERE city_id = ? LIMIT 1")
            statement.bindLong(1, cityId)
            // Room's guard against running a blocking query inside a suspending transaction. The
            // query below runs synchronously on this thread.
            cityDao.__db.assertNotSuspendingTransaction()
            val cursor: Cursor = DatabaseQueries.query(cityDao.__db, statement, false)
            // The finally block closes the cursor and releases the statement even if a column
            // lookup throws because a column is missing.
            try {
                val idColumn = CursorHelper.getColumnIndexOrThrow(cursor, "city_id")
                val nameColumn = CursorHelper.getColumnIndexOrThrow(cursor, "cityName")
                val descriptionColumn = CursorHelper.getColumnIndexOrThrow(cursor, "city_description")
                if (cursor.moveToFirst()) {
                    val id = cursor.getLong(idColumn)
                    val cityName = if (cursor.isNull(nameColumn)) null else cursor.getString(nameColumn)
                    val description = if (cursor.isNull(descriptionColumn)) null else cursor.getString(descriptionColumn)
                    // A null name becomes an empty string, while the description may stay null.
                    city1 = City(id, cityName ?: "", description)
                }
            } finally {
                cursor.close()
                statement.release()
            }
        }
        getViewModel().city = city1
        if (city1 != null) getViewModel().loadTariffs(tariff, city1)
        val bottomBarHeight = UiUtils.getNavigationBarHeight(this)

        val bottomViewLayoutParams = (findCachedViewById(ViewIds.bottom_view) as ConstraintLayout).layoutParams
        // peekHeight is set here to half the navigation bar height only to size the bottom view
        // and the map margin, then reset to 30dp below. For example, a 200 px bar gives 100 px,
        // and with 30dp equal to 60 px the map's bottom margin becomes 40 px.
        peekHeight = bottomBarHeight / 2
        bottomViewLayoutParams.height = peekHeight
        (findCachedViewById(ViewIds.bottom_view) as ConstraintLayout).layoutParams = bottomViewLayoutParams
        val mapFragmentLayout = findCachedViewById(ViewIds.map_fragment) as ConstraintLayout
        val bottomPaddingPx = peekHeight - UiUtils.dpToPx(30, this)
        if (mapFragmentLayout.layoutParams is ViewGroup.MarginLayoutParams) {
            (mapFragmentLayout.layoutParams as ViewGroup.MarginLayoutParams).setMargins(0, 0, 0, bottomPaddingPx)
            mapFragmentLayout.requestLayout()
        }
        peekHeight = UiUtils.dpToPx(30, this)
        val mapFragmentView = findViewById<View>(R.id.map_fragment)
        mapFragmentView.viewTreeObserver.addOnGlobalLayoutListener(LayoutHeightListener(this, mapFragmentView, 3))

        setupRecyclerView()
        (findCachedViewById(ViewIds.iv_back) as ImageView).setDebouncedClickListener { onBackPressed() }
        (findCachedViewById(ViewIds.city_panel) as RelativeLayout).setDebouncedClickListener {
            val city2 = getViewModel().city
            val tariffsWithSubareas = getViewModel().tariff
            // Opens the city chooser with the current city and tariff. The answer comes back in
            // onActivityResult under REQUEST_SELECT_CITY.
            startActivityForResult(ChooseCityActivity.newInstance(this).putExtra("city", city2).putExtra("tariff", tariffsWithSubareas?.sppTariffsItem), REQUEST_SELECT_CITY)
        }
        (findCachedViewById(ViewIds.bt_save_parking_zone) as Button).setDebouncedClickListener {
            returnResult()
        }
        val city2 = getViewModel().city
        val tariffWithSubareas = getViewModel().tariff
        // Save starts enabled if either the view model already holds a tariff or the caller passed
        // one in.
        if(tariffWithSubareas == null && tariff == null){
            (findCachedViewById(ViewIds.bt_save_parking_zone) as Button).setButtonState(this, false)
        }else{
            (findCachedViewById(ViewIds.bt_save_parking_zone) as Button).setButtonState(this, true, R.drawable.bt_state_blue_light_no_padding)
        }
        if (city2 != null) {
            (findCachedViewById(ViewIds.tv_city_name) as TextView).text = city2.cityName
        }

        UiUtils.setTouchListeners(findCachedViewById(ViewIds.iv_back) as ImageView, findCachedViewById(ViewIds.city_panel) as RelativeLayout, findCachedViewById(ViewIds.bt_save_parking_zone) as Button)
        startLocationUpdates(layoutRunnable)
    }

    public override fun onDestroy() {
        super.onDestroy()
        stopLocationUpdates(layoutRunnable)
    }

    fun setupRecyclerView() {
        // Built from the view model's current tariff list and selection, with this activity as the
        // click handler that receives onZoneClick.
        parkingZoneAdapter = i0_2(getViewModel().tariffs, getViewModel().tariff, this)
        (findCachedViewById(ViewIds.parking_zone_list) as RecyclerView).adapter = parkingZoneAdapter
        (findCachedViewById(ViewIds.parking_zone_list) as RecyclerView).layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        (findCachedViewById(ViewIds.parking_zone_list) as RecyclerView).isNestedScrollingEnabled = true
        (findCachedViewById(ViewIds.parking_zone_list) as RecyclerView).setHasFixedSize(true)
        CalendarUtils.setupList(1, findCachedViewById(ViewIds.parking_zone_list) as RecyclerView)
    }

    public override fun initMapFragment() {
        autoLocate = false
        val mapFragment = supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        mapView = mapFragment.requireView()
        // The map is delivered asynchronously to onMapReady.
        mapFragment.getMapAsync(this)
    }

    override fun onMapReady(googleMap: i_2) {
        setupMap(googleMap)
        setupMap(googleMap)
        // The returned value is used as a camera update that frames the city, and may be null.
        val cityIcon = getViewModel().createZoneBitmap(googleMap, this, zoneType)
        // With permission, the camera goes to the last location, with the city view passed along.
        // Without permission, it jumps straight to the city view when one exists.
        if (checkLocationPermission(true)) {
            moveToLastLocation(googleMap, cityIcon)
        } else if (cityIcon != null) {
            googleMap.moveCamera(cityIcon)
        }
        // Redraws the list once the map is ready.
        parkingZoneAdapter?.notifyDataSetChanged()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled city choice leaves the current city and selection untouched.
        if (resultCode == RESULT_OK)
            when (requestCode) {
                REQUEST_SELECT_CITY -> {
                    if (data != null) {
                        val city = data.getParcelableExtra<City>("city")
                        val tariff = data.getParcelableExtra<SppTariffsItem>("tariff")
                        // Only a different city id resets zone and tariff and reloads everything.
                        // Picking the same city keeps the current selection.
                        if (city != null && city.id != getViewModel().city?.id) {
                            getViewModel().parkingZone = null
                            getViewModel().tariff = null
                            getViewModel().loadTariffs(tariff, city)
                            val googleMap = this.googleMap
                            if (googleMap != null) {
                                val cityIcon = getViewModel().createZoneBitmap(googleMap, this, zoneType)
                                // The camera moves to the new city only while no location fix is
                                // known.
                                if (getViewModel().location == null && cityIcon != null) googleMap.animateCamera(cityIcon)
                            }
                            setupRecyclerView()
                        }
                        // Assigned even when the city is unchanged, and set to null if the result
                        // carried no city.
                        getViewModel().city = city
                        (findCachedViewById(ViewIds.tv_city_name) as TextView).text = city?.cityName
                        val location = getViewModel().location
                        // Runs preselection again on the last known location against the newly
                        // loaded tariffs.
                        if (location != null) safeloadCityAreas(location)
                        // The save button follows the adapter's g rather than the view model's
                        // tariff.
                        val zoneName = parkingZoneAdapter?.g
                        val saveButton = findCachedViewById(ViewIds.bt_save_parking_zone) as Button
                        if(zoneName != null){
                            saveButton.setButtonState(this, true, R.drawable.bt_state_blue_light_no_padding)
                        }else{
                            saveButton.setButtonState(this, false)
                        }
                    }
                }
            }
    }

    // Preselects the tariff whose area contains the given location
    @Synchronized
    fun safeloadCityAreas(location: Location) {
        val latitude = location.latitude
        val longitude = location.longitude

        val tariffs = getViewModel().tariffs
        // The cast throws if the view model's list is not an ArrayList.
        val tariffAtPoint = TransportMapMarkers.findTariffAtPoint(LatLng(latitude, longitude), tariffs as ArrayList<TariffWithSubareasList?>)

        // Only fills the adapter's h when the user has not chosen a tariff, so an explicit choice
        // is never overridden. The view model's tariff itself is not set here.
        if (getViewModel().tariff == null && tariffAtPoint != null) {
            parkingZoneAdapter?.h = tariffAtPoint
            parkingZoneAdapter?.notifyDataSetChanged()
        }
    }

    companion object {
        /**
         * Request code that matches ChooseCityActivity's result in onActivityResult.
         */
        private const val REQUEST_SELECT_CITY = 1007
    }
}
