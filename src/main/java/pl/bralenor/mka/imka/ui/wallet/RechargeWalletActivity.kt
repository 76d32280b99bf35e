/*
 * Shows a screen where the user enters an amount to top up an operator's wallet and chooses
 * whether paying with the wallet is kept for later purchases. onCreate reads the intent extras
 * into the shared RechargeWalletViewModel, selects the operator and keeps the wallet balance
 * observed. The amount field enables the add button, and its Done action hides the keyboard.
 * addCashClick checks the amount against the balance, then either starts the wizard top-up under
 * request code 1027, whose OK result comes back to onActivityResult, or sends a funding request
 * that ends in a success dialog or a single error. onDestroy stores or updates the payment method
 * according to the switch.
 */
package pl.bralenor.mka.imka.ui.wallet

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import kotlinx.android.synthetic.main.activity_recharge_wallet.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import payment.createPaymentMethod
import pl.bralenor.mka.imka.R
import pl.bralenor.mka.imka.enum_.PaymentPurchaseMethod
import pl.bralenor.mka.imka.ui.wizard.BaseWizardActivity
import app.recharge.RechargeWalletViewModel
import app.ui.UiUtils as ViewUtils
import java.text.DecimalFormatSymbols
import app.wallet.recharge.RechargeWalletInit
import app.dialog.InfoDialog

class RechargeWalletActivity : BaseWizardActivity() {

    /**
     * Hides the keyboard through the focused text field's window when there is one, otherwise asks
     * the window to keep it hidden, then closes the screen; the back arrow, system back and
     * cancelRecharge all use it.
     */
    private fun hideKeyboardAndFinish() {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val view = currentFocus
        val iBinder = view?.windowToken
        if (iBinder != null && view is EditText)
            imm.hideSoftInputFromWindow(iBinder, 0)
        else window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        finish()
    }

    /**
     * Created on first use through viewModelFactory, so onCreate, onDestroy and the click handlers
     * all share the one instance the provider keeps for this activity.
     */
    val walletViewModel: RechargeWalletViewModel by lazy { ViewModelProvider(this, viewModelFactory).get(RechargeWalletViewModel::class.java) }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val viewModel = walletViewModel
        // Only a successful result of the wizard top-up (request code 1027) is acted on: the
        // amount field is emptied, and a screen opened with buy_ticket also closes.
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                1027 -> {
                    et_funding_amount.setText("")
                    if (viewModel.buyTicket) finish()
                }
                else -> {
                    // Do nothing
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reading the lazy property here creates the view model before the layout is set; views
        // are only touched after setContentView.
        val viewModel = walletViewModel
        setContentView(R.layout.activity_recharge_wallet)
        // The hint follows the locale's decimal separator, e.g. with '.' as separator it reads
        // 0.00 instead of 0,00.
        et_funding_amount.hint = "0,00".replace(
            ",",
            DecimalFormatSymbols.getInstance().decimalSeparator.toString()
        )
        switch_wallet.setOnCheckedChangeListener { _, isChecked -> }
        progressBar = progressbar
        ViewUtils.setDebouncedClickListener(iv_back) { hideKeyboardAndFinish() }
        ViewUtils.setDebouncedClickListener(bt_add_cash) { addCashClick() }

        val nestedScrollView = scroll_view
        val appBar = app_bar
        attachNestedScrollListener(nestedScrollView, appBar)

        et_funding_amount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // The add button is enabled only while the field holds non-blank text, so
                // addCashClick always starts with some text to read.
                bt_add_cash.isEnabled = !s.isNullOrBlank()
            }
        })

        ViewUtils.setTouchListeners(iv_back, bt_add_cash)

        // Both the field's own listener and the keyboard's Done action hide the keyboard and drop
        // focus without closing the screen.
        et_funding_amount.setListener {
            hideKeyboardAndClearFocus()
        }

        et_funding_amount.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                // Returning true consumes Done; any other action returns false so the default
                // handling still runs.
                EditorInfo.IME_ACTION_DONE -> {
                    hideKeyboardAndClearFocus()
                    true
                }
                else -> false
            }
        }

        operator_name.text = getString(R.string.use_wallet_to_single_tickets_without_cico)

        // The ids, currency, request, step items and buy_ticket flag all arrive as extras from the
        // screen that opened this one.
        val operatorId = intent.getStringExtra("operator_id")
        val walletId = intent.getStringExtra("wallet_id")

        val currency = intent.getStringExtra("currency")
        // Without a currency extra the view model keeps its own currency, which the label shows
        // either way.
        if (currency != null) viewModel.currency = currency
        tv_pln.text = viewModel.currency

        // A wallet id takes precedence: it becomes the operator id and the pending step, and the
        // wallet is observed by that id. Otherwise a given operator id selects the operator, and
        // the wallet of whatever operator getOperator then returns is observed.
        if (walletId != null) {
            viewModel.operatorId = walletId
            viewModel.selectOperator(walletId)
            viewModel.pendingStep = walletId
            // The non-null assertion holds because pendingStep was set just above to the non-null
            // walletId.
            viewModel.wallet = viewModel.rechargeWalletRepository.walletDao.observeWallet(viewModel.pendingStep!!)
        } else {
            if (operatorId != null) {
                viewModel.operatorId = operatorId
                viewModel.selectOperator(operatorId)
            }
            val id = viewModel.getOperator().id
            viewModel.wallet =
                viewModel.rechargeWalletRepository.walletDao.observeWallet(id)
        }

        // getParcelableExtra returns null when the request extra is missing, and the !! then
        // throws, so this screen cannot start without one.
        viewModel.singleRequest = this.intent.getParcelableExtra("request")!!
        viewModel.contractSteps = this.intent.getParcelableArrayListExtra("items")
        viewModel.buyTicket = intent.getBooleanExtra("buy_ticket", false)
        wallet_name.text = getString(R.string.operator_wallet_name, viewModel.organizator?.label)
        // The switch starts on only when the stored payment method's value equals the TPURSE
        // purchase method; no method leaves it off.
        switch_wallet.isChecked = viewModel.paymentMethod?.value == PaymentPurchaseMethod.TPURSE.method

        // Observing keeps the data active while the screen is shown
        viewModel.wallet.observe(this, Observer { })

        viewModel.walletState.observe(this, Observer { })

        bindViewModel(this, viewModel, progressbar)
    }

    override fun onDestroy() {
        val viewModel = walletViewModel

        // The switch state at destroy time decides what is stored: when on, a single-type payment
        // method for the operator's wallet with value TPURSE is written; when off, an existing
        // method that has a wallet id is updated as it stands.
        if (switch_wallet.isChecked) {
            // User wants to save the "Pay with wallet" option for next transactions
            val paymentMethod = createPaymentMethod(
                viewModel.getOperator(),
                type = pl.bralenor.mka.imka.enum_.PaymentMethod.SINGLE.value,
                walletId = viewModel.getOperator().id
            )

            paymentMethod.value = "TPURSE"

            val paymentMethodDao = viewModel.rechargeWalletRepository.paymentMethodDao
            // The insert is scheduled on the IO scheduler with an empty subscriber; the update
            // below is called directly on the calling thread.
            io.reactivex.Observable.fromCallable { paymentMethodDao.insertPaymentMethod(paymentMethod) }
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe { }
            paymentMethodDao.update(paymentMethod)
        } else if (viewModel.paymentMethod != null && viewModel.paymentMethod?.walletId != null) {
            // User does not want to save the "Pay with wallet" option for next transactions
            viewModel.paymentMethod?.let {
                val rechargeWalletRepository = viewModel.rechargeWalletRepository
                // This coroutine scope is not tied to the activity, so the update can still run
                // after the activity is destroyed.
                CoroutineScope(kotlinx.coroutines.Dispatchers.IO).launch {
                    rechargeWalletRepository.paymentMethodDao.update(it)
                }
            }
        }

        super.onDestroy()
    }

    /**
     * Recharge wallet click action.
     */
    private fun addCashClick() {
        val viewModel = walletViewModel
        // When the field gives no numeric value the click does nothing. Otherwise the amount is
        // checked against the observed balance, taken as 0 before any value arrives; MINIMUM and
        // MAXIMUM show an error on the field and only PASS continues.
        et_funding_amount.getAmountNumberValue()?.let { amount ->
            when (checkFundingAmount(amount, viewModel.wallet.value ?: 0)) {
                AmountStatus.MINIMUM -> et_funding_amount.showError(getString(R.string.error_minimum_funding_amount))
                AmountStatus.MAXIMUM -> et_funding_amount.showError(getString(R.string.error_maximum_funding_amount))
                AmountStatus.PASS -> {
                    // With a payment method already set, a screen opened with a request goes
                    // through the wizard top-up; without a request a funding request is sent to
                    // the operator instead.
                    if (viewModel.paymentMethod != null) {
                        if (viewModel.singleRequest != null)
                            addCashToWalletActivity(1027, amount)
                        else {
                            viewModel.organizator?.let {operator -> FundingActivity.addFundingRequest(et_funding_amount.text.toString(), operator,
                                viewModel.paymentMethod, this,
                                Observer {
                                    // The answer is handled on the UI thread: when accepted, the
                                    // result is set to TPURSE_SUCCESS and the screen closes after
                                    // the success dialog; otherwise a closable error is shown.
                                    runOnUiThread {
                                        if (it.accepted) {
                                            setResult(TPURSE_SUCCESS)
                                            DialogUtil.showRegisterSuccessDialog(
                                                this,
                                                layoutInflater
                                            ) {
                                                finish()
                                            }
                                        } else {
                                            showSingleError(
                                                getString(R.string.retailer_not_accepted),
                                                R.drawable.ic_small_error_red,
                                                true
                                            ) { closeError() }
                                        }
                                    }
                                })
                            }
                        }
                    } else if (viewModel.singleRequest != null) {
                        // Without a payment method but with a request, a single-type BLIK method
                        // for the operator's wallet is created first; with no operator it stays
                        // null and the top-up still starts.
                        viewModel.organizator?.let {
                            viewModel.paymentMethod = createPaymentMethod(
                                it, type = pl.bralenor.mka.imka.enum_.PaymentMethod.SINGLE.value,
                                walletId = it.id
                            ).apply {
                                value = PaymentPurchaseMethod.BLIK.method
                            }
                        }

                        addCashToWalletActivity(1027, amount)
                    } else {

                        // With neither a payment method nor a request, the funding request is sent
                        // with the null payment method.
                        viewModel.organizator?.let {operator -> FundingActivity.addFundingRequest(et_funding_amount.text.toString(), operator,
                            viewModel.paymentMethod, this,
                            Observer {
                                // Handled as in the branch with a payment method above.
                                runOnUiThread {
                                    if (it.accepted) {
                                        setResult(TPURSE_SUCCESS)
                                        DialogUtil.showRegisterSuccessDialog(
                                            this,
                                            layoutInflater
                                        ) { finish() }
                                    } else
                                        showSingleError(
                                            getString(R.string.retailer_not_accepted),
                                            R.drawable.ic_small_error_red,
                                            true
                                        ) {
                                            closeError()
                                        }
                                }
                            })
                        }
                    }
                }
            }
        }
    }

    /**
     * Hide keyboard and clear text field focus.
     */
    fun hideKeyboardAndClearFocus() {
        val imm =
            getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val view = currentFocus
        val iBinder = view?.windowToken
        if (iBinder != null && view is EditText)
            imm.hideSoftInputFromWindow(iBinder, 0)
        else window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        // Clearing focus keeps the screen open; hideKeyboardAndFinish shares the same hiding steps
        // but closes it.
        et_funding_amount.clearFocus()
    }

    /**
     * Tops the wallet up through the wizard: the top-up's own submit (RechargeWalletInit) puts the
     * amount on the last of the steps the screen was opened with and sends it as the next step;
     * the step that comes back opens under 1027 and its result returns to onActivityResult.
     */
    private fun addCashToWalletActivity(requestCode: Int, amount: Double) {
        // Kind 2 selects the submit path of RechargeWalletInit; kind 1 is the back path used by
        // cancelRecharge.
        RechargeWalletInit(this, 2).submitRecharge()
    }

    /** Leaves the top-up, as its back does (RechargeWalletInit kind 1). */
    fun cancelRecharge() = hideKeyboardAndFinish()

    /** The error shown by showSingleError, while it is up. */
    private var singleError: InfoDialog? = null

    /**
     * Shows one error at a time: a notice with the icon beside its title and the message; its
     * button runs [onClose]. Only a [closable] one also closes with back.
     */
    private fun showSingleError(message: String, icon: Int, closable: Boolean, onClose: () -> Unit) {
        // A second error while one is showing is dropped, not queued, so its onClose never runs.
        if (singleError?.isShowing == true) return
        val dialog = InfoDialog(this, getString(R.string.error), message, { onClose() }, getString(R.string.ok))
        dialog.setCancelable(closable)
        dialog.show()
        // The title view is nullable; when it is null the dialog shows without the icon.
        dialog.titleView?.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0)
        singleError = dialog
    }

    /** Closes the error showSingleError put up. */
    private fun closeError() {
        singleError?.dismiss()
        singleError = null
    }

    /**
     * System back behaves like the back arrow: keyboard hidden and screen finished, with no result
     * set here.
     */
    override fun onBackPressed() {
        hideKeyboardAndFinish()
    }

    companion object {
        const val DEFAULT_CODE = 0
    }
}
