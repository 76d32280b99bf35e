/*
 * Decides the next step of a location permission flow: it requests fine location when it is not
 * held, opens the system location settings when location is switched off, and otherwise finishes
 * the activity with a result. Being a () -> Unit, it can be run wherever a plain function is
 * expected, and it clears and refills the activity's shared pendingPermissions list on each run.
 */
package app.cico

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Build
import android.provider.Settings
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import pl.bralenor.mka.imka.ui.cico.CICOPermissionActivity

/**
 * Kind 0 asks for the location permission and, once granted, checks that location
 * is switched on; any other kind closes the activity.
 */
class LocationPermissionTask(
    val activity: CICOPermissionActivity,
    val kind: Int
) : () -> Unit {

    override fun invoke() {
        perform()
    }

    fun perform() {
        when (kind) {
            0 -> {
                // Clearing first keeps permissions left from an earlier run out of this request.
                activity.pendingPermissions.clear()

                activity.pendingPermissions.run {
                    val fineLocPermission = ContextCompat.checkSelfPermission(activity,
                            Manifest.permission.ACCESS_FINE_LOCATION)
                    if (fineLocPermission != PackageManager.PERMISSION_GRANTED)
                        add(Manifest.permission.ACCESS_FINE_LOCATION)
                }

                // The list stays empty only when fine location is already granted.
                val permissionGranted = activity.pendingPermissions.isEmpty()

                var locationGranted = true
                if (!permissionGranted) {
                    // The answer goes to the activity's permission callback under request code 1,
                    // so location settings are not checked on this path.
                    ActivityCompat.requestPermissions(activity, activity.pendingPermissions.toTypedArray(), 1)
                } else {
                    val manager = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
                    // From API 28 one flag covers location; on older versions location counts as
                    // off only when both the network and GPS providers are disabled.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        locationGranted = manager.isLocationEnabled
                    } else if (!manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER) &&
                            !manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                        locationGranted = false
                    }
                    if (!locationGranted)
                        // The activity can tell the return from settings apart from other results
                        // by this request code.
                        activity.startActivityForResult(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS),
                                LOCATION_SETTINGS_RESULT)
                    else
                        activity.finishWithResult()
                }
            }
            else -> activity.finish()
        }
    }

    companion object {

        const val LOCATION_SETTINGS_RESULT = 1031
    }
}
