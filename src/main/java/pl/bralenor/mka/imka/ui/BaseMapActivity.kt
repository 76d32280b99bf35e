/*
 * Base activity for screens that show a Google map under a collapsible bottom sheet. A subclass
 * calls setupBottomSheet to work out peekHeight, then initMapFragment, which sizes the map frame
 * and asks for the map asynchronously. onMapReady then runs setupMap, which uses peekHeight as the
 * map's bottom padding, so the sheet must be set up first or the padding is 0. Location work goes
 * through fusedLocationProviderClient, which setupMap, onRequestPermissionsResult and
 * startLocationUpdates assign once permission is checked or granted; methods that read it depend
 * on one of those having run. A permission grant leads into enableMyLocation, which moves the
 * my-location button and centers the camera on the last GPS reading.
 */
package pl.bralenor.mka.imka.ui

import android.content.pm.PackageManager
import android.graphics.Point
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.os.Looper
import android.os.RemoteException
import android.util.DisplayMetrics
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.gms.maps.OnMapReadyCallback as MapReadyCallback
import compat.Lock
import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions
import app.dispatch.CallbackDispatcher
import com.google.android.gms.maps.model.RuntimeRemoteException as RemoteCallException
import app.ui.handlers.LayoutPositionRunnable
import app.ui.handlers.LocationPermissionCallback
import app.ui.handlers.LocationResultCallback
import app.ui.handlers.SheetPeekCallback
import app.ui.handlers.TaskCompleteListener
import location.ApiClient as BaseApiClient
import location.ApiClient
import com.google.android.gms.maps.GoogleMap as Handle
import map.markers.TransportMapMarkers
import pl.bralenor.mka.imka.R
import pl.bralenor.mka.imka.entity.GoogleMapsPosition
import maps.*
import remote.*
import com.google.android.gms.maps.CameraUpdate as MapTileResult
import com.google.android.gms.maps.CameraUpdateFactory
import app.ui.UiUtils as SheetUtils

/**
 * Implements the map-ready callback so that getMapAsync(this) in initMapFragment calls back
 * onMapReady on this activity.
 */
abstract class BaseMapActivity : BasedActivity(), MapReadyCallback
{

    companion object {
        @JvmStatic
        fun requestLastLocation(activity: BaseMapActivity) {
            try {
                if (activity.checkLocationPermission(true)) {
                    val task = (activity.fusedLocationProviderClient as ApiClient).lastLocation
                    task.addListener(activity, CallbackDispatcher(activity, 29, null))
                }
            } catch (e: SecurityException) {
                Log.e("Exception: %s", e.message, e)
            }
        }
    }

    override fun onMapReady(gMap: Handle) {
        // Uses setupMap's defaults: no camera config, not a tile request, showUserLocation false.
        setupMap(gMap)
    }

    // Built as a property initializer, so it exists from construction, before onCreate runs; its
    // results go to a LocationPermissionCallback for this activity.
    private val permissionLauncher2 = l2(LocationPermissionCallback(this), RequestMultiplePermissions())

    // Final, so subclasses hand BasedActivity this launcher and cannot swap in another.
    final override val permissionLauncher get() = permissionLauncher2

    // Assigned in initMapFragment and read by setupMap and enableMyLocation; reading it earlier
    // throws UninitializedPropertyAccessException.
    lateinit var mapView: View
    lateinit var bottomSheetLayout: CoordinatorLayout
    // Stays 0 until updatePeekHeight runs, and setupMap copies it into the map's bottom padding.
    var peekHeight: Int = 0
    lateinit var bottomSheetBehavior: BottomSheetBehavior<*>
    lateinit var fusedLocationProviderClient: BaseApiClient

    // Holds only views that were found; misses are not stored, so a later lookup tries
    // findViewById again.
    private val viewCache = mutableMapOf<Int, View>()

    open fun findViewByIdCached(resId: Int): View? {
        // Because getOrPut is inline, the elvis return leaves findViewByIdCached itself with null
        // before anything is stored. A cached view is returned for the activity's whole lifetime,
        // even if the layout behind that id is replaced.
        return viewCache.getOrPut(resId) { findViewById(resId) ?: return null }
    }

    // Lets content draw behind a transparent status bar with dark status icons, which is why
    // initMapFragment gives the map frame the full real screen height.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val window = window
        // Masking with inv() clears only the translucent-status bit and keeps every other window
        // flag.
        window.attributes.flags = window.attributes.flags and
            android.view.WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS.inv()
        window.decorView.systemUiVisibility = (
            android.view.View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                ) or android.view.View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        window.statusBarColor = android.graphics.Color.TRANSPARENT
    }

    // Order matters: the behavior must exist before updatePeekHeight writes its peekHeight. The
    // returned state is the STATE_COLLAPSED set just above. The default sheet callback gets no
    // scroll view and no buttons container, and because callbacks are added, not replaced, each
    // call to this method registers one more.
    fun setupBottomSheet(heightFactor: Double, bottomSheetId: Int): Int {
        bottomSheetLayout = findViewById(bottomSheetId)
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetLayout)

        updatePeekHeight(heightFactor)

        bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED

        // Prepare sheet position callback
        setBottomSheetCallback(null, null)
        return bottomSheetBehavior.state
    }

    open fun setBottomSheetCallback(scrollView: NestedScrollView?, buttonsContainer: View?) {
        // Each call adds a further SheetPeekCallback to the behavior; earlier ones stay
        // registered.
        bottomSheetBehavior.addBottomSheetCallback(SheetPeekCallback(this, buttonsContainer, scrollView))
    }

    // The peek height is a fraction of the full real screen height. For example, with getSize y =
    // 2200, getMetrics 2200 and getRealMetrics 2340, the extra is 140, and a factor of 0.3 gives
    // (2200 + 140) × 0.3 = 702 px. SheetUtils.setPeekHeight then gets a fixed 0.85 that does not
    // depend on heightFactor.
    open fun updatePeekHeight(heightFactor: Double) {
        val display = windowManager.defaultDisplay
        val size = Point()
        display.getSize(size)
        val currentHeight = size.y

        val mInfo = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(mInfo)
        val normalHeight = mInfo.heightPixels
        windowManager.defaultDisplay.getRealMetrics(mInfo)
        val realHeight = mInfo.heightPixels

        // Include the part of the screen not covered by the default metrics
        val additionalHeight = if (realHeight > normalHeight) realHeight - normalHeight else 0

        peekHeight = ((currentHeight + additionalHeight) * heightFactor).toInt()
        bottomSheetBehavior.peekHeight = peekHeight
        SheetUtils.setPeekHeight(bottomSheetLayout, this, 0.85)
    }

    open fun initMapFragment() {
        // The cast throws unless R.id.map is a SupportMapFragment, and requireView throws until
        // the fragment's view exists, so this must run after the layout is inflated. mapView is
        // assigned before getMapAsync, so setupMap can use it.
        val mapFragment = supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        mapView = mapFragment.requireView()
        mapFragment.getMapAsync(this)

        val cDisplay = windowManager.defaultDisplay
        val cSize = Point()
        cDisplay.getSize(cSize)
        // Same height sum as updatePeekHeight, without the factor: visible height plus any part of
        // the screen that only the real metrics report.
        var currentHeight = cSize.y

        val mInfo = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(mInfo)
        val normalHeight = mInfo.heightPixels
        windowManager.defaultDisplay.getRealMetrics(mInfo)
        val realHeight = mInfo.heightPixels

        // Include the part of the screen not covered by the default metrics
        var additionalHeight = 0
        if (realHeight > normalHeight) additionalHeight = realHeight - normalHeight
        currentHeight += additionalHeight

        // The map frame takes the full screen height
        val mapFrame = findViewByIdCached(R.id.map_frame) as RelativeLayout

        val mapLayoutParams = mapFrame.layoutParams
        mapLayoutParams.height = currentHeight
        // Assigning the params back lets the frame pick up the new height in its next layout.
        mapFrame.setLayoutParams(mapLayoutParams)
    }

    // Null until onMapReady; enableMyLocation and updateMapPosition check for null, so they do
    // nothing before the map is ready.
    @JvmField var googleMap: Handle? = null

    // Each try block sends one int through the map delegate or the UI-settings delegate under its
    // own transaction code. A RemoteException is rethrown wrapped as RemoteCallException, which
    // stops setup before the padding and location steps. setAutoInitEnabled(true) here and false
    // at the end bracket the whole configuration.
    fun setupMap(gMap: Handle, config: MapTileResult? = null, isTileRequest: Boolean = false, showUserLocation: Boolean = false) {
        googleMap = gMap

        // Configure the map through its remote delegates
        try {
            val mapDelegate = gMap.delegate as GoogleMapDelegate
            val parcel = mapDelegate.obtainData()
            parcel.writeInt(1)
            mapDelegate.transact(parcel, 16)
        } catch (e: RemoteException) {
            throw RemoteCallException(e)
        }
        try {
            val settingsDelegate = gMap.uiSettings.delegate as UiSettingsDelegate
            val parcel = settingsDelegate.obtainData()
            parcel.writeInt(0)
            settingsDelegate.transact(parcel, 1)
        } catch (e: RemoteException) {
            throw RemoteCallException(e)
        }
        try {
            val settingsDelegate = gMap.uiSettings.delegate as UiSettingsDelegate
            val parcel = settingsDelegate.obtainData()
            parcel.writeInt(1)
            settingsDelegate.transact(parcel, 2)
        } catch (e: RemoteException) {
            throw RemoteCallException(e)
        }
        try {
            val settingsDelegate = gMap.uiSettings.delegate as UiSettingsDelegate
            val parcel = settingsDelegate.obtainData()
            parcel.writeInt(1)
            settingsDelegate.transact(parcel, 7)
        } catch (e: RemoteException) {
            throw RemoteCallException(e)
        }
        try {
            val settingsDelegate = gMap.uiSettings.delegate as UiSettingsDelegate
            val parcel = settingsDelegate.obtainData()
            parcel.writeInt(1)
            settingsDelegate.transact(parcel, 5)
        } catch (e: RemoteException) {
            throw RemoteCallException(e)
        }
        try {
            val settingsDelegate = gMap.uiSettings.delegate as UiSettingsDelegate
            val parcel = settingsDelegate.obtainData()
            parcel.writeInt(1)
            settingsDelegate.transact(parcel, 4)
        } catch (e: RemoteException) {
            throw RemoteCallException(e)
        }
        gMap.uiSettings.setAutoInitEnabled(true)
        googleMap = gMap

        // Map padding: the bottom padding is the sheet's peek height
        val bottomPadding = peekHeight
        val leftPadding = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            0f,
            resources.displayMetrics
        ).toInt()
        val topPadding = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            0f,
            resources.displayMetrics
        ).toInt()
        val rightPadding = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            0f,
            resources.displayMetrics
        ).toInt()
        try {
            val mapDelegate = gMap.delegate as GoogleMapDelegate
            val parcel = mapDelegate.obtainData()
            // The delegate reads the four ints in order: left, top, right, bottom.
            parcel.writeInt(leftPadding)
            parcel.writeInt(topPadding)
            parcel.writeInt(rightPadding)
            parcel.writeInt(bottomPadding)
            mapDelegate.transact(parcel, 39)
        } catch (e: RemoteException) {
            throw RemoteCallException(e)
        }

        // The client is created here, before anything below reads it. findViewWithTag needs the
        // tagged button to already exist in mapView; a null result fails when assigned to a
        // non-null View.
        if (checkLocationPermission(true)) {
            fusedLocationProviderClient = ApiClient(this)

            gMap.setOnMyLocationButtonClickListener(LocationPermissionCallback(this))
            gMap.showMyLocation()
            if (!showUserLocation) {
                gMap.uiSettings.setDataCollectionEnabled(true)
            }
            // Move the my-location button to the bottom
            val locationButton: View =
                (mapView.findViewWithTag<View>("GoogleMapMyLocationButton"))
            val rlp = locationButton.layoutParams as RelativeLayout.LayoutParams
            // align to parent bottom
            rlp.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0)
            rlp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE)
            // The same tag lookup returns the same button; setMargins takes raw pixels, so the 20
            // is not scaled by density.
            val rlpCompass: View =
                (mapView.findViewWithTag<View>("GoogleMapMyLocationButton"))
            val rlpCompassRaw = rlpCompass.layoutParams as RelativeLayout.LayoutParams
            // align to parent bottom
            rlpCompassRaw.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0)
            rlpCompassRaw.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE)
            // right margin
            rlpCompassRaw.setMargins(0, 0, 20, 0)
            (rlpCompass as ImageView).setImageResource(R.drawable.ic_my_location)

            val recenterLocationButton =
                (mapView.findViewWithTag<View>("GoogleMapMyLocationButton"))
            val parent = recenterLocationButton.parent

            // post runs LayoutPositionRunnable after the current layout pass, with argument 0 here
            // and 1 in enableMyLocation.
            if (parent != null) (parent as ViewGroup).post(LayoutPositionRunnable(parent, this, 0))

            // When mapView has a view with id 1, its parent's child with id 2 gets the same bottom
            // alignment and margin. Its icon is ic_my_location when showUserLocation is false and
            // ic_center_to_transport when it is true.
            val rlpCompass2 =
                    mapView.findViewById<View>(Integer.parseInt("1"))
            if (rlpCompass2 != null) {
                val v = rlpCompass2.parent
                val locationButton1 = (v as View).findViewById<View>(Integer.parseInt("2"))
                val rlp1 = locationButton1.layoutParams as RelativeLayout.LayoutParams
                // align to parent bottom
                rlp1.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0)
                rlp1.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE)
                // right margin
                rlp1.setMargins(0, 0, 20, 0)
                if (!showUserLocation) {
                    (locationButton1 as ImageView).setImageResource(R.drawable.ic_my_location)
                } else {
                    (locationButton1 as ImageView).setImageResource(R.drawable.ic_center_to_transport)
                }
            }

            // autoLocate is true by default; moveToLastLocation can use the client because it was
            // created above.
            if (autoLocate) {
                moveToLastLocation(gMap, config)
            }

            // The camera config is applied only when it is flagged as a tile request and is
            // non-null.
            if (isTileRequest && config != null) gMap.setTileResult(config)
        } else {
            if (showUserLocation) {
                if (checkLocationPermission(true)) {
                    googleMap?.showMyLocation()
                }
                // Without permission, the client was never created, so the isInitialized check
                // keeps moveToLastLocation from reading an unassigned lateinit.
                if (autoLocate && this::fusedLocationProviderClient.isInitialized) {
                    moveToLastLocation(gMap, config)
                }

                if (isTileRequest && config != null) gMap.setTileResult(config)
            }
        }

        googleMap?.uiSettings?.setAutoInitEnabled(false)
    }

    // Requires fusedLocationProviderClient to be assigned; the last-location result goes to a
    // TaskCompleteListener holding the map, 0 and the optional camera config.
    fun moveToLastLocation(gMap: Handle, config: MapTileResult?) {
        val task = (fusedLocationProviderClient as ApiClient).lastLocation
        task.addListener(this, TaskCompleteListener(gMap, 0, config))
    }

    // Read in setupMap and onRequestPermissionsResult; a subclass sets it false before those run
    // to keep the camera from jumping to the user's location.
    var autoLocate: Boolean = true

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Passes when the first result is granted, or when there are exactly two results and the
        // second is granted. [DENIED, GRANTED] passes, while [DENIED] and [] do not.
        if ((grantResults.size != 0) &&
            (grantResults[0] == PackageManager.PERMISSION_GRANTED ||
                    (grantResults.size == 2 &&
                            grantResults[1] == PackageManager.PERMISSION_GRANTED))
        ) {
            fusedLocationProviderClient = ApiClient(this)
            if (autoLocate) {
                requestLastLocation(this)
            }
            enableMyLocation()
        }
        // Runs after the grant branch as well, so after a grant enableMyLocation can run twice;
        // its steps set the same rules, margins and icon each time.
        if (this.checkLocationPermission(false)) {
            enableMyLocation()
        }
    }

    // Repeats setupMap's button layout with the icon always ic_my_location and runnable argument
    // 1, then centers the camera. mapView must already be assigned by initMapFragment.
    fun enableMyLocation() {
        if (this.checkLocationPermission(true)) {
            googleMap?.showMyLocation()

            googleMap?.uiSettings?.setDataCollectionEnabled(true)

            googleMap?.setOnMyLocationButtonClickListener(LocationPermissionCallback(this))

            // Move the my-location button to the bottom
            val locationButton: View =
                (mapView.findViewWithTag<View>("GoogleMapMyLocationButton"))
            val rlp = locationButton.layoutParams as RelativeLayout.LayoutParams
            // align to parent bottom
            rlp.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0)
            rlp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE)
            val rlpCompass: View =
                (mapView.findViewWithTag<View>("GoogleMapMyLocationButton"))
            val rlpCompassRaw = rlpCompass.layoutParams as RelativeLayout.LayoutParams
            // align to parent bottom
            rlpCompassRaw.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0)
            rlpCompassRaw.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE)
            // right margin
            rlpCompassRaw.setMargins(0, 0, 20, 0)
            (rlpCompass as ImageView).setImageResource(R.drawable.ic_my_location)


            val recenterLocationButton =
                (mapView.findViewWithTag<View>("GoogleMapMyLocationButton"))
            val parent = recenterLocationButton.parent

            if (parent != null) (parent as ViewGroup).post(LayoutPositionRunnable(parent, this, 1))

            val rlpCompass2 =
                mapView.findViewById<View>(Integer.parseInt("1"))
            if (rlpCompass2 != null) {
                val v = rlpCompass2.parent
                val locationButton1 = (v as View).findViewById<View>(Integer.parseInt("2"))
                val rlp1 = locationButton1.layoutParams as RelativeLayout.LayoutParams
                // align to parent bottom
                rlp1.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0)
                rlp1.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE)
                // right margin
                rlp1.setMargins(0, 0, 20, 0)
                    (locationButton1 as ImageView).setImageResource(R.drawable.ic_my_location)
            }

            // Center map on current position
            val ctx = this
            var location: Location? = null
            // The system location is read only when Lock.checkSelfPermission reports
            // ACCESS_FINE_LOCATION as granted; otherwise location stays null.
            if (Lock.checkSelfPermission(ctx, android.Manifest.permission.ACCESS_FINE_LOCATION) != android.content.pm.PackageManager.PERMISSION_GRANTED &&
                Lock.checkSelfPermission(ctx, android.Manifest.permission.ACCESS_FINE_LOCATION) != android.content.pm.PackageManager.PERMISSION_GRANTED
            ) {
                // We don't have permissions, so can't read user location
            } else {
                // Get LocationManager object from System Service LOCATION_SERVICE
                val locationManager =
                    getSystemService("location") as LocationManager

                // Read the last location from the GPS provider
                val provider = LocationManager.GPS_PROVIDER

                // Get Current Location
                location = locationManager.getLastKnownLocation(provider)
            }

            if (location != null) {
                // A coordinate of exactly 0.0 counts as no reading; for example, (0.0, 21.0) is
                // skipped. Otherwise the camera jumps to zoom 15.
                if (location.getLatitude() != 0.0 && location.getLongitude() != 0.0) {
                    googleMap?.moveCamera(
                        CameraUpdateFactory.newLatLngZoom(
                            LatLng(location.latitude, location.longitude),
                            15f
                        )
                    )
                }
            }
        }
    }

    override fun startLocationUpdates(mLocationCallback: LocationCallback)
    {
        if (this.checkLocationPermission(false)) {
            // Each call creates a new client and replaces the field, so the getter below returns
            // the latest one.
            fusedLocationProviderClient = ApiClient(this)

            val mLocationRequest = LocationRequest.create()
            // Updates come about every 10 s and no faster than every 5 s, at high accuracy. They
            // are delivered on the main looper, so the callback may touch views directly.
            mLocationRequest.interval = (10000).toLong()
            mLocationRequest.fastestInterval = 5000L
            mLocationRequest.priority = (LocationRequest.PRIORITY_HIGH_ACCURACY)

            val mLooper: Looper = Looper.getMainLooper()
            val locationCallback = mLocationCallback
            val callback = locationCallback
            (fusedLocationProviderClient as ApiClient).requestLocationUpdates(
                mLocationRequest,
                callback,
                mLooper
            )
        }
    }

    // The last known location, when there is one, reaches the callback as a one-location result.
    fun fetchLastLocation(callback: LocationCallback) {
        // fusedLocationProviderClient must be assigned first, or reading the lateinit throws. A
        // null last location never reaches the callback.
        fusedLocationProviderClient.lastLocation.addOnSuccessListener { location ->
            if (location != null) callback.onLocationResult(LocationResult.create(listOf(location)))
        }
    }

    // The location callback a screen registers while it takes location updates; removing it
    // forgets it again.
    var registeredLocationCallback: LocationCallback? = null

    fun setLocationCallback(callback: LocationCallback) {
        registeredLocationCallback = callback
    }

    fun removeLocationCallback(callback: LocationCallback) {
        // Compares by identity, so a different instance, even an equal one, leaves the registered
        // callback in place.
        if (registeredLocationCallback === callback) registeredLocationCallback = null
    }

    // The location client once startLocationUpdates made one, null before.
    val fusedLocationClient: BaseApiClient?
        get() = if (this::fusedLocationProviderClient.isInitialized) fusedLocationProviderClient else null

    fun updateMapPosition(lat: Double, lng: Double, zoom: Float) {
        // As in enableMyLocation, a 0.0 latitude or longitude is ignored. The move happens only
        // once the map is ready.
        if (lat != 0.0 && lng != 0.0) {
            val position = GoogleMapsPosition(1, zoom, lat, lng)
            if (googleMap != null) {
                TransportMapMarkers.moveCameraToPosition(googleMap!!, position)
            }
        }
    }
}
