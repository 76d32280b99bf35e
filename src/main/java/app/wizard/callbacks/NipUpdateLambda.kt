/*
 * Runs one of two callbacks for the payment type screen, chosen by the selector. Selector 0 takes
 * an updated Nip, closes the edit dialog, unblocks the UI and hides the keyboard. It then writes
 * the new number into the pending request steps, the response steps and the adapter's step, each
 * found by the step's old value. Any other selector clears the progress overlay and passes control
 * to the activity's email update handler.
 */
package app.wizard.callbacks

import android.content.Context
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.RelativeLayout
import kotlin.jvm.internal.Lambda
import pl.bralenor.mka.imka.entity.Nip
import pl.bralenor.mka.imka.enum_.LevelType
import pl.bralenor.mka.imka.ui.wizard.ChosePaymentTypeActivity
import resources.ViewIds

class NipUpdateLambda(val activity: ChosePaymentTypeActivity, val selector: Int) : Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(o: Any?) {
        // The selector picks which of the shared callbacks this instance runs
        when (selector) {
            0 -> {
                val result = o as Nip
                activity.nipEditDialog?.dismiss()
                activity.unBlockUI(null)
                val imm =
                        activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                val view = activity.currentFocus
                if (view != null
                    && view.windowToken != null
                    && EditText::class.java.isAssignableFrom(
                        view.javaClass
                    )
                ) {
                    imm.hideSoftInputFromWindow(view.windowToken, 0)
                } else {
                    activity.window.setSoftInputMode(
                            WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
                    )
                }
                // Matching on the step's current value has to happen here, before that value is
                // overwritten below. The request and response copies get the number without
                // dashes, so "123-456-78-90" becomes "1234567890".
                for (op in activity.viewModel.singleRequest.opSteps) {
                    op?.steps?.filter {
                        it.level == LevelType.NIP_NUMBER.value
                                && it.value == result.stepValue?.value
                    }
                            ?.forEach {
                                it.value = result.nip?.replace("-", "")
                            }
                }
                activity.viewModel.responseSteps.filter {
                    // Only the first item of each NIP response step is compared and replaced.
                    it != null && it.level == LevelType.NIP_NUMBER.value && it.items != null && it.items!![0]?.value == result.stepValue?.value
                }
                        .forEach {
                            it?.items?.get(0)?.value = (result.nip?.replace("-", ""))
                        }
                val index = result.stepValue?.let { activity.stepsAdapter?.steps?.indexOf(it) }

                index?.let {
                    // Unlike the request and response copies, the displayed step keeps the number
                    // as entered, dashes included.
                    result.stepValue.value = result.nip
                    activity.stepsAdapter?.e(it)
                }
            }
            else -> {
                activity.unBlockUI(activity.findCachedViewById(ViewIds.progressbar) as RelativeLayout?)
                activity.onEmailUpdated()
            }
        }
    }

}
