/*
 * Shows the user's notifications in two tabs and acts on a notification's call to action. onCreate
 * builds the screen and wires the header buttons, the pager and five LiveData observers to one
 * shared NotificationViewModel. handleCta opens the CTA's link if it has one. Otherwise it maps
 * the CTA's module value to a screen to open, or to a request that is started through the view
 * model and reported back through those observers. The profile photo is reloaded on resume and
 * after a profile is picked, and handleLocation forwards a received location to the view model.
 */
package pl.bralenor.mka.imka.ui.notification

import adapter.ProfileSelectionListener
import android.content.Intent
import android.location.Location
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.lifecycle.ViewModelProvider
import app.planner.ObserverWrapper as v0_2
import location.ApiClient
import app.cico.CICOPagerAdapter
import com.facebook.login.r_2
import com.google.android.material.tabs.TabLayout
import callbacks.ErrorDialogCallback
import proto.ApiHelpers
import app.ui.UiUtils.setDebouncedClickListener
import app.ui.UiUtils.setTouchListeners
import flags.AppFlags
import network.NetworkChecker
import app.notifications2.MessagesFromOperatorsFragment
import app.notifications2.NotificationsFragment
import app.notification.callbacks.NotificationsCallback
import app.notification.callbacks.NotificationsInitTask
import pl.bralenor.mka.imka.R
import pl.bralenor.mka.imka.entity.profile.Profile
import pl.bralenor.mka.imka.enum_.SpecialNotificationEnum
import pl.bralenor.mka.imka.enum_.TransactionType
import pl.bralenor.mka.imka.response.notification.SpecialNotificationCta
import pl.bralenor.mka.imka.ui.LoyaltyProgramActivity
import pl.bralenor.mka.imka.ui.MainActivity
import pl.bralenor.mka.imka.ui.cicoHistory.CICOHistoryActivity
import pl.bralenor.mka.imka.ui.planner.PlannerSummarySimpleActivity
import pl.bralenor.mka.imka.ui.profilling.ProfileSettingsActivity
import pl.bralenor.mka.imka.ui.settings.AccountSettingsActivity
import pl.bralenor.mka.imka.ui.settings.MyDataActivity
import pl.bralenor.mka.imka.ui.settings.PaymentMethodsActivity
import pl.bralenor.mka.imka.ui.spp.ActiveParkingActivity
import pl.bralenor.mka.imka.ui.wizard.BaseWizardActivity
import pl.bralenor.mka.imka.ui.wizard.SpeedUpTicketPurchaseActivity
import pl.bralenor.mka.imka.util.view.NonSwipeViewPager
import app.vision.RequestHelpers
import com.google.android.gms.tasks.TaskExecutors
import app.notifications.NotificationViewModel

class NotificationsActivity : BaseWizardActivity(), ProfileSelectionListener {

    /**
     * Created lazily on first access, so the provider is queried only once the activity is in use;
     * ViewModelProvider gives back the same instance for this activity across configuration
     * changes, so every method here shares one view model.
     */
    val notificationsViewModel by lazy { ViewModelProvider(this).get(NotificationViewModel::class.java) }

    fun getViewModel() = notificationsViewModel

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // The view model is read before setContentView, so it exists before any observer or click
        // handler below refers to it.
        val viewModel = notificationsViewModel
        setContentView(R.layout.activity_notifications)
        findViewById<ImageView>(R.id.iv_back).setDebouncedClickListener(NotificationsInitTask(this, 2))
        findViewById<ImageView>(R.id.iv_photo).setDebouncedClickListener(NotificationsInitTask(this, 3))

        setTouchListeners(findViewById<ImageView>(R.id.iv_back), findViewById<ImageView>(R.id.iv_photo))

        // Shows the current profile's photo in the header as soon as the screen is built.
        observeProfile(viewModel, findViewById<ImageView>(R.id.iv_photo), true)
        val viewpager = findViewById<NonSwipeViewPager>(R.id.viewpager)
        // The "special" page is added first and the operator messages page second, so these two
        // calls fix the page order.
        val cICOPagerAdapter = CICOPagerAdapter(supportFragmentManager, 0)
        cICOPagerAdapter.addFragment(
            NotificationsFragment(),
            getString(R.string.special)
        )
        cICOPagerAdapter.addFragment(
            MessagesFromOperatorsFragment(),
            getString(R.string.from_operator)
        )
        viewpager.adapter = cICOPagerAdapter
        // Called after the adapter is set, so the tab layout has pages to build its tabs from.
        findViewById<TabLayout>(R.id.tabs).setupWithViewPager(findViewById<NonSwipeViewPager>(R.id.viewpager))

        bindViewModel(this, viewModel, findViewById<RelativeLayout>(R.id.progressbar))

        // Each observer wraps a NotificationsCallback with a different int for the data it
        // receives. The results of requests started from handleCta, such as ticket purchase and
        // events, come back through these observers.
        viewModel.ticketPurchaseLiveData.observe(this, v0_2(NotificationsCallback(this, 2), 24))
        viewModel.eventsLiveData.observe(this, v0_2(NotificationsCallback(this, 1), 24))
        viewModel.statusLiveData.observe(this, v0_2(NotificationsCallback(this, 4), 24))
        viewModel.stateLiveData.observe(this, v0_2(NotificationsCallback(this, 5), 24))
        viewModel.updateLiveData.observe(this, v0_2(NotificationsCallback(this, 3), 24))
    }

    /**
     * A non-empty link takes precedence over imkaModule. Modules that only pick a screen set
     * activityClass and reach the startActivityOf call at the end. Modules that start a request or
     * open a screen themselves return early. A module value not listed below does nothing.
     */
    fun handleCta(specialNotificationCta: SpecialNotificationCta) {
        val activityClass: Class<*>
        val viewModel = notificationsViewModel
        val notificationViewModel = viewModel
        if (!specialNotificationCta.link.isNullOrEmpty()) {
            // If starting the view intent throws, for example because no app can handle the parsed
            // URI, an error dialog is shown instead of crashing.
            try {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(specialNotificationCta.link)))
                return
            } catch (th: Exception) {
                showInfoDialog(this, getString(R.string.error), getString(R.string.error_opening_page))
                return
            }
        }
        val database = viewModel.database
        val activity = this
        val imkaModule = specialNotificationCta.imkaModule

        when (imkaModule) {
            SpecialNotificationEnum.MAIN.value -> activityClass = MainActivity::class.java
            SpecialNotificationEnum.PLANNER.value,
            SpecialNotificationEnum.PLANER.value -> activityClass = PlannerSummarySimpleActivity::class.java

            SpecialNotificationEnum.NOTIFICATIONS.value -> activityClass = NotificationsActivity::class.java
            SpecialNotificationEnum.ACCOUNT_SETTINGS.value -> activityClass = AccountSettingsActivity::class.java
            SpecialNotificationEnum.MY_DATA.value -> activityClass = MyDataActivity::class.java
            // The request's success listener runs on the main thread, so the callback can touch
            // views. A failure is handed to ErrorDialogCallback.
            SpecialNotificationEnum.FREE_TICKETS.value -> {
                AppFlags.value
                val task = ApiClient(activity).request()
                task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, r_2(NotificationsCallback(this, 0), 9))
                task.addOnFailureListener(ErrorDialogCallback(this, 28))
                return
            }
            SpecialNotificationEnum.PROFILES.value -> {
                // A null account counts as profiles disabled. In that case the ticket purchase
                // screen opens with "go_back" set to true.
                if (notificationViewModel.account?.profilesEnabled == true) {
                    startActivityOf(ProfileSettingsActivity::class.java)
                    return
                }
                val intent = Intent(activity, SpeedUpTicketPurchaseActivity::class.java)
                intent.putExtra("go_back", true)
                activity.startActivity(intent)
                return
            }
            SpecialNotificationEnum.LOYALTY_PROGRAM.value -> activityClass = LoyaltyProgramActivity::class.java
            SpecialNotificationEnum.RATE_APP.value -> {
                // This screen is finished before the store is opened, so going back from the store
                // does not return here.
                finish()
                openPlayStore()
                return
            }
            SpecialNotificationEnum.CICO_HISTORY.value -> activityClass = CICOHistoryActivity::class.java
            SpecialNotificationEnum.PACKAGES.value -> {
                // Nothing happens when the requirements check fails. When it passes, the UI is
                // blocked and a PACKET transaction starts; its outcome goes to
                // transactionLiveData.
                if (NetworkChecker.checkRequirements(activity)) {
                    val type = TransactionType.PACKET
                    val transactionLiveData = notificationViewModel.transactionLiveData
                    if (type == TransactionType.INTEGRATED_TICKET) {
                        if (notificationViewModel.account?.isLight == true) {
                            showNotImkaLightDialog()
                            return
                        }
                    }
                    if (NetworkChecker.checkRequirements(activity)) {
                        blockUI(findViewById<RelativeLayout>(R.id.progressbar))
                        notificationViewModel.startTransaction(type, activity, transactionLiveData, false)
                        return
                    }
                }
                return
            }
            SpecialNotificationEnum.PURCHASE_TICKETS.value -> {
                // The first purchase step is fetched only when the requirements check passes; its
                // result arrives through ticketPurchaseLiveData.
                if (NetworkChecker.checkRequirements(activity)) {
                    RequestHelpers.fetchFirstStep(
                        viewModel.apiService,
                        viewModel.authorizeApplication,
                        viewModel.database.organizators,
                        viewModel.errorMsg,
                        activity,
                        viewModel.ticketPurchaseLiveData
                    )
                }
                return
            }
            SpecialNotificationEnum.PAYMENT_METHODS.value -> activityClass = PaymentMethodsActivity::class.java
            SpecialNotificationEnum.EVENTS.value -> {
                // Counts as connected only if the active network exists and has Wi-Fi or cellular
                // transport. For example, a network with only Ethernet transport leaves
                // isConnected false. When not connected, nothing is fetched and no message is
                // shown.
                val connectivityManager = activity.getSystemService("connectivity") as ConnectivityManager
                var isConnected = false
                val network = connectivityManager.activeNetwork
                if (network != null) {
                    val networkCapabilities = connectivityManager.getNetworkCapabilities(network)
                    if (networkCapabilities != null && (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || networkCapabilities.hasTransport(
                            NetworkCapabilities.TRANSPORT_CELLULAR
                        ))
                    ) {
                        isConnected = true
                    }
                }
                if (isConnected) {
                    blockUI(findViewById<RelativeLayout>(R.id.progressbar))
                    ApiHelpers.fetchEvents(
                        viewModel.apiService,
                        viewModel.authorizeApplication, activity,
                        viewModel.database.eventCategoriesDao,
                        viewModel.database.sharedPreferences, viewModel.eventsLiveData
                    )
                }
                return
            }
            SpecialNotificationEnum.PAID_PARKING_ZONE.value -> {
                // For example, a parking count of 2 makes noActiveParking false. That flag is then
                // passed to the requirements check and decides whether the active parkings screen
                // opens.
                var noActiveParking = true
                if (database.parkingActiveDao.count() != 0) {
                    noActiveParking = false
                }
                // A location request is started only when location is enabled; the result is
                // expected to reach handleLocation.
                if (NetworkChecker.isLocationEnabled(activity)) {
                    notificationViewModel.requestLocation(this)
                }
                // When the check fails and there are active parkings, ActiveParkingActivity opens
                // with all of them and a null "error" extra. When it fails with none, nothing
                // happens. When it passes, the UI is blocked and the parking zone check starts.
                if (!NetworkChecker.checkRequirements(activity, noActiveParking)) {
                    if (!noActiveParking) {
                        val arrayList = database.parkingActiveDao.getAll()
                        val intent2 = Intent(activity, ActiveParkingActivity::class.java)
                        intent2.putParcelableArrayListExtra("parked_vehicles", arrayList)
                        intent2.putExtra("error", null as Parcelable?)
                        activity.startActivity(intent2)
                    }
                } else {
                    blockUI(findViewById<ProgressBar>(R.id.progress_bar))
                    notificationViewModel.checkParkingZone(activity, NotificationsInitTask(this, 0))
                }
                return
            }
            else -> return
        }
        // Reached only by the module cases that assign activityClass.
        activity.startActivityOf(activityClass)
    }

    /**
     * Reloads the profile photo each time the screen returns to the foreground, so changes made on
     * other screens show up.
     */
    public override fun onResume() {
        super.onResume()
        val viewModel = notificationsViewModel
        loadProfilePicture(findViewById<ImageView>(R.id.iv_photo), viewModel, this, true)
    }

    /**
     * Stores the chosen profile id on the view model, then refreshes the header photo the same way
     * onResume does.
     */
    override fun onProfileSelected(profile: Profile) {
        val viewModel = notificationsViewModel
        viewModel.saveCurrentProfile(profile.id)
        val activity = this
        loadProfilePicture(findViewById<ImageView>(R.id.iv_photo), viewModel, activity, true)
    }

    /**
     * If the requirements check fails, the location is dropped and the UI stays unblocked.
     */
    fun handleLocation(location: Location) {
        val viewModel = notificationsViewModel
        val activity = this
        if (NetworkChecker.checkRequirements(activity)) {
            blockUI(findViewById<RelativeLayout>(R.id.progressbar))
            viewModel.onLocationReceived(activity, location)
        }
    }

    companion object {
        const val DEFAULT_INT = 0
    }
}
