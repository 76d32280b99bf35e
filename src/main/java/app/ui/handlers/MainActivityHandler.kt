/*
 * Routes asynchronous results back into the main screen: each instance is built with a fixed kind,
 * and every call casts the single payload to the type that kind expects before it updates views,
 * view-model fields or adapters on the activity. Location, stop and parking results feed the
 * nearest-parking panel. Ticket, wallet and transaction results drive the ticket and wallet
 * panels. Some branches open follow-up screens with extras read from the view model. Error and
 * notification results are queued on the view model as deferred work while a dialog is showing, so
 * two dialogs do not overlap.
 */
package app.ui.handlers

import pl.bralenor.mka.imka.ui.notification.SpecialNotificationsActivity
import pl.bralenor.mka.imka.ui.wizard.ShoppingWizardActivity
import pl.bralenor.mka.imka.ui.wizard.SpeedUpTicketPurchaseActivity
import pl.bralenor.mka.imka.ui.lanriTra.DisplayLanriTraActivity
import android.content.Intent
import android.location.Location
import android.os.Parcelable
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.google.android.gms.maps.model.LatLng
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar

import app.schedule.adapter.ActionRunnable
import app.ui.UiUtils
import com.google.gson.Gson
import map.markers.TransportMapMarkers
import network.NetworkChecker

import pl.bralenor.mka.imka.R
import pl.bralenor.mka.imka.entity.ErrorMsg
import pl.bralenor.mka.imka.entity.Function
import pl.bralenor.mka.imka.entity.LanriTraAndMsgResponse
import pl.bralenor.mka.imka.entity.Ticket
import pl.bralenor.mka.imka.entity.UpdateTickets
import pl.bralenor.mka.imka.entity.event.EventCategory
import pl.bralenor.mka.imka.entity.profile.ProfileDisplay
import pl.bralenor.mka.imka.entity.settings.CICOSettings
import pl.bralenor.mka.imka.entity.spp.City
import pl.bralenor.mka.imka.enum_.TransactionStatusEnum
import pl.bralenor.mka.imka.enum_.TransportLocationIconTypeEnum
import pl.bralenor.mka.imka.response.map.TransportLocationDetails
import pl.bralenor.mka.imka.response.map.TransportLocationDetailsResponseErrorMsg
import pl.bralenor.mka.imka.response.map.TransportLocationItem
import pl.bralenor.mka.imka.response.planner.Journey
import pl.bralenor.mka.imka.response.spp.ParkingActiveListItem
import pl.bralenor.mka.imka.response.spp.SppParkedVehiclesWithError
import pl.bralenor.mka.imka.response.ticket.TicketsOwnedResponse
import pl.bralenor.mka.imka.response.wizard.CDMWizzardStepResponse
import pl.bralenor.mka.imka.ui.BasedActivity
import pl.bralenor.mka.imka.ui.MainActivity
import pl.bralenor.mka.imka.ui.TransportLocationDetailsActivity
import pl.bralenor.mka.imka.ui.wallet.RechargeWalletActivity

/**
 * As a function type taking Any?, an instance can be passed wherever a one-argument callback is
 * expected. The kind given at construction alone picks the branch run on every call. The payload
 * is cast per branch, so a value of another runtime type throws ClassCastException, and branches
 * that cast to a non-null type or use !! throw on null.
 */
class MainActivityHandler(val activity: MainActivity, val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // A null payload leaves the stored location and the parking stats untouched.
                val location = p1 as Location? ?: return
                // The first fix is always stored and shown. Later fixes are compared with the
                // stored one, not with the previous fix. So moves of 3 m, then 3 m more in the
                // same direction, are ignored at 3 m and accepted at 6 m, since 6 > 5.
                if (activity.viewModel.lastLocation != null) {
                    if (activity.viewModel.lastLocation!!.distanceTo(location) > 5f) {
                        activity.viewModel.lastLocation = location
                        // Nearest parking is recomputed only when the stored location changes,
                        // which limits work while the device is nearly still.
                        activity.showParkingStats(UiUtils.findNearestParking(activity.viewModel.stops, location))
                    }
                } else {
                    activity.viewModel.lastLocation = location
                    activity.showParkingStats(UiUtils.findNearestParking(activity.viewModel.stops, location))
                }
            }
            1 -> {
                val journey = p1 as Journey?
                val viewModel = activity.viewModel
                // The journey is read back from preferences rather than taken from the payload, so
                // the panel shows whatever was last persisted. An empty or missing entry makes
                // Gson produce null, which clears the active journey.
                val json = viewModel.journeyPreferences.preferences.getString("active_journey", "")
                viewModel.activeJourney = Gson().fromJson(json, Journey::class.java) as Journey?
                viewModel.targetLocationAddress =
                    viewModel.journeyPreferences.preferences.getString("targetLocationAddress", null)
                // Runs after both view-model fields are set, so the panel reads the fresh journey
                // and address together.
                activity.updateActiveJourneyPanel()
            }
            2 -> {
                val list = p1 as List<*>?
                if (list == null) return

                // An empty list means no active parking. The panel then falls back to the last
                // city saved in shared preferences, or to a "no last city" text when none was
                // saved.
                if (list.isEmpty()) {
                    val cityJson = activity.viewModel.mainRepository.sharedPreferences.getString("city", null)
                    val city = Gson().fromJson(cityJson, City::class.java) as City?
                    activity.findViewById<TextView>(R.id.tv_actual_city)
                        .text = activity.getString(R.string.last_city)
                    if (city != null)
                        activity.findViewById<TextView>(R.id.tv_city_parking).text = city.cityName
                    else
                        activity.findViewById<TextView>(R.id.tv_city_parking)
                            .text = activity.getString(R.string.no_last_city)
                    activity.findViewById<ConstraintLayout>(R.id.parking_zone_panel).background =
                        activity.resources.getDrawable(R.drawable.blue_state_no_padding, activity.theme)
                } else if (list.size == 1) {
                    activity.findViewById<ConstraintLayout>(R.id.parking_zone_panel).background =
                        activity.resources.getDrawable(
                            R.drawable.green_state_with_out_padding,
                            activity.theme
                        )
                    val parkingListItem = list[0] as ParkingActiveListItem?
                    activity.findViewById<TextView>(R.id.tv_actual_city)
                        .text = activity.getString(R.string.active_parking)
                    activity.findViewById<TextView>(R.id.tv_city_parking)
                        .text = parkingListItem?.vehicleRegistrationNumber
                } else {
                    activity.findViewById<ConstraintLayout>(R.id.parking_zone_panel).background =
                        activity.resources.getDrawable(
                            R.drawable.green_state_with_out_padding,
                            activity.theme
                        )
                    activity.findViewById<TextView>(R.id.tv_actual_city)
                        .text = activity.getString(R.string.active_parking)
                    activity.findViewById<TextView>(R.id.tv_city_parking)
                        .text = activity.getString(R.string.several_active)
                }
            }
            3 -> {
                // The settings are stored before the height is computed, because the condition
                // below reads them back from the view model.
                activity.viewModel.cicoSettings = p1 as CICOSettings?
                val params = activity.findViewById<RelativeLayout>(R.id.cico).layoutParams
                // The row collapses to height 0 for light accounts and whenever settings are null
                // or cicoEnabled is not true. Only a non-light account with cicoEnabled true gets
                // the dimension height.
                params.height =
                    if (activity.viewModel.account?.isLight == true || activity.viewModel.cicoSettings?.cicoEnabled != true) 0 else activity.resources.getDimension(
                        R.dimen.text_dp_40
                    )
                        .toInt()
                // requestLayout is needed because changing layoutParams in place does not by
                // itself trigger a new layout pass.
                activity.findViewById<RelativeLayout>(R.id.cico)
                    .requestLayout()
            }
            4 -> {
                val profile = p1 as ProfileDisplay?
                if (profile != activity.viewModel.profileDisplay) {
                    activity.viewModel.profileDisplay = profile
                    activity.loadProfilePicture(
                        activity.findViewById<ImageView>(R.id.iv_photo_main),
                        activity.viewModel,
                        activity,
                        true
                    )
                    // User loading and the slide text refresh only while a refresh is in progress;
                    // otherwise only the picture is reloaded.
                    if (activity.viewModel.isRefreshing) {
                        activity.updateSlideText()
                        activity.viewModel.loadUsers()
                    }
                }
            }
            5 -> {
                val list = p1 as List<*>?
                activity.hideProgressBar()
                // The wizard title comes from the first step in the list and is passed on as an
                // extra below.
                val title = (list?.get(0) as CDMWizzardStepResponse?)?.title
                // Offline, the progress bar is hidden and no screen opens.
                if (NetworkChecker.isOnline(activity)) {
                    val mainRepo = activity.viewModel.mainRepository
                    var showSeedUpLayout = true
                    // Reminder 2 decides which screen opens. If it is missing, it is created with
                    // count 1 and the speed-up screen is chosen. If it exists, the speed-up screen
                    // is chosen only while its count is negative and it is unchecked. For example,
                    // count -3 is stored as -2 and shows the speed-up screen, while count 0 opens
                    // the shopping wizard.
                    val reminder = mainRepo.reminderDao.findReminder(2)
                    if (reminder == null) {
                        mainRepo.addReminder(2, 1)
                    } else {
                        if (reminder.countReminder < 0 && !reminder.isCheck) {
                            // the count after the increment is stored
                            mainRepo.addReminder(
                                2,
                                ++reminder.countReminder
                            )
                        } else
                            showSeedUpLayout = false
                    }
                    // Accounts with profilesEnabled true always get the shopping wizard, whatever
                    // the reminder says.
                    val intent =
                        if (showSeedUpLayout && activity.viewModel.account?.profilesEnabled != true) Intent(
                            activity,
                            SpeedUpTicketPurchaseActivity::class.java
                        ) else Intent(activity, ShoppingWizardActivity::class.java)
                    intent.putExtra("location", activity.viewModel.lastLocation)
                    intent.putExtra("title", title)
                    activity.startActivity(intent)
                }
            }
            6 -> {
                val pendingCount = p1 as Int
                // A positive count shows the badge, the header and the harvested-tickets row. Zero
                // or a negative value hides the row and stores 0. The header visibility is then
                // left to updateActiveTicketsVisibility.
                if (pendingCount > 0) {
                    activity.findViewById<TextView>(R.id.tickets_to_validate_count).text = pendingCount.toString()
                    activity.findViewById<TextView>(R.id.tv_active_tickets).visibility = View.VISIBLE
                    activity.findViewById<ConstraintLayout>(R.id.harvested_tickets).visibility = View.VISIBLE
                    activity.viewModel.pendingCount = pendingCount
                } else {
                    activity.findViewById<ConstraintLayout>(R.id.harvested_tickets)
                        .visibility = View.GONE
                    activity.viewModel.pendingCount = 0
                    activity.updateActiveTicketsVisibility()
                }
            }
            7 -> {
                val response = p1 as LanriTraAndMsgResponse
                activity.hideProgressBar()
                // A present card response opens its display screen. Otherwise the error message
                // goes to the error dialog. A null message becomes the text "null" through
                // toString.
                if (response.lanriTraResponse != null) {
                    val intent = Intent(activity, DisplayLanriTraActivity::class.java)
                    intent.putExtra("kk_card", response.lanriTraResponse)
                    activity.startActivity(intent)
                } else {
                    activity.showErrorDialog(
                        response.errorMessage?.message.toString(),
                        errorCode = -11
                    )
                }
            }
            8 -> {
                val list = p1 as List<*>
                // The adapter's extra data is replaced with a stops map built from the list.
                // notifyDataSetChanged forces every row to rebind, because no per-item change is
                // reported.
                activity.ticketAdapter.extra = UiUtils.buildStopsMap(activity, list)
                activity.ticketAdapter.notifyDataSetChanged()
            }
            9 -> {
                val list = p1 as List<*>
                activity.viewModel
            }
            10 -> {
                val errorMsg = p1 as SppParkedVehiclesWithError?
                activity.hideProgressBar()
                activity.viewModel
                // Error code 5 shows the outdated-version dialog and code 9 resets and restarts
                // the app. Any other code, a null error or a null payload passes the list and the
                // error on to onParkedVehiclesLoaded, where both may be null.
                when (errorMsg?.errorMsg?.code) {
                    5 -> activity.showOldVersionDialog()
                    9 -> activity.resetAppAndRestart()
                    else -> activity.onParkedVehiclesLoaded(errorMsg?.parkingActiveList, errorMsg?.errorMsg)
                }
            }
            11 -> {
                val notifications = p1 as List<*>?
                if (notifications != null && notifications.isNotEmpty()) {
                    // While a dialog is showing, the same list is wrapped as action 10 in the
                    // pending queue instead of opening a second screen on top.
                    if (UiUtils.isDialogShowing(activity)) {
                        activity.viewModel.pendingNotifications.add(Function(ActionRunnable(activity, 10, notifications)))
                    } else {
                        val intent = Intent(activity, SpecialNotificationsActivity::class.java)
                        // The list must be an ArrayList of Parcelable at runtime, or this cast
                        // throws. The result comes back to the activity under request code 1038.
                        intent.putParcelableArrayListExtra("special_notifications", notifications as ArrayList<out Parcelable?>?)
                        activity.startActivityForResult(intent, 1038)
                    }
                }
            }
            12 -> {
                val statuses = p1 as List<*>?
                var isError = false
                var isInProgress = false
                var isOk = false
                activity.hideProgressBar()
                // Each status sets one flag, so a mixed list can raise several outcomes at once.
                // For example, [ERROR, OK] shows the rejection dialog and also starts a ticket
                // fetch. A null list throws here.
                for (status in statuses!!) {
                    if (status == TransactionStatusEnum.WAITING.value) {
                        isInProgress = true
                    } else if (status == TransactionStatusEnum.ERROR.value) {
                        isError = true
                    } else
                        if (status == TransactionStatusEnum.OK.value) {
                            isOk = true
                        }
                }
                if (isError) activity.showOkDialog(activity, activity.getString(R.string.transaction_rejected), activity.getString(R.string.payment_not_processed_try_purchase_again))
                if (isInProgress) activity.showOkDialog(activity, activity.getString(R.string.transaction_still_in_processing), activity.getString(R.string.payment_not_not_processed_try_check_again_later))
                // Tickets are refetched only when at least one transaction succeeded and the
                // device is online. The UI is blocked with the progress bar until the fetch
                // completes.
                if (isOk && NetworkChecker.isOnline(activity, false)) {
                    activity.blockUI(activity.findViewById(R.id.progress_bar))
                    activity.viewModel.fetchTickets(activity, true)
                }
            }
            13 -> {
                val tickets = p1 as TicketsOwnedResponse?
                activity.hideProgressBar()
            }
            14 -> {
                val items = p1 as List<*>?
                activity.hideProgressBar()
                // The recharge screen gets the operator, currency, next-step request and wizard
                // items. All but the items are read from view-model state set earlier. The items
                // list must be an ArrayList at runtime for the cast.
                val intent = Intent(activity, RechargeWalletActivity::class.java)
                intent.putExtra("operator_id", activity.viewModel.operatorId)
                intent.putExtra("currency", activity.viewModel.searchQuery)
                intent.putExtra("request", activity.viewModel.nextStepRequest)
                intent.putParcelableArrayListExtra("items", items as ArrayList<CDMWizzardStepResponse>)
                activity.startActivity(intent)
            }
            15 -> {
                val journeys = p1 as ArrayList<EventCategory>
                activity.viewModel.journeys = journeys
            }
            16 -> {
                val tickets = p1 as List<*>?
                if (tickets.isNullOrEmpty()) {
                    activity.findViewById<RelativeLayout>(R.id.wallet_whole).visibility = View.GONE
                } else {
                    activity.findViewById<RelativeLayout>(R.id.wallet_whole).visibility = View.VISIBLE
                    activity.viewModel.wallets = tickets
                    val walletAdapter = activity.walletAdapter
                    if (walletAdapter != null) {
                        val operatorAndWallets = activity.viewModel.wallets
                        // The adapter list is cleared and refilled from the view model so it
                        // mirrors the stored wallets exactly. When no adapter exists yet, only the
                        // view model is updated and the notify call below does nothing.
                        walletAdapter.items.clear()
                        walletAdapter.items.addAll(operatorAndWallets)
                    }
                    activity.walletAdapter?.notifyDataSetChanged()
                }
            }
            17 -> {
                val stops = p1 as List<*>?
                activity.viewModel.stops = stops!!
                if (activity.viewModel.lastLocation != null) activity.showParkingStats(
                    UiUtils.findNearestParking(
                        activity.viewModel.stops, activity.viewModel.lastLocation!!
                    )
                )
                else activity.showParkingStats(null)
            }
            18 -> {
                val list = (p1 as List<*>?)!!
                val filteredList = ArrayList<Any>()
                for (item in list) {
                    // Every element must be a Ticket. Tickets whose transaction status is
                    // "NOT_FOUND" are dropped. For example, three tickets with one NOT_FOUND leave
                    // two in the adapter.
                    if ((item as Ticket).transactionStatus != "NOT_FOUND") filteredList.add(
                        item
                    )
                }
                activity.viewModel.tickets = filteredList
                // An empty filtered list hides the panel and resets the adapter to a fresh empty
                // list. Header visibility is then left to updateActiveTicketsVisibility. A
                // non-empty list shows both panel and header.
                if (filteredList.isEmpty()) {
                    activity.findViewById<RelativeLayout>(R.id.active_tickets).visibility =
                        View.GONE
                    activity.ticketAdapter.setTickets(ArrayList<Any>())
                    activity.updateActiveTicketsVisibility()
                } else {
                    activity.findViewById<RelativeLayout>(R.id.active_tickets).visibility =
                        View.VISIBLE
                    activity.ticketAdapter.setTickets(activity.viewModel.tickets!!)
                    activity.findViewById<TextView>(R.id.tv_active_tickets).visibility =
                        View.VISIBLE
                }
            }
            19 -> {
                val errorMsg = p1 as ErrorMsg?
                activity.hideProgressBar()
                // Error code 9 cancels a running search job before the error is handled or queued.
                // A null payload throws here.
                if (errorMsg!!.code == 9) {
                    val disposable = activity.searchJob
                    if (disposable != null) disposable.cancel()
                }
                // While a dialog is showing, the error is queued as action 11 so it is handled
                // after the dialog instead of over it.
                if (UiUtils.isDialogShowing(activity)) {
                    activity.viewModel.pendingNotifications.add(Function(ActionRunnable(activity, 11, errorMsg)))
                } else {
                    activity.handleError(errorMsg, null)
                    activity.viewModel
                }
            }
            20 -> {
                val locations = p1 as List<*>?
                if (locations == null || locations.isEmpty()) {
                    activity.googleMap?.clear()
                } else {
                    val map = activity.googleMap
                    if (map != null) {
                        // The clear and redraw run while holding the TransportMapMarkers object's
                        // lock, so other code that locks the same object cannot add markers midway
                        // through a redraw.
                        synchronized(TransportMapMarkers) {
                            map.clear()
                            for (item in locations as List<TransportLocationItem?>) {
                                if (item != null) {
                                    // Vehicle types get a line-labelled marker turned by their
                                    // bearing. Clusters get a count marker. Null items and any
                                    // other icon type are skipped. Latitude and longitude must be
                                    // non-null for drawn items.
                                    when (item.iconType) {
                                        TransportLocationIconTypeEnum.BUS,
                                        TransportLocationIconTypeEnum.TRAM,
                                        TransportLocationIconTypeEnum.RAIL,
                                        TransportLocationIconTypeEnum.MINIBUS -> {
                                            val latLng = LatLng(item.latitude!!, item.longitude!!)
                                            TransportMapMarkers.addTransportLocationMarkers(
                                                activity,
                                                map,
                                                latLng,
                                                item.lineName,
                                                item.iconType!!,
                                                item.bearing?.toInt(),
                                                item
                                            )
                                        }
                                        TransportLocationIconTypeEnum.CLUSTER -> {
                                            TransportMapMarkers.addClusterMarker(
                                                map,
                                                activity,
                                                item.count,
                                                item.latitude!!,
                                                item.longitude!!,
                                                item
                                            )
                                        }
                                        else -> {}
                                    }
                                }
                            }
                        }
                    }
                }
            }
            21 -> {
                val transportLocationDetailsResponseErrorMsg = p1 as TransportLocationDetailsResponseErrorMsg?
                activity.hideProgressBar()
                // An error does not stop the details screen: when the payload carries both an
                // error and details, the error is handled and the screen still opens.
                if (transportLocationDetailsResponseErrorMsg?.errorMsg != null)
                    activity.handleError(transportLocationDetailsResponseErrorMsg.errorMsg!!, null)
                val transportLocationDetails: TransportLocationDetails? =
                    transportLocationDetailsResponseErrorMsg?.transportLocationDetails
                if (transportLocationDetails != null) {
                    val intent = Intent(activity, TransportLocationDetailsActivity::class.java)
                    // The request and selected item come from the secondary view model, so they
                    // must have been set before the details request was made.
                    intent.putExtra("request", activity.secondaryViewModel.locationDetailsRequest)
                    intent.putExtra("transportLocationDetails", transportLocationDetails)
                    intent.putExtra("transportLocationItem", activity.secondaryViewModel.selectedLocationItem)
                    activity.startActivity(intent)
                }
            }
            22 -> {
                val updateTickets = p1 as UpdateTickets?
                if (updateTickets != null) {
                    // A present payload must carry a non-null update flag, or this throws.
                    activity.viewModel.isTicketsUpdated = updateTickets.update!!
                }
                val update = updateTickets?.update == true
                // The alerts stream is disposed in both branches. CICO polling starts only when
                // the update flag is true, and a null payload counts as false.
                if (update) {
                    activity.viewModel.alertsLiveData?.dispose()
                    activity.startCicoPolling()
                } else {
                    activity.viewModel.alertsLiveData?.dispose()
                }
            }
            23 -> {
                val updateTicket = p1 as UpdateTickets?
                if (updateTicket != null) activity.viewModel.isNotificationsChecked = updateTicket.update!!
                if (updateTicket?.update == true) {
                    var isVisible = false
                    // A snackbar that is already visible is kept, so repeated positive updates do
                    // not stack a second one.
                    if (activity.snackbar != null) isVisible =
                        activity.snackbar!!.isShown
                    if (!isVisible) {
                        val view = activity.findViewById<View>(android.R.id.content)
                        val customView: View =
                            activity.layoutInflater.inflate(R.layout.custom_snackbar_layout, null)
                        // The snackbar is made with empty text and an indefinite duration. The
                        // custom layout is inserted at index 0 of its view, so it sits before the
                        // default content. It stays up until the negative branch dismisses it.
                        activity.snackbar = Snackbar.make(view, "", Snackbar.LENGTH_INDEFINITE)
                        val snackLayout: Snackbar.SnackbarLayout = activity.snackbar!!.view as Snackbar.SnackbarLayout
                        snackLayout.addView(customView, 0)
                        activity.snackbar?.view?.setBackgroundColor(activity.getColor(R.color.white))
                        activity.snackbar?.animationMode = BaseTransientBottomBar.ANIMATION_MODE_SLIDE
                        activity.snackbar?.show()
                    }
                    activity.findViewById<RelativeLayout>(R.id.active_tickets).visibility = View.VISIBLE
                    // The banners stream is disposed before payment polling starts.
                    activity.viewModel.bannersLiveData?.dispose()
                    activity.startPaymentPolling()
                } else {
                    activity.snackbar?.dismiss()
                    // On a negative update, the ticket panel is hidden only when the adapter holds
                    // no tickets, so existing tickets stay visible.
                    if (activity.ticketAdapter.itemCount == 0) activity.findViewById<RelativeLayout>(
                        R.id.active_tickets
                    ).visibility = View.GONE
                }
            }
            24 -> {
                val pageNumber = p1 as Long?
                if (NetworkChecker.isOnline(activity, false)) {
                    activity.viewModel.fetchRalleVexHarvested(activity, null)
                    activity.viewModel.alertsLiveData?.dispose()
                } else {
                    activity.startCicoPolling()
                }
            }
            // Rebinds every ticket row without changing the adapter's data.
            25 -> activity.ticketAdapter.notifyDataSetChanged()
            else -> {
                val pageNumber = p1 as Long?
                if (NetworkChecker.isOnline(activity, false)) {
                    activity.viewModel.fetchTickets(activity, true)
                    activity.viewModel.bannersLiveData?.dispose()
                } else {
                    activity.startPaymentPolling()
                }
            }
        }
    }
}
