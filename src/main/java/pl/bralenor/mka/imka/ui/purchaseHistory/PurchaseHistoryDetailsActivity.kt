/*
 * Shows one purchase-history record passed in the launch intent, redraws it from a live database
 * query on the same id, and offers receipt download and invoice generation. The record lives on a
 * PurchaseHistoryDetailsViewModel created lazily through a handler object. displayPurchaseDetails
 * fills fields that depend on the purchase type and shows or hides the receipt and invoice
 * controls by status. requestPurchaseProof serializes a proof request for the stored id, wraps it
 * in a signed card request and posts it asynchronously, with a callback handling the reply. A
 * failure on the view model's status data issues that same request again, and a successful result
 * for request code 1037 re-runs application authorization when a network is available.
 */
package pl.bralenor.mka.imka.ui.purchaseHistory

import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import app.vision.ApplicationAuthorizer
import app.billing.ui.PurchaseHistoryDetailsHandler
import app.api.callback.RequestFactory
import app.api.callback.ResponseCallback
import com.google.gson.Gson as JsonSerializer
import network.NetworkChecker
import app.injection2.PaymentUtils
import pl.bralenor.mka.imka.R
import pl.bralenor.mka.imka.entity.PurchaseHistory
import pl.bralenor.mka.imka.entity.PurchaseHistoryUtils
import pl.bralenor.mka.imka.enum_.PurchaseHistoryTransactionStatusEnum
import pl.bralenor.mka.imka.enum_.RequestName
import pl.bralenor.mka.imka.request.billing.PurchaseProof
import pl.bralenor.mka.imka.ui.BasedActivity
import app.work.WorkUtils
import app.dispatch.ResultDispatcher
import app.billing.RequestSigner
import app.ui.DateUtils
import app.ui.UiUtils.setDebouncedClickListener
import extensions.setTouchListeners
import viewmodels.PurchaseHistoryDetailsViewModel

class PurchaseHistoryDetailsActivity : BasedActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_purchase_history_details)

        // Without this extra nothing is displayed, and the view model's record is not set here.
        val purchaseHistory = intent.getParcelableExtra<PurchaseHistory>("purchaseHistory")
        purchaseHistory?.let {
            // Stored before anything else so later handlers, such as the invoice button and the
            // proof request, read the id from the view model.
            getPurchaseViewModel().purchaseHistory = it
            displayPurchaseDetails(it)
            val id = it.id
            val purchaseHistoryTransaction =
                    getPurchaseViewModel().daos.purchaseHistoryDao.findPurchaseHistoryTransactionLive(id)
                // This lambda's it is the database row and shadows the outer record; null
                // emissions are skipped, and every non-null row redraws the screen.
                purchaseHistoryTransaction.observe(this) {
                    if(it != null)
                       displayPurchaseDetails(it.getPurchaseHistory())
                }
        }

        getPurchaseViewModel().resultData.observe(this, ResultDispatcher(this, 20))

        // Each failure status sends the proof request again.
        getPurchaseViewModel().statusData.observe(this) {
            if(it.isFailure) {
                requestPurchaseProof(this@PurchaseHistoryDetailsActivity)
            }
        }

        val ivBack = findViewById<ImageView>(R.id.iv_back)
        ivBack.setDebouncedClickListener { finish() }

        val downloadReceipt = findViewById<TextView>(R.id.download_receipt)
        downloadReceipt.setDebouncedClickListener {
            requestPurchaseProof(this@PurchaseHistoryDetailsActivity)
        }
        val btGenerateInvoice = findViewById<Button>(R.id.bt_generate_invoice)
        btGenerateInvoice.setDebouncedClickListener {
            // Opens the billing screen in generate-invoice mode for this record's id; that screen
            // stores the id only when it is above zero.
            val myIntent = Intent(this, BillingSettingsActivity::class.java)
            myIntent.putExtra("generate_invoice", true)
            myIntent.putExtra("transactionId", getPurchaseViewModel().purchaseHistory.id)
            startActivity(myIntent)
        }

        ivBack.setTouchListeners(
            downloadReceipt,
            btGenerateInvoice
        )


    }

    /**
     * Runs for the intent's record and again on each database update, so it must cope with being
     * called repeatedly on the same views.
     */
    fun displayPurchaseDetails(purchaseHistory: PurchaseHistory) {
        val purchasePrice = findViewById<TextView>(R.id.purchase_price)
        val purchaseData = findViewById<TextView>(R.id.purchase_data)
        val purchaseStatus = findViewById<TextView>(R.id.purchase_status)
        PurchaseHistoryUtils.displayPriceStatusData(purchaseHistory, purchasePrice, purchaseData, purchaseStatus, null, this)
        val purchaseType = findViewById<TextView>(R.id.purchase_type)
        purchaseType.text = purchaseHistory.purchaseType
        val purchaseOperationType = findViewById<TextView>(R.id.tv_operation_type)
        purchaseOperationType.text = purchaseHistory.operationType

        // display specific parts of purchase info
        when (purchaseHistory.purchaseTypeId) {
            // Type 2 shows the parking address as the operator name when it is non-empty, uses the
            // parking icon as the logo, and shows the vehicle row only when sppVehicleNo is not
            // null.
            2 -> {
                val vehicleNumberLayout = findViewById<LinearLayout>(R.id.vehicle_nr)
                val vehicleNumberText = findViewById<TextView>(R.id.tv_vehicle_nr)
                // parking name
                if (!purchaseHistory.parkingAdress.isNullOrEmpty()) {
                    val operatorName = findViewById<TextView>(R.id.operator_name)
                    operatorName.text = purchaseHistory.parkingAdress
                }
                val operatorLogo = findViewById<ImageView>(R.id.operator_logo)
                val drawable = resources.getDrawable(R.drawable.ic_parking_icon, theme)
                operatorLogo.background = drawable

                if (purchaseHistory.sppVehicleNo != null) {
                    vehicleNumberLayout.visibility = View.VISIBLE
                    vehicleNumberText.text = purchaseHistory.sppVehicleNo
                } else {
                    vehicleNumberLayout.visibility = View.GONE
                }
            }
            // Types 0 and 1 both show the organizer and the view model's logo, and only type 0
            // also fills the product; any other type id skips this block.
            0 -> {
                val product = findViewById<TextView>(R.id.tv_product)
                product.text = purchaseHistory.product
                val operatorName = findViewById<TextView>(R.id.operator_name)
                operatorName.text = purchaseHistory.organizer
                val operatorLogo = findViewById<ImageView>(R.id.operator_logo)
                with(PurchaseHistoryUtils) { operatorLogo.displayLogo(this@PurchaseHistoryDetailsActivity, getPurchaseViewModel().getLogoSource()) }
            }
            1 -> {
                val operatorName = findViewById<TextView>(R.id.operator_name)
                operatorName.text = purchaseHistory.organizer
                val operatorLogo = findViewById<ImageView>(R.id.operator_logo)
                with(PurchaseHistoryUtils) { operatorLogo.displayLogo(this@PurchaseHistoryDetailsActivity, getPurchaseViewModel().getLogoSource()) }
            }
        }
         val purchaseValidPanel = findViewById<LinearLayout>(R.id.purchase_panel_valid)
         // Both bounds must be present; each is reformatted to the pattern dd-MM-yyyy HH:mm:ss and
         // the two results fill the valid_purchase_from_to string, while a missing bound hides the
         // whole panel.
         if (purchaseHistory.validityPeriodFrom != null && purchaseHistory.validityPeriodTo != null) {
             val purchaseValid = findViewById<TextView>(R.id.purchase_valid)
             val dateFrom =
                 DateUtils.reformatDateTime(purchaseHistory.validityPeriodFrom, "dd-MM-yyyy HH:mm:ss")
             val dateTO =
                 DateUtils.reformatDateTime(purchaseHistory.validityPeriodTo, "dd-MM-yyyy HH:mm:ss")
             purchaseValid.text = getString(R.string.valid_purchase_from_to, dateFrom, dateTO)
         } else {
             purchaseValidPanel.visibility = View.GONE
         }

        // INVOICED hides the receipt link and relabels the button to display the invoice,
        // CONFIRMED shows the link, and CANCELLED hides both; other statuses leave both controls
        // as they were.
        if (purchaseHistory.statusId == PurchaseHistoryTransactionStatusEnum.INVOICED.value) {
            findViewById<TextView>(R.id.download_receipt).visibility = View.GONE
            findViewById<Button>(R.id.bt_generate_invoice).text = getString(R.string.display_invoice);
        } else if (purchaseHistory.statusId == PurchaseHistoryTransactionStatusEnum.CONFIRMED.value) {
            findViewById<TextView>(R.id.download_receipt).visibility = View.VISIBLE
        } else if (purchaseHistory.statusId == PurchaseHistoryTransactionStatusEnum.CANCELLED.value) {
            findViewById<TextView>(R.id.download_receipt).visibility = View.GONE
            findViewById<Button>(R.id.bt_generate_invoice).visibility = View.GONE
        }

        val downloadReceipt = findViewById<TextView>(R.id.download_receipt)
        // The underline bit is ORed in, so repeated calls keep it set instead of toggling it.
        downloadReceipt.setPaintFlags(downloadReceipt.getPaintFlags() or Paint.UNDERLINE_TEXT_FLAG);
    }

    /** The view with this id (the handlers look views up by it). */
    fun findCachedView(viewId: Int): View? = findViewById(viewId)

    fun getPurchaseViewModel(): PurchaseHistoryDetailsViewModel {
        return viewModelDelegate.value as PurchaseHistoryDetailsViewModel
    }

    /**
     * The property initializer builds only the Lazy; the handler runs on the first
     * getPurchaseViewModel call, which in onCreate comes after setContentView.
     */
    private val viewModelDelegate = lazy(PurchaseHistoryDetailsHandler(this, DEFAULT_INDEX))

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only successful results count; for request code 1037 with a network available, the UI is
        // blocked behind the progress overlay and authorization runs with the view model's
        // services, purchase-history DAO, shared preferences and error message.
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                1037 -> if (NetworkChecker.isNetworkAvailable(this)) {
                    val viewModel = getPurchaseViewModel();
                    blockUI(findViewById<RelativeLayout>(R.id.progressbar))

                    val authorizeApplication = viewModel.authorizeApplication
                    val imkaApi = viewModel.httpServices;
                    val dao = viewModel.daos
                    ApplicationAuthorizer.authorize(
                        authorizeApplication,
                        imkaApi,
                        dao.purchaseHistoryDao,
                        this,
                        dao.sharedPreferences,
                        viewModel.errorMsg, null
                    )
                }
            }
        }
    }

    companion object {
        private const val DEFAULT_INDEX = 0

        @JvmStatic
        fun requestPurchaseProof(activity: PurchaseHistoryDetailsActivity) {
            // only when connected over Wi-Fi or cellular
            val connectivityManager =
                activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetwork = connectivityManager.activeNetwork
            var isConnected = false
            // A null active network or capabilities, or a network with neither Wi-Fi nor cellular
            // transport (Ethernet only, for example), counts as not connected, and the request is
            // then skipped without any message.
            if (activeNetwork != null) {
                val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
                if (networkCapabilities != null
                    && (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                            || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR))
                ) {
                    isConnected = true
                }
            }
            if (isConnected) {
                // The progress overlay blocks the UI before the request is built and sent.
                activity.blockUI(activity.findViewById<RelativeLayout>(R.id.progressbar))
                val viewModel =  activity.getPurchaseViewModel();
                val id = viewModel.purchaseHistory.id;
                val purchaseProofRequest = PurchaseProof(id);

                val authorizeApplication = viewModel.authorizeApplication
                val imkaApi = viewModel.httpServices
                val errorMsg = viewModel.errorMsg
                // The JSON of PurchaseProof(id) is used both as the request's data content and as
                // input when building the signed URL.
                val dataContent = JsonSerializer().toJson(purchaseProofRequest)
                val requestSerialNumber = RequestSigner.defaultInstance
                // The keyComms value of the authorization object, as a string, is the request
                // counter.
                val requestCounter = authorizeApplication.keyComms.toString();
                val request = PaymentUtils.buildCardRequest(
                    authorizeApplication, RequestName.getPurchaseProof, dataContent,
                    WorkUtils.buildAuthorizeUrlChecked(
                        authorizeApplication,
                        dataContent,
                        "requestTemp",
                        requestSerialNumber,
                        RequestName.getPurchaseProof,
                        dataContent,
                        requestCounter
                    )
                )
                // Building the call holds the lock on the RequestFactory class, so it cannot
                // overlap with other code that locks the same monitor.
                val call = synchronized(RequestFactory::class.java) {
                    imkaApi.postSignedResponse(
                        request.header, request.appversion, request.language, request.v,
                        request.platform, request.method, request.request, request.cardId,
                        request.signature
                    )
                }
                // enqueue returns at once; the reply reaches ResponseCallback on a later callback,
                // and the cast to Retrofit's Callback type is unchecked.
                @Suppress("UNCHECKED_CAST")
                call.enqueue(ResponseCallback(activity, errorMsg, 4) as retrofit2.Callback<okhttp3.ResponseBody>)
            }
        }
    }
}
