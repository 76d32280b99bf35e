/*
 * Shows a swipeable pager of notifications handed in through the launching intent and turns each
 * notification's call-to-action buttons into navigation or network requests. onCreate keeps only
 * the notifications whose start/stop window contains the current time, prunes the view model's id
 * list to match, builds the adapter and ties the view model's LiveData streams to
 * SpecialNotificationsCallback observers. A click goes through handleCtaClick, which stores the
 * clicked notification on the adapter, and then handleCtaAction, which either opens a link or
 * dispatches on the module value. After a successful navigation, removeNotification drops that
 * notification's id from the adapter and closes the screen once no ids remain.
 */
package pl.bralenor.mka.imka.ui.notification


import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.location.Location
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.notification.callbacks.SpecialNotificationsCallback
import app.notification.callbacks.SpecialNotificationsInitTask
import location.ApiClient
import com.facebook.login.r_2
import com.google.android.exoplayer2.ui.i0_2
import callbacks.ErrorDialogCallback
import flags.AppFlags
import app.vision.PagerUtils
import app.vision.RequestHelpers
import ids.ViewIds
import app.ui.adapters.ViewFinder
import network.isOnline
import network.requireConnection
import proto.ApiHelpers
import com.google.android.gms.tasks.TaskExecutors
import app.users.PageTransformParams
import app.ui.DateUtils
import app.notifications.NotificationViewModel
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import pl.bralenor.mka.imka.R
import pl.bralenor.mka.imka.entity.Account
import pl.bralenor.mka.imka.entity.ErrorMsg
import pl.bralenor.mka.imka.enum_.SpecialNotificationEnum
import pl.bralenor.mka.imka.enum_.TransactionType
import pl.bralenor.mka.imka.response.notification.SpecialNotification
import pl.bralenor.mka.imka.response.notification.SpecialNotificationCta
import pl.bralenor.mka.imka.response.spp.ParkingActiveListItem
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

class SpecialNotificationsActivity : BaseWizardActivity(), ViewFinder {

    /**
     * Created on first access and scoped to this activity through ViewModelProvider, so it
     * survives configuration changes and every method here shares one instance.
     */
    val notificationViewModel: NotificationViewModel by lazy { ViewModelProvider(this).get(NotificationViewModel::class.java) }

    fun getViewModel() = notificationViewModel

    /**
     * Stays null when the intent has no notification extra or when either view-model list is null,
     * which is why every use goes through a safe call.
     */
    var notificationAdapter: i0_2? = null

    override fun onBackPressed() {
        // Back navigation is disabled on this screen.
    }

    override fun onResume() {
        super.onResume()
        // Runs in onResume rather than onCreate, so the status-bar styling is applied again each
        // time the screen returns to the foreground.
        val w = window
        // Draw behind a transparent status bar with dark status bar icons.
        w.attributes.flags = w.attributes.flags and WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS.inv()
        w.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        w.statusBarColor = Color.TRANSPARENT
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val viewModel = notificationViewModel

        // Orientation is left unspecified on API 26 only; every other version is locked to
        // portrait.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        } else {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        setContentView(R.layout.activity_special_notification)
        val viewPager = findViewById<ViewPager2>(ViewIds.view_pager_notifications)

        PagerUtils.setup(viewPager, this, 0.7)

        // When this extra is absent, the whole pager setup below is skipped, but the progress
        // overlay and all observers are still bound.
        val notifications = intent.getParcelableArrayListExtra<SpecialNotification>("special_notifications")

        if (notifications != null) {
            // The current time is taken in the zone chosen by DateUtils.toWarsawCalendar, so the
            // window checks below compare against that zone.
            val currentCalendar = DateUtils.toWarsawCalendar(Calendar.getInstance())
            val currentDate: Date = currentCalendar.time

            // Only notifications whose display window contains the current time are shown.
            viewModel.notifications = notifications.filter {
                // Each bound is formatted to a string and parsed back with the same pattern; a
                // null startDate or stopDate throws from the non-null assertion. For example, a
                // window from 10:00 to 12:00 keeps its notification at 11:00 and drops it at
                // 13:00.
                DateUtils.isBetween(
                    currentDate, DateUtils.parseDate(
                        DateUtils.toDateTimeString(it.startDate!!), "yyyy-MM-dd HH:mm:ss"
                    ), DateUtils.parseDate(DateUtils.toDateTimeString(it.stopDate!!), "yyyy-MM-dd HH:mm:ss")
                )
            }

            // finish() does not return from onCreate, so the adapter and observer setup below
            // still runs after this call.
            if (viewModel.notifications.isNullOrEmpty()) {
                finish()
            }

            // Uses the same predicate negated, so the two filters must stay in sync. Each
            // notification outside its window has its id removed from notificationIds.
            notifications.filter {
                !DateUtils.isBetween(
                    currentDate, DateUtils.parseDate(
                        DateUtils.toDateTimeString(it.startDate!!), "yyyy-MM-dd HH:mm:ss"
                    ), DateUtils.parseDate(DateUtils.toDateTimeString(it.stopDate!!), "yyyy-MM-dd HH:mm:ss")
                )
            }.forEach { viewModel.notificationIds?.remove(it.id) }

            // The adapter is built only when both lists are non-null. associateBy keeps the last
            // notification for a repeated id, so two entries with id 5 leave a single map entry.
            notificationAdapter =
                viewModel.notifications?.let { n ->
                    viewModel.notificationIds?.let { ids -> i0_2(n.associateBy { it.id }, this, ids) }
                }
            viewPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
            viewPager.adapter = notificationAdapter
            // Three pages on each side stay attached. With clipping turned off below, neighbouring
            // pages remain drawn beside the current one.
            viewPager.offscreenPageLimit = 3
            viewPager.clipToPadding = false
            viewPager.clipChildren = false
            viewPager.overScrollMode = View.OVER_SCROLL_NEVER

            (viewPager.getChildAt(0) as RecyclerView).overScrollMode = View.OVER_SCROLL_NEVER
            val pageMarginPx = this.resources.getDimensionPixelOffset(R.dimen.pageMargin).toFloat()
            val offsetPx = this.resources.getDimensionPixelOffset(R.dimen.offset).toFloat()
            // Offset and margin are passed in pixels, converted from dimension resources.
            viewPager.setPageTransformer(PageTransformParams(offsetPx, pageMarginPx, 2))
        }

        val progressbar = findViewById<RelativeLayout>(ViewIds.progressbar)
        bindViewModel(this, viewModel, progressbar)

        // Each observer is bound to this activity's lifecycle, so callbacks stop when it is
        // destroyed. resultLiveData also receives the ticket-purchase result requested in
        // handleCtaAction.
        viewModel.resultLiveData.observe(this, Observer(SpecialNotificationsCallback(this, 2)))
        viewModel.errorLiveData.observe(this, Observer(SpecialNotificationsCallback(this, 1)))
        viewModel.notificationsState.observe(this, Observer(SpecialNotificationsCallback(this, 4)))
        viewModel.pendingQueue.observe(this, Observer(SpecialNotificationsCallback(this, 5)))
        viewModel.locationState.observe(this, Observer(SpecialNotificationsCallback(this, 3)))
    }

    /**
     * A non-empty link takes precedence over imkaModule. If startActivity throws, for example
     * because no app can handle the link, an info dialog is shown and the notification stays in
     * the pager.
     */
    fun handleCtaAction(cta: SpecialNotificationCta) {
        val viewModel = notificationViewModel
        if (!cta.link.isNullOrEmpty()) {
            try {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(cta.link))
                startActivity(intent)
                (notificationAdapter?.h as SpecialNotification?)?.let { removeNotification(it) }
            } catch (e: Exception) {
                showInfoDialog(
                    this,
                    getString(R.string.error),
                    getString(R.string.error_opening_page)
                )
            }
        } else {
            // Branches that yield a class fall through to the shared start-and-remove call at the
            // end. Branches that return handle their own navigation, and an unknown module does
            // nothing and keeps the notification.
            val cls = when {

                cta.imkaModule == SpecialNotificationEnum.MAIN.value -> MainActivity::class

                // Both enum spellings open the same planner screen.
                cta.imkaModule == SpecialNotificationEnum.PLANNER.value || cta.imkaModule == SpecialNotificationEnum.PLANER.value -> PlannerSummarySimpleActivity::class

                cta.imkaModule == SpecialNotificationEnum.NOTIFICATIONS.value -> NotificationsActivity::class

                cta.imkaModule == SpecialNotificationEnum.ACCOUNT_SETTINGS.value -> AccountSettingsActivity::class

                cta.imkaModule == SpecialNotificationEnum.MY_DATA.value -> MyDataActivity::class

                cta.imkaModule == SpecialNotificationEnum.FREE_TICKETS.value -> {

                    val flag = AppFlags.value
                    // The request completes asynchronously. Success is delivered on the main
                    // thread and failure goes to an error dialog, so this branch returns without
                    // removing the notification.
                    val task = ApiClient(this).createTask()
                    task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, r_2(SpecialNotificationsCallback(this, 0), 10))
                    task.addOnFailureListener(ErrorDialogCallback(this, 29))
                    return
                }

                cta.imkaModule == SpecialNotificationEnum.PROFILES.value -> {

                    // Profile settings open only when an account is loaded and has profiles
                    // enabled. Otherwise the purchase screen opens with go_back set to true, and
                    // the notification is removed in either case.
                    if (viewModel.account != null && (viewModel.account as Account).profilesEnabled) {
                        startActivityAndRemoveNotification(ProfileSettingsActivity::class.java)
                    } else {
                        val intent = Intent(this, SpeedUpTicketPurchaseActivity::class.java)
                        intent.putExtra("go_back", true)
                        startActivity(intent)
                        (notificationAdapter?.h as SpecialNotification?)?.let { removeNotification(it) }
                    }
                    return
                }

                cta.imkaModule == SpecialNotificationEnum.LOYALTY_PROGRAM.value -> LoyaltyProgramActivity::class

                cta.imkaModule == SpecialNotificationEnum.RATE_APP.value -> {
                    // The notification is removed after openPlayStore returns.
                    openPlayStore()
                    (notificationAdapter?.h as SpecialNotification?)?.let { removeNotification(it) }
                    return
                }

                cta.imkaModule == SpecialNotificationEnum.CICO_HISTORY.value -> CICOHistoryActivity::class

                cta.imkaModule == SpecialNotificationEnum.PACKAGES.value -> {

                    // Nothing happens when offline. Otherwise the progress overlay is blocked
                    // before loading operator steps, and the notification is not removed here.
                    if (isOnline()) {
                        val type = TransactionType.PACKET
                        val transactionState = viewModel.transactionState
                        if (type == TransactionType.INTEGRATED_TICKET && viewModel.account?.isLight == true) {
                            showNotImkaLightDialog()
                            return
                        }
                        if (requireConnection()) {
                            blockUI(findViewById<RelativeLayout>(ViewIds.progressbar))
                            viewModel.loadOperatorSteps(type, this, transactionState, false)
                        }
                    }
                    return
                }

                cta.imkaModule == SpecialNotificationEnum.PURCHASE_TICKETS.value -> {

                    // Uses this class's own transport check. The first step is posted to
                    // resultLiveData, which the observer set up in onCreate handles.
                    if (isConnectionToInternet()) {
                        val model = viewModel
                        RequestHelpers.fetchFirstStep(
                            model.apiService,
                            model.authorizeApplication,
                            model.notificationRepository.organizators,
                            model.errorMsg,
                            this,
                            model.resultLiveData
                        )
                    }
                    return
                }

                cta.imkaModule == SpecialNotificationEnum.PAYMENT_METHODS.value -> {
                    PaymentMethodsActivity::class
                }

                cta.imkaModule == SpecialNotificationEnum.EVENTS.value -> {

                    if (isConnectionToInternet()) {
                        // Blocks the view with id progress_bar, not the progressbar overlay used
                        // by the package and location requests. Errors are posted to
                        // errorLiveData.
                        blockUI(findViewById<ProgressBar>(ViewIds.progress_bar))
                        val model = viewModel
                        val repository = model.notificationRepository
                        ApiHelpers.fetchEvents(
                            model.apiService,
                            model.authorizeApplication,
                            this,
                            repository.eventCategoriesDao,
                            repository.sharedPreferences,
                            model.errorLiveData
                        )
                    }
                    return
                }

                cta.imkaModule == SpecialNotificationEnum.PAID_PARKING_ZONE.value -> {

                    // The cached count is read before any request. Online, payments are requested
                    // first. If requireConnection passes, payment methods load with an init task.
                    // Otherwise, when cached parking exists, the active-parking screen opens from
                    // the local list without a network call.
                    val parkingEmpty = viewModel.notificationRepository.parkingActiveDao.count() == 0
                    if (isOnline()) {
                        viewModel.requestPayments(this)
                    }
                    if (requireConnection(parkingEmpty)) {
                        blockUI(findViewById<ProgressBar>(ViewIds.progress_bar))
                        viewModel.requestPaymentMethods(this, SpecialNotificationsInitTask(this, 0))
                    } else if (!parkingEmpty) {
                        openActiveParkingActivity(viewModel.notificationRepository.parkingActiveDao.getAll(), null)
                    }
                    return
                }

                else -> {
                    return
                }
            }
            // Reached only by branches that evaluate to an activity class.
            startActivityAndRemoveNotification(cls.java)

        }
    }

    // True when the active network uses Wi-Fi or cellular transport.
    private fun isConnectionToInternet(): Boolean {
        // Reports true only for Wi-Fi or cellular transport. It returns false when there is no
        // active network, when its capabilities are null, or when it uses another transport such
        // as Ethernet.
        val manager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork: Network? = manager.activeNetwork
        var connected = false
        if (activeNetwork != null) {
            val networkCapabilities = manager.getNetworkCapabilities(activeNetwork)
            if (networkCapabilities != null
                && (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                        || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR))
            ) {
                connected = true
            }
        }
        return connected
    }

    /**
     * The notification is stored on the adapter before the type check, so it is recorded even when
     * ctaType is not 1 or 2, or the chosen cta is null and nothing runs.
     */
    fun handleCtaClick(notification: SpecialNotification, ctaType: Int) {
        notificationAdapter?.h = notification
        val cta = when (ctaType) {
            1 -> notification.cta1
            2 -> notification.cta2
            else -> {
                null
            }
        } ?: return

        handleCtaAction(cta)
    }

    /**
     * Removal runs after the new activity is requested and uses the notification last stored by
     * handleCtaClick.
     */
    fun startActivityAndRemoveNotification(cls: Class<*>) {
        startActivityOf(cls)
        (notificationAdapter?.h as SpecialNotification?)?.let { removeNotification(it) }
    }

    fun removeNotification(notification: SpecialNotification) {
        notificationAdapter?.run {
            (g as MutableList<Long>).remove(notification.id)
            d()
        }
        // A null adapter or list also counts as empty, so the screen finishes in that case too.
        if ((notificationAdapter?.g as List<*>?).isNullOrEmpty()) {
            finish()
        }
    }

    /**
     * The list must be an ArrayList, as the cast requires. Both the list and the error travel as
     * intent extras, and the current notification is removed after the screen starts.
     */
    fun openActiveParkingActivity(list: List<ParkingActiveListItem?>?, error: ErrorMsg?) {
        val intent = Intent(this, ActiveParkingActivity::class.java)
        intent.putParcelableArrayListExtra("parked_vehicles", list as ArrayList<ParkingActiveListItem?>)
        intent.putExtra("error", error)
        startActivity(intent)
        (notificationAdapter?.h as SpecialNotification?)?.let { removeNotification(it) }
    }

    fun loadWithLocation(location: Location) {
        val viewModel = notificationViewModel
        // The overlay is blocked before the location-based request is sent, and nothing is
        // requested when requireConnection fails.
        if (requireConnection()) {
            blockUI(findViewById<RelativeLayout>(ViewIds.progressbar))
            viewModel.requestLocation(this, location)
        }
    }

    companion object {
        const val INITIAL_INDEX = 0
    }

}
