/*
 * Shows a parking purchase for confirmation and sends the buy request once the user pays. onCreate
 * copies the intent extras into the shared ParkingPaymentViewModel, picks the starting payment
 * type and fills the labels. It also registers an observer on the view model's result. The pay
 * button calls submitBuySpp, which builds a BuySpp body, signs it and enqueues it. Changes of
 * payment type come back through onActivityResult, and a PIN comes back through onResult, which
 * resubmits. The view model must hold parking and its sppParkingResponse before
 * refreshPaymentDetails runs, because that method dereferences them with !!.
 */
package pl.bralenor.mka.imka.ui.spp

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.graphics.Typeface
import android.os.Bundle
import android.text.style.StyleSpan
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import kotlinx.android.synthetic.main.activity_parking_payment.*
import app.api.callback.ApiCallback
import app.sdk.AppSupport.Companion.setPaymentIcon
import app.callbacks2.ErrorCallback
import app.callbacks2.RefreshCallback
import app.ui.StringCallback
import app.ui.UiUtils
import app.ui.DateUtils.reformatDateTime
import androidx.room.util.CursorUtil as CursorUtils
import app.storage.DbUtil
import com.google.gson.Gson
import network.NetworkChecker
import parking.ParkingPaymentViewModel
import app.parking.ActivityResultObserver
import app.work.WorkUtils.buildAuthorizeUrlChecked as buildSignedRequest
import app.work.WorkUtils.createApiCall as createRequestCall
import app.billing.RequestSigner as RequestKeys
import app.vision.TextSpanUtils.setSpannedText as applySpan
import app.ui.actions.RoomStatement as SqlQuery
import app.widgets.CountdownCallback
import java.text.SimpleDateFormat
import java.util.Date
import pl.bralenor.mka.imka.R
import pl.bralenor.mka.imka.entity.HoursMinutesSec
import pl.bralenor.mka.imka.entity.PaymentMethodUtils
import pl.bralenor.mka.imka.entity.PaymentType
import pl.bralenor.mka.imka.enum_.PurchaseTransactionEnum
import pl.bralenor.mka.imka.enum_.RequestName
import pl.bralenor.mka.imka.enum_.SppParkingType
import pl.bralenor.mka.imka.request.event.Pin
import pl.bralenor.mka.imka.request.spp.BuySpp
import pl.bralenor.mka.imka.request.spp.BuySppPaymentType
import pl.bralenor.mka.imka.response.spp.ParkingActiveListItem
import pl.bralenor.mka.imka.ui.BasedActivity
import pl.bralenor.mka.imka.ui.ChangePaymentTypeActivity
import pl.bralenor.mka.imka.ui.MainActivity

/**
 * Also serves as the string, error, refresh and countdown callback for helpers that are handed
 * this activity.
 */
@SuppressLint("SetTextI18n")
class ParkingPaymentActivity : BasedActivity(), StringCallback, ErrorCallback, RefreshCallback, CountdownCallback {
    /**
     * Created on first access and then reused, so every method here reads and writes the same view
     * model state.
     */
    val viewModel by lazy { ViewModelProvider(this).get(ParkingPaymentViewModel::class.java) }

    /**
     * A cancel does not abandon the purchase. It opens the waiting-for-payment flow with the
     * stored reference, cost and product.
     */
    override fun onCancel() {
        openWaitingForPayment(
            viewModel.paymentReference,
            viewModel.parking?.sppParkingResponse?.realCost,
            viewModel.buyProduct, PurchaseTransactionEnum.PARKING
        )
    }

    /**
     * Its result comes back to onActivityResult under request code 1015, which then replaces
     * viewModel.paymentType.
     */
    fun openPaymentTypeChooser() {
        val intent = Intent(this, ChangePaymentTypeActivity::class.java)
        // The current payment type goes out under both "type" and "payment_type", and the method
        // value under "payment_method_type".
        intent.putExtra("type", viewModel.paymentType)

        intent.putExtra("payment_type", viewModel.paymentType)
        intent.putExtra("payment_method_type", viewModel.paymentMethodValue)
        startActivityForResult(
            intent,
            1015
        )
    }

    /**
     * Redraws the selected payment row and decides whether the pay button is enabled, so it must
     * run again after every payment type change.
     */
    fun refreshPaymentDetails() {
        viewModel.paymentType.let { paymentType ->
            if (paymentType != null) {
                val tvPaymentName = tv_payment_name as TextView
                val ivLogo = iv_logo as ImageView
                setPaymentIcon(
                    this,
                    tvPaymentName,
                    ivLogo,
                    paymentType.label,
                    paymentType.value,
                    paymentType.type
                )

                // The info row appears only when a payment type is selected, and it shows that
                // type's description.
                info.visibility = View.VISIBLE
                (tv_info as TextView).let {
                    it.text = paymentType.description


                }
            } else {
                info.visibility = View.GONE

            }
            // Example: realCost 5.0 and minimalCost 2.0 enable the button, but realCost 1.5
            // disables it. A null realCost throws here.
            var isEnabled = viewModel.parking!!.sppParkingResponse!!.realCost!! >= viewModel.parking!!.sppParkingResponse!!.minimalCost
            // With no payment type, the button stays disabled whatever the cost.
            if (viewModel.paymentType == null)
                isEnabled = false

            UiUtils.setButtonState(
                bt_choose_payment as Button,
                this,
                isEnabled
            )
        }
    }

    /**
     * Hides the keyboard on a refresh.
     */
    override fun onRefresh() {
        val imm =
            this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val focused = currentFocus
        // A focused EditText with a window token can be dismissed directly; otherwise the window
        // is told to keep the keyboard hidden.
        if (focused != null && focused.windowToken != null && EditText::class.java.isAssignableFrom(
                focused.javaClass
            )
        ) {
            imm.hideSoftInputFromWindow(
                focused.windowToken,
                0
            )
        } else {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        }
    }

    /**
     * The PIN entered in the dialog resubmits the purchase with that PIN attached.
     */
    override fun onResult(pin: String) {
        pinDialog?.dismiss()
        submitBuySpp(pin)
    }


    /**
     * Resubmits the purchase with the received string as suffix, which submitBuySpp appends to a
     * copy of the payment type value, along with a fixed app version string.
     */
    override fun onError(error: String?) {
        submitBuySpp(appversion = "3.5.60-android", suffix = error)
    }


    /**
     * Handles the payment type chooser (1015), two payment result codes (1025, 1028) and code
     * 1029, which reloads the active parking.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A chooser that returns no payment type leaves the current selection unchanged.
        if (requestCode == 1015) {
            val paymentType =
                data?.getParcelableExtra<PaymentType>("payment_type")
            if (paymentType != null) {
                viewModel.paymentType = paymentType
                refreshPaymentDetails()
            }
        } else if (requestCode == 1025 || requestCode == 1028) {
            // On RESULT_OK the waiting-for-payment flow opens and this activity stays. Any other
            // result code finishes this screen with RESULT_OK.
            if (resultCode == RESULT_OK) {
                openWaitingForPayment(
                    viewModel.paymentReference, viewModel.parking?.sppParkingResponse?.realCost,
                    viewModel.buyProduct, PurchaseTransactionEnum.PARKING
                )
                return
            }
            setResult(RESULT_OK)
            finish()
        } else if (requestCode == 1029 && resultCode == RESULT_OK) {
            // Stays null when no vehicle is selected or no row matches, and then the method only
            // finishes.
            var item: ParkingActiveListItem? = null
            val vehicleId = viewModel.vehicle?.id
            if (vehicleId != null) {
                // Loads the stored active parking of the selected vehicle
                val dao = viewModel.parkingPaymentRepository.parkingActiveDao
                // The query has one bound argument, the vehicle id, set on the next line as a
                // long.
                val query = SqlQuery.acquire(1, "SELECT * from active_parking WHERE vehicleId =?")
                query.bindLong(1, vehicleId.toLong())
                // Throws if called while a suspending transaction is running, before the database
                // is touched.
                dao.database.assertNotSuspendingTransaction()
                val cursor: Cursor = DbUtil.query(dao.database, query, false)
                try {
                    val idIndex = CursorUtils.getColumnIndexOrThrow(cursor, "id")
                    val registrationNumberIndex = CursorUtils.getColumnIndexOrThrow(cursor, "vehicleRegistrationNumber")
                    val payedAmountIndex = CursorUtils.getColumnIndexOrThrow(cursor, "payedAmount")
                    val payedTimeIndex = CursorUtils.getColumnIndexOrThrow(cursor, "payedTime")
                    val parkingTypeIndex = CursorUtils.getColumnIndexOrThrow(cursor, "parkingType")
                    val parkingEndIndex = CursorUtils.getColumnIndexOrThrow(cursor, "parkingEnd")
                    val vehicleIdIndex = CursorUtils.getColumnIndexOrThrow(cursor, "vehicleId")
                    val vehicleNameIndex = CursorUtils.getColumnIndexOrThrow(cursor, "vehicleName")
                    val parkingBeginIndex = CursorUtils.getColumnIndexOrThrow(cursor, "parkingBegin")
                    val statusIndex = CursorUtils.getColumnIndexOrThrow(cursor, "status")
                    val paymentTypeIndex = CursorUtils.getColumnIndexOrThrow(cursor, "paymentType")
                    val tariffIdIndex = CursorUtils.getColumnIndexOrThrow(cursor, "tariffId")
                    // Only the first matching row is used. Each nullable column is checked with
                    // isNull so a SQL NULL becomes a Kotlin null instead of 0 or an empty value.
                    if (cursor.moveToFirst()) {
                        item = ParkingActiveListItem(
                            cursor.getLong(idIndex),
                            if (cursor.isNull(registrationNumberIndex)) null else cursor.getString(registrationNumberIndex),
                            if (cursor.isNull(payedAmountIndex)) null else cursor.getDouble(payedAmountIndex),
                            if (cursor.isNull(payedTimeIndex)) null else cursor.getInt(payedTimeIndex),
                            if (cursor.isNull(parkingTypeIndex)) null else cursor.getString(parkingTypeIndex),
                            if (cursor.isNull(parkingEndIndex)) null else cursor.getString(parkingEndIndex),
                            if (cursor.isNull(vehicleIdIndex)) null else cursor.getLong(vehicleIdIndex),
                            if (cursor.isNull(vehicleNameIndex)) null else cursor.getString(vehicleNameIndex),
                            if (cursor.isNull(parkingBeginIndex)) null else cursor.getString(parkingBeginIndex),
                            if (cursor.isNull(statusIndex)) null else cursor.getString(statusIndex),
                            if (cursor.isNull(paymentTypeIndex)) null else cursor.getString(paymentTypeIndex),
                            if (cursor.isNull(tariffIdIndex)) null else cursor.getLong(tariffIdIndex)
                        )
                    }
                } finally {
                    // Runs even when a column lookup throws, so the cursor is always closed and
                    // the statement is always released.
                    cursor.close()
                    query.release()
                }
            }
            // When a stored parking is found, MainActivity is brought forward with it, and
            // FLAG_ACTIVITY_CLEAR_TOP clears the activities above it.
            if (item != null) {
                val intent = Intent(this, MainActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                intent.putExtra("parking", item)
                startActivity(intent)
                return
            }
            finish()
        }
    }

    /**
     * Every argument defaults to null. The pay button passes none, onResult passes the PIN, and
     * onError passes a version and a suffix.
     */
    private fun submitBuySpp(
        pin: String? = null,
        appversion: String? = null,
        suffix: String? = null
    ) {
        // With no network the purchase is dropped silently, and the UI is not blocked.
        if (!NetworkChecker.isNetworkAvailable(this)) return
        viewModel.run {
            val mPin = pin?.let { Pin(it) }

            // The parking type selects the endpoint name. A null or unmatched type returns before
            // the UI is blocked, so nothing is sent.
            val requestName: RequestName = when (parkingType) {
                SppParkingType.ON_TIME -> {
                    RequestName.buySppOnTime
                }
                SppParkingType.FOR_AMOUNT -> {
                    RequestName.buySppForAmount
                }
                SppParkingType.START_STOP -> {
                    RequestName.buySppOnStartStop
                }
                else -> {
                    return
                }
            }

            // The UI is blocked only after the request type is known, so the early returns above
            // leave the screen usable.
            blockUI(progressbar)

            // The suffix goes onto a copy, so viewModel.paymentType keeps its original value for
            // later attempts.
            val paymentType = viewModel.paymentType?.let {
                val mPaymentType = it.copy()
                if (suffix != null && suffix.isNotEmpty() && mPaymentType != null) {
                    mPaymentType.value += suffix
                }
                mPaymentType
            }
            // Only the payment type's value goes into the request. With no selected payment type,
            // this throws.
            val paymentTypeRequest =
                BuySppPaymentType(paymentType!!.value)


            // Combines the tariff, end time, end date and vehicle from onTimeRequest2 with the
            // cost and start time from the parking response. It adds the zone, the current time in
            // the given pattern, the payment, the PIN and the app version.
            val data = BuySpp(
                onTimeRequest2!!.tariffId,
                onTimeRequest2!!.endOfTimeValue,
                onTimeRequest2!!.endOfDateTime,
                onTimeRequest2!!.vehicleId,
                parking!!.sppParkingResponse!!.realCost,
                null, null, zoneId,
                SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").format(
                    Date()
                ), paymentTypeRequest, mPin,
                appversion,
                parking!!.sppParkingResponse!!.beginOfDateTime,
            )

            // The same JSON string is sent as the body and also fed to the signer, so the
            // signature covers exactly what is sent.
            val requestJson = Gson().toJson(data)
            // The signed call runs asynchronously. ApiCallback delivers into mutableResult, which
            // the observer registered in onCreate watches.
            createRequestCall(
                authorizeApplication,
                requestName,
                requestJson,
                buildSignedRequest(
                    authorizeApplication,
                    requestJson,
                    "requestTemp",
                    RequestKeys.DEFAULT,
                    requestName,
                    requestJson,
                    authorizeApplication.keyComms.toString()
                ),
                httpServices
            ).enqueue(ApiCallback(this@ParkingPaymentActivity, errorMsg, mutableResult, 80))
        }
    }

    /**
     * The view model must be filled before refreshPaymentDetails and the label setup below,
     * because both read from it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_parking_payment)

        viewModel.apply {
            // The parking, tariff, city, vehicle and request objects come from the caller's intent
            // as Parcelables.
            parking =
                intent.getParcelableExtra("spp")
            parkingType = intent.getStringExtra("parking_type")?.let { SppParkingType.fromString(it) }
            tariff =
                intent.getParcelableExtra("tariff")
            city = intent.getParcelableExtra("city")
            vehicle =
                intent.getParcelableExtra("vehicle")
            onTimeRequest2 =
                intent.getParcelableExtra("request")
            paymentMethodValue = intent.getIntExtra("payment_method_type", -1)

            // A missing subAreaId reads as -1, and only positive ids replace zoneId.
            val subAreaId = intent.getLongExtra("subAreaId", -1)
            if (subAreaId > 0)
                viewModel.zoneId = subAreaId
            // Hands over the "parkingActive" extra, which may be null when the caller did not send
            // one.
            viewModel.loadActiveParking(intent.getParcelableExtra("parkingActive"))

            // The cast throws if the caller omitted "payment_List", so that extra is required.
            val paymentList =
                intent.getParcelableArrayListExtra<PaymentType>("payment_List") as ArrayList<PaymentType>
            viewModel.items = paymentList

            // Chooses the starting selection from the stored payment method and the list just
            // received.
            viewModel.paymentType = PaymentMethodUtils.getCurrentPaymentType(
                viewModel.paymentMethod,
                paymentList
            )
        }
        // Runs once here so the button state is right before any change of payment type.
        refreshPaymentDetails()

        // The debounced listeners stop repeated taps from opening the chooser or sending the
        // purchase twice.
        UiUtils.setDebouncedClickListener(bt_change_payment_method) {
            openPaymentTypeChooser()
        }
        UiUtils.setDebouncedClickListener(bt_choose_payment) {

            submitBuySpp()

        }

        UiUtils.setDebouncedClickListener(iv_back) {
            onBackPressed()
        }

        UiUtils.setTouchListeners(
            bt_change_payment_method as ConstraintLayout,
            bt_choose_payment as Button, iv_back as ImageView
        )

        // Example: realCost 12.5 gives formatCash("12.5"), then a space, then the tariff currency.
        // A null realCost is formatted from the string "null".
        val title = UiUtils.formatCash(
            viewModel.parking?.sppParkingResponse?.realCost.toString()
        ) + " " + viewModel.tariff?.currency
        // The currency part of the title is styled bold. A null currency throws here.
        applySpan(total_price as TextView, title, viewModel.tariff?.currency!!, StyleSpan(Typeface.BOLD), 16)

        // An unknown or null parking type leaves the label empty.
        tv_parking_type.text = viewModel.parkingType.let {
            when (it) {
                SppParkingType.FOR_AMOUNT -> {
                    getString(R.string.for_amount)
                }
                SppParkingType.ON_TIME -> {
                    getString(R.string.on_time)
                }
                SppParkingType.START_STOP -> {
                    getString(R.string.start_stop)
                }
                else -> null
            }
        }
        tv_vehicle.text = viewModel.vehicle?.nr
        tv_city.text = viewModel.city?.cityName
        tv_zone.text = viewModel.tariff?.name
        tv_parking_start.text =
            reformatDateTime(
                viewModel.parking?.sppParkingResponse?.beginOfDateTime,
                "dd.MM.yyyy HH:mm:ss"
            )
        // An end time is shown only when the response has a non-empty endOfDateTime.
        val isTime =
            viewModel.parking?.sppParkingResponse?.endOfDateTime?.isNotEmpty() == true && viewModel.parking?.sppParkingResponse?.endOfDateTime != null
        if (isTime) {
            tv_parking_end.text =
                reformatDateTime(
                    viewModel.parking?.sppParkingResponse?.endOfDateTime,
                    "dd.MM.yyyy HH:mm:ss"
                )
        } else {
            // Without an end time, both the value and its caption are hidden.
            tv_parking_end.visibility = View.GONE
            parking_end.visibility = View.GONE
        }

        // observeForever is not tied to the lifecycle, so the matching removeObserver in onDestroy
        // is required to release the activity.
        viewModel.result.observeForever(observer)


    }

    /**
     * Removes the observer before the activity is torn down.
     */
    override fun onDestroy() {
        viewModel.result.removeObserver(observer)
        super.onDestroy()
    }


    /**
     * Turns elapsed percentage into remaining progress. Example: 30 gives 70.
     */
    override fun onProgress(percentage: Int, sec: HoursMinutesSec?, secL: Int) {
        circular_progress_bar.progress = (100 - percentage)
    }

    /**
     * When the payment countdown ends, the dialog's only button closes this screen.
     */
    override fun onFinished() {
        showMessageDialog(
            this,
            getString(R.string.finish_time_for_pay),
            getString(R.string.parked_not_started_try_later),
            { finish() },
            getString(R.string.back)
        )
    }


    /**
     * Property initializers run during construction, so this exists before onCreate registers it.
     */
    private val observer = ActivityResultObserver(this, 0)

    /**
     * Looks the view up with findViewById on every call and returns null when the id is not in the
     * layout.
     */
    fun findCachedView(viewId: Int): View? = findViewById(viewId)

    /** The info dialog with the button's action and label. */
    fun showMessageDialog(context: Context, title: String?, info: String, onClick: () -> Unit, btnOkText: String) =
        showInfoDialog(context, title, info, { onClick() }, btnOkText)

    /**
     * DEFAULT_MODE is not read by any code shown here.
     */
    companion object {
        const val DEFAULT_MODE = 0

        /**
         * submitBuySpp in the form its Java callers use: Kotlin's default-argument mask, where bits
         * 1, 2 and 4 take the defaults (null) of pin, appversion and suffix.
         */
        @JvmStatic
        fun `submitBuySpp$default`(activity: ParkingPaymentActivity, pin: String?, appversion: String?, suffix: String?, mask: Int) =
            activity.submitBuySpp(if (mask and 1 != 0) null else pin, if (mask and 2 != 0) null else appversion,
                if (mask and 4 != 0) null else suffix)
    }

}
