// The cases of ClickHandler.onClick's when(kind) for screens not yet built, moved here unchanged, with
// the imports only they use; they go back into ClickHandler.kt as their screens come in.
import android.widget.RelativeLayout
import java.util.Calendar
import java.util.TimeZone
import pl.bralenor.mka.imka.entity.AuthorizeApplication
import pl.bralenor.mka.imka.enum_.RequestName
import pl.bralenor.mka.imka.request.billing.GetInvoiceDataGUSRequest
import pl.bralenor.mka.imka.ui.AddPaymentCardActivity
import pl.bralenor.mka.imka.ui.ScanTextActivity
import pl.bralenor.mka.imka.ui.ralleVex.RalleVexHarvestedActivity
import pl.bralenor.mka.imka.ui.ralleVex.VideoActivityExoPlayer
import pl.bralenor.mka.imka.ui.lanriTra.DisplayLanriTraActivity
import pl.bralenor.mka.imka.ui.ixvaTo.IxvaToListActivity
import pl.bralenor.mka.imka.ui.planner.PlannerTicketsForJourneyActivity
import pl.bralenor.mka.imka.ui.purchaseHistory.BillingSettingsActivity
import pl.bralenor.mka.imka.ui.spp.ParkingZoneActivity
import app.dialog.ButtonDialog
import app.discount.sheet.ParkingTimeSheet
import app.invoice.CompanyInvoiceFragment
import app.parking.ui.ParkingTimeFragment
import app.api.callback.ApiCallback
import com.google.gson.Gson as JsonSerializer
import network.NetworkChecker
import requests.RequestFactory
import security.RequestCodec
import strings.StringUtils
import pl.bralenor.mka.imka.R

            11 ->
                (target as ButtonDialog).dismiss()

            15 -> {
                val fragment = target as CompanyInvoiceFragment
                val activity = fragment.activity as BillingSettingsActivity
                val taxNumber = fragment.taxNumberInput?.text.toString()
                // Offline, nothing happens: the UI is not blocked and no request is sent.
                if (NetworkChecker.isConnected(activity)) {
                    activity.blockUI(activity.findCachedViewById(ViewIds.progressbar) as RelativeLayout)
                    val viewModel = activity.getViewModel()
                    // the service expects the tax number without dashes
                    val request = GetInvoiceDataGUSRequest(StringUtils.replace(taxNumber, "-", ""))
                    val authorizeApplication: AuthorizeApplication = viewModel.authorizeApplication
                    val httpServices = viewModel.httpServices
                    val errorMsg = viewModel._errorMsg
                    val companyInvoice = viewModel.companyInvoice
                    // The same JSON is passed as the call body and again inside the built payload.
                    val json = JsonSerializer().toJson(request)
                    val codec = RequestCodec.DEFAULT
                    val keyComms = authorizeApplication.keyComms.toString()
                    val requestName = RequestName.getInvoiceDataGUS
                    RequestFactory.createCall(
                        authorizeApplication,
                        requestName,
                        json,
                        RequestFactory.createPayload(authorizeApplication, json, "requestTemp", codec, requestName, json, keyComms),
                        httpServices
                    ).enqueue(ApiCallback(activity, errorMsg, companyInvoice, 0))
                }
            }

            16 -> {
                val fragment = target as ParkingTimeFragment
                // Calendar.after compares instants, so the zone affects only the fields read from
                // the stored calendar later.
                val cal: Calendar = Calendar.getInstance(TimeZone.getTimeZone("Europe/Warsaw"))
                // a start time already in the past is moved to now
                if (cal.after((fragment.activity as ParkingZoneActivity).getViewModel().startTime)) {
                    (fragment.activity as ParkingZoneActivity).getViewModel().startTime =
                        cal
                }
                val timeSheet: ParkingTimeSheet = ParkingTimeSheet()
                timeSheet.customTimeValue = 30
                // The fragment receives the chosen offset. The sheet opens with 30 as its custom
                // value.
                timeSheet.timeOffsetType = fragment
                // When the fragment is detached there is no fragment manager and the sheet is not
                // shown.
                fragment.activity?.supportFragmentManager?.let { timeSheet.show(it, "time") }

            }
            17 ->
                (target as AddPaymentCardActivity).dismissPermissionDialog()

            18 -> {
                val activity = target as ScanTextActivity
                // The dialog is dismissed before finishing so that its window does not outlive the
                // activity.
                activity.errorDialog?.dismiss()
                activity.finish()
            }
            22 ->
                (target as DisplayLanriTraActivity).finish()

            28 ->
                (target as IxvaToListActivity).errorDialog?.dismiss()

            else ->
                (target as PlannerTicketsForJourneyActivity).permissionDialog?.dismiss()
