/*
 * Runs one step of a ticket wizard as a bottom sheet inside OperatorTypeSelectionActivity. On
 * creation it binds views, routes button taps to runnables and observes three view models. It then
 * either redraws steps restored from the saved bundle or starts a fresh load through loadStops.
 * Each step response reaches showStepItems, which picks a layout from the last step's level: a
 * stop panel, a single row, a hand-off to the activity, or a generic item list. Taps on stops and
 * items flow back through onItemSelected, onStopSelected and onStepItemClicked into the view
 * models, which the sheet shares with the host activity.
 */
package app.dalnenex

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.ui.i0_2
import app.discount.sheet.BaseBottomSheetFragment
import app.transport.wizard.LineListener
import app.transport.wizard.StepListener
import app.transport.wizard.StopListener
import app.transport.wizard.WizardStepAdapter2
import app.stops.wizard.CdmWizardViewModel
import app.stops.wizard.ChooseLineViewModel
import app.stops.wizard.SelectStopsWizardViewModel
import app.ui.UiUtils
import selection.StopSelectionCallback
import calendar.CalendarUtils
import network.NetworkChecker
import pl.bralenor.mka.imka.R
import pl.bralenor.mka.imka.entity.TrainStop
import pl.bralenor.mka.imka.enum_.LevelType
import pl.bralenor.mka.imka.enum_.TransactionType
import pl.bralenor.mka.imka.request.wizard.CDMWizzardNextStepRequest
import pl.bralenor.mka.imka.request.wizard.CDMWizzardStepItemRequest
import pl.bralenor.mka.imka.request.wizard.GoCarrierStopsRequest
import pl.bralenor.mka.imka.response.wizard.CDMWizzardStepItemResponse
import pl.bralenor.mka.imka.response.wizard.CDMWizzardStepResponse
import pl.bralenor.mka.imka.ui.wizard.BaseWizardActivity
import pl.bralenor.mka.imka.ui.wizard.OperatorTypeSelectionActivity

class StopSelectionFragment : BaseBottomSheetFragment(), StepListener,
    StopSelectionCallback, StopListener, LineListener {
    /**
     * List for generic step items (WizardStepAdapter2); showStepItems hides it when a
     * route-definition level switches to the stop panel.
     */
    lateinit var itemList: RecyclerView
    lateinit var btConfirm: Button
    lateinit var btConfirmLine: Button
    lateinit var tvLine: TextView
    lateinit var chosenLine: ConstraintLayout
    lateinit var etFilerLine: EditText
    lateinit var ivClear: ImageView
    lateinit var lastPanel: ConstraintLayout
    lateinit var btAnotherTicket: Button
    lateinit var stopPanel: ConstraintLayout
    /**
     * Holds the stops adapter for route-definition levels and sits inside stopPanel.
     */
    lateinit var stopList: RecyclerView
    /**
     * Null until showStepItems meets a route-definition level; most callers use ?., but the SKA
     * branch of onItemSelected uses !! and needs it set.
     */
    var stopsAdapter: i0_2? = null

    /**
     * Single tappable row shown for the LINE and PRICE levels; tapping it runs
     * LoadOperatorStepsRunnable.
     */
    lateinit var viewHolderWhole: ConstraintLayout
    lateinit var viewHolderIcon: TextView
    lateinit var viewHolderText: TextView

    /**
     * The activity's progress view rather than one from this layout, so it is looked up both in
     * initState and in onCreateView.
     */
    lateinit var progressBar: RelativeLayout
    /**
     * These three view models are lateinit, so they must be assigned before onCreateView, whose
     * first call, initState, reads them.
     */
    lateinit var selectStopsWizardViewModel: SelectStopsWizardViewModel
    lateinit var chooseLineViewModel: ChooseLineViewModel
    lateinit var operatorTypeSelectionViewModel: CdmWizardViewModel

    /**
     * Order matters: initState first seeds the view models with the organizer and pending step,
     * then views, listeners and observers are set up, and only then are steps restored or loaded.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_single_wizard, container, false)
        initState()
        itemList = view.findViewById(R.id.item_list)
        btConfirm = view.findViewById(R.id.bt_confirm)
        stopPanel = view.findViewById(R.id.stop_panel)
        stopList = view.findViewById(R.id.items_list)

        btAnotherTicket = view.findViewById(R.id.bt_another_tickets)
        progressBar = (activity as OperatorTypeSelectionActivity).progressBar as RelativeLayout
        view.findViewById<RecyclerView>(R.id.line_bus_list)
        view.findViewById<RecyclerView>(R.id.last_lines)
        lastPanel = view.findViewById(R.id.last)
        view.findViewById<ConstraintLayout>(R.id.place_holder)
        ivClear = view.findViewById(R.id.iv_clear)
        etFilerLine = view.findViewById(R.id.et_line)
        chosenLine = view.findViewById(R.id.chosen_line)
        tvLine = view.findViewById(R.id.tv_line)
        view.findViewById<ConstraintLayout>(R.id.whole_line)
        btConfirmLine = view.findViewById(R.id.bt_confirm_line)
        viewHolderWhole = view.findViewById(R.id.view_holder_item)
        viewHolderIcon = view.findViewById(R.id.view_holder_icon)
        viewHolderText = view.findViewById(R.id.view_holder_text)

        // The line-confirm button starts disabled; onLineSelected passes it to the activity's
        // selectLineItem together with the chosen-line views.
        UiUtils.setButtonState(btConfirmLine, activity as Context, false, 0, 0)
        // Both buttons run the same onNextClick, which goes through WizardActionRunnable.
        UiUtils.setDebouncedClickListener(btAnotherTicket, { onNextClick() })
        UiUtils.setDebouncedClickListener(btConfirm, { onNextClick() })
        UiUtils.setDebouncedClickListener(btConfirmLine, { onLineChosenClick() })
        UiUtils.setDebouncedClickListener(ivClear, { onClearClick() })
        UiUtils.setDebouncedClickListener(viewHolderWhole, { onClickViewHolder() })

        etFilerLine.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
                //no-op
            }

            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
                //no-op
            }

            // Every edit runs loadLines, which takes no filter text: it stores the recent lines.
            override fun afterTextChanged(editable: Editable) {
                chooseLineViewModel.loadLines()
            }
        })
        // A Done action with plain text, no horizontal scrolling and unbounded maxLines lets a
        // long filter wrap over several lines while the keyboard still shows Done.
        etFilerLine.imeOptions = EditorInfo.IME_ACTION_DONE
        etFilerLine.inputType = InputType.TYPE_CLASS_TEXT
        etFilerLine.setHorizontallyScrolling(false)
        etFilerLine.maxLines = Int.MAX_VALUE
        UiUtils.setTouchListeners(btAnotherTicket, btConfirm, viewHolderWhole)
        // Both view models report through the activity's progress view, so their loading state
        // shows on the same indicator.
        BaseWizardActivity.bindViewModel(activity as OperatorTypeSelectionActivity,
            chooseLineViewModel,
            progressBar
        )
        BaseWizardActivity.bindViewModel(activity as OperatorTypeSelectionActivity,
            operatorTypeSelectionViewModel,
            progressBar
        )
        // The sheet shows its answers itself and hands a step on with its own view model
        // (showStepItems, LoadOperatorStepsRunnable), so the screen does not route them too.
        operatorTypeSelectionViewModel.nextStepState.removeObserver((activity as OperatorTypeSelectionActivity).attemptStatusObserver)
        // Seeds the sheet's view model with the categories already picked in the activity's own
        // view model.
        var ticketsCategories = (activity as OperatorTypeSelectionActivity).getViewModel().previousStepItems
        operatorTypeSelectionViewModel.previousStepItems = ticketsCategories
        // Stops loaded by requestCarrierStops arrive here and are passed to StepsLoadedCallback
        // for this fragment.
        selectStopsWizardViewModel.carrierStops.observe(viewLifecycleOwner) { StepsLoadedCallback(this).invoke(it) }
        // Every next-step result redraws the sheet; the !! means a null list emitted here would
        // throw.
        operatorTypeSelectionViewModel.nextStepResult.observe(
            viewLifecycleOwner,
            Observer<ArrayList<CDMWizzardStepResponse?>?> { steps: ArrayList<CDMWizzardStepResponse?>? ->
                showStepItems(
                    steps!!
                )
            })
        // showProgress made the window untouchable, so that flag is cleared before the dialog; the
        // dialog's retry reruns loadStops.
        operatorTypeSelectionViewModel.errorMsgLive
            .observe(viewLifecycleOwner, Observer<Any?> {
                (requireActivity() as OperatorTypeSelectionActivity).window
                    .clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
                (requireActivity() as OperatorTypeSelectionActivity).showErrorDialog(
                    requireActivity(),
                    selectStopsWizardViewModel
                ) {
                    loadStops(
                        requireActivity()
                    )
                }
            })
        (activity as OperatorTypeSelectionActivity).baseViewModel
            .errorMsgLive
            .observe(viewLifecycleOwner, Observer<Any?> { throwable: Any? ->
                (requireActivity() as OperatorTypeSelectionActivity).baseViewModel
                    .errorMsg ?: (requireActivity() as OperatorTypeSelectionActivity).showFatalErrorDialog(
                    throwable, requireActivity()
                ) { loadStops(requireActivity()) }
            })
        // As with the activity's errors above, the fatal dialog is reached through the elvis
        // branch, that is while baseViewModel.errorMsg is null, and its retry reruns loadStops.
        selectStopsWizardViewModel.errorMsgLive.observe(viewLifecycleOwner, Observer<Any?> { throwable: Any? ->
            (requireActivity() as OperatorTypeSelectionActivity).baseViewModel
                .errorMsg ?: (requireActivity() as OperatorTypeSelectionActivity).showFatalErrorDialog(
                throwable, requireActivity()
            ) { loadStops(requireActivity()) }
        })
        // Reads back the keys written by onSaveInstanceState: "response", "items", "request" and
        // "currentLevel".
        if (savedInstanceState != null) {
            operatorTypeSelectionViewModel.contractSteps = savedInstanceState
                .getParcelableArrayList<CDMWizzardStepResponse>("response")
            val list: ArrayList<CDMWizzardStepResponse?>? =
                savedInstanceState.getParcelableArrayList("items")
            val response: CDMWizzardNextStepRequest =
                savedInstanceState.getParcelable<CDMWizzardNextStepRequest>("request")!!
            operatorTypeSelectionViewModel.singleRequest = response
            operatorTypeSelectionViewModel.currentProductId = savedInstanceState
                .getString("currentLevel")
            // With saved items the sheet redraws without a network call; if no level was saved, it
            // takes the last step's level, e.g. a last step at level "LINE" makes currentProductId
            // "LINE".
            if (!list.isNullOrEmpty()) {
                if (operatorTypeSelectionViewModel.currentProductId == null) {
                    operatorTypeSelectionViewModel.currentProductId =
                        list.last()?.level
                }
                operatorTypeSelectionViewModel.responseSteps = list
                showStepItems(list)
            } else {
                val context = activity as FragmentActivity
                val errorMsg = (activity as OperatorTypeSelectionActivity).baseViewModel.errorMsg

                    // Nothing usable was saved, so the steps are fetched again.
                    loadStops(context)

            }
        } else {
            val context = activity as FragmentActivity
            val errorMsg = (activity as OperatorTypeSelectionActivity).baseViewModel.errorMsg
            // First creation always starts with a fresh load.
            loadStops(context)

        }
        return view
    }

    /**
     * Hides the keyboard from whichever view holds focus so it does not stay open over the next
     * screen, then reloads the recent lines.
     */
    override fun onPause() {
        val currentFocus = (activity as AppCompatActivity).currentFocus
        if (currentFocus != null) {
            val inputManager =
                (activity as AppCompatActivity).getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputManager.hideSoftInputFromWindow(currentFocus.windowToken, 0)
        }
        chooseLineViewModel.loadLines()
        super.onPause()
    }

    /**
     * The position is stored so that onStopSelected knows which row to update; onStopSelected
     * resets it to -1 afterwards.
     */
    override fun onItemSelected(stepItemRequest: CDMWizzardStepItemRequest, position: Int) {
        operatorTypeSelectionViewModel.currentStepIndex = position
        // At the SKA route level, picking a row opens the activity's stop dialog instead of
        // sending a request; the dialog reports back through onStopSelected.
        if (operatorTypeSelectionViewModel.currentProductId == LevelType.SKA_ROUTE_DEFINITION.value) {

            (activity as OperatorTypeSelectionActivity).showStopSelectDialog(
                activity as AppCompatActivity,
                selectStopsWizardViewModel,
                stopsAdapter!!.l(position),
                this,
                stepItemRequest, operatorTypeSelectionViewModel.currentProductId
            )
        } else {
            operatorTypeSelectionViewModel.stepItemRequest = stepItemRequest
            // Offline, nothing is sent and no progress is shown; the tap only records
            // stepItemRequest.
            if (NetworkChecker.isConnected(activity as Context)) {
                val value = operatorTypeSelectionViewModel.organizatorOperator
                    ?.organizator?.value
                var request: GoCarrierStopsRequest? = null
                // The request is built from the stops adapter only when the organizer value
                // exists; if either is null the tap sends nothing.
                if (value != null) {
                    request = stopsAdapter?.k(
                        value,
                        position,
                        operatorTypeSelectionViewModel.singleRequest
                            .transactionType.toString()
                    )
                }
                if (request != null) {
                    // showProgress runs just before the request, so the screen is blocked only
                    // when a call really goes out.
                    showProgress()
                    selectStopsWizardViewModel.requestCarrierStops(activity as Context, request)
                }
            }
        }
    }

    /**
     * Writes the state that onCreateView reads back under the same keys after recreation.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putParcelableArrayList("items", operatorTypeSelectionViewModel.responseSteps)
        outState.putParcelable(
            "request",
            operatorTypeSelectionViewModel.singleRequest
        )
        // contractSteps is copied into a fresh list, so a null value is saved as an empty list and
        // comes back as an empty list rather than null.
        val responseSteps = ArrayList<CDMWizzardStepResponse?>()
        if (operatorTypeSelectionViewModel.contractSteps != null) {
            responseSteps.addAll(operatorTypeSelectionViewModel.contractSteps!!)
        }
        outState.putParcelableArrayList("response", responseSteps)
        outState.putString("currentLevel", operatorTypeSelectionViewModel.currentProductId)
    }

    /**
     * FLAG_NOT_TOUCHABLE blocks all touches on the window until it is cleared, which happens in
     * showStepItems and in the errorMsgLive observer.
     */
    fun showProgress() {
        progressBar.visibility = View.VISIBLE
        (activity as OperatorTypeSelectionActivity).window.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
        )
    }

    override fun onLineSelected(
        item: CDMWizzardStepItemResponse, position: Int,
        isSelected: Boolean, label: String?, view: View?
    ) {
        (activity as OperatorTypeSelectionActivity).setProgressBar(
            progressBar
        )
        // Choosing a line turns the planner off before the activity applies the selection to the
        // chosen-line views and the confirm button.
        operatorTypeSelectionViewModel.isPlannerEnabled = false
        (activity as OperatorTypeSelectionActivity).selectLineItem(
            item, position, isSelected, label, chooseLineViewModel, operatorTypeSelectionViewModel,
            chosenLine, tvLine, btConfirmLine
        )
    }

    /**
     * Needs a non-empty list, because item.last() throws on an empty one.
     */
    fun showStepItems(item: ArrayList<CDMWizzardStepResponse?>) {
        val activity = this.activity as OperatorTypeSelectionActivity
        // A result has arrived, so the touch block set by showProgress is lifted.
        activity.window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        // Step values built from this response are placed after the activity's earlier steps;
        // addAll at index 0 keeps the earlier steps first.
        operatorTypeSelectionViewModel.operatorSteps =
            BaseWizardActivity.buildStepValues(item, operatorTypeSelectionViewModel)
        operatorTypeSelectionViewModel.operatorSteps.addAll(
            0,
            activity.getViewModel().operatorSteps
        )
        operatorTypeSelectionViewModel.contractSteps = item
        operatorTypeSelectionViewModel.responseSteps = item
        // A null last item or a null level becomes the text "null", which matches no level and so
        // falls through to the generic list.
        val lastLevel = item.last()?.level.toString()
        // Route-definition levels get the stop panel; LINE (matched case-insensitively) and PRICE
        // get the single row.
        if (lastLevel == LevelType.CARRIER_ROUTE_DEFINITION.value || lastLevel == LevelType.SKA_ROUTE_DEFINITION.value ||
            lastLevel.equals("LINE", true) || lastLevel == LevelType.PRICE.value
        ) {
            if (!lastLevel.equals("LINE", true) && lastLevel != LevelType.PRICE.value) {
                selectStopsWizardViewModel.responseSteps = item
                // Rows valued "STOPS" go to the stop list and all others to stepItems; e.g. values
                // [STOPS, STOPS, OTHER] give two stop rows, and OTHER's label goes on
                // btAnotherTicket.
                operatorTypeSelectionViewModel.stepItems = item.last()?.items
                    ?.filterTo(ArrayList()) { response: CDMWizzardStepItemResponse? ->
                        response?.value != "STOPS"
                    }
                operatorTypeSelectionViewModel.selectedItems = item.last()?.items
                    ?.filterTo(ArrayList()) { response: CDMWizzardStepItemResponse? ->
                        response?.value == "STOPS"
                    } as ArrayList<CDMWizzardStepItemResponse>? ?: ArrayList()
                if (!operatorTypeSelectionViewModel.stepItems.isNullOrEmpty()) {
                    btAnotherTicket.text = operatorTypeSelectionViewModel.stepItems?.get(0)?.label
                }
                // With exactly one item there is no alternative to offer, so the another-ticket
                // button is hidden.
                if (item.last()?.items != null && item.last()?.items?.size == 1) {
                    btAnotherTicket.visibility = View.GONE
                }
                // A new adapter is built for each response, over the "STOPS" rows, with this
                // fragment as its listener and the current level.
                stopsAdapter = i0_2(
                    operatorTypeSelectionViewModel.selectedItems,
                    this@StopSelectionFragment, operatorTypeSelectionViewModel.currentProductId
                )
                stopList.adapter = stopsAdapter
                val mLayoutManager = LinearLayoutManager(activity)
                stopList.layoutManager = mLayoutManager
                stopList.isNestedScrollingEnabled = false
                stopList.setHasFixedSize(true)

                if (operatorTypeSelectionViewModel.currentProductId == LevelType.SKA_ROUTE_DEFINITION.value) {
                    selectStopsWizardViewModel.mergeStops()
                }
                stopPanel.visibility = View.VISIBLE
                itemList.visibility = View.GONE
                // Confirm stays disabled until onStopSelected checks the adapter again after each
                // stop is picked.
                UiUtils.setButtonState(btConfirm, activity, false, 0, 0)
            } else {
                viewHolderWhole.visibility = View.VISIBLE

                // Inside this branch a level other than LINE can only be PRICE, so PRICE gets the
                // zone icon and the choose-ticket text, while LINE keeps the layout's own.
                if (!lastLevel.equals("LINE", true)) {
                    val drawable =
                        activity.resources.getDrawable(R.drawable.ic_zone_icon, activity.theme)
                    viewHolderIcon.background = drawable
                    if (lastLevel == LevelType.PRICE.value) {
                        viewHolderText.text = getString(R.string.choose__ticket)
                    }
                }
            }
        } else if (lastLevel == LevelType.VEHICLE_NUMBER.value || lastLevel == LevelType.EDUCATIONAL_ESTABLISHMENT.value ||
            lastLevel == LevelType.SUBSCRIPTION_RENEW.value || lastLevel == LevelType.SUBSCRIPTION_DETAILS.value
        ) {
            // A step with its own screen (the vehicle number, the school, a subscription's terms or
            // details) opens it, as the price row hands its step on.
            activity.navigateToNextStep(operatorTypeSelectionViewModel, item, false, false)
        } else {
            // Any other level lists its items, using the zone value the activity derives from the
            // view model; taps come back through onStepSelected.
            itemList.adapter = WizardStepAdapter2(
                item, this, activity,
                activity.getZoneValue(operatorTypeSelectionViewModel)
            )
            val mLayoutManager = LinearLayoutManager(activity)
            itemList.layoutManager = mLayoutManager
            itemList.isNestedScrollingEnabled = true
            itemList.setHasFixedSize(true)
            CalendarUtils.setupList(1, itemList)
        }
    }

    /**
     * The parameter shadows the fragment's activity property; the connectivity check and
     * validateTransaction use the parameter, while the host calls go through this.activity.
     */
    fun loadStops(activity: FragmentActivity) {
        (this.activity as OperatorTypeSelectionActivity).setProgressBar(
            progressBar
        )
        // Offline, nothing is started and no progress is shown, so the sheet stays as it was.
        if (NetworkChecker.isConnected(activity)) {
            (this.activity as OperatorTypeSelectionActivity).isLoadingSteps = true
            showProgress()
            operatorTypeSelectionViewModel.validateTransaction(
                TransactionType.SINGLE_TICKET,
                activity,
                (this.activity as OperatorTypeSelectionActivity).baseViewModel.errorMsg
            )
        }
    }

    /**
     * Updates the row remembered by onItemSelected, tells the route view model about the stop, and
     * then clears that index to -1.
     */
    override fun onStopSelected(stop: TrainStop) {
        stopsAdapter?.n(stop, operatorTypeSelectionViewModel.currentStepIndex)
        stopsAdapter?.notifyDataSetChanged()
        selectStopsWizardViewModel.updateRouteStop(stop)
        operatorTypeSelectionViewModel.currentStepIndex = -1
        stopsAdapter?.let {
            // The adapter's j() result decides whether confirm is enabled after each stop is
            // picked.
            UiUtils.setButtonState(btConfirm, activity as Context, it.j(), 0, 0)
        }
        val currentFocus = (activity as AppCompatActivity).currentFocus
        if (currentFocus != null) {
            val inputManager =
                (activity as AppCompatActivity).getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputManager.hideSoftInputFromWindow(currentFocus.windowToken, 0)
        }
        // The stop panel is shown again and the activity's stop dialog is closed, returning the
        // user to the list.
        stopPanel.visibility = View.VISIBLE

        (activity as OperatorTypeSelectionActivity).stopSelectDialog?.dismiss()
    }

    /**
     * Called from both onCreateView and onViewCreated. It copies the organizer and operator from
     * the activity and takes the operator item's id as the pending step for both view models.
     */
    fun initState() {
        operatorTypeSelectionViewModel.organizatorOperator =
            (activity as OperatorTypeSelectionActivity).loadOrganizatorAndOperator()
        operatorTypeSelectionViewModel.pendingStep =
            operatorTypeSelectionViewModel.organizatorOperator?.operatorsItem?.id
        selectStopsWizardViewModel.pendingStep = operatorTypeSelectionViewModel.pendingStep
        // The route view model gets the current level held by the sheet's view model at this
        // point, before any restore changes it.
        selectStopsWizardViewModel.currentProductId = operatorTypeSelectionViewModel.currentProductId
        progressBar =
            (activity as OperatorTypeSelectionActivity).progressBar as RelativeLayout
    }

    /**
     * Sends the chosen item as the next step; offline the tap does nothing.
     */
    fun onStepItemClicked(
        item: CDMWizzardStepItemResponse,
        steps: List<CDMWizzardStepResponse?>,
        level: String?
    ) {
        (activity as OperatorTypeSelectionActivity).setProgressBar(
            progressBar
        )
        if (NetworkChecker.isConnected(activity as Context)) {
            showProgress()
            operatorTypeSelectionViewModel.isPlannerEnabled = false
            // Records the title of the last contract step as the start of the selection.
            operatorTypeSelectionViewModel.selectedStart =
                operatorTypeSelectionViewModel.contractSteps?.last()?.title
            var currentLevel = level
            // Without a level from the row, the stored level is used; if that is null too, it
            // falls back to the last response step's level, e.g. null, null and a last step at
            // "ZONE" give "ZONE".
            if (level == null) {
                if (operatorTypeSelectionViewModel.currentProductId == null) {
                    operatorTypeSelectionViewModel.currentProductId =
                        operatorTypeSelectionViewModel.responseSteps.last()?.level
                }
                currentLevel = operatorTypeSelectionViewModel.currentProductId
            }
            operatorTypeSelectionViewModel.currentProductId = currentLevel
            operatorTypeSelectionViewModel.selectedItem = item
            // For contracts with attributes, the tapped item's label is also kept as the chosen
            // category.
            if (currentLevel == LevelType.CONTRACTS_WITH_ATTRIBUTE.value) {
                operatorTypeSelectionViewModel.selectedCategory = item.label
            }
            operatorTypeSelectionViewModel.sendGoNextStep(
                activity as Context,
                item,
                steps,
                currentLevel,
                operatorTypeSelectionViewModel.singleRequest, operatorTypeSelectionViewModel.transactionState
            )
        }
    }

    /**
     * Once the view is gone, the cached views are cleared in clearViewCache.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initState()
    }

    override fun clearViewCache() {
        cachedViews.clear()
    }

    companion object {
        const val DEFAULT_POSITION: Int = 0
    }

    // The view models under the names the sheet's runnables read them by, and the buttons' actions.
    fun getOperatorTypeViewModel() = operatorTypeSelectionViewModel
    fun getSelectStopsViewModel() = selectStopsWizardViewModel
    fun onNextClick() = WizardActionRunnable(this).invoke()
    fun onLineChosenClick() = ChooseLineRunnable(this).invoke()
    fun onClearClick() = ClearSearchFilterRunnable(this).invoke()
    fun onClickViewHolder() = LoadOperatorStepsRunnable(this).invoke()

    /** A step item tapped in the list (WizardStepAdapter2's rows): the list handed on is the steps. */
    override fun onStepSelected(selectedItem: CDMWizzardStepItemResponse, stepItems: MutableList<Any?>, groupKey: String?) =
        onStepItemClicked(selectedItem, stepItems as List<CDMWizzardStepResponse?>, groupKey)
    private val cachedViews = mutableMapOf<Int, View?>()

    /**
     * Clears the stop adapter's selection and redraws it; with no adapter this does nothing.
     */
    override fun clearSelection() {
        stopsAdapter?.i()
        stopsAdapter?.notifyDataSetChanged()
    }
}
