/*
 * Takes one untyped result and routes it by the mode fixed at construction: 0 expects a location,
 * 1 and 2 event categories, 3 a ticket distribution response, 4 parked vehicle data, and any other
 * mode an account. Each branch casts the value to the type its mode expects, so the creator must
 * pair the mode with the matching result or the cast throws. Modes 1 to 4 unblock the UI through
 * the activity before deciding which screen, if any, to open, and pass data along as intent
 * extras.
 */
package app.notification.callbacks

import android.content.Intent
import android.location.Location
import android.os.Parcelable
import android.widget.ProgressBar
import android.widget.RelativeLayout
import app.vision.ErrorMsgMapper
import pl.bralenor.mka.imka.entity.Account
import pl.bralenor.mka.imka.entity.event.EventCategory
import pl.bralenor.mka.imka.response.spp.ParkingActiveListItem
import pl.bralenor.mka.imka.response.spp.SppParkedVehiclesWithError
import pl.bralenor.mka.imka.response.ticket.GetRalleVexDistributionResponse
import pl.bralenor.mka.imka.response.wizard.CDMWizzardStepResponse
import pl.bralenor.mka.imka.ui.event.EventsListActivity
import pl.bralenor.mka.imka.ui.ralleVex.RalleVexActivity
import pl.bralenor.mka.imka.ui.notification.NotificationsActivity
import pl.bralenor.mka.imka.ui.spp.ActiveParkingActivity
import pl.bralenor.mka.imka.ui.spp.ParkingZoneActivity
import pl.bralenor.mka.imka.ui.wizard.ShoppingWizardActivity
import res.ViewIds
import network.NetworkChecker

class NotificationsCallback(private val activity: NotificationsActivity, private val mode: Int) : Function1<Any?, Unit> {
	override fun invoke(p1: Any?) {
		when(mode) {
		0 -> {
			// The location is forwarded only when the network check passes; otherwise the result
			// is dropped without any feedback.
			if(NetworkChecker.checkNetwork(activity)) {
				val location = p1 as Location
				activity.handleLocation(location)
			}
		}
		// Modes 1 and 2 share one entry point, and openNextScreen reads mode again to choose
		// between the events list and the shopping wizard.
		1 -> openNextScreen(p1 as List<EventCategory>?)
		2 -> openNextScreen(p1 as List<EventCategory>?)
		3 -> {
			val response = p1 as GetRalleVexDistributionResponse
			activity.unBlockUI(activity.findViewById<RelativeLayout>(ViewIds.progressbar))
			val errMsg = ErrorMsgMapper.toErrorMsg(response.result, activity)
			// Only a zero code counts as success; any other code leaves the UI unblocked but opens
			// no screen and keeps this activity.
			if(errMsg.code == 0) {
				val ralleVex = response.data?.distributions as ArrayList<out Parcelable>
				activity.startActivity(
					Intent(activity, RalleVexActivity::class.java).apply {
						putParcelableArrayListExtra("free_tickets", ralleVex)
					}
				)
				// Finishing after the start removes this screen from the back stack, so back from
				// the free tickets screen skips it.
				activity.finish()
			}
		}
		4 -> {
			val item = p1 as SppParkedVehiclesWithError?
			activity.unBlockUI(activity.findViewById<ProgressBar>(ViewIds.progress_bar))
			// the view model is only accessed here, its value is not used
			activity.getViewModel()
			// A null item or null error yields a null code, which falls to the else branch; for
			// example, item == null gives no list and no error, so the parking zone screen opens.
			when(item?.errorMsg?.code) {
				5 -> activity.showOldVersionDialog()
				9 -> activity.resetAppAndRestart()
				else -> {
					val parkingActiveList = item?.parkingActiveList
					val error = item?.errorMsg
					// A non-empty active list takes priority over an error: both the list and the
					// error, even one with a non-zero code, go to the active parking screen.
					if(!parkingActiveList.isNullOrEmpty()) {
						val parkingActiveListArray = parkingActiveList as ArrayList<ParkingActiveListItem?>
						activity.startActivity(
							Intent(activity, ActiveParkingActivity::class.java).apply {
								putParcelableArrayListExtra("parked_vehicles", parkingActiveListArray)
								putExtra("error", error)
							}
						)
					} else if(error != null && error.code != 0) {
						activity.handleError(error, null)
					} else activity.startActivityOf(ParkingZoneActivity::class.java)
				}
			}
		}
		else -> {
			// A null account is assigned as is and replaces any account the view model held.
			val account = p1 as Account?
			activity.getViewModel().account = account
		}
		}
	}

	private fun openNextScreen(eventsCategoryList: List<EventCategory>?) {
		when(mode) {
			1 -> {
				activity.unBlockUI(activity.findViewById<ProgressBar>(ViewIds.progress_bar))
				activity.startActivity(Intent(activity, EventsListActivity::class.java).apply {
					// The list must be an ArrayList at runtime, because the cast throws for any
					// other List type.
					putParcelableArrayListExtra("events", eventsCategoryList as ArrayList<EventCategory?>)
					putParcelableArrayListExtra("tickets", activity.getViewModel().tickets())
				})
			}
			else -> {
				activity.unBlockUI(activity.findViewById<ProgressBar>(ViewIds.progress_bar))
				activity.startActivity(Intent(activity, ShoppingWizardActivity::class.java).apply {
					// The title comes from the first wizard step held by the view model, and is
					// null when no wizard list is loaded.
					val adapteds = activity.getViewModel().wizardsForMobility.value as List<*>?
					putExtra("title", (adapteds?.get(0) as CDMWizzardStepResponse?)?.title)
				})
			}
		}
	}
}
