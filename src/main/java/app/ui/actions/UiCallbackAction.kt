/*
 * Handles callback results for several screens, choosing the behaviour by apparentWidth and
 * casting target, extra and the argument to the types that behaviour needs. The behaviours are
 * forwarding a login activity result, redrawing a route preview on a map, moving a wizard to its
 * next step, or closing a screen after its info dialog. A mismatch between apparentWidth and those
 * types fails at the cast with a ClassCastException.
 */
package app.ui.actions

import android.app.Activity
import android.app.Dialog
import android.content.Context

import androidx.activity.result.ActivityResult
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity

import com.facebook.login.t_2

import kotlin.jvm.internal.Ref

import pl.bralenor.mka.imka.enum_.TransportType
import pl.bralenor.mka.imka.ui.planner.PlannerVehiclePreviewActivity
import pl.bralenor.mka.imka.ui.wizard.BaseWizardActivity

import com.facebook.internal.CallbackManagerImpl
import app.dialog.InfoDialog
import com.google.android.gms.maps.GoogleMap as Handle
import app.stops.wizard.CdmWizardViewModel as WizardStep

/**
 * One-argument callbacks of several screens, chosen by [apparentWidth];
 * [target] and [extra] hold what the chosen callback works on.
 */
class UiCallbackAction(
    val target: Any,
    val apparentWidth: Int,
    val extra: Any,
) : Function1<Any?, Unit> {
    /**
     * Only the values 2, 4 and 5 have their own branch; every other value takes the
     * dismiss-and-finish path.
     */
    override fun invoke(p1: Any?) {
        when (apparentWidth) {
            2 -> {
                val result = p1 as ActivityResult
                // A successful result is passed on together with the Login request code from
                // CallbackManagerImpl, the result code and the data. Any other result code
                // finishes the activity held in extra.
                if (result.resultCode == Activity.RESULT_OK) {
                    (target as t_2).d0().i(CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode(), result.resultCode, result.data)
                } else {
                    (extra as FragmentActivity).finish()
                }
            }

            4 -> {
                (target as Handle).clear()
                val previewActivity = extra as PlannerVehiclePreviewActivity
                // At most one stop, the oldest at index 0, is dropped per call; for example, five
                // stops become four.
                if (previewActivity.viewModel.stops.size > 3) {
                    previewActivity.viewModel.stops.removeAt(0)
                }
                val adapter = previewActivity.stagesAdapter
                val inputList = previewActivity.viewModel.stops
                // The adapter's own list is refilled with the stops rather than replaced by them,
                // and the whole list is then redrawn.
                adapter.items.clear()
                adapter.items.addAll(inputList)
                adapter.notifyDataSetChanged()
                previewActivity.viewModel.drawRoute(previewActivity, target as Handle)
                previewActivity.viewModel.updateMarkers(previewActivity, target as Handle)
                // Journey statistics are bound only for train transport.
                if (previewActivity.viewModel.getTransportClusterItem().transportType == TransportType.TRAIN) {
                    previewActivity.bindJourneyStats()
                }
            }

            5 -> {
                @Suppress("UNCHECKED_CAST")
                val list = p1 as List<Nothing>
                val wizardActivity = target as BaseWizardActivity
                // The progress bar is released first. The list from the callback and the step held
                // in extra then go to the next wizard step.
                wizardActivity.unBlockUI(wizardActivity.progressBar)
                (target as BaseWizardActivity).navigateToNextStep(extra as WizardStep, list, true, true)
            }

            else -> {
                // target wraps an optional InfoDialog, which is dismissed when present. The
                // activity held in extra is finished afterwards.
                val dialog: Dialog? = (target as Ref.ObjectRef<*>).element as InfoDialog?
                dialog?.dismiss()
                val context = extra as Context?
                (context as AppCompatActivity).finish()
            }
        }
    }
}
