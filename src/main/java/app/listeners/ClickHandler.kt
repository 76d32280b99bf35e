/*
 * Turns one click into one of many screen-specific actions. The constructor stores any target
 * object and an integer kind, and onClick switches on the kind, casts the target to the class that
 * kind expects, and acts on it. Most branches only dismiss a dialog or sheet, or finish an
 * activity. A few do more: show an info dialog, open a parking time sheet, launch the code-entry
 * screen, or queue a company invoice data request through the billing view model. Kind and target
 * are fixed at construction, so a given instance performs the same action on the same object on
 * every click.
 */
package app.listeners

import android.content.Intent
import android.view.View
import android.widget.RelativeLayout

import pl.bralenor.mka.imka.entity.AuthorizeApplication
import pl.bralenor.mka.imka.enum_.RequestName
import pl.bralenor.mka.imka.request.billing.GetInvoiceDataGUSRequest
import pl.bralenor.mka.imka.ui.ScanTextActivity
import pl.bralenor.mka.imka.ui.TransportLocationDetailsActivity
import pl.bralenor.mka.imka.ui.login.LoginImkaFullActivity
import pl.bralenor.mka.imka.ui.login.imkaLightActivation.ActiveByMKAActivity
import pl.bralenor.mka.imka.ui.login.imkaLightActivation.InsertCodeActivity
import pl.bralenor.mka.imka.ui.login.imkaLightActivation.LogInByMailActivity
import pl.bralenor.mka.imka.ui.login.imkaLightActivation.SetPinActivity
import pl.bralenor.mka.imka.ui.login.imkaLightActivation.SetPinAndMailActivity
import pl.bralenor.mka.imka.ui.purchaseHistory.BillingSettingsActivity
import pl.bralenor.mka.imka.util.KeyboardEditText

import app.dialog.InfoDialog
import app.discount.sheet.DiscountBottomSheet
import app.discount.sheet.TrainsStopBottomSheet
import pl.bralenor.mka.imka.R
import app.dialog.ServerErrorDialog
import app.invoice.CompanyInvoiceFragment
import app.api.callback.ApiCallback
import ids.ViewIds
import com.google.gson.Gson as JsonSerializer
import network.NetworkChecker
import app.work.WorkUtils as RequestFactory
import app.billing.RequestSigner as RequestCodec
import strings.StringUtils
import pl.bralenor.mka.imka.ui.ralleVex.RalleVexHarvestedActivity
import pl.bralenor.mka.imka.ui.ralleVex.VideoActivityExoPlayer
import pl.bralenor.mka.imka.ui.ixvaTo.IxvaToListActivity
import java.util.Calendar
import java.util.TimeZone
import pl.bralenor.mka.imka.ui.AddPaymentCardActivity
import pl.bralenor.mka.imka.ui.lanriTra.DisplayLanriTraActivity
import pl.bralenor.mka.imka.ui.planner.PlannerTicketsForJourneyActivity
import pl.bralenor.mka.imka.ui.spp.ParkingZoneActivity
import app.dialog.ButtonDialog
import app.discount.sheet.ParkingTimeSheet
import app.parking.ui.ParkingTimeFragment

/** Click listener that forwards the click to [target], choosing the action by [kind]. */
class ClickHandler(@JvmField val target: Any, @JvmField val kind: Int) : View.OnClickListener {
    /**
     * The clicked view v is not used; only kind and target decide the action. The target must be
     * an instance of the class cast in the branch for its kind. Otherwise the cast throws
     * ClassCastException when the click happens, not when the handler is built.
     */
    override fun onClick(v: View?) {
        when (kind) {
            13 -> {
                val dialog = target as DiscountBottomSheet
                // If the sheet is no longer attached, context is null and let yields null. The
                // safe call then skips show, so the click does nothing.
                dialog.context?.let {
                    InfoDialog(it, "", dialog.getString(R.string.free_travel_info))
                }?.show()
            }

            14 ->
                (target as TrainsStopBottomSheet).dismiss()

            // Kind 15 looks up company invoice data for the tax number typed in the fragment. The
            // number is read once, before the connection check.
            15 -> {
                val fragment = target as CompanyInvoiceFragment
                val activity = fragment.activity as BillingSettingsActivity
                val taxNumber = fragment.nip?.text.toString()
                // With no connection the branch ends here silently, without blocking the UI or
                // sending anything.
                if (NetworkChecker.isConnected(activity)) {
                    activity.blockUI(activity.findCachedViewById(ViewIds.progressbar) as RelativeLayout)
                    val viewModel = activity.getBillingViewModel()
                    // the service expects the tax number without dashes
                    val request = GetInvoiceDataGUSRequest(StringUtils.replace(taxNumber, "-", ""))
                    // Every input to the call comes from the billing view model that the hosting
                    // activity exposes.
                    val authorizeApplication: AuthorizeApplication = viewModel.authorizeApplication
                    val httpServices = viewModel.httpServices
                    val errorMsg = viewModel._errorMsg
                    val companyInvoice = viewModel.companyInvoice
                    // The same JSON string is used twice: as the call body, and as input to
                    // buildAuthorizeUrlChecked. That method also takes the codec, the request name
                    // and the keyComms string, and its result is the URL argument of
                    // createApiCall.
                    val json = JsonSerializer().toJson(request)
                    val codec = RequestCodec.defaultInstance
                    val keyComms = authorizeApplication.keyComms.toString()
                    val requestName = RequestName.getInvoiceDataGUS
                    // enqueue runs the call asynchronously, so onClick returns at once. The
                    // response is handled by ApiCallback, which gets the activity and the view
                    // model's _errorMsg and companyInvoice holders.
                    RequestFactory.createApiCall(
                        authorizeApplication,
                        requestName,
                        json,
                        RequestFactory.buildAuthorizeUrlChecked(authorizeApplication, json, "requestTemp", codec, requestName, json, keyComms),
                        httpServices
                    ).enqueue(ApiCallback(activity, errorMsg, companyInvoice, 0))
                }
            }

            16 -> {
                val fragment = target as ParkingTimeFragment
                // Current time in the Europe/Warsaw zone. Example: if startTime is 10:00 and now
                // is 10:05, after returns true and startTime becomes this 10:05 instance; a
                // startTime of 10:30 is kept.
                val cal: Calendar = Calendar.getInstance(TimeZone.getTimeZone("Europe/Warsaw"))
                // a start time already in the past is moved to now
                if (cal.after((fragment.activity as ParkingZoneActivity).getViewModel().startTime)) {
                    (fragment.activity as ParkingZoneActivity).getViewModel().startTime =
                        cal
                }
                // The sheet starts with a custom value of 30 and reports back to the fragment,
                // which is set as its listener.
                val timeSheet: ParkingTimeSheet = ParkingTimeSheet()
                timeSheet.customTimeValue = 30
                timeSheet.listener = fragment
                // The sheet is shown under the tag time only while the fragment still has an
                // activity; otherwise it is never shown.
                fragment.activity?.supportFragmentManager?.let { timeSheet.show(it, "time") }

            }

            17 ->
                (target as AddPaymentCardActivity).dismissPermissionDialog()

            // errorDialog may be null; the safe call then skips it, and the activity finishes
            // either way.
            18 -> {
                val activity = target as ScanTextActivity
                activity.errorDialog?.dismiss()
                activity.finish()
            }

            20 ->
                (target as RalleVexHarvestedActivity).permissionDialog?.dismiss()

            // Same pattern as kind 18, applied to the video player screen.
            21 -> {
                val activity = target as VideoActivityExoPlayer
                activity.errorDialog?.dismiss()
                activity.finish()
            }

            22 ->
                (target as DisplayLanriTraActivity).finish()

            // Kinds 10, 11 and 12 each dismiss the dialog passed as target.
            10 ->
                (target as InfoDialog).dismiss()

            11 ->
                (target as ButtonDialog).dismiss()

            12 ->
                (target as ServerErrorDialog).dismiss()

            19 ->
                (target as TransportLocationDetailsActivity).moveCameraToTarget()

            // Kinds 23 to 26 call dismissPermissionDialog on one of the login and activation
            // screens.
            23 ->
                (target as LoginImkaFullActivity).dismissPermissionDialog()

            24 ->
                (target as ActiveByMKAActivity).dismissPermissionDialog()

            25 ->
                (target as LogInByMailActivity).dismissPermissionDialog()

            26 ->
                (target as SetPinActivity).dismissPermissionDialog()

            // The dialog is dismissed before InsertCodeActivity starts. SetPinAndMailActivity is
            // not finished, so it stays beneath the new screen.
            27 -> {
                val activity = target as SetPinAndMailActivity
                activity.dialog.dismiss()
                // The extras are the view model's activation request and the mail typed into the
                // et_entry_mail field, read as text at click time.
                val intent = Intent(activity, InsertCodeActivity::class.java)
                    .putExtra("activate_application_request", activity.getViewModel().activationRequest)
                    .putExtra("mail", (activity.getCachedView(ViewIds.et_entry_mail) as KeyboardEditText).text.toString())
                activity.startActivity(intent)
            }

            // Any kind without its own branch, including 0 to 9 and anything above 28, falls to
            // the else case below. That case expects a PlannerTicketsForJourneyActivity target.
            28 ->
                (target as IxvaToListActivity).errorDialog?.dismiss()

            else ->
                (target as PlannerTicketsForJourneyActivity).permissionDialog?.dismiss()
        }
    }
}

