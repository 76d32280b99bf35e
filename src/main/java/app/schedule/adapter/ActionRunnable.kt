/*
 * Runs one of many click actions, chosen by the integer secret, on two untyped arguments whose
 * types that secret fixes. Because it implements Function0<Unit>, an instance can be used wherever
 * a no-argument Kotlin lambda is expected, and invoke simply forwards to execute. The branches
 * cover timetable fetches for schedule favourites, stop, line and city selection, the
 * extra-profile limit, hand-offs to the main screen, and dialog buttons. Every branch casts param1
 * and param2 directly, so a wrong pairing fails with ClassCastException.
 */
package app.schedule.adapter

import pl.bralenor.mka.imka.ui.notification.SpecialNotificationsActivity
import pl.bralenor.mka.imka.ui.profilling.ProfileSettingsActivity
import pl.bralenor.mka.imka.ui.profilling.AddEditExtraProfileActivity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Parcelable
import android.view.View
import android.view.WindowManager
import android.widget.RelativeLayout
import android.widget.Switch
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale

import pl.bralenor.mka.imka.R
import pl.bralenor.mka.imka.entity.ErrorMsg
import pl.bralenor.mka.imka.entity.OperatorAndWallet
import pl.bralenor.mka.imka.entity.TrainStop
import pl.bralenor.mka.imka.entity.schedule.ScheduleFavourite
import pl.bralenor.mka.imka.response.schedule.TransportLine
import pl.bralenor.mka.imka.response.schedule.TransportStop
import pl.bralenor.mka.imka.ui.MainActivity
import pl.bralenor.mka.imka.ui.schedules.SchedulesActivity
import app.ui.ids.ViewIds
import app.users.ProfileFragment
import app.transport.wizard.StopItemHolder as StopRowHolder
import app.transport.wizard.StopRowHolder as StationRowHolder
import app.dialog.InfoDialog
import app.schedule.dao.ScheduleDaoBase
import network.NetworkChecker as NetworkUtils
import app.schedule.adapter.StopViewHolder as ScheduleFavouriteHolder
import app.schedule.adapter.TransportStopNameViewHolder as TransportStopHolder
import app.schedule.adapter.SingleLineViewHolder as TransportLineHolder
import app.schedule.adapter.LineViewHolder as TransportLineTitleHolder
import pl.bralenor.mka.imka.entity.spp.City
import pl.bralenor.mka.imka.ui.spp.ChooseCityActivity
import pl.bralenor.mka.imka.ui.spp.SelectParkingZoneActivity
import pl.bralenor.mka.imka.ui.settings.PaymentSettingsForOperatorsActivity
import app.parking.CityAdapter

/**
 * Click action whose behaviour is chosen by [secret].
 */
class ActionRunnable(val param1: Any?, val secret: Int, val param2: Any?) : Function0<Unit> {
    override fun invoke() {
        execute()
    }

    /**
     * Any secret not listed, including 5, takes the else branch. That branch starts
     * ProfileSettingsActivity from param1 as a Context and dismisses param2 as an androidx
     * AlertDialog.
     */
    fun execute() {
        when (secret) {
            0 -> {
                val listener = (param1 as ScheduleFavouriteHolder).listener
                if (listener != null) {
                    val favourite = param2 as ScheduleFavourite
                    val activity = listener as SchedulesActivity
                    // The tap is ignored when there is no network or when the favourite carries no
                    // request.
                    if (NetworkUtils.isNetworkAvailable(activity) && favourite.request != null) {
                        // The UI is blocked with the cached progress overlay before the fetch
                        // starts.
                        activity.blockUI(activity.getCachedView(ViewIds.progressbar) as RelativeLayout)
                        val viewModel = activity.viewModel
                        val date = Date()
                        // The favourite and its request are stored on the view model before the
                        // fetch. The stored request is the same object that gets its date stamped
                        // below.
                        viewModel.selectedFavourite = favourite
                        val request = favourite.request
                        viewModel.timetableRequest = request
                        if (request != null) {
                            // Formats the current time with Locale.US, so the digits stay ASCII
                            // whatever the device locale.
                            request.scheduleDate = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).format(date)
                        }
                        // timetableRequest was just assigned from the request checked for null
                        // above.
                        ScheduleDaoBase.fetchTimetable(
                            viewModel.timetableRequest!!,
                            viewModel.httpServices,
                            viewModel.authorizeApplication,
                            activity,
                            viewModel.errorMsg,
                            viewModel.error
                        )
                    }
                }
            }

            // Passes the tapped TransportStop to the holder's listener, or does nothing if the
            // holder has no listener.
            1 -> {
                val listener = (param1 as TransportStopHolder).listener
                if (listener != null) {
                    listener.onStopSelected(param2 as TransportStop)
                }
            }

            2 -> {
                val line = param1 as TransportLine?
                if (line != null) {
                    val listener = (param2 as TransportLineHolder).listener
                    if (listener != null) {
                        // The holder's listener must itself be a LineClickViewHolder, and that
                        // object's own listener receives the line. A null at any level drops the
                        // click.
                        val lineListener = (listener as LineClickViewHolder).listener
                        if (lineListener != null) {
                            lineListener.onLineSelected(line)
                        }
                    }
                }
            }

            3 -> {
                val line = param1 as TransportLine?
                if (line != null) {
                    // Uses the same chain as the previous branch, starting from a line title
                    // holder.
                    val listener = (param2 as TransportLineTitleHolder).listener
                    if (listener != null) {
                        val lineListener = (listener as LineClickViewHolder).listener
                        if (lineListener != null) {
                            lineListener.onLineSelected(line)
                        }
                    }
                }
            }

            4 -> {
                val listener = (param1 as CityAdapter).listener
                if (listener != null) {
                    val city = param2 as City
                    val activity = listener as ChooseCityActivity
                    // If a city is already chosen and selectionMode is non-zero, the activity just
                    // records the new city and returns it. Otherwise the parking zone screen is
                    // opened.
                    if (activity.viewModel.city != null && activity.viewModel.selectionMode != 0) {
                        activity.viewModel.city = city
                        activity.returnSelectedCity()
                    } else {
                        val intent = Intent(activity, SelectParkingZoneActivity::class.java)
                        intent.putExtra("city", city)
                        val selectedCity = activity.viewModel.city
                        // a different city invalidates the previously chosen tariff
                        if (!(selectedCity != null && selectedCity.id == city.id)) {
                            activity.viewModel.tariff = null
                        }
                        // Example: with a previous city of id 5, tapping city id 7 clears the
                        // tariff, so a null tariff extra is sent, while tapping id 5 again keeps
                        // the old tariff.
                        intent.putExtra("tariff", activity.viewModel.tariff)
                        activity.viewModel.city = city
                        activity.startActivityForResult(intent, 1008)
                    }
                }
            }

            // Both train-stop holder types pass the tapped TrainStop to their listener and do
            // nothing when no listener is set.
            6 -> {
                val listener = (param1 as StopRowHolder).listener
                if (listener != null) {
                    listener.onStopSelected(param2 as TrainStop)
                }
            }

            7 -> {
                val listener = (param1 as StationRowHolder).listener
                if (listener != null) {
                    listener.onStopSelected(param2 as TrainStop)
                }
            }

            8 -> {
                val fragment = param1 as ProfileFragment
                // The limit is four profiles. With 3 profiles the add screen opens; with 4 the
                // info dialog below is shown instead.
                if (fragment.profileViewModel.profiles.size < 4) {
                    // Touches on the whole window are disabled while the add screen starts. param2
                    // must be an AppCompatActivity for this cast to succeed.
                    val context = param2 as Context
                    (context as AppCompatActivity).window.setFlags(
                        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                    )

                    val intent = Intent(
                        fragment.myContext,
                        AddEditExtraProfileActivity::class.java
                    )

                    // Started through the fragment, so the result with request code 1004 comes
                    // back to that fragment.
                    fragment.startActivityForResult(intent, 1004)
                } else {
                    val context = param2 as Context
                    // The limit 4 is the format argument of the info text. setCancelable(false)
                    // stops the back button and outside taps from closing the dialog.
                    val dialog = InfoDialog(
                        context,
                        fragment.getString(R.string.can_not_add_profile),
                        fragment.getString(R.string.can_not_add_profile_info, 4)
                    )
                    dialog.setCancelable(false)
                    dialog.show()
                }
            }

            // Branches 9 to 11 pass param2 on to MainActivity: the loaded wallet, the
            // notifications list, or an error.
            9 -> {
                val mainActivity = param1 as MainActivity
                val param = param2 as OperatorAndWallet

                mainActivity.onWalletLoaded(param)
            }

            10 -> {
                val mainActivity = param1 as MainActivity
                val param = param2 as List<*>
                val intent = Intent(mainActivity, SpecialNotificationsActivity::class.java)
                // param2 must be an actual ArrayList of Parcelable items. The suppression only
                // hides the generic warning, and any other List implementation throws at this
                // cast.
                @Suppress("UNCHECKED_CAST")
                intent.putParcelableArrayListExtra("special_notifications", param as ArrayList<out Parcelable>)
                mainActivity.startActivityForResult(intent, 1038)
            }

            11 -> {
                val mainActivity = param1 as MainActivity
                val param = param2 as ErrorMsg
                mainActivity.handleError(param, null)
                mainActivity.viewModel
            }

            // Runs the supplied callback before closing the dialog. Here param2 is a framework
            // android.app.AlertDialog, not the androidx one that the else branch expects.
            12 -> {
                (param1 as Function0<*>).invoke()
                (param2 as AlertDialog).dismiss()
            }

            // Sets the switch back to off, then closes the framework dialog.
            13 -> {
                (param1 as Switch).isChecked = false
                (param2 as AlertDialog).dismiss()
            }

            // Hides the text view, then refreshes both switches on the payment settings screen,
            // which param2 must be.
            14 -> {
                (param1 as TextView).visibility = View.GONE
                (param2 as PaymentSettingsForOperatorsActivity).updatePayForAllSwitch()
                (param2 as PaymentSettingsForOperatorsActivity).updateOtherServicesSwitch()
            }
            else -> {
                (param1 as Context).startActivity(
                    Intent(
                        param1 as Context,
                        ProfileSettingsActivity::class.java
                    )
                )
                (param2 as androidx.appcompat.app.AlertDialog).dismiss()
            }
        }
    }
}
