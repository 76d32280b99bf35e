/*
 * No-argument function objects bound to a StopSelectionFragment. Each reads and writes the
 * fragment's operator-type view model and then moves the wizard on. The two wizard actions first
 * write items into the last response step and, when the network is available, build
 * selectedStepValue from that step before sending or proceeding. The other objects open the line
 * chooser, clear the line filter, or load operator steps. All but the filter reset cast the
 * activity to OperatorTypeSelectionActivity.
 */
package app.dalnenex

import android.content.Context
import app.ticket.ui.TicketUiHelper as LineChooser
import network.NetworkChecker
import app.work.WorkUtils
import pl.bralenor.mka.imka.entity.StepValue
import pl.bralenor.mka.imka.response.wizard.CDMWizzardStepResponse
import pl.bralenor.mka.imka.ui.wizard.OperatorTypeSelectionActivity
import pl.bralenor.mka.imka.ui.wizard.newTicket.NewTicketWizardActivity

class WizardActionRunnable(private val fragment: StopSelectionFragment): () -> Unit {
    override fun invoke() {
        // apply lets the fragment's members, such as progressBar and the view models, be used
        // without a qualifier.
        fragment.apply {
            (activity as OperatorTypeSelectionActivity).setProgressBar(progressBar)
            // The planner is enabled here and disabled again by SelectRouteWizardActionRunnable.
            getOperatorTypeViewModel().isPlannerEnabled = true
            // The fragment's stepItems are written into the step that WorkUtils.getFromEnd returns
            // for offset 1; if that step is null, nothing is written.
            val lastValidStep = WorkUtils.getFromEnd(
                    getOperatorTypeViewModel().responseSteps, 1,
                    getOperatorTypeViewModel().responseSteps
            ) as CDMWizzardStepResponse?
            lastValidStep?.items = getOperatorTypeViewModel().stepItems
            // singleRequest is copied into nextStepRequest3 before either branch runs.
            getOperatorTypeViewModel().nextStepRequest3 = getOperatorTypeViewModel().singleRequest

            // The step is looked up again after the items were set. With one item, that item is
            // sent directly; with, for example, three items, the next wizard activity opens
            // instead.
            val lastStep = WorkUtils.getFromEnd(
                    getOperatorTypeViewModel().responseSteps, 1,
                    getOperatorTypeViewModel().responseSteps
            ) as CDMWizzardStepResponse?
            // a step with a single item is sent right away
            if (lastStep?.items?.size == 1) {
                // Without a network connection the single-item path does nothing: no progress is
                // shown and no request is sent.
                if(NetworkChecker.isNetworkAvailable(activity as Context)) {
                    showProgress()
                    // The value combines currentProductId, the step title, and the first item's
                    // label from the last response step. An empty responseSteps list or a null
                    // last entry throws here.
                    getOperatorTypeViewModel().
                    selectedStepValue = StepValue(
                            getOperatorTypeViewModel().currentProductId,
                            (WorkUtils.getFromEnd(
                                    getOperatorTypeViewModel().responseSteps, 1,
                                    getOperatorTypeViewModel().responseSteps
                            ) as CDMWizzardStepResponse?)?.title,
                            getOperatorTypeViewModel().responseSteps[getOperatorTypeViewModel().responseSteps.size - 1]!!.items?.get(0)?.label
                    )
                    // The same first item is sent together with the step's level, singleRequest
                    // and transactionState.
                    getOperatorTypeViewModel().sendGoNextStep(
                            activity as Context,
                            getOperatorTypeViewModel().responseSteps[getOperatorTypeViewModel().responseSteps.size - 1]!!.items?.get(0),
                            getOperatorTypeViewModel().responseSteps,
                            (WorkUtils.getFromEnd(
                                    getOperatorTypeViewModel().responseSteps,
                                    1,
                                    getOperatorTypeViewModel().responseSteps) as CDMWizzardStepResponse?)?.level,
                            getOperatorTypeViewModel().singleRequest,
                            getOperatorTypeViewModel().transactionState
                    )
                }
            } else {
                (activity as OperatorTypeSelectionActivity).openNextStep(NewTicketWizardActivity::class.java,
                        getOperatorTypeViewModel().responseSteps, getOperatorTypeViewModel(), getOperatorTypeViewModel().selectedProductIndex, false)
            }

        }
    }
}


class SelectRouteWizardActionRunnable(private val fragment: StopSelectionFragment): () -> Unit {
    override fun invoke() {
        fragment.apply {
            (activity as OperatorTypeSelectionActivity).setProgressBar(progressBar)
            (getOperatorTypeViewModel().responseSteps[getOperatorTypeViewModel().responseSteps.size - 1] as CDMWizzardStepResponse?)?.items = getOperatorTypeViewModel().selectedItems
            if(NetworkChecker.isNetworkAvailable(activity as Context)) {
                showProgress()
                // The label comes from the first selected item, because the items were just
                // replaced.
                getOperatorTypeViewModel().selectedStepValue = StepValue("",
                        (getOperatorTypeViewModel().responseSteps[getOperatorTypeViewModel().responseSteps.size - 1] as CDMWizzardStepResponse?)?.title,
                        getOperatorTypeViewModel().responseSteps[getOperatorTypeViewModel().responseSteps.size - 1]!!.items?.run {
                            get(0)?.label
                        })
                // Route stops are saved before the planner is turned off and navigation starts.
                getSelectStopsViewModel().saveRouteStops()
                getOperatorTypeViewModel().isPlannerEnabled = false
                // selectedStart becomes the title of the last contract step, or null when
                // contractSteps is null.
                getOperatorTypeViewModel().selectedStart =
                        getOperatorTypeViewModel().contractSteps?.let { (it[getOperatorTypeViewModel().contractSteps!!.size - 1] as CDMWizzardStepResponse?)?.title }
                // The wizard proceeds only when stopsAdapter is non-null; otherwise the steps
                // above still take effect but no navigation happens.
                stopsAdapter?.let {
                    (it.g as MutableList<*>).clear()
                    getOperatorTypeViewModel().proceedToNextStep(activity as androidx.fragment.app.FragmentActivity, getOperatorTypeViewModel().transactionState)
                }
            }
        }
    }
}

class ChooseLineRunnable(private val fragment: StopSelectionFragment): () -> Unit {
    override fun invoke() {
        fragment.apply {
            val context = activity as Context
            (activity as OperatorTypeSelectionActivity).setProgressBar(progressBar)
            // The chooser receives the fragment's progressBar and chooseLineViewModel; the
            // activity's progress bar is set to the same view first.
            LineChooser.openLineChooser(activity as androidx.fragment.app.FragmentActivity, progressBar, chooseLineViewModel)
        }
    }
}

/**
 * Resetting the filter text to empty clears any line search that depends on it.
 */
class ClearSearchFilterRunnable(private val fragment: StopSelectionFragment): () -> Unit {
    override fun invoke() {
        fragment.etFilerLine.setText("")
    }

}

class LoadOperatorStepsRunnable(private val fragment: StopSelectionFragment): () -> Unit {
    override fun invoke() {
        fragment.apply {
            // operatorId becomes null if the organizer operator or its item is missing.
            chooseLineViewModel.operatorId = getOperatorTypeViewModel().
            organizatorOperator?.operatorsItem?.id
            // As in WizardActionRunnable, singleRequest is copied into nextStepRequest3 before
            // navigating with the current response steps.
            getOperatorTypeViewModel().nextStepRequest3 = getOperatorTypeViewModel().singleRequest
            (activity as OperatorTypeSelectionActivity).navigateToNextStep(getOperatorTypeViewModel(), getOperatorTypeViewModel().responseSteps, false, false)
        }
    }
}
