/*
 * Callbacks run when wizard steps or train stops finish loading for StopSelectionFragment; all of
 * them cast the fragment's activity to OperatorTypeSelectionActivity. A successful step load
 * rebuilds the operator view model's step list, sets the current product id, and shows the items.
 * A step-load error only hides the loading indicator. A stop load stores the stops and opens the
 * stop-selection dialog only when a step item request is pending.
 */
package app.dalnenex

import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import app.injection2.PaymentUtils as ListUtils
import pl.bralenor.mka.imka.entity.ErrorMsg
import pl.bralenor.mka.imka.entity.TrainStop
import pl.bralenor.mka.imka.response.wizard.CDMWizzardStepResponse
import pl.bralenor.mka.imka.ui.wizard.BaseWizardActivity
import pl.bralenor.mka.imka.ui.wizard.OperatorTypeSelectionActivity

class WizardStepsLoadedCallback(val fragment: StopSelectionFragment) : Function1<List<CDMWizzardStepResponse>?, Unit> {
    override fun invoke(steps: List<CDMWizzardStepResponse>?) {
        (fragment.activity as OperatorTypeSelectionActivity).isLoading = false
        // steps!! throws on a null list. operatorSteps is rebuilt only when more than one step
        // arrives; with one step the previous operatorSteps stays unchanged.
        if (steps!!.size > 1) {
            fragment.getOperatorTypeViewModel().operatorSteps = BaseWizardActivity.buildStepValues(steps, fragment.getOperatorTypeViewModel())
            // steps already known to the activity go in front
            fragment.getOperatorTypeViewModel().operatorSteps.addAll(0, (fragment.activity as OperatorTypeSelectionActivity).getViewModel().operatorSteps)
        }
        // currentProductId is the level of the step that getListItemFromEndOf returns for argument
        // 1; a null result sets it to null.
        fragment.getOperatorTypeViewModel().currentProductId = (ListUtils.getListItemFromEndOf(steps, 1) as CDMWizzardStepResponse?)?.level
        (fragment.activity as OperatorTypeSelectionActivity).hideLoading()
        // The list must actually be an ArrayList, or this cast throws.
        fragment.showStepItems(steps as ArrayList<CDMWizzardStepResponse?>)
    }
}

/**
 * The error itself is ignored; only the loading indicator is hidden.
 */
class StepsErrorCallback(val fragment: StopSelectionFragment) : Function1<ErrorMsg?, Unit> {
    override fun invoke(error: ErrorMsg?) {
        (fragment.activity as OperatorTypeSelectionActivity).hideLoading()
    }
}

class StepsLoadedCallback(val fragment: StopSelectionFragment) : Function1<List<TrainStop>?, Unit> {
    override fun invoke(steps: List<TrainStop>?) {
        // The progress bar is hidden and touch is restored even when no dialog follows.
        fragment.progressBar.visibility = View.GONE
        (fragment.activity as OperatorTypeSelectionActivity).window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        // With no pending stepItemRequest the loaded stops are dropped, and mergedStops is left as
        // it was.
        fragment.getOperatorTypeViewModel().stepItemRequest?.let {
            fragment.getSelectStopsViewModel().mergedStops = steps as ArrayList<TrainStop>
            (fragment.activity as OperatorTypeSelectionActivity).showStopSelectDialog(fragment.activity as AppCompatActivity, fragment.getSelectStopsViewModel(), arrayListOf(), fragment, it, fragment.getOperatorTypeViewModel().currentProductId)
        }
    }
}
