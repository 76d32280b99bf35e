/*
 * Drives one screen of a step-by-step wizard inside OperatorTypeSelectionActivity, keeping the
 * wizard state in a shared CdmWizardViewModel. On a fresh start for a non-light account it asks
 * the view model for the first operator step in the background; on recreation it restores the
 * collected steps and request from the saved bundle and redraws them. bindItems turns the last
 * collected step into either a single tappable holder or a list driven by WizardStepAdapter2. A
 * tap comes back through onStepSelected, which either opens a date-range picker or sends the
 * next-step request. Errors reported by the view models are shown as dialogs stored on the
 * activity.
 */
package app.dalnenex

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.discount.sheet.BaseBottomSheetFragment
import kotlinx.android.synthetic.main.fragment_period_wizard.view.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import listutil.getListItemFromEndOf
import network.checkNetwork
import pl.bralenor.mka.imka.R
import pl.bralenor.mka.imka.enum_.LevelType
import pl.bralenor.mka.imka.enum_.TransactionType
import pl.bralenor.mka.imka.response.wizard.CDMWizzardStepItemResponse
import pl.bralenor.mka.imka.response.wizard.CDMWizzardStepResponse
import pl.bralenor.mka.imka.ui.wizard.BaseWizardActivity
import pl.bralenor.mka.imka.ui.wizard.OperatorTypeSelectionActivity
import calendar.CalendarUtils
import app.transport.wizard.StepListener
import app.transport.wizard.WizardStepAdapter2
import app.ui.DatePickerCallback
import wizardutil.parseCalendarLocal
import wizardutil.setDebouncedClickListener
import wizardutil.showDatePickerWithRange
import app.stops.wizard.CdmWizardViewModel
import app.stops.wizard.ChooseLineViewModel
import java.util.Date

class DalneNexFragment : BaseBottomSheetFragment(), StepListener, DatePickerCallback {
    /**
     * Not assigned here, so it must be set before onCreateView runs, or the first access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var operatorTypeSelectionViewModel: CdmWizardViewModel
    lateinit var listAdapter: ChooseLineViewModel

    lateinit var itemList: RecyclerView
    lateinit var progressBar: RelativeLayout
    lateinit var viewHolderWhole: ConstraintLayout
    lateinit var viewHolderIcon: TextView
    lateinit var viewHolderText: TextView
    lateinit var noResultsMsg: TextView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view: View = inflater.inflate(R.layout.fragment_period_wizard, container, false)

        itemList = view.item_list
        view.step_list
        // The progress indicator belongs to the activity, not to the inflated layout, so blocking
        // and unblocking covers the whole activity.
        progressBar = (activity as OperatorTypeSelectionActivity).progressBar as RelativeLayout
        viewHolderWhole = view.view_holder_item
        viewHolderIcon = view.view_holder_icon
        viewHolderText = view.view_holder_text
        noResultsMsg = view.no_results_msg

        // Loads the organizer and operator, and copies the activity's operator steps, before any
        // request below reads them.
        refreshOperator()
        operatorTypeSelectionViewModel.pendingStep = operatorTypeSelectionViewModel.operatorId

        if (savedInstanceState == null) {
            // An account without a known light flag is treated as light
            if (!(operatorTypeSelectionViewModel.account?.isLight ?: true)) {
                // Loading starts only on a fresh creation, and only for accounts whose isLight
                // flag is explicitly false.
                val activityContext = activity as Context
                if (checkNetwork(activityContext, false)) {
                    (activity as OperatorTypeSelectionActivity).isLoadingOperator = true
                    (activity as OperatorTypeSelectionActivity).setProgressBar(progressBar)
                    (activity as OperatorTypeSelectionActivity).window.setFlags(
                        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                    )
                    // The view model and the error holder are read on the main thread before the
                    // launch, so the IO coroutine does not reach into the activity.
                    val viewModel = operatorTypeSelectionViewModel
                    val errorMsg = (activity as OperatorTypeSelectionActivity).baseViewModel.errorMsg
                    // FLAG_NOT_TOUCHABLE, set just above, keeps the window from taking input while
                    // this request runs on the IO dispatcher.
                    CoroutineScope(Dispatchers.IO).launch {
                        viewModel.nextStepWithOperator(
                            TransactionType.NEW_TICKET,
                            activityContext,
                            errorMsg
                        )
                    }
                }
            }
        } else {
            // Restores under the same keys that onSaveInstanceState writes ("responses",
            // "request", "currentLevel"); a missing "request" reads back as null. A restored
            // wizard is never on its first step.
            operatorTypeSelectionViewModel.summaryItems = savedInstanceState.getParcelableArrayList("responses")
            operatorTypeSelectionViewModel.isFirstStep = false
            operatorTypeSelectionViewModel.multiRequest = savedInstanceState.getParcelable("request")
            operatorTypeSelectionViewModel.currentProductId = savedInstanceState.getString("currentLevel")
            bindItems()
        }
        BaseWizardActivity.bindViewModel(activity as OperatorTypeSelectionActivity,
            operatorTypeSelectionViewModel,
            progressBar
        )
        // The organizer's steps (nextStepWithOperator's answer) and the answers to the steps chosen here.
        operatorTypeSelectionViewModel.errorState.observe(viewLifecycleOwner) { WizardResultHandler(this, 1).invoke(it) }

        // Only Event.Message is acted on. The UI is unblocked first, so the dialog is not left
        // under a blocked screen. The dialog is stored on the activity so that
        // DalneNexClickListener can dismiss it.
        operatorTypeSelectionViewModel.errorResult.observe(viewLifecycleOwner, {
            when (it) {
                is Event.Message -> {
                    if ((requireActivity() as OperatorTypeSelectionActivity).blocked) {
                        (requireActivity() as OperatorTypeSelectionActivity).unblockUI(progressBar)
                    }

                    (requireActivity() as OperatorTypeSelectionActivity).errorDialog =
                        showError(
                                requireActivity(), it.message,
                            errorCode = (requireActivity() as OperatorTypeSelectionActivity).errorCode
                        )
                }
                else -> {

                }
            }
        })

        (activity as OperatorTypeSelectionActivity).baseViewModel.errorMsgLive.observe(
            viewLifecycleOwner
        ) {
            // Same handling for the activity's base view model, whose errorMsg holder was passed
            // to nextStepWithOperator above.
            when (it) {
                is Event.Message -> {
                    if ((requireActivity() as OperatorTypeSelectionActivity).blocked) {
                        (requireActivity() as OperatorTypeSelectionActivity).unblockUI(progressBar)
                    }
                    (requireActivity() as OperatorTypeSelectionActivity).errorDialog =
                        showError(
                            requireActivity(), it.message,
                            errorCode = (requireActivity() as OperatorTypeSelectionActivity).errorCode
                        )
                }
            }
        }

        return view
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // "items" is written here, but the restore branch in onCreateView reads only the other
        // keys.
        outState.putParcelableArrayList("items", operatorTypeSelectionViewModel.responseSteps)
        outState.putParcelableArrayList(
            "responses",
            operatorTypeSelectionViewModel.summaryItems as ArrayList<CDMWizzardStepResponse>?
        )
        // The request is written only when present, so restoring leaves multiRequest null if none
        // had been built yet.
        if (operatorTypeSelectionViewModel.multiRequest != null) {
            outState.putParcelable("request", operatorTypeSelectionViewModel.multiRequest)
        }
        outState.putString("currentLevel", operatorTypeSelectionViewModel.currentProductId)
    }

    /**
     * Called with the date picked from the range shown in onStepSelected. Needs a non-empty
     * summaryItems and a non-null multiRequest, or the !! and the index throw.
     */
    override fun onDateSet(date: Date) {
        // Shares the activity's list instance instead of copying it as refreshOperator does.
        operatorTypeSelectionViewModel.operatorSteps =
            (activity as OperatorTypeSelectionActivity).getViewModel().operatorSteps
        progressBar.visibility = View.VISIBLE

        // The current level is taken from the last collected step; for example, with three steps
        // it is the level of summaryItems[2].
        operatorTypeSelectionViewModel.currentProductId =
            operatorTypeSelectionViewModel.summaryItems!![operatorTypeSelectionViewModel.summaryItems!!.size - 1]?.level

        operatorTypeSelectionViewModel.buildNextStepRequest(
            date,
            activity as Context,
            operatorTypeSelectionViewModel.multiRequest!!,
            operatorTypeSelectionViewModel.errorState,
            operatorTypeSelectionViewModel.summaryItems,
            null
        )
    }


    /**
     * Clears the view model's list and refills it, keeping the same list instance instead of
     * assigning the activity's. Called from both onCreateView and onViewCreated.
     */
    fun refreshOperator() {
        operatorTypeSelectionViewModel.organizatorOperator =
            (activity as OperatorTypeSelectionActivity).loadOrganizatorAndOperator()
        operatorTypeSelectionViewModel.pendingStep = operatorTypeSelectionViewModel.organizatorOperator?.operatorsItem?.id
        operatorTypeSelectionViewModel.operatorSteps.clear()
        operatorTypeSelectionViewModel.operatorSteps.addAll((activity as OperatorTypeSelectionActivity).getViewModel().operatorSteps)


    }

    /**
     * Redraws from summaryItems. With null steps it only sets the holder's click listener.
     */
    fun bindItems() {
        val context = activity as Context
        if (operatorTypeSelectionViewModel.summaryItems != null) {

            val lastItem =
                operatorTypeSelectionViewModel.summaryItems!!.getListItemFromEndOf(1)

            // A null item or level becomes the string "null" and is tested like any other level.
            val lastLevel = lastItem?.level.toString()
            // A level such as "line_2" or "LINE" matches ignoring case and shows the single holder
            // instead of the list. PRICE also shows the holder, but with the zone icon and the
            // choose-ticket text.
            if (lastLevel.startsWith("LINE", true) || lastLevel == LevelType.PRICE.value) {

                viewHolderWhole.visibility = View.VISIBLE

                if (!lastLevel.startsWith("LINE", true))  {
                    viewHolderIcon.background = context.resources.getDrawable(R.drawable.ic_zone_icon, context.theme)
                    if (lastLevel == LevelType.PRICE.value) {
                        viewHolderText.text =
                            getString(R.string.choose__ticket)
                    }
                }

            } else {
                // Any other level lists every collected step. The adapter reports taps back
                // through this fragment's StepListener.
                itemList.adapter = WizardStepAdapter2(
                        operatorTypeSelectionViewModel.summaryItems!!,
                    this@DalneNexFragment,
                    context,
                        (activity as OperatorTypeSelectionActivity).getZoneValue(operatorTypeSelectionViewModel)
                )

                val layoutManager = LinearLayoutManager(context)
                itemList.layoutManager = layoutManager
                itemList.isNestedScrollingEnabled = true
                itemList.setHasFixedSize(true)
                CalendarUtils.setupList(1, itemList)
            }
        }

        // The title comes from the last step. The step values are rebuilt only when more than one
        // step has been collected.
        if (!operatorTypeSelectionViewModel.summaryItems.isNullOrEmpty()) {
            operatorTypeSelectionViewModel.summaryItems?.let { steps ->
                steps[steps.size - 1]?.title?.let { operatorTypeSelectionViewModel.stepTitle = it }
            }
            if (operatorTypeSelectionViewModel.summaryItems!!.size > 1) operatorTypeSelectionViewModel.operatorsList =
                BaseWizardActivity.buildStepValues(operatorTypeSelectionViewModel.summaryItems!!, operatorTypeSelectionViewModel)
        }

        // The holder tap sends an all-null step item, an empty list and a null productId, so
        // onStepSelected takes its network branch unless that null matches a level value.
        viewHolderWhole.setDebouncedClickListener { onStepSelected(CDMWizzardStepItemResponse(null, null, null, description = null, contractValue = null), mutableListOf(), null) }
    }


    /**
     * Records the chosen item and its productId, then branches on the productId. COUPON_ACTIVATION
     * needs a date. Any other value goes straight to the next-step request.
     */
    override fun onStepSelected(
        response: CDMWizzardStepItemResponse,
        items: MutableList<Any?>,
        productId: String?
    ) {
        operatorTypeSelectionViewModel.operatorSteps =
            (activity as OperatorTypeSelectionActivity).getViewModel().operatorSteps
        (activity as OperatorTypeSelectionActivity).setProgressBar(progressBar)

        operatorTypeSelectionViewModel.stepTitle =
            operatorTypeSelectionViewModel.summaryItems?.let { it[it.size - 1]?.title }
        operatorTypeSelectionViewModel.currentProductId = productId
        operatorTypeSelectionViewModel.selectedItem = response
        if (productId == LevelType.COUPON_ACTIVATION.value) {
            // Both dates must be present and parse as dd-MM-yyyy, for example "05-03-2024".
            // Otherwise no picker opens and nothing further happens. This fragment is passed as
            // the DatePickerCallback, whose onDateSet continues the flow.
            operatorTypeSelectionViewModel.selectedStart = response.minDate
            operatorTypeSelectionViewModel.selectedEnd = response.maxDate
            operatorTypeSelectionViewModel.selectedStart?.let { start ->
                start.parseCalendarLocal("dd-MM-yyyy")?.let { startCalendar ->
                    operatorTypeSelectionViewModel.selectedEnd?.let { end ->
                        end.parseCalendarLocal("dd-MM-yyyy")?.let { endCalendar ->
                            showDatePickerWithRange(activity as Context, this, startCalendar, endCalendar)
                        }
                    }
                }
            }
        } else {
            // Without network nothing is sent, but the state recorded above stays set.
            if (checkNetwork(activity as Context)) {
                (activity as OperatorTypeSelectionActivity).blockUI(
                    (activity as OperatorTypeSelectionActivity).progressBar
                )

                // For CONTRACTS_WITH_ATTRIBUTE the tapped item's label is kept as the card number
                // before the request is built.
                if (productId == LevelType.CONTRACTS_WITH_ATTRIBUTE.value) operatorTypeSelectionViewModel.cardNumber = response.label
                // Requires multiRequest to have been set, or the !! throws. The answer is
                // delivered through errorState.
                operatorTypeSelectionViewModel.sendGoNextStep(
                    activity as Context,
                    response,
                    items as List<CDMWizzardStepResponse?>,
                    productId,
                    operatorTypeSelectionViewModel.multiRequest!!,
                    operatorTypeSelectionViewModel.errorState
                )
            }
        }
    }


    /**
     * Reloads the operator data once the view exists; this repeats the call made in onCreateView.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        refreshOperator()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Cancelling changes no wizard state and does not hide the progress indicator.
     */
    override fun onCancelled() {
    }
}
