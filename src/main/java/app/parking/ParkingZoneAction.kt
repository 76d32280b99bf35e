/*
 * Runs the actions of the parking zone screen, selected by apparentWidth. invoke hands the values
 * 0 to 3 to perform. For any other value it returns the StartParkingViewModel, obtained from a
 * ViewModelProvider built on the activity's own factory. In perform, 0 blocks the UI behind the
 * progress bar, starts a cost query for whichever parking mode fragment is showing and records the
 * chosen SppParkingType. Values 1 and 3 open vehicle or city and zone pickers for a result, and 2
 * closes the screen. State is read from and written to activity.viewModel.
 */
package app.parking

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.widget.RelativeLayout

import androidx.fragment.app.Fragment

import java.util.Calendar

import pl.bralenor.mka.imka.R
import pl.bralenor.mka.imka.enum_.RequestName
import pl.bralenor.mka.imka.enum_.SppParkingType
import pl.bralenor.mka.imka.request.spp.SppOnTimeRequest
import pl.bralenor.mka.imka.ui.BasedActivity
import pl.bralenor.mka.imka.ui.spp.AddVehicleActivity
import pl.bralenor.mka.imka.ui.spp.ChooseCityActivity
import pl.bralenor.mka.imka.ui.spp.ParkingZoneActivity
import pl.bralenor.mka.imka.ui.spp.SelectParkingZoneActivity
import pl.bralenor.mka.imka.ui.spp.VehicleListActivity

import network.NetworkChecker
import app.dialog.InfoDialog
import app.billing.RequestSigner as RequestFormat
import app.parking.ui.ParkingAmountFragment
import app.parking.ui.ParkingTimeFragment
import app.parking.ui.StartStopFragment
import com.google.gson.Gson as JsonSerializer
import app.api.callback.ApiCallback
import androidx.lifecycle.ViewModelProvider as ModelProvider
import resources.ViewIds
import app.billing.RequestSigner
import parking.StartParkingViewModel

/**
 * Actions of [ParkingZoneActivity], chosen by [apparentWidth]: 0 to 3 run [perform],
 * any other value creates the screen's view model.
 */
class ParkingZoneAction(val activity: ParkingZoneActivity, val apparentWidth: Int) :
    Function0<Any> {

    /**
     * Returns Unit after an action, or the view model itself, so callers always get a value of
     * type Any. ViewModelProvider returns a model already created for this activity rather than
     * building a new one.
     */
    override fun invoke(): Any {
        return when (apparentWidth) {
            0 -> {
                perform()
                Unit
            }

            1 -> {
                perform()
                Unit
            }

            2 -> {
                perform()
                Unit
            }

            3 -> {
                perform()
                Unit
            }

            else -> {
                val g: BasedActivity = activity
                ModelProvider(g, g.viewModelFactory).get(StartParkingViewModel::class.java)
            }
        }
    }

    fun perform() {
        when (apparentWidth) {
            0 -> {
                // Without a connection nothing happens: the UI is not blocked and parkingType
                // keeps its previous value.
                if (NetworkChecker.isConnected(activity)) {
                    val progressbar = ViewIds.progressbar
                    activity.blockUI(activity.findCachedViewById(progressbar) as RelativeLayout?)
                    // An open dialog fragment takes precedence. Otherwise the first selected item
                    // is used, so selectedItems must hold a Fragment at index 0 whenever dialog is
                    // null.
                    var current: Fragment? = activity.viewModel.dialog
                    if (current == null) {
                        current = activity.viewModel.selectedItems[0] as Fragment
                    }
                    val type: SppParkingType
                    if (current is ParkingTimeFragment) {
                        val fragment: Fragment = current
                        var valid = true
                        // A set parkingTime is accepted as is. Only when it is missing does the
                        // stop time decide, and having neither is invalid.
                        if ((fragment.activity as ParkingZoneActivity).viewModel.parkingTime == null) {
                            if ((fragment.activity as ParkingZoneActivity).viewModel.stopTime != null) {
                                val now = Calendar.getInstance()
                                // Seconds and milliseconds are dropped, so the gap is measured
                                // from the start of the current minute. For example, at 10:00:42 a
                                // stop time of 10:05 gives exactly 300000 ms and is refused, while
                                // 10:06 passes.
                                now.set(Calendar.SECOND, 0)
                                now.set(Calendar.MILLISECOND, 0)
                                val endTime = (fragment.activity as ParkingZoneActivity).viewModel.stopTime!!
                                // the end time has to be more than five minutes ahead
                                if (300000L >= endTime.time.time - now.time.time) {
                                    valid = false
                                }
                            } else {
                                valid = false
                            }
                        }
                        // Invalid input releases the progress bar blocked above before showing a
                        // non-cancelable info dialog. Valid input leaves the UI blocked while the
                        // view model fetches the on-time cost.
                        if (!valid) {
                            val basedActivity: BasedActivity = fragment.activity as ParkingZoneActivity
                            basedActivity.unBlockUI(
                                (fragment.activity as ParkingZoneActivity).findCachedViewById(progressbar) as RelativeLayout?
                            )
                            val title = fragment.getString(R.string.incorect_data)
                            val message = fragment.getString(R.string.set_correct_parking_end_time)
                            val dialog: Dialog =
                                InfoDialog(fragment.activity as Context, title, message)
                            dialog.setCancelable(false)
                            dialog.show()
                        } else {
                            (fragment.activity as ParkingZoneActivity).viewModel
                                .fetchOnTimeCost(fragment.activity as ParkingZoneActivity)
                        }
                        // ON_TIME is recorded whether or not the check passed.
                        type = SppParkingType.ON_TIME
                    } else if (current is ParkingAmountFragment) {
                        // Amount-based parking has no check here and goes straight to the view
                        // model's amount query.
                        val fragment: Fragment = current
                        (fragment.activity as ParkingZoneActivity).viewModel
                            .fetchAmountOnTime(fragment.activity as ParkingZoneActivity)
                        type = SppParkingType.FOR_AMOUNT
                    } else {
                        // Any other fragment type ends the action early and leaves parkingType
                        // unchanged.
                        if (current !is StartStopFragment) {
                            return
                        }
                        val fragment: Fragment = current
                        val viewModel = (fragment.activity as ParkingZoneActivity).viewModel
                        val context = fragment.activity as Context
                        // Both the tariff and the vehicle with its id must be set at this point,
                        // since the !! operators throw otherwise.
                        val tariffId = viewModel.tariff!!.id
                        val vehicleId: Long = viewModel.vehicle!!.id!!
                        // Start-stop cost requests carry only the tariff and vehicle ids. The
                        // request is kept on the view model as onTimeRequest and is also
                        // serialized to JSON for sending.
                        val request = SppOnTimeRequest(tariffId, null, null, vehicleId, null, null)
                        viewModel.onTimeRequest = request
                        val httpServices = viewModel.httpServices
                        val authorizeApplication = viewModel.authorizeApplication
                        val responseData = viewModel.responseData
                        val errorMsg = viewModel.errorMsg
                        val json = JsonSerializer().toJson(request)
                        val format = RequestFormat.DEFAULT
                        val key = authorizeApplication.keyComms.toString()
                        val requestName = RequestName.getSppOnStartStopForCost
                        // The JSON body is sent with a URL built from the application
                        // authorization, the default request format and the key taken from
                        // keyComms. The call runs asynchronously, and ApiCallback delivers its
                        // result or error to the view model's responseData and errorMsg.
                        app.work.WorkUtils.createApiCall(
                            authorizeApplication, requestName, json,
                            app.work.WorkUtils.buildAuthorizeUrlChecked(
                                authorizeApplication, json, "requestTemp", format, requestName, json, key
                            ),
                            httpServices
                        ).enqueue(ApiCallback(context, errorMsg, responseData, 24))
                        type = SppParkingType.START_STOP
                    }
                    activity.viewModel.parkingType = type
                }
            }

            1 -> {
                // A missing or empty vehicle list sends the user to add a vehicle first, with
                // request code 0. Otherwise the list screen receives the current vehicle and all
                // vehicle ids, with request code 1006. The request code is passed back together
                // with the result.
                val vehicles: Collection<*>? = activity.viewModel.vehicles
                if (vehicles == null || vehicles.isEmpty()) {
                    activity.startActivityForResult(Intent(activity, AddVehicleActivity::class.java), 0)
                } else {
                    val intent = Intent(activity, VehicleListActivity::class.java)
                    intent.putExtra("vehicle", activity.viewModel.vehicle)
                    intent.putParcelableArrayListExtra("vehicles_id", activity.viewModel.vehicleIds)
                    activity.startActivityForResult(intent, 1006)
                }
            }

            2 -> {
                activity.finish()
            }

            else -> {
                // Zone selection needs a city. Without one, the city chooser opens first (1007);
                // with one, the zone list receives the city and the current tariff (1008). Value 3
                // reaches this branch.
                if (activity.viewModel.city != null) {
                    val intent = Intent(activity, SelectParkingZoneActivity::class.java)
                    intent.putExtra("city", activity.viewModel.city)
                    intent.putExtra("tariff", activity.viewModel.tariff)
                    activity.startActivityForResult(intent, 1008)
                } else {
                    activity.startActivityForResult(Intent(activity, ChooseCityActivity::class.java), 1007)
                }
            }
        }
    }
}
