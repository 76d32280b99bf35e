/*
 * Shows the order summary for event tickets passed in through the intent and sends the purchase.
 * onCreate reads the tickets and event into a SummaryViewModel, fills in the count, price and list
 * views, and wires the buttons and LiveData observers. buyTickets builds a BuyTicketEventRequest
 * from the view model's tickets, event and payment type, then enqueues it through ApiHelpers.
 * Replies arrive on the view model's LiveData observed in onCreate, while PIN, error and
 * activity-result callbacks either send the purchase again or open the payment, waiting or main
 * screens. refreshPaymentView keeps the payment button and icon in step with the chosen payment
 * type and total.
 */
package pl.bralenor.mka.imka.ui.event

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.DividerItemDecoration
import adapter.ProfileSelectionListener
import app.callbacks2.ErrorCallback
import app.callbacks2.RefreshCallback
import kotlinx.android.synthetic.main.activity_summary_event.*
import network.NetworkChecker
import app.sdk.AppSupport
import pl.bralenor.mka.imka.R
import pl.bralenor.mka.imka.entity.PaymentType
import pl.bralenor.mka.imka.entity.event.Event
import pl.bralenor.mka.imka.entity.event.EventUtils.INSTANCE as EventUtils
import pl.bralenor.mka.imka.entity.event.TicketEvent
import pl.bralenor.mka.imka.entity.profile.Profile
import pl.bralenor.mka.imka.enum_.PaymentMethod
import pl.bralenor.mka.imka.enum_.PurchaseTransactionEnum
import pl.bralenor.mka.imka.request.event.BuyTicketEventPaymentType
import pl.bralenor.mka.imka.request.event.BuyTicketEventRequest
import pl.bralenor.mka.imka.request.event.Pin
import pl.bralenor.mka.imka.request.event.TicketsItem
import pl.bralenor.mka.imka.ui.BasedActivity
import pl.bralenor.mka.imka.ui.ChangePaymentTypeActivity
import proto.ApiHelpers
import proto.PreconditionsUtil
import app.ui.adapter.ItemAdapter
import app.ui.StringCallback
import app.ui.UiUtils as ViewUtils
import app.ui.UiUtils.setDebouncedClickListener
import extensions.setTouchListeners
import event.viewmodel.SummaryViewModel
import app.ticket2.SummaryEventObserver
import app.ticket2.SummaryEventTask
import pl.bralenor.mka.imka.response.wizard.BuyProduct

class SummaryEventActivity : BasedActivity(), ProfileSelectionListener, StringCallback,
    ErrorCallback, RefreshCallback {

    /**
     * The view model is scoped to this activity and created on first access, so it survives
     * configuration changes and keeps the tickets, event and payment choice.
     */
    private val viewModelLazy: Lazy<SummaryViewModel> = lazy {
        ViewModelProvider(this).get(SummaryViewModel::class.java)
    }
    val viewModel: SummaryViewModel
        get() = viewModelLazy.value

    /**
     * The emitted value is ignored; any change to summaryState just redraws the payment area.
     */
    private val lifecycleObserver = Observer<Any?> {
        refreshPaymentView()
    }

    /**
     * The purchase request is built from view model state, so ticketsEventList, event and
     * paymentType must be set before this runs.
     */
    private fun buyTickets(pinCode: String? = null, paymentSuffix: String? = null, appVersion: String? = null) {
        // Without a connection nothing is sent and the UI is not blocked.
        if (NetworkChecker.checkConnection(this)) {
            blockUI(progressbar)
            val pin: Pin? = if (pinCode == null) null else Pin(pinCode)
            viewModel.apply {
                // The copy takes the suffix, so viewModel.paymentType keeps its value; with value
                // "abc" and suffix "x" the request carries "abcx".
                var mPaymentType = paymentType?.copy()

                if (!paymentSuffix.isNullOrEmpty() && mPaymentType != null) {
                    mPaymentType!!.value += paymentSuffix
                }

                val listTicket: MutableList<TicketsItem> = mutableListOf()
                // Each TicketEvent becomes one TicketsItem holding its count and id, in list
                // order.
                ticketsEventList.forEach { ticketEvent ->
                    listTicket.add(TicketsItem(ticketEvent.count, ticketEvent.id))
                }
                val request = BuyTicketEventRequest(
                    listTicket,
                    pin,
                    event.id,
                    mPaymentType?.let {
                        BuyTicketEventPaymentType(it.value)
                    },
                    appVersion,

                    )
                // The request is stored on the view model before it is enqueued, so it always
                // holds the last purchase sent.
                buyTicketRequest = request
                // Results come back through responseData and summaryLiveData, which onCreate
                // observes; the progress block set above is not cleared here.
                ApiHelpers.enqueueBuyTicketEvent(
                    httpServices,
                    authorizeApplication,
                    request,
                    responseData,
                    summaryLiveData,
                    this@SummaryEventActivity
                )
            }
        }
    }

    /**
     * The waiting screen reopens with the token, total and product already held by the view model.
     */
    override fun onCancel()
    {
        openWaitingForPayment(
            viewModel.transactionToken,
            viewModel.totalPrice,
            viewModel.buyProduct,
            PurchaseTransactionEnum.EVENT
        )
    }

    /**
     * The PIN dialog result closes the dialog and sends the purchase again with that PIN and no
     * suffix or app version.
     */
    override fun onResult(pin: String)
    {
        pinDialog?.dismiss()
        buyTickets(pin)
    }

    /**
     * The button is disabled only when no payment type is chosen and the total is non-zero. With a
     * total of 0 and no type, it is enabled and no icon is drawn.
     */
    private fun refreshPaymentView() { if (viewModel.paymentType == null && !PreconditionsUtil.isZeroValue(viewModel.totalPrice)) {
        ViewUtils.setButtonState(bt_choose_payment as Button, this, false)
    } else {
        ViewUtils.setButtonState(bt_choose_payment as Button, this, true)
        // The icon and name are drawn only for a paid order that has a chosen type, since the !!
        // reads below need paymentType.
        if (!PreconditionsUtil.isZeroValue(viewModel.totalPrice) && viewModel.paymentType != null)
        {
            AppSupport.setPaymentIcon(
                this,
                tv_payment_name as TextView,
                iv_logo as ImageView,
                viewModel.paymentType!!.label,
                viewModel.paymentType!!.value,
                viewModel.paymentType!!.type
            )
        }
    } }

    fun openChangePaymentType()
    {
        val intent = Intent(this, ChangePaymentTypeActivity::class.java)
        // The current type goes along as the preselection, and the answer returns to
        // onActivityResult under request code 1015.
        intent.putExtra("type", PaymentMethod.EVENT.value)
        intent.putExtra("payment_type", viewModel.paymentType)
        startActivityForResult(intent, 1015)
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
    {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK results are handled; cancelled or other results leave the screen as it
        // is.
        when {
            resultCode == Activity.RESULT_OK && requestCode == 1015 -> {
                val paymentType = data?.getParcelableExtra<PaymentType?>("payment_type")
                // A missing payment_type extra leaves the earlier choice in place.
                paymentType?.let {
                    viewModel.paymentType = paymentType
                    refreshPaymentView()
                }
            }
            // Both of these request codes lead back to the waiting screen with the view model's
            // stored transaction.
            resultCode == Activity.RESULT_OK && (requestCode == 1025 || requestCode == 1028) -> {
                openWaitingForPayment(viewModel.transactionToken, viewModel.totalPrice, viewModel.buyProduct, PurchaseTransactionEnum.EVENT)
            }
            resultCode == Activity.RESULT_OK && requestCode == 1029 -> {
                openMainActivity()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_summary_event)
        // The safe cast gives null for a missing extra. In that case, or for an empty list, the
        // whole summary block is skipped and the adapter below gets whatever list the view model
        // already held.
        val ticketEventList = intent.getParcelableArrayListExtra<TicketEvent>("tickets_event") as? ArrayList<TicketEvent>
        if (ticketEventList != null && ticketEventList.isNotEmpty()) {
            viewModel.ticketsEventList = ticketEventList
            viewModel.apply {
                countAndPrice = EventUtils.getTicketCountAndPrice(ticketsEventList)
                // The price string must be non-null and parse after commas become dots, e.g.
                // "12,50" gives 12.5; otherwise this line throws.
                totalPrice = countAndPrice!!.price!!.replace(",", ".").toDouble()
            }

            // A free order hides the change-payment button and relabels the main button.
            if (PreconditionsUtil.isZeroValue(viewModel.totalPrice)) {
                bt_change_payment_method.visibility = View.GONE
                bt_choose_payment.text = getString(R.string.pick_up)
            }

            when {
                viewModel.countAndPrice!!.count == 0 -> {
                    // With no tickets counted, the price and currency stay visible only when a
                    // price string exists; the count label is hidden only when it does not.
                    val visibility = if (viewModel.countAndPrice!!.price == null) {
                        count_tickets.visibility = View.INVISIBLE
                        View.INVISIBLE
                    } else {
                        View.VISIBLE
                    }
                    total_price.visibility = visibility
                    tv_pln.visibility = visibility
                }
                viewModel.countAndPrice!!.count == 1        -> {
                    count_tickets.visibility = View.VISIBLE
                    total_price.visibility = View.VISIBLE
                    tv_pln.visibility = View.VISIBLE
                    count_tickets.text = resources.getString(R.string.one_ticket)
                }
                // Counts from 2 to 4 always take the "few" form, with no need for the digit checks
                // below.
                viewModel.countAndPrice!!.count in 2..4     -> {
                    count_tickets.visibility = View.VISIBLE
                    total_price.visibility = View.VISIBLE
                    tv_pln.visibility = View.VISIBLE
                    count_tickets.text = getString(R.string.few_tickets,
                        viewModel.countAndPrice!!.count.toString(),
                        getString(R.string.tickets_event_few))
                }
                else                                        -> {
                    count_tickets.visibility = View.VISIBLE
                    total_price.visibility = View.VISIBLE
                    tv_pln.visibility = View.VISIBLE
                    val n: Int = viewModel.countAndPrice!!.count
                    // Plural form: the "few" form only for counts ending in 2-4 outside the teens
                    count_tickets.text = when (n / 10 % 10) {
                        // For n = 13 the tens digit is 1, giving the plain form; for n = 23 the
                        // units digit 3 gives the few form; for n = 5 the plain form.
                        1 -> getString(
                            R.string.few_tickets,
                            viewModel.countAndPrice!!.count.toString(),
                            getString(R.string.tickets_event)
                        )
                        else      -> when (n % 10) {
                            in 2..4 -> getString(
                                R.string.few_tickets,
                                viewModel.countAndPrice!!.count.toString(),
                                getString(R.string.tickets_event_few)
                            )
                            else    -> getString(
                                R.string.few_tickets,
                                viewModel.countAndPrice!!.count.toString(),
                                getString(R.string.tickets_event)
                            )
                        }
                    }
                }
            }

            // The price text is set only when tickets were counted, so a zero count leaves the
            // layout's text.
            if (viewModel.countAndPrice != null && viewModel.countAndPrice!!.count != 0) {
                total_price.text = viewModel.countAndPrice!!.price
            }
        }
        val event = intent.getParcelableExtra<Event>("event")
        // The event is replaced only when the extra is present; otherwise the view model's event
        // is used as it stands.
        event?.let { viewModel.event = it }
        tv_event_name.text = viewModel.event.title
        EventUtils.displayEventTime(viewModel.event, this, tv_date_start, tv_event_time_end)
        attachNestedScrollListener(scroll_view, whole_view_app_bar)
        observeProfile(viewModel, iv_photo, true)
        iv_photo.setDebouncedClickListener {
            showProfileListDialog(viewModel, this, this)
        }
        iv_back.setDebouncedClickListener {
            finish()
        }
        bt_choose_payment.setDebouncedClickListener {
            SummaryEventTask(this, 2).runAction()
        }
        bt_change_payment_method.setDebouncedClickListener {
            openChangePaymentType()
        }
        iv_photo.setTouchListeners(bt_change_payment_method, bt_choose_payment, iv_back)
        ticket_event_list.adapter = ItemAdapter(viewModel.ticketsEventList, 2)
        val llm = LinearLayoutManager(ticket_event_list.context)
        ticket_event_list.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))
        ticket_event_list.layoutManager = llm
        ticket_event_list.isNestedScrollingEnabled = false
        // The list lives inside the scroll view, so its own nested scrolling is off and its size
        // is fixed.
        ticket_event_list.setHasFixedSize(true)
        // observeForever is not tied to the lifecycle, so onDestroy has to remove this observer.
        viewModel.summaryState.observeForever(lifecycleObserver)
        // The purchase's reply (BuyTicketsEvent posts its BuyProduct to summaryLiveData) and its error.
        viewModel.summaryLiveData.observe(this, SummaryEventObserver(this, 0))
        viewModel.responseData.observe(this, SummaryEventObserver(this, 1))
        // The payment area is drawn once for the initial state, before any summaryState change
        // arrives.
        refreshPaymentView()
    }

    override fun onDestroy()
    {
        // The observer is removed before super so the view model, which can outlive this activity,
        // no longer calls refreshPaymentView on a destroyed screen.
        viewModel.summaryState.removeObserver(lifecycleObserver)
        super.onDestroy()
    }

    override fun onResume()
    {
        super.onResume()
        // The picture is reloaded each time the screen returns, so a profile changed elsewhere is
        // shown.
        loadProfilePicture(iv_photo, viewModel, this, true)
    }

    override fun onError(message: String?)
    {
        // The purchase is sent again without a PIN, with the error message as the payment suffix
        // and a fixed app version string.
        buyTickets(null, message, "3.5.60-android")
    }

    override fun onRefresh()
    {
        val imm = this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val view = this.currentFocus
        // The keyboard is hidden through the input method manager only when the focused view is an
        // EditText attached to a window.
        if (view != null && view.windowToken != null
            && EditText::class.java.isAssignableFrom(view.javaClass)) {
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        } else {
            // Otherwise the window's soft input mode is set to keep the keyboard hidden.
            this.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        }
    }

    override fun onProfileSelected(profile: Profile)
    {
        // The profile is saved before the picture reloads, so loadProfilePicture reads the new
        // selection.
        viewModel.saveCurrentProfile(profile.id)
        loadProfilePicture(iv_photo, viewModel, this, true)
    }

    /** The screen's views by id, as its handlers look them up. */
    fun findCachedView(id: Int): View? = findViewById(id)

    /**
     * A purchase answered with a payment other than the saved card or Google Pay: the gateway's
     * page when the reply names one (its return reopens the waiting screen, 1028), else the waiting
     * screen at once, as the wallet pays on the spot.
     */
    fun startPayment(buyProduct: BuyProduct)
    {
        // Both URLs must be non-empty for the gateway page; if either one is missing, the waiting
        // screen opens instead.
        if (!buyProduct.redirectURL.isNullOrEmpty() && !buyProduct.returnURL.isNullOrEmpty()) {
            openWebView(buyProduct.redirectURL!!, buyProduct.returnURL!!)
        } else {
            // This call passes the product from the reply instead of viewModel.buyProduct and adds
            // the trailing true flag.
            openWaitingForPayment(viewModel.transactionToken, viewModel.totalPrice, buyProduct, PurchaseTransactionEnum.EVENT, true)
        }
    }

    companion object
    {
        // With this mask every argument passes through; mask 5 (bits 1 and 4) nulls the PIN and
        // app version and keeps the suffix.
        const val DEFAULT_FLAGS: Int = 0

        /**
         * buyTickets with its defaults as the Java callers reach it: each set bit of mask, from 1
         * for the PIN up, takes that parameter's default (null).
         */
        @JvmStatic
        fun buyTickets(activity: SummaryEventActivity, pinCode: String?, paymentSuffix: String?, appVersion: String?, mask: Int) =
            activity.buyTickets(if (mask and 1 != 0) null else pinCode, if (mask and 2 != 0) null else paymentSuffix,
                if (mask and 4 != 0) null else appVersion)
    }
}
