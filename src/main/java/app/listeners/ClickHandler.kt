package app.listeners

import android.content.Intent
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.RelativeLayout

import com.facebook.login.DeviceAuthDialog

import java.util.Calendar
import java.util.TimeZone

import pl.bralenor.mka.imka.R
import pl.bralenor.mka.imka.entity.AuthorizeApplication
import pl.bralenor.mka.imka.enum_.RequestName
import pl.bralenor.mka.imka.request.billing.GetInvoiceDataGUSRequest
import pl.bralenor.mka.imka.ui.AddPaymentCardActivity
import pl.bralenor.mka.imka.ui.ScanTextActivity
import pl.bralenor.mka.imka.ui.TransportLocationDetailsActivity
import pl.bralenor.mka.imka.ui.ralleVex.RalleVexHarvestedActivity
import pl.bralenor.mka.imka.ui.ralleVex.VideoActivityExoPlayer
import pl.bralenor.mka.imka.ui.lanriTra.DisplayLanriTraActivity
import pl.bralenor.mka.imka.ui.login.LoginImkaFullActivity
import pl.bralenor.mka.imka.ui.login.imkaLightActivation.ActiveByMKAActivity
import pl.bralenor.mka.imka.ui.login.imkaLightActivation.InsertCodeActivity
import pl.bralenor.mka.imka.ui.login.imkaLightActivation.LogInByMailActivity
import pl.bralenor.mka.imka.ui.login.imkaLightActivation.SetPinActivity
import pl.bralenor.mka.imka.ui.login.imkaLightActivation.SetPinAndMailActivity
import pl.bralenor.mka.imka.ui.ixvaTo.IxvaToListActivity
import pl.bralenor.mka.imka.ui.planner.PlannerTicketsForJourneyActivity
import pl.bralenor.mka.imka.ui.purchaseHistory.BillingSettingsActivity
import pl.bralenor.mka.imka.ui.spp.ParkingZoneActivity
import pl.bralenor.mka.imka.util.KeyboardEditText

import app.dialog.ButtonDialog
import app.dialog.InfoDialog
import app.dialog.ServerErrorDialog
import app.discount.sheet.DiscountBottomSheet
import app.discount.sheet.ParkingTimeSheet
import app.discount.sheet.TrainsStopBottomSheet
import app.invoice.CompanyInvoiceFragment
import app.parking.ui.ParkingTimeFragment
import app.api.callback.ApiCallback
import appevents.EventTracker
import crashshield.CrashShield
import ids.ViewIds
import com.google.gson.Gson as JsonSerializer
import network.NetworkChecker
import payment.WaitingPaymentListener
import player.ExoPlayerImpl
import receipt.PaymentReceiptDialog
import requests.RequestFactory
import security.RequestCodec
import strings.StringUtils
import trackselection.ParametersBuilder

/** Click listener that forwards the click to [target], choosing the action by [kind]. */
class ClickHandler(@JvmField val target: Any, @JvmField val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Each kind fixes the type that target must have. A mismatched pair throws
        // ClassCastException at the cast, outside any catch.
        when (kind) {
            0 -> {
                val view = target as ActionView
                // The class-level check runs first, so once ActionView is flagged as crashing,
                // every later click is dropped and no listener is called.
                if (CrashShield.isObjectCrashing(ActionView::class.java)) return
                try {
                    val context = view.context
                    // Event logging has its own guard and catch, so a logging failure is reported
                    // against this view only and the click still reaches the listeners below.
                    if (!CrashShield.isObjectCrashing(view)) {
                        try {
                            val tracker = EventTracker(context, null)
                            val eventName = view.label
                            if (FeatureFlags.isAutoLogEnabled()) {
                                tracker.logImplicitEvent(eventName, null)
                            }
                        } catch (t: Throwable) {
                            CrashShield.handleCrash(view, t)
                        }
                    }
                    // A listener set on the view takes precedence. The default listener runs only
                    // when none is set, and nothing runs when both are null.
                    val listener = view.onClickListener
                    if (listener != null) {
                        listener.onClick(v)
                    } else {
                        view.defaultOnClickListener?.onClick(v)
                    }
                } catch (t: Throwable) {
                    // A throw from either listener is reported against the whole class, which
                    // makes the check above skip all later clicks.
                    CrashShield.handleCrash(ActionView::class.java, t)
                }
            }
            1 ->
                (target as WaitingPaymentListener).cancel()

            2 ->
                (target as DeviceAuthDialog).r0()

            3 -> {
                val dialog = target as PaymentReceiptDialog
                // Same pattern as kind 0: once the class is flagged, clicks are ignored, and a
                // throw from handleClick flags it.
                if (CrashShield.isObjectCrashing(PaymentReceiptDialog::class.java)) return
                try {
                    dialog.handleClick()
                } catch (e: Throwable) {
                    CrashShield.handleCrash(PaymentReceiptDialog::class.java, e)
                }
            }

            4 -> {
                val listener = target as com.google.android.exoplayer2.ui.b0_2
                // Without a player nothing is changed and the popup stays open.
                if (listener.g.g1 != null) {
                    val selector = (listener.g.g1 as ExoPlayerImpl).getTrackSelectionParameters()
                    // The builder starts from the current parameters, so only the overrides of
                    // type 1 and that type's enabled state change.
                    val builder = ParametersBuilder(selector)
                    builder.clearOverridesOfType(1)
                    builder.enableTrackType(1)
                    (listener.g.g1 as ExoPlayerImpl).setTrackSelectionParameters(builder.build())
                    (listener.g.h0.f as Array<String>)[1] =
                        listener.g.resources.getString(com.google.android.exoplayer2.ui.u_2.exo_track_selection_auto)
                    // The popup is closed only after the new parameters have been applied and the
                    // label at index 1 has been reset.
                    listener.g.m0.dismiss()
                }
            }

            5 -> {
                val listener = target as com.google.android.exoplayer2.ui.h0_2
                val controlView = listener.w0
                // Only results 0 and 1 pick an adapter. Any other value closes the popup and
                // returns before anything is shown.
                val adapter: androidx.recyclerview.widget.m0_2 = when (listener.e()) {
                    0 -> controlView.i0
                    1 -> controlView.k0
                    else -> {
                        controlView.m0.dismiss()
                        return
                    }
                }
                // B0 is asserted non-null here, so a null throws NullPointerException.
                controlView.e(adapter, controlView.B0!!)
            }

            6 -> {
                val listener = target as com.google.android.exoplayer2.ui.b0_2
                if (listener.g.g1 != null) {
                    val selector = (listener.g.g1 as ExoPlayerImpl).getTrackSelectionParameters()
                    // Only the type 3 overrides and the ignored selection flags change; all other
                    // current parameters carry over.
                    val builder = ParametersBuilder(selector)
                    builder.clearOverridesOfType(3)
                    builder.ignoredTextSelectionFlags = -3
                    (listener.g.g1 as ExoPlayerImpl).setTrackSelectionParameters(builder.build())
                    listener.g.m0.dismiss()
                }
            }

            7 -> {
                val listener = target as com.google.android.material.textfield.c_2
                // With no edit text, neither the text is cleared nor q called.
                listener.i?.let {
                    it.text?.clear()
                    listener.q()
                }
            }

            8 -> (target as com.google.android.material.textfield.i_2).u()

            9 -> {
                val listener = target as com.google.android.material.textfield.q_2
                var selection: Int
                listener.f?.let {
                    // The cursor position is read before the transformation method is swapped,
                    // because the swap can move the cursor.
                    selection = it.selectionEnd
                    val hasPasswordTransformation = listener.f != null && listener.f.transformationMethod is PasswordTransformationMethod
                    // Toggles the state: password masking is removed when present and applied
                    // otherwise.
                    listener.f.transformationMethod = if (hasPasswordTransformation)  null else PasswordTransformationMethod.getInstance()
                    // selectionEnd is -1 when there is no selection, and then nothing is restored.
                    if (selection >= 0) {
                        listener.f.setSelection(selection)
                    }
                    listener.q()
                }
            }
            10 ->
                (target as InfoDialog).dismiss()

            11 ->
                (target as ButtonDialog).dismiss()

            12 ->
                (target as ServerErrorDialog).dismiss()

            13 -> {
                val dialog = target as DiscountBottomSheet
                // When the sheet is detached its context is null and no dialog is shown.
                dialog.context?.let {
                    InfoDialog(it, "", dialog.getString(R.string.free_travel_info))
                }?.show()
            }

            14 ->
                (target as TrainsStopBottomSheet).dismissSheet()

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
            19 ->
                (target as TransportLocationDetailsActivity).moveCameraToTarget()

            20 ->
                (target as RalleVexHarvestedActivity).permissionDialog?.dismiss()

            21 -> {
                val activity = target as VideoActivityExoPlayer
                activity.errorDialog?.dismiss()
                activity.finish()
            }
            22 ->
                (target as DisplayLanriTraActivity).finish()

            23 ->
                (target as LoginImkaFullActivity).dismissPermissionDialog()

            24 ->
                (target as ActiveByMKAActivity).dismissPermissionDialog()

            25 ->
                (target as LogInByMailActivity).dismissPermissionDialog()

            26 ->
                (target as SetPinActivity).dismissPermissionDialog()

            27 -> {
                val activity = target as SetPinAndMailActivity
                // The dialog is closed before the next screen starts. The activation request and
                // the typed mail are passed as extras.
                activity.customDialogClass.dismiss()
                val intent = Intent(activity, InsertCodeActivity::class.java)
                    .putExtra("activate_application_request", activity.getViewModel().activateApplicationRequest)
                    .putExtra("mail", (activity.findCachedViewById(ViewIds.et_entry_mail) as KeyboardEditText).text.toString())
                activity.startActivity(intent)
            }

            28 ->
                (target as IxvaToListActivity).errorDialog?.dismiss()

            else ->
                (target as PlannerTicketsForJourneyActivity).permissionDialog?.dismiss()
        }
    }
}
