/*
 * Base activity that the app's screens extend. Dagger injects it in onCreate, and that must happen
 * before anything reads the lazily built PurchaseViewModel, whose factory is injected. The view
 * model's errorMsg LiveData feeds handleError, which chooses a notice, error, old-version or reset
 * path by error code. Dialogs are held in fields so that repeat calls can check whether one is
 * already showing or replace it. Payment, web and picture screens are started with fixed request
 * codes, and only code 1026 is handled back in onActivityResult. Each instance is pushed onto
 * ContextHolder's activity stack in onCreate and removed in onDestroy.
 */
package pl.bralenor.mka.imka.ui

import android.os.Parcelable
import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.RelativeLayout
import android.widget.ScrollView

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest

import dagger.android.AndroidInjector
import dagger.android.AndroidInjection
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import io.reactivex.subjects.PublishSubject

import app.callbacks2.ErrorCallback
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.schedule.adapter.ActionRunnable as ContextActionListener
import adapter.ProfileSelectionListener
import adapter.TicketAdapter
import pl.bralenor.mka.imka.entity.profile.CurrentProfile
import biometric.BiometricHelper
import app.callbacks2.RefreshCallback
import app.ui.handlers.TouchIdAuthCallback
import app.discount.sheet.PinDialogFragment
import app.ui.StringCallback
import pl.bralenor.mka.imka.entity.AuthorizeApplication
import core.ContextHolder
import app.dialog.DeleteProfileDialog
import app.dialog.InfoDialog
import app.dialog.ServerErrorDialog
import app.dialog.SingleEditDialog
import app.dialog.ThreeButtonDialog
import display.WindowUtils
import events.ErrorEvent
import app.ui.handlers.DialogClickListener as ActionRunnable
import app.ui.handlers.ActivityResultHandler
import app.ui.handlers.BasedActivityBinding as GooglePayCallback
import app.ui.handlers.ProfileDisplayObserver
import app.ui.adapter.SwitchClickListener
import app.ui.handlers.ScrollShadowListener
import app.ui.UiUtils
import app.beacon.PurchaseViewModel
import app.storage.AccountDao2

import java.util.ArrayList
import java.util.Stack

import pl.bralenor.mka.imka.R
import pl.bralenor.mka.imka.entity.ErrorMsg
import androidx.lifecycle.MutableLiveData
import pl.bralenor.mka.imka.entity.si.SIPeriodCycleSingleTickets
import pl.bralenor.mka.imka.entity.si.SISingleTickets
import pl.bralenor.mka.imka.enum_.PurchaseTransactionEnum
import pl.bralenor.mka.imka.response.wizard.BuyProduct
import pl.bralenor.mka.imka.ui.payment.WaitingForPaymentResultActivity
import pl.bralenor.mka.imka.request.event.BuyTicketEventRequest
import pl.bralenor.mka.imka.request.wizard.CDMWizzardNextStepRequest
import pl.bralenor.mka.imka.ui.payment.PayAndSaveActivity
import pl.bralenor.mka.imka.ui.payment.WebViewActivity
import pl.welrilin.p24lib.google_pay.GooglePayActivity
import pl.bralenor.mka.imka.entity.OrganizatorAndOperator
import pl.bralenor.mka.imka.enum_.SingleEditDialogType
import pl.bralenor.mka.imka.ui.login.ChooseVersionApplicationActivity
import pl.bralenor.mka.imka.ui.wizard.SpeedUpTicketPurchaseActivity
import pl.bralenor.mka.imka.ui.cropImage.ChoosePictureActivity

/**
 * Subclasses get injection, error dialogs, navigation helpers and transition animations from this
 * class. Fragments injected through AndroidInjection find their dispatcher here through
 * HasAndroidInjector.
 */
open class BasedActivity : AppCompatActivity(), HasAndroidInjector {

    /**
     * Set by AndroidInjection.inject at the start of onCreate. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    /**
     * Also returned from getDefaultViewModelProviderFactory, so view models requested from this
     * activity without an explicit factory are built by the injected one.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Created on first access and cached. That access must come after injection, because the
     * factory is a lateinit property. In this class the first access is the errorMsg observe call
     * in onCreate. The model is scoped to this activity through its ViewModelStore.
     */
    val baseViewModel: PurchaseViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(PurchaseViewModel::class.java)
    }


    // Flag to keep track of activity state
    private var activityState = INITIAL_STATE

    /**
     * Replaced with a new PinDialogFragment on every showPinDialog call.
     */
    @JvmField
    var pinDialog: PinDialogFragment? = null


    /**
     * Runs during construction, which meets the rule that registerForActivityResult is called
     * before the activity is started. The returned launcher is not stored, so nothing in this
     * class can launch it.
     */
    init {
        registerForActivityResult(d.a_2(5), ActivityResultHandler(this, 0) as androidx.activity.result.ActivityResultCallback<Any>)
    }

    /**
     * Registered at construction, like the init block. checkLocationPermission launches it, and
     * the grant results reach ActivityResultHandler with 1, not the caller of
     * checkLocationPermission.
     */
    open val permissionLauncher: ActivityResultLauncher<Array<String>> = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(),
        ActivityResultHandler(this, 1)
    )
    /**
     * When non-null, handleBuyProductResponse casts it to GooglePayActivity and passes it the
     * purchase token.
     */
    @JvmField var googlePayCallback: payment.PaymentCallback? = null

    /**
     * Notified through onCancel when a request-1026 result arrives; see onActivityResult.
     */
    var paymentResultListener: ErrorCallback? = null

    /**
     * Shared by showInfoDialog, which replaces it every time, and showErrorDialog, which only
     * builds a new one when this one is null or hidden.
     */
    @JvmField var errorDialog: InfoDialog? = null

    /**
     * Written only by showNoticeDialog, which uses it to avoid stacking notice dialogs.
     */
    @JvmField var noticeDialog: ServerErrorDialog? = null

    /**
     * Kept so that a new showPinDialog call and onDestroy can cancel a prompt that is still
     * running.
     */
    private var biometricPrompt: BiometricPrompt? = null

    /**
     * The message goes into the dialog's title slot and the nickname into its body slot, the same
     * order showInfoDialog uses for title and info. The dialog cannot be cancelled, has no click
     * listener and is not stored, so this class has no way to dismiss it.
     */
    fun showOkDialog(context: Context, message: String?, nickname: String?) {
        val ok = context.getString(R.string.ok)
        val infoDialog = InfoDialog(context, message, nickname, null, ok)
        infoDialog.setCancelable(false)
        infoDialog.show()
    }

    /**
     * Each show call overwrites this reference without dismissing the dialog it held before.
     */
    @JvmField var permissionDialog: DeleteProfileDialog? = null

    /**
     * Checked by showNotImkaLightDialog so that only one instance is visible at a time.
     */
    @JvmField var notImkaLightDialog: DeleteProfileDialog? = null

    /**
     * Checked by showOldVersionDialog so that only one instance is visible at a time.
     */
    @JvmField var oldVersionDialog: DeleteProfileDialog? = null

    @JvmField var dialogHelper: ThreeButtonDialog? = null

    /**
     * Only showProfileListDialog sets it. A new list is built only when this is null or not
     * showing.
     */
    private var profileDialog: AlertDialog? = null

    /**
     * Set by showNoEmailDialog and closed through dismissEmailDialog.
     */
    @JvmField var emailDialog: SingleEditDialog? = null

    @JvmField var editDialog: SingleEditDialog? = null

    /**
     * Dismissed before it is replaced in showNipEditDialog, so at most one NIP dialog exists.
     */
    var nipEditDialog: SingleEditDialog? = null

    /**
     * Created in startLocationUpdates. Until then stopLocationUpdates does nothing.
     */
    private var locationClient: FusedLocationProviderClient? = null

    /**
     * Assigned only in startLocationUpdates. Reading it before that call throws.
     */
    lateinit var mLocationRequest: LocationRequest


    /**
     * A fresh fragment is shown under the tag "pin" on every call. If biometrics are available, a
     * biometric prompt starts alongside it. TouchIdAuthCallback wraps the same pinCallback, so
     * either path can deliver the result to the caller.
     */
    fun showPinDialog(
        authorizeApplication: AuthorizeApplication,
        pinCallback: StringCallback,
        refreshCallback: RefreshCallback?,
        title: String? = null,
        oldPinMessage: String? = null
    ) {
        pinDialog = null
        pinDialog = PinDialogFragment()
        pinDialog?.pinPresenter = refreshCallback
        pinDialog?.hostActivity = this
        pinDialog?.pinListener = pinCallback
        pinDialog?.title = title
        pinDialog?.info = oldPinMessage
        // The fragment transaction is committed asynchronously, so the dialog does not appear
        // before this method returns.
        pinDialog?.show(supportFragmentManager, "pin")
        // Only BIOMETRIC_SUCCESS starts a prompt. Other results, such as no hardware or nothing
        // enrolled, leave the PIN dialog as the only input.
        if (BiometricManager.from(this).canAuthenticate() == BiometricManager.BIOMETRIC_SUCCESS) {
            if (biometricPrompt != null) {
                // Cancelling the earlier prompt keeps two biometric sessions from running at once.
                biometricPrompt?.cancelAuthentication()
            }
            biometricPrompt =
                BiometricHelper.authenticate(this, TouchIdAuthCallback(this, pinCallback, authorizeApplication), false, title)
        }
    }

    /**
     * Opens this app's store page through an ACTION_VIEW intent built from packageName.
     */
    fun openPlayStore() {
        try {
            val marketUri = Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)
            val myAppLinkToMarket = Intent(Intent.ACTION_VIEW, marketUri)
            startActivity(myAppLinkToMarket)
        } catch (anfe: ActivityNotFoundException) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(
                        "https://play.google.com/store/apps/details?id=" + packageName
                    )
                )
            )
        }
    }


    /**
     * The given email pre-fills the field. The save handler receives the errorMsg LiveData so it
     * can report failures into it.
     */
    fun showNoEmailDialog(email: String, _errorMsg: MutableLiveData<ErrorMsg>) {
        emailDialog = SingleEditDialog(
            this,
            SwitchClickListener(this, 20, _errorMsg),
            ActionRunnable(this, 2),
            getString(R.string.no_email),
            getString(R.string.no_email_info),
            getString(R.string.save),
            getString(R.string.cancel),
            email
        )
        emailDialog?.show()
    }

    /**
     * The enabled check and the account come from this activity's own view model. The profile list
     * and the current profile come from the baseViewModel parameter. If profiles are disabled, the
     * method opens the quick-purchase screen instead.
     */
    fun showProfileListDialog(
        baseViewModel: PurchaseViewModel, context: BasedActivity,
        interaction: ProfileSelectionListener
    ) {
        // Touches on this activity's window are ignored while the dialog is built. The flag is
        // cleared at the end of the method on both branches.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
        )

        if (this.baseViewModel.isProfilesEnabled()) {
            val account = this.baseViewModel.account

            if (account != null) {
                // A null account, or a list dialog that is already showing, ends the method with
                // nothing shown apart from the flag reset.
                if (profileDialog == null || profileDialog?.isShowing == false) {

                    val profiles = baseViewModel.baseRepository.profileDao.getAllProfiles()
                    val profileDisplay = baseViewModel.profileDisplay
                    val currentProfile: CurrentProfile? = profileDisplay?.currentProfile

                    val dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_box, null)
                    val dialogBuilder = AlertDialog.Builder(context)
                    dialogBuilder.setView(dialogView)
                    val profileListDialog = dialogBuilder.create()
                    // Requested on the created but not yet shown dialog, because window features
                    // must be set before content is installed.
                    profileListDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

                    val window = profileListDialog.window!!
                    window.decorView.setBackgroundResource(android.R.color.transparent)

                    val wlp = window.attributes!!
                    // Places the dialog in the top end corner, which is the right side in
                    // left-to-right layouts.
                    wlp.gravity = Gravity.TOP or Gravity.END

                    val dm = DisplayMetrics()
                    context.windowManager.defaultDisplay.getMetrics(dm)
                    val width = dm.widthPixels
                    // The dialog is 70% of the screen width. For example, 1080 px gives (0.7 ×
                    // 1080).toInt() = 756 px.
                    wlp.width = (0.7 * width).toInt()
                    wlp.height = ViewGroup.LayoutParams.WRAP_CONTENT

                    window.attributes?.windowAnimations = R.style.DialogAnimation

                    // The default profile pictures are passed to the adapter as a TypedArray
                    // resource.
                    val array = context.resources.obtainTypedArray(R.array.profile_default_picture)
                    val adapter = TicketAdapter(profiles, interaction, context, account,
                        profileListDialog, array, currentProfile)
                    dialogView.findViewById<RecyclerView>(R.id.profile_list).adapter = adapter

                    UiUtils.setTouchListeners(
                        dialogView.findViewById<TextView>(
                            R.id.profile_name
                        )
                    )

                    // The profile-name header gets a debounced click handler, which is given the
                    // list dialog.
                    UiUtils.setDebouncedClickListener(
                        dialogView.findViewById<TextView>(
                            R.id.profile_name
                        ),
                        ContextActionListener(context, 15, profileListDialog)
                    )


                    var layoutManager = LinearLayoutManager(context)
                    layoutManager.orientation = RecyclerView.VERTICAL


                    dialogView.findViewById<RecyclerView>(R.id.profile_list).apply {
                        this.layoutManager = layoutManager
                        this.isNestedScrollingEnabled = true
                        // Fixed size means changes to the item content do not trigger a re-measure
                        // of the RecyclerView itself.
                        this.setHasFixedSize(true)
                        this.layoutManager = LinearLayoutManager(context)
                    }

                    profileListDialog.show()
                    // Stored after show(), so the next call sees isShowing == true and does not
                    // open a second list.
                    profileDialog = profileListDialog
                }
            }
        } else {
            val intent = Intent(this, SpeedUpTicketPurchaseActivity::class.java)
            // The go_back extra tells the opened screen it was reached from here.
            intent.putExtra("go_back", true)
            startActivity(intent)
        }

        // Runs on every normal return path, whether or not a dialog was shown.
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    }

    /**
     * Requests high-accuracy fixes every 2000 ms, or as often as every 1000 ms. The cast means
     * this may only be called on a BaseMapActivity; any other subclass gets a ClassCastException.
     * The result of the settings check is not observed here.
     */
    open fun startLocationUpdates(mLocationCallback: LocationCallback) {
        val request = LocationRequest.create()
        request.setInterval(2000)
        request.setFastestInterval(1000)
        request.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
        mLocationRequest = request
        val settingsRequest = LocationSettingsRequest.Builder()
            .addLocationRequest(mLocationRequest).build()
        LocationServices.getSettingsClient(this as BaseMapActivity)
            .checkLocationSettings(settingsRequest)
        locationClient = LocationServices.getFusedLocationProviderClient(this)

        // Without fine-location permission the client is created but no updates are requested.
        // Callers are expected to use checkLocationPermission first.
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        // location updates
        val looper = Looper.myLooper()
        if (looper != null) {
            locationClient!!.requestLocationUpdates(mLocationRequest, mLocationCallback, looper)
        }
    }

    /**
     * This must be the same callback instance that was passed to startLocationUpdates, or the
     * updates keep running.
     */
    fun stopLocationUpdates(mLocationCallback: LocationCallback) {
        locationClient?.removeLocationUpdates(mLocationCallback)
    }

    /**
     * A null account, a null email and an empty email all count as missing.
     */
    fun hasNoPaymentEmail(): Boolean {
        val email = baseViewModel.account?.paymentEmail
        return email == null || email.length == 0
    }


    /**
     * Injection must come before super.onCreate and before baseViewModel is first read, because
     * the lazy view model needs viewModelFactory.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        // The strict comparison means the decor style applies from API 27 up.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O) {
            WindowUtils.applyDecorStyle(window.decorView)
        }

        // The observer is bound to this activity's lifecycle, so it stops when the activity is
        // destroyed. Every emitted error goes through handleError with no click listener.
        baseViewModel.errorMsg.observe(this) { handleError(it as ErrorMsg, null) }

        // State INITIAL_STATE + 1 marks a fresh creation. INITIAL_STATE + 2, set below when saved
        // state exists, marks a recreated instance, and onStart animates differently for each.
        activityState = INITIAL_STATE + 1
        // The TypedArray is cached on the view model so that loadProfilePicture only obtains it
        // when it is null.
        baseViewModel.styledAttributes = resources
            .obtainTypedArray(R.array.profile_default_picture)
        if (savedInstanceState == null) {
            // The left-slide enter animation plays only on a fresh creation, not after recreation.
            overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left)
        } else {
            activityState = INITIAL_STATE + 2
        }


        // Each created BasedActivity is pushed onto the shared activity stack, and onDestroy
        // removes its own entry.
        if(ContextHolder.instance == null) ContextHolder.instance = ContextHolder()

        if(ContextHolder.instance != null){
            // The stack is created lazily by the first activity. onDestroy relies on it existing
            // when it removes its entry.
            if(ContextHolder.activityStack == null) ContextHolder.activityStack = Stack()
            ContextHolder.activityStack!!.add(this)
        }

    }

    /**
     * Returns the dispatcher that AndroidInjection uses for fragments and other members of this
     * activity.
     */
    override fun androidInjector(): AndroidInjector<Any> {
        return androidInjector
    }

    /**
     * Returns the injected factory, which is why it must be injected before any view model lookup.
     */
    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory = viewModelFactory

    /**
     * Cancels the biometric prompt, removes this activity from the shared stack, calls super, and
     * then hides the soft keyboard.
     */
    override fun onDestroy() {
        if (biometricPrompt != null) {
            biometricPrompt?.cancelAuthentication()
        }

        if(ContextHolder.instance == null) ContextHolder.instance = ContextHolder()

        if(ContextHolder.instance != null){
            val act = this
            if(act != null){
                // The !! assumes onCreate created the stack. contains() guards against removing an
                // entry that is not there.
                if(ContextHolder.activityStack!!.contains(act)) ContextHolder.activityStack!!.remove(act)
            }


        }

        super.onDestroy()

        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val view = currentFocus
        // The keyboard is hidden through the focused EditText's window token. When there is none,
        // the window's soft-input mode is set to always hidden instead.
        if (view != null && view.windowToken != null && EditText::class.java.isAssignableFrom(
                view.javaClass
            )
        ) {
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        } else {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        }
    }

    /**
     * Clears all shared preferences and then writes getNextActivity = 1, in two separate edits
     * applied in that order. It then opens the version-choice screen with delete_app set and
     * closes every activity in this task's affinity.
     */
    fun resetAppAndRestart() {
        PublishSubject.create<Any>().onNext(ErrorEvent())
        val repository = baseViewModel.baseRepository
        // The clear is applied first, so the key written next is the only one left afterwards.
        repository.sharedPreferences.edit().clear().apply()
        repository.sharedPreferences.edit().putInt("getNextActivity", 1).apply()

        val intent = Intent(this, ChooseVersionApplicationActivity::class.java)
            .putExtra("delete_app", true)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

        startActivity(intent)
        // finishAffinity closes this activity and the ones below it in the task that share its
        // affinity. Only the newly started screen remains.
        finishAffinity()
    }

    /**
     * Returns the permission status at the time of the call. It does not wait for the grant
     * dialog, whose outcome goes to permissionLauncher's handler.
     */
    fun checkLocationPermission(askForPermission: Boolean): Boolean {
        // Below API 29 coarse location is enough. From API 29 fine location is the one checked.
        val fPermission = when {
            Build.VERSION.SDK_INT < Build.VERSION_CODES.Q -> {
                Manifest.permission.ACCESS_COARSE_LOCATION
            }
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> {
                Manifest.permission.ACCESS_FINE_LOCATION
            }
            else -> null
        } ?: return true

        // From API 29, a granted coarse permission is accepted on its own. For example, on API 30
        // with only coarse granted the method returns true and asks for nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
            if(ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED){
                return true
            }
        }

        val isRequestedPermissionGranted = ContextCompat.checkSelfPermission(
            this,
            fPermission
        ) == PackageManager.PERMISSION_GRANTED

        // Both permissions are requested together. With askForPermission false, a denied
        // permission only yields false.
        if (!isRequestedPermissionGranted && askForPermission) {
            permissionLauncher.launch(
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                )
            )
        }

        return isRequestedPermissionGranted
    }

    /**
     * Starts the pay-and-save screen with request code 1025. A null request or event request is
     * stored as a null extra.
     */
    fun openPayAndSave(
        buyProduct: BuyProduct,
        request: CDMWizzardNextStepRequest? = null,
        buyTicketEventRequest: BuyTicketEventRequest? = null
    ) {
        val intent = Intent(this, PayAndSaveActivity::class.java)
            .putExtra("response", buyProduct)
            .putExtra("request", request)
            .putExtra("buyTicketEventRequest", buyTicketEventRequest)
        startActivityForResult(intent, 1025)
    }

    /**
     * Starts the payment-result screen with request code 1029. The payment type comes from the
     * product, so a null product gives a null payment_type extra.
     */
    fun openWaitingForPayment(
        token: String? = null,
        price : Double? = null,
        product: BuyProduct? = null,
        purchaseTransactionEnum: PurchaseTransactionEnum,
        isPayByPurse: Boolean = false,
        displayConfetti: Boolean = false,
        siSingleTickets: SISingleTickets? = null,
        siPeriodCycleSingleTickets: SIPeriodCycleSingleTickets? = null
    ) {
        val intent = Intent(this, WaitingForPaymentResultActivity::class.java)
            .putExtra("token", token)
            .putExtra("price", price)
            .putExtra("payment_type", product?.paymentType)
            .putExtra("purchase_transaction_enum", purchaseTransactionEnum.type)
            .putExtra("is_pay_by_purse", isPayByPurse)
            .putExtra("display_confetti", displayConfetti)
            .putExtra("si_single_tickets", siSingleTickets)
            .putExtra("si_period_cycle_single_tickets", siPeriodCycleSingleTickets)
        startActivityForResult(intent, 1029)
    }

    /**
     * The two actions are independent. The Google Pay token is forwarded when a callback is set,
     * and the web view opens only when both the redirect and return URLs are non-empty.
     */
    fun handleBuyProductResponse(buyProduct: BuyProduct) {
        if (googlePayCallback != null) {
            (googlePayCallback as GooglePayActivity).z2(buyProduct.token)
        }

        if (!buyProduct.redirectURL.isNullOrEmpty()
            && !buyProduct.returnURL.isNullOrEmpty()
        ) {
            openWebView(buyProduct.redirectURL, buyProduct.returnURL)
        }
    }

    /**
     * Starts the web payment screen with request code 1028. finish_url is the return URL passed in
     * by handleBuyProductResponse.
     */
    fun openWebView(url: String, finishUrl: String) {
        val intent = Intent(this, WebViewActivity::class.java)
            .putExtra("url", url)
            .putExtra("cash", "")
            .putExtra("finish_url", finishUrl)
        startActivityForResult(intent, 1028)
    }

    /**
     * Always replaces errorDialog, even if one is showing, so a later showErrorDialog checks this
     * new dialog.
     */
    fun showInfoDialog(
        context: Context,
        title: String?,
        info: String,
        onClickListener: View.OnClickListener? = null,
        btnOkText: String = context.getString(R.string.ok)
    ) {
        errorDialog = InfoDialog(
            context,
            title,
            info,
            onClickListener,
            btnOkText
        )
        errorDialog?.setCancelable(false)
        errorDialog?.show()
    }

    /**
     * Built on the shared permissionDialog field, so dismissPermissionDialog closes this one if it
     * was shown last.
     */
    fun showYesNoDialog(
        listener: View.OnClickListener?,
        listener2: View.OnClickListener?,
        message: String?,
        nickname: String?,
        yes: String = getString(R.string.yes),
        no: String = getString(R.string.no),
        isInFullScreen: Boolean = false) {

        permissionDialog = DeleteProfileDialog(
            this,
            listener,
            listener2,
            message,
            nickname,
            yes,
            no,
            isInFullScreen
        )

        permissionDialog?.show()
    }

    /**
     * Does nothing while an errorDialog is showing, so a second error arriving meanwhile is
     * dropped and not queued.
     */
    fun showErrorDialog(
        errorMsg: String,
        onClickListener: View.OnClickListener? = null,
        errorTitle: String = getString(R.string.error),
        btnOkText: String = getString(R.string.ok),
        errorCode: Int
    ) {
        var okBtnText = btnOkText
        if (errorDialog == null || errorDialog?.isShowing == false) {
            // Code 8 swaps the title for the notice string. For example, handleError with code 8
            // reaches this method through its else branch and shows a notice-titled dialog.
            val title = when (errorCode) {
                8 -> getString(R.string.notice)
                else -> errorTitle
            }

            errorDialog = InfoDialog(
                this,
                title,
                errorMsg,
                onClickListener,
                okBtnText
            )
            errorDialog?.setCancelable(false)
            errorDialog?.show()
        }

    }

    /**
     * nameToEdit pre-fills the field, and chosenCountry is passed to the dialog together with the
     * NIP type.
     */
    fun showNipEditDialog(listener: View.OnClickListener?,
                          listener2: View.OnClickListener?,
                          title: String = getString(R.string.enter_nip),
                          info: String = getString(R.string.nip_info),
                          save: String = getString(R.string.save),
                          cancel: String = getString(R.string.cancel),
                          nameToEdit: String = "",
                          isSaveEnable: Boolean = false,
                          chosenCountry: String? = null) {

        nipEditDialog?.dismiss()
        nipEditDialog = SingleEditDialog(
            this,
            listener,
            listener2,
            title,
            info,
            save,
            cancel,
            nameToEdit,
            SingleEditDialogType.NIP,
            isSaveEnable,
            chosenCountry
        )
        nipEditDialog?.show()
    }

    /**
     * Maps error codes to screens. -2 is a server timeout notice and -1 a server error notice, 0
     * shows nothing, 5 asks for an update, 9 wipes preferences and restarts, and any other code
     * shows msg in an error dialog.
     */
    fun handleError(errorMsg: ErrorMsg, listener: View.OnClickListener?) {
        when (errorMsg.code) {
            -2 -> {
                // The first string is the dialog's message and the third its title, so a timeout
                // is titled with the server-response-expired text.
                showNoticeDialog(
                    getString(R.string.try_again),
                    listener,
                    getString(R.string.server_response_time_has_expired),
                    getString(R.string.close),
                    errorMsg.code
                )
            }
            -1 -> {
                showNoticeDialog(
                    getString(R.string.sorry_for_the_inconvenience_try_again),
                    listener,
                    getString(R.string.server_error_msg),
                    getString(R.string.close),
                    errorMsg.code
                )
            }
            0 -> {}
            5 -> {
                showOldVersionDialog()
            }
            9 -> {
                resetAppAndRestart()
            }
            else -> {
                showErrorDialog(
                    errorMsg.msg,
                    listener,
                    errorCode = errorMsg.code
                )
            }
        }

    }

    /**
     * Follows the same rule as showErrorDialog: nothing is shown while a notice dialog is up. Only
     * direct callers can reach the code 8 title, because handleError sends only -2 and -1 here.
     */
    fun showNoticeDialog(messageNotice: String, listener: View.OnClickListener?, error: String,
                         closeBtn: String, errorCode: Int){
        if (noticeDialog == null || noticeDialog?.isShowing == false) {

            val title = when (errorCode) {
                8 -> getString(R.string.notice)
                else -> error
            }

            noticeDialog = ServerErrorDialog(
                this,
                title,
                messageNotice,
                listener,
                closeBtn
            )
            noticeDialog?.setCancelable(false)
            noticeDialog?.show()
        }
    }

    /**
     * Cannot be cancelled, so the user has to pick one of its two actions.
     */
    fun showOldVersionDialog() {
        if (oldVersionDialog == null || oldVersionDialog?.isShowing == false) {
            PublishSubject.create<Any>().onNext(ErrorEvent())
            oldVersionDialog = DeleteProfileDialog(
                this,
                ActionRunnable(this, 0),
                ActionRunnable(this, 1),
                getString(R.string.old_app_version),
                getString(R.string.update_ap_to_able_to_use_it),
                getString(R.string.update_app),
                getString(R.string.close)
            )
            oldVersionDialog?.setCancelable(false)
            oldVersionDialog!!.show()
        }
    }

    /**
     * Unlike the old-version dialog, this one keeps the default cancelable behaviour.
     */
    fun showNotImkaLightDialog() {
        if (notImkaLightDialog != null && notImkaLightDialog?.isShowing == true) return

        notImkaLightDialog = DeleteProfileDialog(
            this,
            ActionRunnable(this, 4),
            ActionRunnable(this, 5),
            getString(R.string.not_for_imka_light),
            getString(R.string.not_for_imka_light_dsc),
            getString(R.string.activate_imka_full),
            getString(R.string.cancel)
        )

        notImkaLightDialog?.show()
    }


    /**
     * Closes whichever dialog showYesNoDialog or showPermissionDeniedDialog put into the field
     * last.
     */
    fun dismissPermissionDialog(){
        permissionDialog?.dismiss()
    }

    /**
     * Each call adds another scroll listener to the view tree observer. Nothing in this class
     * removes them.
     */
    fun attachNestedScrollListener(scrollView: NestedScrollView, shadow: View) {
        scrollView
            .viewTreeObserver
            .addOnScrollChangedListener(ScrollShadowListener(scrollView, shadow, this, 1))
    }



    /**
     * Same as attachNestedScrollListener, for a plain ScrollView with a RelativeLayout shadow.
     */
    fun attachScrollListener(scrollView: ScrollView, shadow: RelativeLayout) {
        scrollView
            .viewTreeObserver
            .addOnScrollChangedListener(ScrollShadowListener(scrollView, shadow, this, 0))
    }

    /**
     * Hides the keyboard before closing the email dialog, through dismissEditDialog.
     */
    public fun dismissEmailDialog() {
        dismissEditDialog(emailDialog)
    }

    /**
     * FLAG_NOT_TOUCHABLE makes the whole window ignore touches until unBlockUI clears it. A null
     * progress bar only skips the visibility change.
     */
    fun blockUI(progressBar: View?) {
        if (progressBar != null) {
            progressBar.visibility = View.VISIBLE
        }
        window.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
        )
    }


    /**
     * The keyboard is hidden through the dialog's focused view before dismissal, while that view
     * still has a window token. A null dialog is ignored.
     */
    fun dismissEditDialog(dialog: SingleEditDialog?) {

        if (dialog != null) {

            if (dialog.currentFocus != null) {
                val inputMethodManager = getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.hideSoftInputFromWindow(dialog.currentFocus?.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
            }
            dialog.dismiss()
        }

    }

    /** blockUI or unBlockUI as [block] says. */
    fun blockUI(progressBar: View?, block: Boolean) = if (block) blockUI(progressBar) else unBlockUI(progressBar)

    /**
     * Clears the same flag that blockUI and showProfileListDialog set, so calling it restores
     * touch even for a block this method did not set.
     */
    fun unBlockUI(progressBar: View?) {
        if (progressBar != null) {
            progressBar.visibility = View.GONE
        }
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    }

    /**
     * On a fresh creation the first onStart only moves the state from 1 to 2, with no animation.
     * Every later start, and the first start of a recreated instance, which is already at 2, plays
     * the right-slide transition.
     */
    override fun onStart() {
        super.onStart()
        if (activityState == INITIAL_STATE + 1) {
            activityState = INITIAL_STATE + 2
        } else if (activityState > INITIAL_STATE + 1) {
            overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right)
        }
    }

    /**
     * Synchronized on this activity. With internal true, the picture comes from the stored account
     * and the view model's profile display; with a null account nothing is loaded. With internal
     * false, the view is hidden on the main dispatcher.
     */
    @Synchronized
    fun loadProfilePicture(view: ImageView?, baseViewModel: PurchaseViewModel, context: Context, internal: Boolean) {
        if (baseViewModel.styledAttributes == null) {
            baseViewModel.styledAttributes = resources
                .obtainTypedArray(R.array.profile_default_picture)
        }
        if (internal) {
            if (baseViewModel.styledAttributes != null) {
                // The cast assumes the repository's account DAO is an AccountDao2.
                val account = (baseViewModel.baseRepository.accountDao as AccountDao2).getAccount()
                if (account != null) {
                    UiUtils.loadProfilePicture(
                        account,
                        baseViewModel.profileDisplay,
                        view,
                        baseViewModel.styledAttributes!!,
                        context
                    )
                }
            }
        } else {
            CoroutineScope(Dispatchers.Main).launch {
                view?.visibility = View.GONE
            }
        }
    }

    /**
     * Integer.parseInt throws NumberFormatException for a null or non-numeric publicKey. The
     * callback is put in a map keyed by its hashCode, and the same number is passed as
     * registrar_id so the started screen can look it up. The request code is 1026.
     */
    fun startGooglePay(
        publicKey: String?,
        merchantCode: Int,
        currency: String,
        listener: ErrorCallback?
    ) {
        val googlePayParams = go.a_2(
            Integer.parseInt(publicKey), merchantCode, currency
        )
        googlePayParams.t = false
        val p24PaymentCallback = GooglePayCallback(this, listener)
        val googlePayActivity = Intent(this, GooglePayActivity::class.java)
        googlePayActivity.putExtra("google_pay_params", googlePayParams)
        go.d_2.a.put(
            p24PaymentCallback.hashCode(),
            p24PaymentCallback
        )
        googlePayActivity.putExtra("registrar_id", p24PaymentCallback.hashCode())
        startActivityForResult(googlePayActivity, 1026)
    }

    /**
     * Only request 1026 with data is handled. A non-OK result calls onCancel. An OK result calls
     * onCancel when completed is set, and calls it again when error is set. When
     * paymentResultListener is null, nothing is notified.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1026 && data != null) {
            val listener: ErrorCallback

            if (resultCode == Activity.RESULT_OK) {
                // The cast throws if the extra is missing or of another type.
                val extras = data
                    .getSerializableExtra("extraResultData") as app.payment.PaymentResult

                if (extras.completed) {
                    paymentResultListener?.onCancel()
                }
                if (extras.error) {
                    listener = paymentResultListener ?: return
                } else return
            } else {
                listener = paymentResultListener ?: return
            }

            listener.onCancel()
        }
    }

    /**
     * Bound to this activity's lifecycle, so the observer is removed on destroy. Each call adds
     * another observer.
     */
    fun observeProfile(baseViewModel: PurchaseViewModel, profileImage: ImageView?, loadPicture: Boolean) {
        baseViewModel.currentProfileLive.observe(this, ProfileDisplayObserver(baseViewModel, this, profileImage, loadPicture))
    }


    /**
     * The label is set on every path. A null organizator leaves it with null text.
     */
    fun bindOperatorLogo(organizatorAndOperator: OrganizatorAndOperator, view: ImageView, label: TextView) {

        if (organizatorAndOperator.operatorsItem.logoBase64 != null) {
            val logoBase64 = organizatorAndOperator.operatorsItem.logoBase64
            // If decoding throws, the catch branch evaluates to null and the default logo is
            // shown.
            val objectBitmap: Any? = try {
                UiUtils.decodeBase64Bitmap(logoBase64)
            } catch (ex: Exception) {
                null
            }
            if (objectBitmap != null) {
                UiUtils.loadImage(view, objectBitmap)
            } else {
                view.background = resources.getDrawable(R.drawable.ic_default_logo, this.theme)
            }

        } else {
            view.background = resources.getDrawable(R.drawable.ic_default_logo, this.theme)
        }
        label.text = organizatorAndOperator.organizator?.label
    }

    fun showPermissionDeniedDialog(
        context: Context,
        activity: Activity,
        permissionForeverDenied: ArrayList<String>
    ) {
        // This dialog shares permissionDialog with showYesNoDialog, so dismissPermissionDialog closes
        // whichever of the two was shown last. Items are joined with a line break and bullet, e.g.
        // ["Camera", "Location"] gives "Camera\n• Location"; the first item gets no bullet from
        // the join.
        permissionDialog = DeleteProfileDialog(
            context,
            SwitchClickListener(activity, 21, this),
            ActionRunnable(this, 3),
            getString(R.string.app_permissions),
            getString(
                R.string.needed_permissions,
                permissionForeverDenied.joinToString("\n\u2022 ")
            ),
            getString(R.string.go_to_app_setting),
            getString(R.string.cancel)
        )
        // Shown with the default cancelable setting.
        permissionDialog?.show()
    }
    /**
     * CLEAR_TOP finishes the activities above an existing MainActivity in the task. The parking
     * extra is present but null, so hasExtra("parking") is true.
     */
    fun openMainActivity() {
        val intent = Intent(this, MainActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            .putExtra("parking", null as Parcelable?)
        startActivity(intent)
    }

    /**
     * Starts the given class with no extras and no flags.
     */
    fun openActivity(c: Class<*>?) {
        startActivity(Intent(this, c))
    }

    /** openActivity for a screen that is not in the build yet (README: "opened by name"). */
    fun openActivityByName(className: String) {
        // The class is resolved only at start time. A name that matches no declared activity
        // throws ActivityNotFoundException.
        startActivity(Intent().setClassName(this, className))
    }

    /** openActivity under the name the tutorial, settings and notification screens call. */
    fun startActivityOf(c: Class<*>?) = openActivity(c)

    /** getSupportFragmentManager() under the short name the Java screens call (R8 inlined it). */
    fun r2(): androidx.fragment.app.FragmentManager = supportFragmentManager

    /** registerForActivityResult(contract, callback) as the Java screens call it: callback first. */
    fun <I, O> l2(callback: androidx.activity.result.ActivityResultCallback<O>,
                  contract: androidx.activity.result.contract.ActivityResultContract<I, O>): ActivityResultLauncher<I> =
        registerForActivityResult(contract, callback)

    /**
     * Request code 1048. The isAccount flag is forwarded as the extra of the same name.
     */
    fun openPictureChooser(isAccount: Boolean) {
        val intent = Intent(this, ChoosePictureActivity::class.java)
        intent.putExtra("isAccount", isAccount)
        startActivityForResult(intent, 1048)
    }

    /**
     * unregisterReceiver throws IllegalArgumentException for a receiver that is not registered.
     * Here that is caught and printed, and a null receiver is skipped.
     */
    fun unregisterReceiverSafely(receiver: android.content.BroadcastReceiver?) {
        if (receiver != null) {
            try {
                unregisterReceiver(receiver)
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
            }
        }
    }

    companion object {
        /**
         * Base value for activityState. Offsets +1 and +2 mark fresh and recreated instances.
         */
        const val INITIAL_STATE = 0
        const val BASE_DEFAULT_VALUE = 0

        /**
         * showErrorDialog with its defaults as the Java callers reach it (Kotlin's own defaults form
         * is synthetic, so javac cannot see it): each set bit of mask, from 2 for the listener up,
         * takes that parameter's default.
         */
        @JvmStatic
        fun showErrorDialog(activity: BasedActivity, errorMsg: String, onClickListener: View.OnClickListener?,
                            errorTitle: String?, btnOkText: String?, errorCode: Int, mask: Int) =
            activity.showErrorDialog(errorMsg, if (mask and 2 != 0) null else onClickListener,
                if (mask and 4 != 0 || errorTitle == null) activity.getString(R.string.error) else errorTitle,
                if (mask and 8 != 0 || btnOkText == null) activity.getString(R.string.ok) else btnOkText, errorCode)

        /**
         * showPinDialog in the form its Java callers use: the title and the old-PIN message take
         * their defaults (null).
         */
        @JvmStatic
        fun requestPin(activity: BasedActivity, authorizeApplication: AuthorizeApplication, pinCallback: StringCallback,
                       refreshCallback: RefreshCallback?) =
            activity.showPinDialog(authorizeApplication, pinCallback, refreshCallback)

        /**
         * showYesNoDialog in the form its Java callers use: Kotlin's default-argument mask, where
         * bits 16, 32 and 64 take the defaults of yes, no and isInFullScreen.
         */
        @JvmStatic
        fun showYesNoDialog(
            activity: BasedActivity,
            listener: View.OnClickListener?,
            listener2: View.OnClickListener?,
            message: String?,
            nickname: String?,
            yes: String?,
            no: String?,
            isInFullScreen: Boolean,
            mask: Int
        ) = activity.showYesNoDialog(
            listener, listener2, message, nickname,
            if (mask and 16 != 0) activity.getString(R.string.yes) else yes!!,
            if (mask and 32 != 0) activity.getString(R.string.no) else no!!,
            if (mask and 64 != 0) false else isInFullScreen
        )

        /**
         * showInfoDialog in the form its callers use: Kotlin's default-argument mask, where bit 8
         * takes the listener's default and bit 16 the OK button's text.
         */
        @JvmStatic
        fun showInfoDialog(activity: BasedActivity, context: Context, title: String?, info: String,
                           onClickListener: View.OnClickListener?, mask: Int) =
            activity.showInfoDialog(context, title, info, if (mask and 8 != 0) null else onClickListener,
                context.getString(R.string.ok))
    }
}
