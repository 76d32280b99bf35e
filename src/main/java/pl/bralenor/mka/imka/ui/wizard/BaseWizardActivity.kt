/*
 * Drives one screen of a multi-step purchase wizard whose steps arrive from the server as
 * CDMWizzardStepResponse lists keyed by a level string. A subclass first calls bindViewModel to
 * store the view model and progress view and to attach the response observers, then
 * restoreFromIntent to load the extras the previous screen wrote. navigateToNextStep later picks
 * what follows from the level of the last response step, and openNextStep writes the same extras
 * for the next screen. The view model is the state the methods share, and onActivityResult routes
 * payment results into startPurchase or finishPurchase by request code.
 */
package pl.bralenor.mka.imka.ui.wizard

import app.ui.adapter.StepActionHandler
import app.ui.adapter.StepAdapter
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Parcelable
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.vision.SubscriptionApi
import com.google.gson.Gson
import network.NetworkChecker.isNetworkAvailable
import calendar.CalendarUtils as RecyclerViewUtils
import app.discount.sheet.TrainsStopBottomSheet
import app.billing.RequestSigner
import app.wizard.callbacks.ErrorMsgObserver
import app.injection2.PaymentUtils
import app.wizard.callbacks.PurchaseStatusHandler
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.callbacks2.ReadyCallback
import app.callbacks2.RefreshCallback
import app.wallet.recharge.ForwardingObserver
import app.api.callback.WizardCallback
import app.wizard.callbacks.OperatorSelectedHandler as OperatorLoadedAction
import app.wizard.callbacks.OperatorSelectedHandler
import app.wizard.callbacks.WizardResponseObserver
import app.wizard.callbacks.WizardResponseObserver as WizardStateObserver
import pl.bralenor.mka.imka.R
import pl.bralenor.mka.imka.entity.StepValue
import pl.bralenor.mka.imka.entity.TrainStop
import pl.bralenor.mka.imka.entity.ValueAndDiscountRight
import pl.bralenor.mka.imka.enum_.LevelType
import pl.bralenor.mka.imka.enum_.PurchaseTransactionEnum
import pl.bralenor.mka.imka.enum_.RequestName
import pl.bralenor.mka.imka.enum_.TransactionStatusEnum
import pl.bralenor.mka.imka.enum_.TransactionType
import pl.bralenor.mka.imka.request.SubscriptionDetailsRequest
import pl.bralenor.mka.imka.request.wizard.CDMWizzardNextStepRequest
import pl.bralenor.mka.imka.request.wizard.CDMWizzardStepItemRequest
import pl.bralenor.mka.imka.request.wizard.GetPurchaseAttemptStatusRequest
import pl.bralenor.mka.imka.response.wizard.BuyProduct
import pl.bralenor.mka.imka.response.wizard.CDMWizzardStepItemResponse
import pl.bralenor.mka.imka.response.wizard.CDMWizzardStepResponse
import pl.bralenor.mka.imka.ui.BasedActivity
import pl.bralenor.mka.imka.ui.wizard.newTicket.NewTicketWizardActivity
import app.work.WorkUtils as RequestFactory
import app.transport.wizard.WizardStepAdapter as OperatorViewHolder
import app.transport.wizard.TransportLinesAdapter
import app.transport.wizard.StopListener
import app.ui.StringCallback
import app.ui.UiUtils
import app.ui.DateUtils
import app.stops.wizard.CdmWizardViewModel
import app.stops.wizard.ChooseLineViewModel
import app.stops.wizard.SelectStopsWizardViewModel

/**
 * Open so each wizard screen can extend it; it also serves as the callback object for the PIN and
 * stop dialogs it opens, which receive the activity itself as their listener.
 */
open class BaseWizardActivity : BasedActivity(), StringCallback, ReadyCallback, RefreshCallback {

    /**
     * Set by bindViewModel and shared by the instance methods that touch wizard state; it stays
     * null until then, so those methods reach it through safe calls.
     */
    @JvmField
    var viewModel: CdmWizardViewModel? = null
    /**
     * Created by setupStepsList over the summary rows and kept so a subclass can reach the adapter
     * after the list is built.
     */
    var stepsAdapter: StepAdapter? = null
    /**
     * Non-null while a sheet opened by showStopSelectDialog is held; onReady clears it so a later
     * call can open a new sheet.
     */
    var stopSelectDialog: TrainsStopBottomSheet? = null
    /**
     * Line selection adapter whose selectedItem selectLineItem moves and redraws; stays null
     * unless a subclass assigns it, and then those steps are skipped.
     */
    var selectionAdapter: OperatorViewHolder? = null
    /**
     * Receives onItemSelected from selectLineItem; null unless a subclass assigns it, in which
     * case the calls are skipped.
     */
    var itemSelectedListener: TransportLinesAdapter? = null
    /**
     * Shown by showProgress and passed to unBlockUI when a payment result arrives; set by
     * bindViewModel or setProgressBar.
     */
    @JvmField
    var progressBar: View? = null
    /**
     * Views found by findCachedView, keyed by resource id, so repeated lookups skip findViewById.
     */
    private var viewCache = mutableMapOf<Int, View>()

    // Observed forever while the activity lives, removed in onDestroy.
    val attemptStatusObserver = WizardStateObserver(this, 0)
    /**
     * Paired with attemptStatusObserver: one watches nextStepState and this one
     * buyProductResponse. onDestroy detaches both by identity, which is why they are held as
     * fields and not created inline.
     */
    val stateObserver = WizardStateObserver(this, 1)

    companion object {
        /** Read by the Java callbacks as the companion's access (it holds nothing else). */
        const val DEFAULT_INDEX = 0

        // Wires a screen to its view model: stores it and the progress view on the activity, then
        // subscribes a handler to each response LiveData. Call it once per activity, because
        // onDestroy removes the two forever observers only from the view model stored here.
        @JvmStatic
        fun bindViewModel(
            activity: BaseWizardActivity,
            viewModel: CdmWizardViewModel,
            progress: RelativeLayout
        ) {
            activity.viewModel = viewModel
            activity.progressBar = progress

            // Error messages go to ErrorMsgObserver while the activity's lifecycle is active, like
            // the other observe calls below.
            viewModel.errorMsg.observe(activity, ErrorMsgObserver(activity, true, viewModel))
            viewModel.purchaseAttemptStatusResponse.observe(
                activity,
                ForwardingObserver(PurchaseStatusHandler(activity, 0), 2)
            )
            // Unlike the other subscriptions, these two keep receiving while the activity is
            // stopped and are not dropped when it is destroyed, so onDestroy removes them by hand.
            viewModel.nextStepState.observeForever(activity.attemptStatusObserver)
            viewModel.buyProductResponse.observeForever(activity.stateObserver)
            // Subscription details requested in navigateToNextStep's SUBSCRIPTION_DETAILS branch
            // arrive here; the handler class is the same as for the attempt status, told apart by
            // its second argument.
            viewModel.subscriptionDetailsResponse.observe(
                activity,
                ForwardingObserver(PurchaseStatusHandler(activity, 1), 2)
            )
            // The second argument is true here, while restoreFromIntent passes its withUserProfile
            // flag in the same position.
            viewModel.operatorSelectionResponse.observe(
                activity,
                ForwardingObserver(OperatorSelectedHandler(viewModel, true, activity, false), 2)
            )
        }

        // Shows the summary rows of steps already chosen in a vertical list and stores the new
        // adapter on the activity; withArrow and actionHandler are handed to the adapter.
        // setHasFixedSize declares that the list's own size does not change with its contents.
        @JvmStatic
        fun setupStepsList(
            activity: BaseWizardActivity,
            recyclerView: RecyclerView,
            steps: ArrayList<StepValue>,
            withArrow: Boolean = false,
            actionHandler: StepActionHandler? = null
        ) {
            recyclerView.visibility = View.VISIBLE
            activity.stepsAdapter = StepAdapter(steps, false, withArrow, false, actionHandler, 8)
            recyclerView.adapter = activity.stepsAdapter
            recyclerView.layoutManager = LinearLayoutManager(activity)
            recyclerView.isNestedScrollingEnabled = false
            recyclerView.setHasFixedSize(true)
            RecyclerViewUtils.setupList(1, recyclerView)
        }

        // Returns the value of the step row whose level equals the ZONE level value, or null when
        // there is no such row. The type is fixed to ZONE; associateBy keeps the last row for each
        // level, so with two ZONE rows the later one wins.
        @JvmStatic
        fun getZoneValue(activity: BaseWizardActivity, viewModel: CdmWizardViewModel): String? {
            val type = LevelType.ZONE
            val levelMap = viewModel.stepValues.associateBy { it.level }
            return when (type) {
                LevelType.ZONE -> levelMap[LevelType.ZONE.value]?.value
                LevelType.ATTRIBUTES -> levelMap[LevelType.ATTRIBUTES.value]?.value
                LevelType.CONTRACT -> levelMap[LevelType.CONTRACT.value]?.value ?: ""
                else -> null
            }
        }

        // Turns the server's step responses into summary rows for steps that offered only one
        // choice. A step qualifies only if it is not the last in the list, is non-null and has
        // exactly one item: in a list of three where the first has one item and the second two,
        // only the first yields a row and the third is never checked. Option, ticket category and
        // parking levels yield no row; LINE levels yield one that also carries every item as
        // lines.
        @JvmStatic
        fun buildStepValues(
            response: List<CDMWizzardStepResponse?>,
            viewModel: CdmWizardViewModel
        ): ArrayList<StepValue> {
            val steps = arrayListOf<StepValue>()
            response.forEachIndexed { index, step ->
                if (index < response.size - 1 && step != null && !step.items.isNullOrEmpty() &&
                    step.items?.size == 1
                ) {
                    // Levels are compared exactly, but the LINE prefix is matched ignoring case,
                    // so LINE_1 and line_1 both go to the second branch; level!! throws if a
                    // qualifying step has no level.
                    if (step.level != LevelType.ADDITIONAL_ATTRIBUTES_OPTION.value &&
                        step.level != LevelType.INTEGRATED_OPTION.value &&
                        step.level != LevelType.TICKET_CATEGORIES.value &&
                        step.level != LevelType.PARKING_OPTION.value &&
                        !step.level!!.startsWith("LINE", true)
                    ) {
                        // For SUBSCRIPTION the item's label becomes the title and its value, run
                        // through DateUtils with the dd-MM-yyyy pattern, becomes the shown value;
                        // NIP_NUMBER shows the raw value, and every other level shows the item
                        // label under the step title.
                        steps.add(
                            StepValue(
                                step.level,
                                if (step.level == LevelType.SUBSCRIPTION.value) step.items!![0]?.label else step.title,
                                if (step.level == LevelType.SUBSCRIPTION.value) step.items!![0]?.value?.let { DateUtils.convertDateFormat(it,
                                    "dd-MM-yyyy", null, 4
                                ) }
                                else if (step.level == LevelType.NIP_NUMBER.value) step.items!![0]?.value else step.items!![0]?.label,
                                step.items!![0]?.description,
                                step.items!![0]?.contractValue,
                                viewModel.operatorId,
                                price = step.items!![0]?.price,
                                currency = step.items!![0]?.currency,
                                subtitle = step.items!![0]?.subtitle
                            )
                        )
                    } else if (step.level?.startsWith("LINE", true) == true) {
                        // Differs from the row above in carrying the step's whole item list as
                        // lines, in leaving out the currency and in having no NIP_NUMBER case.
                        steps.add(
                            StepValue(
                                step.level,
                                if (step.level == LevelType.SUBSCRIPTION.value) step.items!![0]?.label else step.title,
                                if (step.level == LevelType.SUBSCRIPTION.value) step.items!![0]?.value?.let { DateUtils.convertDateFormat(it,
                                    "dd-MM-yyyy", null, 4
                                ) }
                                else step.items!![0]?.label,
                                step.items!![0]?.description,
                                step.items!![0]?.contractValue,
                                viewModel.operatorId,
                                lines = step.items as List<CDMWizzardStepItemResponse>?,
                                price = step.items!![0]?.price,
                                subtitle = step.items!![0]?.subtitle
                            )
                        )
                    }
                }
            }
            return steps
        }

        // Copies the extras that openNextStep writes back into the view model, so each wizard
        // screen starts from the state the previous one handed on. Plain string and parcelable
        // extras overwrite the view model even when missing, leaving null, while request, steps,
        // items and historyResponse replace the held values only when present.
        @JvmStatic
        fun restoreFromIntent(
            activity: BaseWizardActivity,
            viewModel: CdmWizardViewModel,
            withUserProfile: Boolean = true
        ) {
            val response = activity.intent.getParcelableArrayListExtra<CDMWizzardStepResponse>("items")
            val request: CDMWizzardNextStepRequest? = activity.intent.getParcelableExtra("request")
            request?.let { viewModel.singleRequest = it }
            viewModel.siSingleTickets = activity.intent.getParcelableExtra("si_single_tickets")
            viewModel.siPeriodCycleSingleTickets = activity.intent.getParcelableExtra("si_period_cycle_single_tickets")
            viewModel.oldRequest = activity.intent.getParcelableExtra("old_request")
            viewModel.price = activity.intent.getStringExtra("price")
            viewModel.currentLevel = activity.intent.extras?.getString("current_level")
            viewModel.ticketName = activity.intent.extras?.getString("ticket_name")
            viewModel.attributeValue = activity.intent.extras?.getString("attributeValue")
            viewModel.contractValue = activity.intent.extras?.getString("contractValue")
            viewModel.operatorId = activity.intent.getStringExtra("operator_id")
            // The wallet_id extra lands in pendingStep, matching openNextStep, which writes
            // pendingStep or the operator id under that key.
            viewModel.pendingStep = activity.intent.extras?.getString("wallet_id")
            viewModel.currentTitle = activity.intent.getStringExtra("current_title")
            viewModel.zone = activity.intent.getStringExtra("zone")
            // Defaults apply only to primitives: a missing productIndex becomes 0, is_purse false
            // and is_single true.
            viewModel.selectedProductIndex = activity.intent.getLongExtra("productIndex", 0)
            viewModel.isPurse = activity.intent.getBooleanExtra("is_purse", false)
            viewModel.isSingle = activity.intent.getBooleanExtra("is_single", true)
            viewModel.uuid = activity.intent.getStringExtra("uuid")
            val stepValues = activity.intent.getParcelableArrayListExtra<StepValue>("steps")
            // Assigned directly, so a missing miss extra leaves excludedValues null.
            viewModel.excludedValues = activity.intent.getParcelableArrayListExtra("miss")

            // The intent's entries replace what the view model still holds after a rotation.
            stepValues?.let { viewModel.stepValues.clear(); viewModel.stepValues.addAll(it) }
            response?.let { viewModel.responseSteps.clear(); viewModel.responseSteps.addAll(it) }
            // When an operator id came with the intent, its organizer and operator are loaded
            // again and handed to OperatorSelectedHandler with withUserProfile, bound to this
            // activity's lifecycle.
            viewModel.operatorId?.let {
                viewModel.getOrganizatorOperatorById(it).observe(
                    activity,
                    ForwardingObserver(OperatorLoadedAction(viewModel, withUserProfile, activity, false), 2)
                )
            }

            val historyResponse = activity.intent.getParcelableArrayListExtra<CDMWizzardStepResponse>("historyResponse")
            historyResponse?.let {
                viewModel.historyResponse = it
            }
        }

        /** The Java callers' form: the mask of defaulted arguments (4, withUserProfile) as Kotlin's default call passes it. */
        @JvmStatic
        fun restoreFromIntent(activity: BaseWizardActivity, viewModel: CdmWizardViewModel, defaults: Int) =
            restoreFromIntent(activity, viewModel)
    }

    /**
     * Reacts to a tap on a transport line item: shows the price block with the item's label,
     * updates the selection according to isTwoLines, stores the item as both the selected step and
     * the selected item of the line view model, then enables the next button.
     */
    fun selectLineItem(
        item: CDMWizzardStepItemResponse,
        currentLevel: Int,
        isTwoLines: Boolean,
        label: String?,
        lineViewModel: ChooseLineViewModel,
        typeSelectionViewModel: CdmWizardViewModel,
        priceBlock: ConstraintLayout,
        priceTV: TextView,
        nextTv: Button
    ) {
        priceBlock.visibility = View.VISIBLE
        priceTV.text = item.label
        // With a single line the choice goes to itemSelectedListener with its label and level, the
        // adapter's highlight is cleared, and the line view model drops the item that
        // typeSelectionViewModel had selected.
        if (isTwoLines.not()) {
            itemSelectedListener?.onItemSelected(item, label, currentLevel)
            selectionAdapter?.let { adapter ->
                val previousIndex = adapter.items.indexOf(adapter.selectedItem)
                adapter.selectedItem = null
                adapter.notifyItemChanged(previousIndex)
                adapter.notifyItemChanged(adapter.items.indexOf(null))
            }
            lineViewModel.selectedItems.remove(typeSelectionViewModel.selectedItem)
        } else {
            // With two lines the tapped item becomes the adapter's selection, the old and new rows
            // are both redrawn, and the listener is told with null and -1 that no single choice
            // stands.
            selectionAdapter?.let { adapter ->
                val previousIndex = adapter.items.indexOf(adapter.selectedItem)
                adapter.selectedItem = item
                adapter.notifyItemChanged(previousIndex)
                adapter.notifyItemChanged(adapter.items.indexOf(item))
            }
            itemSelectedListener?.onItemSelected(null, null, -1)
        }
        lineViewModel.selectedStep = item
        lineViewModel.selectedItem = item
        UiUtils.setButtonState(nextTv, this, true, 0, 0, false)
    }

    /**
     * Hides the soft keyboard and forgets pinDialog. hideSoftInputFromWindow needs a focused
     * view's window token, so without a focused text field the window's soft input mode is set to
     * always hidden instead.
     */
    override fun onRefresh() {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val view = currentFocus
        if (view != null && view.windowToken != null &&
            EditText::class.java.isAssignableFrom(view.javaClass)
        ) {
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        } else {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        }
        pinDialog = null
    }

    /**
     * Lets showStopSelectDialog open a sheet again; the sheet is given this activity as its
     * callback.
     */
    override fun onReady() {
        stopSelectDialog = null
    }

    /**
     * Routes the results of screens opened for payment. With RESULT_OK, codes 1025 and 1028 store
     * a returned BuyProduct, if any, and start the purchase with the view model's token, while
     * 1029 ends the wait and then finishes, renews the uuid or completes the purchase. With any
     * other result code, 1025 renews the uuid and 1026 and 1028 retry the purchase when a product
     * is stored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                1025, 1028 -> {
                    val product = data?.getParcelableExtra<BuyProduct>("buyProduct")
                    // Without a product in the result, the token and product already in the view
                    // model are used.
                    if (product != null) {
                        viewModel?.buyProduct = product
                        viewModel?.token = product.token
                    }
                    val token = viewModel?.token
                    startPurchase(token, false, viewModel?.buyProduct)
                }
                1029 -> {
                    val status = data?.getStringExtra("status")
                    unBlockUI(progressBar)
                    val transactionType = viewModel?.currentRequest?.transactionType
                    // A PKT transaction closes the screen with RESULT_OK whatever the status;
                    // other types check the status extra first.
                    if (transactionType == TransactionType.PKT) {
                        setResult(Activity.RESULT_OK, Intent())
                        finish()
                    } else if (status == TransactionStatusEnum.ERROR.value) {
                        viewModel ?: return
                        // A failed payment gets a fresh uuid, which checkPurchaseAttemptStatus and
                        // openNextStep then send instead of the failed one.
                        viewModel!!.uuid = UUID.randomUUID().toString()
                    } else {
                        finishPurchase()
                    }
                }
            }
        } else {
            when (requestCode) {
                1025 -> {
                    viewModel ?: return
                    viewModel!!.uuid = UUID.randomUUID().toString()
                }
                1026, 1028 -> {
                    // There is nothing to retry without a stored product.
                    if (viewModel?.buyProduct == null) return
                    val product = viewModel?.buyProduct
                    startPurchase(viewModel?.token, false, product)
                }
            }
        }
    }

    /**
     * The LiveData objects live in the view model, so the forever observers built with this
     * activity are removed here after super runs.
     */
    override fun onDestroy() {
        super.onDestroy()
        viewModel?.nextStepState?.removeObserver(attemptStatusObserver)
        viewModel?.buyProductResponse?.removeObserver(stateObserver)
    }

    /**
     * Asks the server for the status of the purchase attempt identified by the view model's uuid.
     * Offline it does nothing; otherwise it blocks the UI with the cached progress view,
     * serializes the uuid into a JSON request with Gson, builds the signed authorize URL from that
     * JSON and the key, and enqueues the call with a WizardCallback given errorMsg and
     * purchaseAttemptStatusResponse.
     */
    fun checkPurchaseAttemptStatus() {
        if (isNetworkAvailable(this)) {
            blockUI(findCachedView(R.id.progressbar) as RelativeLayout?)
            viewModel?.let {
                val httpServices = it.httpServices
                val authorizeApplication = it.authorizeApplication
                val errorMsg = it.errorMsg
                // uuid!! throws when no uuid is set; openNextStep always writes a uuid extra,
                // generating one if the view model has none, so a screen it opened has one after
                // restoreFromIntent.
                val tokenId = it.uuid!!
                val statusResponse = it.purchaseAttemptStatusResponse
                val requestJson = Gson().toJson(GetPurchaseAttemptStatusRequest(tokenId))
                val keyComms = authorizeApplication.keyComms.toString()
                val requestName = RequestName.getPurchaseAttemptStatus
                RequestFactory.createApiCall(
                    authorizeApplication,
                    requestName,
                    requestJson,
                    RequestFactory.buildAuthorizeUrlChecked(
                        authorizeApplication,
                        requestJson,
                        "requestTemp",
                        RequestSigner.INSTANCE,
                        requestName,
                        requestJson,
                        keyComms
                    ),
                    httpServices
                ).enqueue(WizardCallback(this, errorMsg, statusResponse, 0))
            }
        }
    }

    /**
     * Starts cls for result with request code 1027 and hands on the wizard state as extras: the
     * summary rows so far under steps, the rows built from single-choice steps under miss, the raw
     * responses under items, plus requests, ids, price and uuid. restoreFromIntent reads the same
     * keys, so a key renamed here must change there too. It also changes the view model:
     * extraSteps move to the end of stepValues, and attributeValue, contractValue, operatorId and
     * pendingStep may be overwritten.
     */
    fun openNextStep(
        cls: Class<*>,
        it: List<CDMWizzardStepResponse?>,
        viewModel: CdmWizardViewModel,
        productId: Long? = 0L,
        singleTicketRights: Boolean = true,
        addCard: Boolean = true
    ) {
        val intent = Intent(this, cls).apply {
            // current_level and current_title come from the last response and are left out for an
            // empty list.
            if (it.isNotEmpty()) {
                putExtra("current_level", PaymentUtils.getListItemFromEndOf(it, 1)?.level)
                putExtra("current_title", it[it.size - 1]?.title)
            }
            val response = arrayListOf<CDMWizzardStepResponse?>()
            response.addAll(it)
            putExtra("ticket_name", viewModel.ticketName)
            val stepItemsResponse = arrayListOf<CDMWizzardStepItemResponse>()
            // The multi-selected items and the single selected item together form one lines row
            // added further down.
            stepItemsResponse.addAll(viewModel.selectedItems)
            viewModel.selectedItem?.let { item -> stepItemsResponse.add(item) }
            // Removing before adding keeps each extra step once and moves it to the end, so
            // calling this twice does not duplicate them.
            viewModel.stepValues.removeAll(viewModel.extraSteps.toSet())
            viewModel.stepValues.addAll(viewModel.extraSteps)
            val list = arrayListOf<StepValue>()
            list.addAll(viewModel.stepValues)
            val stepList = arrayListOf<StepValue>()
            // Pending step values are collected only while skipAdditionalSteps is false and are
            // appended to the list further down.
            viewModel.pendingStepValues.takeIf { !viewModel.skipAdditionalSteps }
                ?.let { stepList.addAll(viewModel.pendingStepValues) }
            viewModel.additionalStep?.let { list.add(it) }

            // The current item becomes a summary row only when singleTicketRights is set and the
            // level is none of the option, parking or category levels, which buildStepValues also
            // leaves out.
            if (viewModel.currentItem != null && singleTicketRights &&
                viewModel.currentLevel != LevelType.PARKING_OPTION.value &&
                viewModel.currentLevel != LevelType.INTEGRATED_OPTION.value &&
                viewModel.currentLevel != LevelType.TICKET_CATEGORIES.value &&
                viewModel.currentLevel != LevelType.ADDITIONAL_ATTRIBUTES_OPTION.value
            ) {
                // A coupon row shows the entered coupon value instead of the item's label.
                if (viewModel.currentLevel == LevelType.COUPON_ACTIVATION.value) {
                    list.add(
                        StepValue(
                            viewModel.currentLevel,
                            viewModel.currentTitle,
                            viewModel.couponValue,
                            viewModel.currentItem!!.description,
                            viewModel.currentItem!!.contractValue,
                            viewModel.operatorId,
                            subtitle = viewModel.currentItem!!.subtitle
                        )
                    )
                } else {
                    // For CONTRACTS_WITH_ATTRIBUTE the item's sub-steps supply the attribute and
                    // contract values written to the extras below, before the generic row is added
                    // for this level.
                    if (viewModel.currentLevel == LevelType.CONTRACTS_WITH_ATTRIBUTE.value) {
                        viewModel.currentItem?.steps?.forEach { next ->
                            when (next?.level) {
                                LevelType.ATTRIBUTES.value -> {
                                    viewModel.attributeValue = next.value
                                }
                                LevelType.CONTRACT.value -> {
                                    viewModel.contractValue = next.value
                                }
                            }
                        }
                    }
                    if (viewModel.currentLevel == LevelType.CONTRACT.value) {
                        // The description joins contract value, label and description with spaces,
                        // dropping empty parts: contract value 12, label Zone A and an empty
                        // description give "12 Zone A ".
                        list.add(
                            StepValue(
                                viewModel.currentLevel,
                                viewModel.currentTitle,
                                viewModel.currentItem!!.label,
                                "${viewModel.currentItem!!.contractValue.takeUnless { it.isNullOrEmpty() }?.plus(" ") ?: ""}${viewModel.currentItem!!.label} ${viewModel.currentItem!!.description.takeUnless { it.isNullOrEmpty() } ?: ""}",
                                viewModel.currentItem!!.contractValue,
                                viewModel.operatorId,
                                subtitle = viewModel.currentItem!!.subtitle
                            )
                        )
                    } else if (viewModel.currentLevel == LevelType.PKT.value) {
                        list.add(
                            StepValue(
                                viewModel.currentLevel,
                                viewModel.currentItem!!.label,
                                viewModel.currentItem!!.value,
                                operatorId = viewModel.operatorId,
                                subtitle = viewModel.currentItem!!.subtitle,
                                currency = viewModel.currentItem!!.currency
                            )
                        )
                    } else if (viewModel.currentLevel == LevelType.VEHICLE_NUMBER.value) {
                        // Vehicle number and educational establishment rows take their title from
                        // the response step that getListItemFromEnd returns for 1.
                        list.add(
                            StepValue(
                                viewModel.currentLevel,
                                PaymentUtils.getListItemFromEnd(viewModel.responseSteps, 1)?.title,
                                viewModel.currentItem!!.value,
                                operatorId = viewModel.operatorId,
                                subtitle = viewModel.currentItem!!.subtitle,
                                currency = viewModel.currentItem!!.currency
                            )
                        )
                    } else if (viewModel.currentLevel == LevelType.EDUCATIONAL_ESTABLISHMENT.value) {
                        list.add(
                            StepValue(
                                viewModel.currentLevel,
                                PaymentUtils.getListItemFromEnd(viewModel.responseSteps, 1)?.title,
                                viewModel.currentItem!!.label,
                                operatorId = viewModel.operatorId,
                                subtitle = viewModel.currentItem!!.description,
                                currency = viewModel.currentItem!!.currency
                            )
                        )
                    } else if (viewModel.currentLevel != "SKA_ROUTE_DEFINITION" &&
                        viewModel.currentLevel != LevelType.CARRIER_ROUTE_DEFINITION.value
                    ) {
                        // Every other level gets the generic row, except the two route definition
                        // levels, whose stops are added below instead.
                        list.add(
                            StepValue(
                                viewModel.currentLevel,
                                viewModel.currentTitle,
                                viewModel.currentItem!!.label,
                                viewModel.currentItem!!.description,
                                viewModel.currentItem!!.contractValue,
                                viewModel.operatorId,
                                subtitle = viewModel.currentItem!!.subtitle
                            )
                        )
                    }

                    // Each sub-step whose level starts with STOP, in any case, becomes a row
                    // titled by its value and showing the bus stop name; these go into stepList,
                    // so they reach the summary only while skipAdditionalSteps is false.
                    if (viewModel.currentLevel == "SKA_ROUTE_DEFINITION" ||
                        viewModel.currentLevel == LevelType.CARRIER_ROUTE_DEFINITION.value
                    ) {
                        viewModel.currentItem?.steps?.forEach {
                            if (it?.level != null && it.level.startsWith("STOP", true)) {
                                stepList.add(
                                    StepValue(
                                        it.level,
                                        it.value,
                                        it.busStop?.name,
                                        viewModel.currentItem!!.description,
                                        viewModel.currentItem!!.contractValue,
                                        viewModel.operatorId,
                                        subtitle = viewModel.currentItem!!.subtitle
                                    )
                                )
                            }
                        }
                    }
                }
            }

            putExtra("si_single_tickets", viewModel.siSingleTickets)
            putExtra("si_period_cycle_single_tickets", viewModel.siPeriodCycleSingleTickets)
            putExtra("is_single", viewModel.isSingle)
            putExtra("attributeValue", viewModel.attributeValue)
            putExtra("contractValue", viewModel.contractValue)
            putExtra("zone", viewModel.zone)
            putExtra("productIndex", productId)
            putExtra("is_purse", viewModel.isPurse)

            if (viewModel.skipAdditionalSteps.not()) {
                viewModel.skipAdditionalSteps = false
                // Pending and stop rows follow the current step's row.
                list.addAll(stepList)
            }
            val rights = arrayListOf<ValueAndDiscountRight>()
            // Only discount rights with a positive count are kept, from the three lists in order;
            // any that remain form one extra row at the current level.
            rights.addAll(viewModel.firstDiscountRights.filter { it.discount != null && it.discount!!.count > 0 })
            rights.addAll(viewModel.secondDiscountRights.filter { it.discount != null && it.discount!!.count > 0 })
            rights.addAll(viewModel.thirdDiscountRights.filter { it.discount != null && it.discount!!.count > 0 })

            if (rights.size > 0) {
                list.add(StepValue(viewModel.currentLevel, discounts = rights))
            }
            if (stepItemsResponse.size > 0) {
                list.add(StepValue(viewModel.currentLevel, lines = stepItemsResponse))
            }

            // The operator id is taken from the first item of the OPERATOR step, when the response
            // has one.
            if (addCard) {
                val operatorStep = it.find { step -> step?.level == LevelType.OPERATOR.value }
                if (operatorStep != null && operatorStep.items?.isNotEmpty() == true) {
                    viewModel.operatorId = operatorStep.items?.get(0)?.id
                }
            }

            // Rows for single-choice steps are built either way and sent as miss; only with
            // addCard are they also appended to the steps list, and an OPERATOR row among them
            // sets pendingStep and operatorId. buildStepValues reads operatorId, so the update
            // above reaches these rows.
            val missingSteps = if (addCard) {
                val missingSteps =
                    buildStepValues(response = it, viewModel = viewModel)
                list.addAll(missingSteps)
                missingSteps.forEach { step ->
                    if (step.level == LevelType.OPERATOR.value) {
                        viewModel.pendingStep = step.operatorId
                        viewModel.operatorId = step.operatorId
                    }
                }
                missingSteps
            } else {
                buildStepValues(
                    response = it,
                    viewModel = viewModel
                )
            }

            putParcelableArrayListExtra(
                "miss",
                missingSteps
            )
            putParcelableArrayListExtra("steps", list)
            // The cast picks the Parcelable overload of putExtra for the null value.
            putExtra("favourite_ticket", null as? Parcelable)
            putExtra("request", viewModel.currentRequest)
            // At the OPERATOR level, the wallet id follows the operator id, and the request handed
            // on is the one that names the organizer chosen (its CDMOperatorSteps).
            if (viewModel.currentLevel == LevelType.OPERATOR.value) {
                viewModel.pendingStep = viewModel.operatorId
                putExtra("request", viewModel.nextStepRequest3)
            }
            // pendingStep wins over operatorId here, and restoreFromIntent reads this key back
            // into pendingStep.
            putExtra("wallet_id", viewModel.pendingStep ?: viewModel.operatorId)
            // At the PRICE level the request built by priceRequest is handed on instead of the
            // stored old request.
            putExtra(
                "old_request",
                if (viewModel.currentLevel == LevelType.PRICE.value) viewModel.priceRequest() else viewModel.oldRequest
            )
            // Falls back to the operator of organizatorAndOperator when no operator id is known.
            putExtra(
                "operator_id",
                viewModel.operatorId ?: viewModel.organizatorAndOperator?.operatorsItem?.id
            )
            putParcelableArrayListExtra("items", response)
            putExtra("price", viewModel.price)
            // A uuid is generated only when the view model has none, and it is not stored back
            // into the view model.
            putExtra(
                "uuid",
                viewModel.uuid ?: UUID.randomUUID().toString()
            )
            putParcelableArrayListExtra("historyResponse", viewModel.historyResponse)
        }
        // Request code 1027 is not among those onActivityResult above handles.
        startActivityForResult(intent, 1027)
    }

    /**
     * Opens the waiting-for-payment flow of BasedActivity with the view model's price as a number.
     * A PKT transaction pays into a purse with T_PURSE; anything else, including a missing view
     * model or request, counts as a ticket. The buy flag is passed through unchanged.
     */
    fun startPurchase(
        token: String?,
        buy: Boolean,
        product: BuyProduct?
    ) {
        val ticket = viewModel?.currentRequest?.transactionType != TransactionType.PKT

        val price = viewModel?.price?.replace(",", ".")?.replace("٫", ".")?.toDouble()

        val transactionType =
            if (ticket) PurchaseTransactionEnum.TICKET else PurchaseTransactionEnum.T_PURSE
        openWaitingForPayment(
            token,
            price,
            product,
            transactionType,
            buy,
            siSingleTickets = viewModel?.siSingleTickets,
            siPeriodCycleSingleTickets = viewModel?.siPeriodCycleSingleTickets
        )
    }

    /**
     * Decides what follows a step response by the level of its last element and either opens the
     * matching screen or acts in place; a null or empty response is ignored. PRICE with one plain
     * item, PIN, END and SUBSCRIPTION_DETAILS send a request, show a dialog or start a purchase
     * here instead, and PAYMENT opens the payment chooser with singleTicketRights left at its
     * default.
     */
    fun navigateToNextStep(
        viewModel: CdmWizardViewModel,
        response: List<CDMWizzardStepResponse?>?,
        addCard: Boolean,
        singleTicketRights: Boolean
    ) {
        if (response.isNullOrEmpty()) return
        val cls: Class<*>
        val level = PaymentUtils.getListItemFromEndOf(response, 1)?.level
        val productId = PaymentUtils.getListItemFromEndOf(response, 1)?.productIndex ?: 0L
        // level!! throws if the last step has no level. LINE and stop are prefixes matched in any
        // case, the other levels exactly, and the branches are tried in order, so a LINE level
        // never reaches the later checks.
        val lineStep = level!!.startsWith("LINE", true)

        when {
            lineStep -> cls = ChooseLineActivity::class.java
            (level == LevelType.PRICE.value || level.startsWith(
                "PROLONG_PRICE",
                true
            )) -> {
                // One response with one item and no discount rights skips the discount screen: its
                // price is stored and the step is sent on with a copy of the current request, the
                // reply arriving through nextStepState.
                if (response.size == 1 && response[0]?.items?.size == 1 &&
                    response[0]?.items?.get(0)?.discountRights == null
                ) {
                    if (response[0]?.items?.get(0)?.price != null) {
                        viewModel.price = response[0]?.items?.get(0)?.price.toString()
                    }
                    viewModel.currentRequest?.copy()?.let { request ->
                        viewModel.sendGoNextStep(
                            this,
                            response[0]?.items?.get(0),
                            response,
                            level,
                            request,
                            viewModel.nextStepState,
                            prodIdtwo = productId
                        )
                    }
                    return
                }
                // A single last item without discount rights opens ChooseDiscounts2Activity;
                // several items, or one item with rights, open ChooseDiscountsActivity.
                val lastItems = PaymentUtils.getListItemFromEndOf(response, 1)?.items
                cls = if (lastItems != null && lastItems.size == 1) {
                    if (lastItems[0]?.discountRights.isNullOrEmpty()) {
                        ChooseDiscounts2Activity::class.java
                    } else {
                        ChooseDiscountsActivity::class.java
                    }
                } else {
                    ChooseDiscountsActivity::class.java
                }
            }
            level == LevelType.SKA_ROUTE_DEFINITION.value ||
                level == LevelType.CARRIER_ROUTE_DEFINITION.value ||
                level == LevelType.STOPS_SELECT.value ->
                cls = SelectStopsWizardActivity::class.java
            level == LevelType.SUBSCRIPTION_RENEW.value ->
                cls = SubscriptionWizardActivity::class.java
            level == LevelType.PAYMENT.value -> {
                // The fresh uuid goes to the bound view model held by the activity, not to the
                // viewModel parameter.
                this.viewModel?.uuid = UUID.randomUUID().toString()
                openNextStep(
                    ChosePaymentTypeActivity::class.java,
                    response,
                    viewModel,
                    productId,
                    addCard = addCard
                )
                return
            }
            (level == LevelType.PIN.value) -> {
                // The PIN level string is stored as transactionNumber and the response is kept in
                // pendingSteps, where onResult finds it once the PIN is entered.
                viewModel.transactionNumber = level
                viewModel.pendingSteps = response
                showPinDialog(viewModel.authorizeApplication, this, this)
                return
            }
            level.startsWith("stop", true) ->
                cls = StopSelectActivity::class.java
            level == LevelType.END.value -> {
                viewModel.pendingSteps = response
                // The first item of the last step, when there is one, is the child step sent with
                // the purchase.
                val childStep = if (PaymentUtils.getListItemFromEndOf(response, 1)?.items.isNullOrEmpty().not()) {
                    viewModel.pendingSteps!![viewModel.pendingSteps!!.size - 1]?.items?.get(0)
                } else {
                    null
                }

                // prepareBuy runs on the calling thread before the state is copied into locals for
                // the coroutine.
                viewModel.prepareBuy()
                val pendingSteps = viewModel.pendingSteps!!
                val request = viewModel.currentRequest!!.copy()
                val buyProductResponse = viewModel.buyProductResponse
                val requestName = RequestName.buyProduct
                val uuid = viewModel.uuid ?: UUID.randomUUID().toString()
                // The buy request runs in an IO-dispatcher scope not tied to the activity and is
                // given buyProductResponse, which stateObserver watches; showProgress blocks
                // touches meanwhile.
                CoroutineScope(Dispatchers.IO).launch {
                    viewModel.executeBuyProduct(
                        childStep,
                        pendingSteps,
                        level,
                        request,
                        productId,
                        uuid,
                        this@BaseWizardActivity,
                        buyProductResponse,
                        requestName
                    )
                }
                showProgress()
                return
            }
            (level == LevelType.SUBSCRIPTION_DETAILS.value) -> {
                // The template id is the value of the item at the last index of the last step's
                // items, parsed with toLong; a missing list, item or value throws, as does a value
                // that is not a number.
                val items = PaymentUtils.getListItemFromEndOf(response, 1)?.items!!
                val lastItems = response[response.size - 1]!!.items!!
                val templaceId = items[lastItems.size - 1]?.value!!.toLong()
                // Offline, nothing is sent and the method still returns.
                if (isNetworkAvailable(this)) {
                    blockUI(findCachedView(R.id.progressbar) as RelativeLayout?)
                    SubscriptionApi.getSubscriptionDetails(
                        viewModel.httpServices, viewModel.authorizeApplication, this,
                        SubscriptionDetailsRequest(templaceId), viewModel.errorMsg,
                        viewModel.subscriptionDetailsResponse
                    )
                }
                return
            }
            (level == LevelType.VEHICLE_NUMBER.value) ->
                cls = VehicleNumberWizardActivity::class.java
            (level == LevelType.EDUCATIONAL_ESTABLISHMENT.value) ->
                cls = EducationEstablishmentActivity::class.java
            else -> cls = NewTicketWizardActivity::class.java
        }
        openNextStep(
            cls,
            response,
            viewModel,
            productId,
            singleTicketRights,
            addCard
        )
    }

    /**
     * Opens the stop sheet once: while stopSelectDialog is set, further calls do nothing until
     * onReady clears it. The sheet receives the host, view model, stops, click handler, request
     * item and current route definition before it is shown.
     */
    fun showStopSelectDialog(
        activity: AppCompatActivity,
        selectStopsWizardViewModel: SelectStopsWizardViewModel,
        stops: List<TrainStop>?,
        interaction: StopListener,
        item: CDMWizzardStepItemRequest?,
        selectedValue: String?
    ) {
        if (stopSelectDialog == null) {
            val dialog = TrainsStopBottomSheet()
            dialog.hostActivity = activity
            dialog.stopsViewModel = selectStopsWizardViewModel
            dialog.routeStops = stops
            dialog.stopClickHandler = interaction
            dialog.stepRequest = item
            dialog.callback = this
            dialog.routeDefinition = selectedValue
            stopSelectDialog = dialog
            dialog.show(activity.supportFragmentManager, "stop")
        }
    }

    /**
     * Receives the entered PIN, writes it into the first item of the last pending step and sends
     * that step on with a copy of the current request, then shows progress and closes the PIN
     * dialog. Nothing happens when no steps are pending, which navigateToNextStep's PIN branch
     * sets.
     */
    override fun onResult(pin: String) {
        if (viewModel?.pendingSteps != null) {
            // The item is changed in place inside pendingSteps, so the list sent below carries the
            // PIN too.
            val item = viewModel?.pendingSteps!![viewModel?.pendingSteps!!.size - 1]?.items?.get(0)
            item?.value = pin
            viewModel?.let {
                val pendingSteps = it.pendingSteps
                if (pendingSteps != null) {
                    it.sendGoNextStep(
                        this,
                        item,
                        pendingSteps,
                        LevelType.PIN.value,
                        viewModel?.currentRequest!!.copy(),
                        viewModel!!.nextStepState,
                        prodIdtwo = viewModel?.pendingSteps!![viewModel?.pendingSteps!!.size - 1]?.productIndex ?: 0L
                    )
                }
            }
            showProgress()
            pinDialog?.dismiss()
        }
    }

    /**
     * Returns the view for id and caches it after the first successful lookup; when findViewById
     * finds nothing, the return inside the lambda yields null without storing anything, so the
     * next call searches again.
     */
    open fun findCachedView(id: Int): View? {
        return viewCache.getOrPut(id) { findViewById(id) ?: return null }
    }

    // Shows the progress view and stops the window from receiving touches.
    fun showProgress() {
        progressBar?.visibility = View.VISIBLE
        // Mask and value are both the flag, so only FLAG_NOT_TOUCHABLE changes among the window
        // flags.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
        )
    }

    /**
     * Lets a subclass set the progress view without going through bindViewModel.
     */
    fun setProgressBar(view: View) {
        progressBar = view
    }

    // A purchase that went through closes the wizard screen with RESULT_OK, as a PKT one does.
    fun finishPurchase() {
        setResult(Activity.RESULT_OK, Intent())
        finish()
    }
}
