/*
 * Asks for location permission, then sends the user to the system location settings, and finishes
 * with RESULT_OK once location is turned on. The OK button and the back icon each get a debounced
 * click listener that runs LocationPermissionTask, with index 0 for the button and 1 for the icon.
 * The permission result for request code 1 is handled only when its count matches
 * pendingPermissions. It then either shows the denied dialog with rationale messages or opens
 * settings with code 1031. onActivityResult handles the returns for codes 1031 and 1032 and checks
 * the location state again before finishing.
 */
package pl.bralenor.mka.imka.ui.cico

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.ImageView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import cj.ViewIds
import pl.bralenor.mka.imka.R
import pl.bralenor.mka.imka.ui.BasedActivity
import app.ui.UiUtils as ViewUtils
import app.cico.LocationPermissionTask

class CICOPermissionActivity : BasedActivity() {
    /**
     * Only the size of this list is read here: it must match grantResults.size, or the permission
     * result is ignored.
     */
    var pendingPermissions = arrayListOf<String>()
    /**
     * Views found through findCachedView, keyed by view id; ids that are not found are never
     * stored.
     */
    var viewCache = mutableMapOf<Int, View?>()

    /**
     * Cleared at the start of each handled permission result and refilled only from permissions
     * that were denied.
     */
    val rationaleMessages = arrayListOf<String>()
    /**
     * Reset to false before each denied pass and then set again for each permission in the loop.
     */
    var showRationale: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_c_i_c_o_permission)

        ViewUtils.setTouchListeners(findCachedView<Button>(ViewIds.btn_ok),
            findCachedView<ImageView>(ViewIds.iv_back))

        // The !! means the layout must contain btn_ok, or onCreate throws here.
        with(findCachedView<Button>(ViewIds.btn_ok)!!) {
            ViewUtils.setDebouncedClickListener(this, LocationPermissionTask(this@CICOPermissionActivity, 0))
        }

        with(findCachedView<ImageView>(ViewIds.iv_back)!!) {
            ViewUtils.setDebouncedClickListener(this, LocationPermissionTask(this@CICOPermissionActivity, 1))
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // If both arrays are empty, all() on an empty array is true, so the result counts as fully
        // granted and settings open.
        if (requestCode == 1 && grantResults.size == pendingPermissions.size) {
            val granted = grantResults.all { it == PackageManager.PERMISSION_GRANTED }
            rationaleMessages.clear()
            if (!granted) {
                showRationale = false
                // A message is gathered only when the system will not show a rationale and the
                // permission is still not granted. For example, a permission the user refused with
                // "don't ask again" adds its text, while one already granted is only logged.
                permissions.forEach { permission ->
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                        if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED ) {
                            Log.d("allowed", permission)
                            showRationale = false
                        } else {
                            showRationale = true
                        }
                        if (showRationale) {
                            val rationaleMessage = ViewUtils.getPermissionRationale(this, permission)
                            // Empty texts are dropped, so a permission without a message cannot
                            // trigger the dialog on its own.
                            if (rationaleMessage.isNotEmpty()) {
                                rationaleMessages.add(rationaleMessage)
                            }
                        }
                    }
                }
            }
            // When everything was granted, location settings open with code 1031, so
            // onActivityResult handles the return from that launch. A denial that yields no message does
            // nothing.
            if (rationaleMessages.isNotEmpty()) {
                showPermissionDeniedDialog(this, this, rationaleMessages)
            } else {
                if (granted) startActivityForResult(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 1031)
            }
        }
    }


    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            // When the permission is held and location is off, settings open with 1031 and the
            // method returns, so the next return from settings goes to the 1031 branch instead.
            // Otherwise the activity finishes only when the permission is held and location is
            // enabled.
            1032 -> {
                if (checkLocationPermission(true)) {
                    val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
                    // From API 28 the combined location switch is read; on older versions, either
                    // the network provider or the GPS provider being enabled counts as on.
                    val locationEnabled = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        locationManager.isLocationEnabled
                    } else {
                        locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER) ||
                            locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                    }
                    if (!locationEnabled) {
                        startActivityForResult(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 1031)
                        return
                    }
                }
                if (!checkLocationPermission(true)) return
                val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
                val locationEnabled = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    locationManager.isLocationEnabled
                } else {
                    locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER) ||
                        locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                }
                if (locationEnabled) finishWithResult()
            }

            // Return from the location settings screen. resultCode is not read; the location state
            // is queried directly, and the activity stays open while location is still off.
            1031 -> {
                val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
                val locationEnabled = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    locationManager.isLocationEnabled
                } else {
                    locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER) ||
                        locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                }
                if (!locationEnabled) return
                finishWithResult()
            }
        }
    }

    /**
     * setResult comes before finish so that the caller receives RESULT_OK.
     */
    fun finishWithResult() {
        setResult(Activity.RESULT_OK)
        finish()
    }


    /**
     * The cast to T is unchecked, so asking for the wrong view type fails where the caller uses
     * the result. A null lookup is not cached, so it is searched again on every call.
     */
    public fun <T : View?> findCachedView(id: Int): T? {
        var result = viewCache[id]
        if (result == null) {
            result = findViewById<T>(id)
            if (result != null) {
                viewCache[id] = result
            }
        }
        return result as T
    }

}
