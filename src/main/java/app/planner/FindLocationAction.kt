/*
 * Works as a zero-argument callback whose behaviour is fixed by the case index given at
 * construction. Index 0 gets the screen's PlannerSearchViewModel from a ViewModelProvider built
 * with the activity's viewModelFactory. Any other index runs performAction on the activity and
 * returns Unit. performAction either closes the screen, shows the profile list dialog, fills the
 * start field from the last GPS fix, or opens PlannerChooseLocationActivity for result code 1012.
 */
package app.planner

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Address
import android.location.Location
import android.location.LocationManager
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.dispatch.Mode
import geo.LocationUtils
import geo.LocationUtils.findAddress
import geo.LocationUtils.getCityName as formatCity
import geo.LocationUtils.getAddressName as formatStreet
import app.planner3.PlannerSearchViewModel
import pl.bralenor.mka.imka.R
import pl.bralenor.mka.imka.ui.planner.PlannerChooseLocationActivity
import pl.bralenor.mka.imka.ui.planner.PlannerFindLocationActivity
import pl.bralenor.mka.imka.util.KeyboardEditText

// Case 0 creates the view model, the other cases run an action of the screen.
class FindLocationAction(private val activity: PlannerFindLocationActivity, private val caseIndex: Int) : Function0<Any> {
    /**
     * The return type is Any so one class can serve both as the view model supplier and as a plain
     * action; for nonzero indices the value is the Unit from performAction.
     */
    override fun invoke(): Any {
        return when (caseIndex) {
            0 -> ViewModelProvider(activity, activity.viewModelFactory).get(PlannerSearchViewModel::class.java)
            else -> performAction()
        }
    }

    fun performAction() {
        when (caseIndex) {
            1 -> {
                with(activity) {
                    finish()
                }
            }
            2 -> {
                with(activity) {
                    showProfileListDialog(getViewModel(), activity, this)
                }
            }
            3 -> {
                with(activity) {
                    // Index 3 depends on the view model's page. Search mode locates the user, and
                    // edit mode empties the start field. Any other page returns early, so
                    // updateStartIcon is skipped.
                    when (getViewModel().page) {
                        Mode.MODE_SEARCH -> {
                            var address: Address? = null
                            var location: Location? = null
                            // Either fine or coarse permission allows the lookup, but only the GPS
                            // provider's last fix is read, which can still be null. Without either
                            // permission, location stays null and the toast is shown.
                            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                                val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
                                location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER)
                            }
                            // A fix with a latitude or longitude of exactly zero counts as no fix;
                            // for example (0.0, 21.0) skips findAddress and ends in the toast.
                            if (location != null && location.latitude != 0.0 && location.longitude != 0.0) {
                                address = findAddress(location.latitude, location.longitude, this)
                            }
                            if (address != null) {
                                val street = formatStreet(address)
                                val city = formatCity(address)
                                // The format string receives the city first and the street second.
                                // The address is also converted and handed back through
                                // returnLocation.
                                findViewById<KeyboardEditText>(R.id.edit_start_location).setText(getString(R.string.planner_address_format, city, street))
                                returnLocation(LocationUtils.toPlannerLocation(address))
                            } else {
                                Toast.makeText(this, getString(R.string.planner_no_localization), Toast.LENGTH_LONG).show()
                            }
                        }
                        Mode.MODE_EDIT -> {
                            findViewById<KeyboardEditText>(R.id.edit_start_location).setText("")
                        }
                        else -> {
                            return
                        }
                    }
                    // Runs after both the search and the edit outcome, including when the toast
                    // was shown.
                    updateStartIcon(false)
                }
            }
            else -> {
                with(activity) {
                    // Reached by every index above 3. Index 0 never gets here, because invoke
                    // handles it. The chosen location comes back under request code 1012.
                    startActivityForResult(Intent(this, PlannerChooseLocationActivity::class.java), 1012)
                }
            }
        }
    }
}
