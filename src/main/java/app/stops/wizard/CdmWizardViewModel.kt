/*
 * Holds the state of a multi-step ticket-purchase wizard and builds the requests it sends. It
 * keeps the steps answered so far, the request under construction and the LiveData that the step
 * screens observe. Screens call sendGoNextStep, proceedToNextStep or buildNextStepRequest. Each
 * folds the chosen item or date into a copy of a request, stores the result in nextStepRequest3
 * and passes it to the repository's sendGoNextStep together with a LiveData for the answer.
 * calculateCountAndPrice totals discounted tickets plus parking steps, and the remaining entry
 * points hand their work to continuation and job objects. Several properties are aliases of one
 * LiveData (nextStepState) or of one field (productName, organizatorAndOperator), so a write under
 * one name is seen under the other.
 */
package app.stops.wizard

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.c0_2 as MutableLiveData
import api.ImkaApi
import app.beacon.PurchaseViewModel
import app.injection2.PaymentUtils
import app.repository2.CoreRepository
import app.storage.OperatorDao2
import app.storage.OperatorQuery
import androidx.room.RoomSQLiteQuery
import app.ticket.ui.TicketUiHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import pl.bralenor.mka.imka.entity.CountAndPrice
import pl.bralenor.mka.imka.entity.OperatorsItem
import pl.bralenor.mka.imka.entity.OrganizatorAndOperator
import pl.bralenor.mka.imka.entity.StepValue
import pl.bralenor.mka.imka.entity.ValueAndDiscountRight
import pl.bralenor.mka.imka.entity.si.SIPeriodCycleSingleTickets
import pl.bralenor.mka.imka.entity.si.SISingleTickets
import pl.bralenor.mka.imka.entity.wizard.CDMOperatorSteps
import pl.bralenor.mka.imka.enum_.LevelType
import pl.bralenor.mka.imka.enum_.RequestName
import pl.bralenor.mka.imka.enum_.TransactionType
import pl.bralenor.mka.imka.request.wizard.CDMWizzardNextStepRequest
import pl.bralenor.mka.imka.request.wizard.CDMWizzardStepItemRequest
import pl.bralenor.mka.imka.response.wizard.CDMWizzardStepItemResponse
import pl.bralenor.mka.imka.response.wizard.CDMWizzardStepResponse

/**
 * Both constructor arguments are passed up to PurchaseViewModel. authorizeApplication and errorMsg
 * are used below but are not declared in this class.
 */
open class CdmWizardViewModel(
    @JvmField val operatorTypeRepository: CoreRepository,
    open val httpServices: ImkaApi
) : PurchaseViewModel(operatorTypeRepository, httpServices) {

    @JvmField var operatorSteps: ArrayList<StepValue> = ArrayList()
    /**
     * Holds the last request that storeResponseSteps or buildNextStepRequest produced. It is null
     * until one of them runs, and buildNextStepRequest sets it back to null when it has no product
     * id. priceRequest hands out a copy of it.
     */
    @JvmField var nextStepRequest3: CDMWizzardNextStepRequest? = null
    var confirmRequest: CDMWizzardNextStepRequest? = null
    var isProlongation: Boolean = false
    var discounts: List<*>? = null
    @JvmField var operatorId: String? = null
    var operators: List<*>? = null
    var ticketName: String? = null
    @JvmField var siSingleTickets: SISingleTickets? = null
    var cardNumber: String? = null
    @JvmField var siPeriodCycleSingleTickets: SIPeriodCycleSingleTickets? = null
    @JvmField var stepValues: ArrayList<StepValue> = ArrayList()
    @JvmField
    var selectedStart: String? = null
    var validFrom: String? = null
    @JvmField
    var selectedItem: CDMWizzardStepItemResponse? = null
    var pendingSteps: List<CDMWizzardStepResponse?>? = null
    var validTo: String? = null
    var zone: String? = null
    @JvmField var currentProductId: String? = null
    @JvmField var organizatorAndOperator: OrganizatorAndOperator? = null
    var prolongedTransaction: String? = null
    var currentItem: CDMWizzardStepItemResponse? = null
    @JvmField var operatorName: String? = null
    @JvmField var productName: String? = null
    var price: String? = null
    @JvmField
    var operatorsById: LinkedHashMap<String?, OperatorsItem>? = null
    var isLoading: Boolean = false
    @JvmField var transactionNumber: String? = null
    var errorMessage: String? = null
    var selectedStepValue: StepValue? = null
    var stepItemRequest: CDMWizzardStepItemRequest? = null
    /**
     * Reading singleRequest before it is assigned throws. proceedToNextStep reads it directly,
     * while currentRequest checks isInitialized first.
     */
    lateinit var singleRequest: CDMWizzardNextStepRequest
    /** The wizard's request: the single ticket's (singleRequest) or, for the shopping screen's other tiles, the one ResetContinuation sent. */
    val currentRequest: CDMWizzardNextStepRequest? get() = if (::singleRequest.isInitialized) singleRequest else nextStepRequest3
    var periodRequest: CDMWizzardNextStepRequest? = null
    var stepItems: List<CDMWizzardStepItemResponse?>? = null
    @JvmField var pendingStep: String? = null
    @JvmField var multiRequest: CDMWizzardNextStepRequest? = null
    /**
     * This is a LiveData separate from nextStepState, so posting to one never notifies observers
     * of the other.
     */
    @JvmField val errorState = MutableLiveData<Any?>()
    /** A c0_2, as the top-up's submit (RechargeWalletInit) hands it to goNextStep. */
    @JvmField val nextStepState: MutableLiveData<Any?> = androidx.lifecycle.c0_2<Any?>()
    /** The step screens send their choice's next step under these names; the answer is the one the base screen observes. */
    @JvmField val validationState = nextStepState
    @JvmField val discountInteraction = nextStepState
    @JvmField val transactionLiveData = MutableLiveData<Any?>()
    @JvmField val buyProductResponse = MutableLiveData<Any?>()

    var selectedOperators: ArrayList<Any?> = ArrayList()
    var selectedDiscounts: ArrayList<Any?> = ArrayList()
    var selectedValues: ArrayList<Any?> = ArrayList()
    @JvmField var responseSteps: ArrayList<CDMWizzardStepResponse?> = ArrayList()
    val stepItemsHistory: ArrayList<Any?> = ArrayList()
    /**
     * Starts as true and is never changed by any method in this class.
     */
    @JvmField var isFirstStep: Boolean = true
    var selectedPosition: Int = -1
    var operatorGroups: ArrayList<Any?> = ArrayList()
    val plannerGroups: ArrayList<Any?> = ArrayList()
    var priceSteps: ArrayList<Any?> = ArrayList()
    /**
     * Defaults to 0 and is the productIndex that proceedToNextStep puts into the step it adds.
     */
    @JvmField var selectedProductIndex: Long? = 0L
    private val _operatorStepsResponse = MutableLiveData<Any?>()
    /**
     * This exposes the private backing object itself under its mutable type, so callers can post
     * to it as well as observe it.
     */
    val operatorSelectionResponse: MutableLiveData<Any?> = _operatorStepsResponse
    val stepResponse = MutableLiveData<Any?>()
    private val _priceResponse = MutableLiveData<Any?>()
    val priceResponse: MutableLiveData<Any?> = _priceResponse
    private val _validationResponse = MutableLiveData<Any?>()
    val validationResponse: MutableLiveData<Any?> = _validationResponse
    private val _countAndPrice = MutableLiveData<Any?>()
    val countAndPrice: MutableLiveData<Any?> = _countAndPrice
    val summaryResponse = MutableLiveData<Any?>()
    private val _organizator = MutableLiveData<Any?>()
    val organizator: MutableLiveData<Any?> = _organizator
    var baseSteps: ArrayList<CDMWizzardStepResponse?> = ArrayList()
    @JvmField var currentLevel: String? = null
    var currentTitle: String? = null
    var uuid: String? = null
    /** The purchase's gateway token: the member WizardResponseObserver stores it in (productName). */
    var token: String?
        get() = productName
        set(value) { productName = value }
    var oldRequest: CDMWizzardNextStepRequest? = null
    var attributeValue: String? = null
    var contractValue: String? = null
    var couponValue: String? = null
    var isPurse: Boolean = false
    /**
     * Starts as true, which assumes a single-ticket purchase until some caller sets it otherwise.
     */
    var isSingle: Boolean = true
    var skipAdditionalSteps: Boolean = false
    var additionalStep: StepValue? = null
    @JvmField var excludedValues: ArrayList<StepValue>? = null
    var extraSteps: ArrayList<StepValue> = ArrayList()
    var pendingStepValues: ArrayList<StepValue> = ArrayList()
    var selectedItems: ArrayList<CDMWizzardStepItemResponse> = ArrayList()
    var firstDiscountRights: ArrayList<ValueAndDiscountRight> = ArrayList()
    var secondDiscountRights: ArrayList<ValueAndDiscountRight> = ArrayList()
    var thirdDiscountRights: ArrayList<ValueAndDiscountRight> = ArrayList()
    var historyResponse: ArrayList<CDMWizzardStepResponse?> = ArrayList()
    /** The operator chosen on the operator-type screen before its organizer has loaded, and the history it passes on. */
    @JvmField var pendingOperatorId: String? = null
    @JvmField var previousStepItems: ArrayList<CDMWizzardStepResponse?>? = null
    // The organizer steps the shopping wizard hands the operator-type screen (its historyResponse).
    @JvmField var updatedStepItems: ArrayList<CDMWizzardStepResponse?> = ArrayList()
    val purchaseAttemptStatusResponse = MutableLiveData<Any?>()
    val subscriptionDetailsResponse = MutableLiveData<Any?>()
    var selectedSteps: ArrayList<CDMWizzardStepResponse?> = ArrayList()
    // The operator-type screen's step sheets (app/dalnenex): the organizer under the name they read
    // it by; the period sheet's steps (summaryItems), the single sheet's last answer (contractSteps)
    // and the row waiting for a stop; the sheets' answers come back where the steps are sent.
    var organizatorOperator: OrganizatorAndOperator?
        get() = organizatorAndOperator
        set(value) { organizatorAndOperator = value }
    var summaryItems: List<CDMWizzardStepResponse?>? = null
    var contractSteps: ArrayList<CDMWizzardStepResponse?>? = null
    /** The row waiting for a stop from the selection dialog; -1 when none is. */
    var currentStepIndex: Int = -1
    var isPlannerEnabled: Boolean = false
    var selectedCategory: String? = null
    var selectedEnd: String? = null
    var stepTitle: String?
        get() = currentTitle
        set(value) { currentTitle = value }
    var operatorsList: ArrayList<StepValue>? = null
    /**
     * This is the same object as nextStepState, validationState and discountInteraction, so all
     * four names deliver the same posts.
     */
    @JvmField val transactionState = nextStepState
    val errorResult get() = errorMsg
    @Suppress("UNCHECKED_CAST")
    val nextStepResult: LiveData<ArrayList<CDMWizzardStepResponse?>?> get() = nextStepState as LiveData<ArrayList<CDMWizzardStepResponse?>?>
    /** The period sheet's first step: the organizer's steps with no step chosen yet (its answer goes to errorState). */
    fun nextStepWithOperator(transactionType: TransactionType, context: Context, errorMsg: MutableLiveData<Any?>) {
        // Unlike sendGoNextStep, the job is not wrapped in a new coroutine scope here; it is
        // invoked with a null continuation from the calling thread.
        NextStepWithOperatorJob(this, transactionType, context, errorMsg, null).invoke(null)
    }

    /**
     * Returns at once, because the work runs in a new scope on the IO dispatcher. The answer lands
     * in the response LiveData that is passed to the repository, and errorMsg goes along with it.
     * With no requestName given, goNextStep is used, prodIdtwo defaults to 0 and attId to null.
     */
    fun sendGoNextStep(
        context: Context,
        listItem: CDMWizzardStepItemResponse?,
        items: List<CDMWizzardStepResponse?>,
        productIdResponse: String?,
        request: CDMWizzardNextStepRequest,
        response: MutableLiveData<Any?>,
        requestName: RequestName = RequestName.goNextStep,
        prodIdtwo: Long? = 0L,
        attId: String? = null,
        attributesValue: String? = null
    ) {
        // storeResponseSteps must run before the repository call, because it sets the
        // nextStepRequest3 that is then sent.
        CoroutineScope(Dispatchers.IO).launch {
            storeResponseSteps(listItem, items, productIdResponse, request, prodIdtwo, attId, attributesValue)
            // The non-null assertion holds because storeResponseSteps, just above, always assigns
            // nextStepRequest3 before returning.
            operatorTypeRepository.sendGoNextStep(
                httpServices,
                authorizeApplication,
                nextStepRequest3!!,
                context,
                response,
                errorMsg,
                requestName
            )
        }
    }

    companion object {
        /**
         * The static form the wizard screens call sendGoNextStep in: the request name is always
         * goNextStep, bit 0x80 of mask leaves prodIdtwo to its default (0), bit 0x100 attId to its
         * default (null), and attributesValue is not passed.
         */
        @JvmStatic
        fun sendGoNextStep(
            viewModel: CdmWizardViewModel, context: Context, listItem: CDMWizzardStepItemResponse?,
            items: List<CDMWizzardStepResponse?>, productIdResponse: String?, request: CDMWizzardNextStepRequest,
            response: MutableLiveData<Any?>, prodIdtwo: Long?, attId: String?, mask: Int
        ) = viewModel.sendGoNextStep(
            context, listItem, items, productIdResponse, request, response, RequestName.goNextStep,
            if (mask and 0x80 != 0) 0L else prodIdtwo, if (mask and 0x100 != 0) null else attId
        )

        /** The static form the discount step calls calculateCountAndPrice in. */
        @JvmStatic
        fun calculateCountAndPrice(
            viewModel: CdmWizardViewModel, valueAndDiscountRightList: ArrayList<ValueAndDiscountRight>, steps: ArrayList<StepValue>
        ) = viewModel.calculateCountAndPrice(valueAndDiscountRightList, steps)

        /** The static form the date-picking screens call buildNextStepRequestForDate in. */
        @JvmStatic
        fun buildNextStepRequestForDate(
            viewModel: CdmWizardViewModel, date: Date, context: Context, request: CDMWizzardNextStepRequest,
            response: MutableLiveData<Any?>, steps: ArrayList<CDMWizzardStepResponse>
        ) = viewModel.buildNextStepRequestForDate(date, context, request, response, steps)
    }

    /** The wizard's repository, read by the screens for the app's settings. */
    val preferences: CoreRepository get() = operatorTypeRepository

    /**
     * The request that brought the PRICE step: the last one sent through goNextStep, copied, or
     * the wizard's own request when none was sent yet. It travels to the discount screens as
     * "old_request".
     */
    fun priceRequest(): CDMWizzardNextStepRequest? = nextStepRequest3?.copy() ?: oldRequest

    /**
     * Readies the END step's purchase: the steps that follow are no longer the PIN step, so a
     * refusal of the purchase (code 8) is not taken for a wrong PIN by ErrorMsgObserver.
     */
    fun prepareBuy() {
        transactionNumber = null
    }

    /**
     * Buys the product the wizard's steps chose: the steps and the chosen item go out under
     * requestName (buyProduct) with the purchase attempt's uuid, and the tickets are marked for an
     * update. The body is the AuthorizeContinuation coroutine.
     */
    fun executeBuyProduct(
        listItem: CDMWizzardStepItemResponse?,
        items: List<CDMWizzardStepResponse?>,
        level: String?,
        request: CDMWizzardNextStepRequest,
        productId: Long?,
        uuid: String?,
        context: Context,
        response: MutableLiveData<Any?>,
        requestName: RequestName
    ) {
        AuthorizeContinuation(this, listItem, items, level, request, productId, uuid, context, response, requestName, null).invoke(null)
    }

    /**
     * Works through an example: a right with price 3.40 and discount count 2 plus a right with
     * price 5 and count 1 give a count of 3 and a price of 11.80. A PARKING step priced 2.5 then
     * raises the price to 14.30. Rights whose discount is null add neither count nor price.
     */
    fun calculateCountAndPrice(
        valueAndDiscountRightList: ArrayList<ValueAndDiscountRight>,
        steps: ArrayList<StepValue>
    ): CountAndPrice {
        var price = 0.0
        var count = 0
        for (right in valueAndDiscountRightList) {
            if (right.discount != null) {
                count += right.discount!!.count
                price += right.price.toDouble() * right.discount!!.count
            }
        }
        // parking steps add their own price on top of the discounted tickets
        for (step in steps) {
            // A step counts only when its level matches PARKING and it has a price. Parking steps
            // never raise the count.
            if (step.price != null && step.level == LevelType.PARKING.value) {
                price += step.price!!.toDouble()
            }
        }
        // String.format without a locale uses the device's default locale. The price text can
        // therefore carry a comma as its decimal separator, for example "14,30".
        return CountAndPrice(String.format("%.2f", price), count)
    }

    /**
     * Records the user's choice before a goNextStep call. It sets productName or operatorName from
     * the chosen item, rebuilds selectedSteps as baseSteps plus the answered steps, and stores the
     * request built from them in nextStepRequest3.
     */
    fun storeResponseSteps(
        listItem: CDMWizzardStepItemResponse?,
        response: List<CDMWizzardStepResponse?>,
        productCode: String?,
        cdmNextStep: CDMWizzardNextStepRequest,
        productIdtwo: Long?,
        attId: String?,
        attributesValue: String?
    ) {
        // When the item carries its own steps, its CONTRACT step fills productName (read back as
        // token) and its ATTRIBUTES step fills operatorName. Otherwise productCode decides which
        // of the two receives the item's value. A null item leaves both unchanged.
        if (listItem != null) {
            if (listItem.steps != null) {
                for (cv in listItem.steps!!) {
                    if (cv.level == LevelType.CONTRACT.value) {
                        productName = cv.value
                    } else if (cv.level == LevelType.ATTRIBUTES.value) {
                        operatorName = cv.value
                    }
                }
            } else if (productCode == LevelType.CONTRACT.value) {
                productName = listItem.value
            } else if (productCode == LevelType.ATTRIBUTES.value) {
                operatorName = listItem.value
            }
        }

        // Building a new list means the adds below never grow baseSteps itself.
        selectedSteps = ArrayList(baseSteps)

        // Adds every step except the last. For three steps, indices 0 and 1 are added here, and
        // the third follows below in its reduced form.
        for (lv in 0 until response.size - 1) {
            selectedSteps.add(response[lv])
        }
        // the last step is kept only with the chosen item
        val lastStep: CDMWizzardStepResponse? = PaymentUtils.getListItemFromEndOf(response, 1)
        val para = lastStep?.copy()
        // The last step enters selectedSteps with its items replaced by a list holding only the
        // chosen item, which is null when listItem is null.
        para?.items = arrayListOf(listItem)

        selectedSteps.add(para)

        // Both branches pass productCode in the same position, because in the first branch it is
        // null either way. The result is a copy of cdmNextStep extended with the choice.
        val stepRequest = if (productCode == null) {
            TicketUiHelper.buildNextStepRequest(
                cdmNextStep.copy(),
                listItem,
                response,
                null,
                productIdtwo,
                attributesValue
            )
        } else {
            TicketUiHelper.buildNextStepRequest(
                cdmNextStep.copy(),
                listItem,
                response,
                productCode,
                productIdtwo,
                attributesValue
            )
        }
        // Planner operator groups are carried over from the incoming request onto the one that is
        // built.
        stepRequest.plannerOperatorGroups = cdmNextStep.plannerOperatorGroups
        nextStepRequest3 = stepRequest

        // purchaseAttemptId is assigned even when attId is null, which leaves the stored request
        // without an attempt id.
        nextStepRequest3!!.purchaseAttemptId = attId
    }

    /**
     * Advances the single-ticket wizard by choosing the first of stepItems. An empty stepItems
     * throws on get(0). A null stepItems sets selectedItem to null and sends nothing, but
     * singleRequest is still read and copied.
     */
    fun proceedToNextStep(miesc: FragmentActivity, response: MutableLiveData<Any?>) {
        val listItem = stepItems?.get(0)
        selectedItem = listItem
        val new = singleRequest.copy()
        val product = listItem?.product
            ?: PaymentUtils.getListItemFromEnd(responseSteps, 1)?.product
        val stepRequest = CDMWizzardStepItemRequest(currentProductId, listItem?.value, selectedProductIndex, null, product)

        if (!new.opSteps.isNullOrEmpty()) {
            // The new step item goes into the first operator step of the copy. If the copy has no
            // operator steps, it is not added anywhere.
            new.opSteps[0]?.steps?.add(stepRequest)
        }
        if (listItem != null) {
            // currentProductId serves as the productCode, so storeResponseSteps routes the item's
            // value to productName or operatorName by that id.
            sendGoNextStep(miesc, listItem, responseSteps, currentProductId, new, response)
        }
    }

    fun loadOperatorSteps(
        transactionType: TransactionType,
        context: Context,
        response: MutableLiveData<Any?>,
        resetSteps: Boolean
    ) {
        // resetSteps is passed through to ResetContinuation unchanged. The call returns before the
        // continuation runs on the IO dispatcher.
        CoroutineScope(Dispatchers.IO).launch {
            ResetContinuation(this@CdmWizardViewModel, resetSteps, transactionType, context, response, null).invoke(null)
        }
    }

    fun validateTransaction(
        transactionType: TransactionType,
        context: FragmentActivity,
        errorMsg: MutableLiveData<Any?>
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            // This is run on the IO dispatcher like loadOperatorSteps. The FragmentActivity is
            // passed to the job as its Context.
            OperatorNextStepJob(this@CdmWizardViewModel, transactionType, context, errorMsg, null).invoke(null)
        }
    }

    fun buildOperatorMap() {
        // Keys the repository's operators by id in list order. If two operators share an id, the
        // later one replaces the earlier value but keeps the earlier position. The element cast is
        // not checked.
        operatorsById = (operatorTypeRepository.operators.operatorList as List<OperatorsItem>).associateByTo(LinkedHashMap()) { it.id }
    }

    fun getOrganizatorOperatorById(operatorId: String): LiveData<OrganizatorAndOperator> {
        val operatorDao = operatorTypeRepository.organizators as OperatorDao2
        // The statement has exactly one bound argument, the operator id, and it joins an
        // organizator row to the operator row with that id.
        val statement = RoomSQLiteQuery.acquire("select * from organizator, operator where operator.operator_id =? AND organizator.id_operator = operator.operator_id", 1)
        statement.bindString(1, operatorId)
        // Because the LiveData is registered for both tables on Room's invalidation tracker, the
        // query is re-run whenever either table changes.
        return operatorDao.database.invalidationTracker.createLiveData(arrayOf("organizator", "operator"), OperatorQuery(operatorDao, statement, 2)) as LiveData<OrganizatorAndOperator>
    }

    fun refreshWizardData() {
        // This keeps the operator map build off the main thread. operatorsById stays at its
        // previous value until the build finishes.
        CoroutineScope(Dispatchers.IO).launch {
            buildOperatorMap()
        }
    }

    fun buildNextStepRequestForDate(
        cardUid: Date,
        miesc: Context,
        cdmNextStep: CDMWizzardNextStepRequest,
        vv: MutableLiveData<Any?>,
        t02: ArrayList<CDMWizzardStepResponse>
    ) {
        // No pr is passed, so currentProductId supplies the product id.
        buildNextStepRequest(cardUid, miesc, cdmNextStep, vv, t02)
    }

    /**
     * Adds a chosen date as the newest step of the wizard and sends the resulting request through
     * goNextStep. The date is formatted as day-month-year with US locale digits and is also kept
     * in selectedStart.
     */
    fun buildNextStepRequest(
        cardUid: Date,
        context: Context,
        cdmNextStep: CDMWizzardNextStepRequest,
        response: MutableLiveData<Any?>,
        t02: List<CDMWizzardStepResponse?>?,
        pr: String? = null
    ) {
        selectedStart = SimpleDateFormat("dd-MM-yyyy", Locale.US).format(cardUid)
        // An explicit pr takes precedence over currentProductId. When both are null,
        // nextStepRequest3 becomes null and no request is sent.
        val masModernProduct = pr ?: currentProductId
        val fields3 = if (masModernProduct != null) {
            val request = cdmNextStep.copy()
            // The date step's level is the product id. Its productIndex comes from the last
            // answered step, or 0 if there is none. Its product comes from that step's last item,
            // falling back to the step itself.
            val dateStep = CDMWizzardStepItemRequest(
                level = masModernProduct,
                value = SimpleDateFormat(
                    "dd-MM-yyyy",
                    Locale.US
                ).format(cardUid),
                productIndex = PaymentUtils.getListItemFromEndOf(t02, 1)?.productIndex
                    ?: 0L,
                product = PaymentUtils.getListItemFromEndOf(t02, 1)?.items?.lastOrNull()?.product
                    ?: PaymentUtils.getListItemFromEndOf(t02, 1)?.product
            )
            val templateList = arrayListOf<CDMWizzardStepItemRequest>()
            var ll: String? = null
            var jnow: String? = null
            var prolongedNumber: Int? = null

            // operator steps only give the operator value, card coupon steps mark a prolonged transaction
            if (t02 != null && t02.size - 1 > 0) {
                val jr = t02.size - 2
                for (j in 0..jr) {
                    if (t02[j]?.level == LevelType.OPERATOR.value) {
                        if (!t02[j]?.items.isNullOrEmpty()) {
                            ll = t02[j]?.items?.get(0)?.value
                        }
                    } else {
                        t02[j]?.let {
                            val step = TicketUiHelper.buildStepRequests(
                                it
                            )
                            templateList.addAll(step)
                        }
                        // A CARD_COUPONS step also marks a prolongation, taking the transaction
                        // value and index from its first item.
                        if (t02[j]?.level == LevelType.CARD_COUPONS.value) {
                            jnow = t02[j]?.items?.get(0)?.value
                            prolongedNumber = t02[j]?.items?.get(0)?.index
                        }
                    }
                }
            }

            // The resulting order is the requests rebuilt from history first, then the steps
            // already on the copy's last operator step, and the date step last.
            val steps = request.opSteps.lastOrNull()?.steps
            if (steps != null && steps.size > 0) {
                templateList.addAll(steps)
            }

            templateList.add(dateStep)
            // If the copy has operator steps, the last one receives the new list. Otherwise a
            // single operator step is created with an empty second argument and the operator value
            // found above.
            if (!request.opSteps.isNullOrEmpty()) {
                request.opSteps[request.opSteps.size - 1]?.steps = templateList
            } else {
                request.opSteps = arrayListOf(
                    CDMOperatorSteps(templateList, "", ll)
                )
            }

            if (jnow != null) {
                // The prolongation data always goes on the first operator step, even when the
                // steps were placed on a later one.
                request.opSteps[0]?.prolongedTransactionNumber = prolongedNumber
                request.opSteps[0]?.prolongedTransaction = jnow
            }

            // The request that is sent is built from only the copy's transactionType and opSteps.
            CDMWizzardNextStepRequest(
                request.transactionType,
                request.opSteps
            )
        } else {
            null
        }

        // This is stored even when it is null, which replaces any earlier request.
        nextStepRequest3 = fields3
        if (fields3 != null) {
            // The repository is called directly on the caller's thread, without the coroutine
            // scope that sendGoNextStep starts.
            operatorTypeRepository.sendGoNextStep(
                httpServices,
                authorizeApplication,
                fields3,
                context,
                response,
                errorMsg,
                RequestName.goNextStep
            )
        }
    }
}
