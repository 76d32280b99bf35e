/*
 * Collects a card number, expiry date, CVV and holder name, and pays for the product passed in by
 * the launching intent. onCreate copies the intent's request, product and event request into the
 * view model. It then wires filters and watchers that call updateAddCardState, so the add-card
 * button is enabled only while every field passes its check. submitData sends the card data
 * through viewModel.payWithCard, and the view model's LiveData replies come back to
 * PayAndSaveResultHandler, the error dialog or the finishing path. A result for request code 1028
 * or a resultData emission ends the screen with RESULT_OK and the product, while back presses go
 * through a confirmation dialog.
 */
package pl.bralenor.mka.imka.ui.payment

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.text.InputFilter
import android.text.InputType
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.ui.handlers.EditTextFocusClearer
import app.ui.handlers.CardNumberWatcher as FieldTextWatcher
import java.util.Calendar
import network.NetworkChecker
import pl.bralenor.mka.imka.R
import pl.bralenor.mka.imka.request.PayWithCardRequest
import pl.bralenor.mka.imka.ui.BasedActivity
import pl.bralenor.mka.imka.util.KeyboardEditText
import app.ui.NipTextWatcher as CardNumberWatcher
import app.ui.DateInputFilter
import app.ui.DateUtils
import app.ui.DigitSpacingWatcher
import app.ui.UiUtils as ViewUtils
import app.beacon.PayWithCardViewModel
import payment.ui.PayAndSaveResultHandler
import app.dispatch.ResultDispatcher

class PayAndSaveActivity : BasedActivity() {

    /**
     * Lazy, so ViewModelProvider is asked only after the activity exists, and the same view model
     * instance survives configuration changes.
     */
    val viewModel: PayWithCardViewModel by lazy {
        ViewModelProvider(this)[PayWithCardViewModel::class.java]
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both branches need request code 1028; results with any other code reach only super. A
        // cancel finishes with the result already set in onCreate.
        if (resultCode == RESULT_OK && requestCode == 1028) {
            val resultIntent = Intent().also { resultIntent ->
                viewModel.buyProduct?.let { buyProduct ->
                    resultIntent.putExtra("buyProduct", buyProduct)
                }
            }
            setResult(RESULT_OK, resultIntent)
            finish()
        } else if (resultCode == RESULT_CANCELED && requestCode == 1028) {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pay_and_save)
        viewModel.nextStepRequest2 = intent.getParcelableExtra("request")
        viewModel.buyProduct = intent.getParcelableExtra("response")
        viewModel.buyTicketEventRequest = intent.getParcelableExtra("buyTicketEventRequest")
        // Result code 0 is RESULT_CANCELED, so leaving by any path other than the two success
        // paths reports a cancellation to the caller.
        setResult(0, Intent())
        viewModel.account?.let {
            if (it.nameSurname != null) {
                findViewById<TextView>(R.id.et_entry_name_surname).text = it.nameSurname.toString()
            }
        }
        ViewUtils.setDebouncedClickListener(findViewById<ImageView>(R.id.iv_back)) { finish() }
        ViewUtils.setDebouncedClickListener(findViewById<Button>(R.id.bt_add_card)) {
            submitData()
        }
        // A null transformation method shows these fields' characters exactly as typed, with no
        // masking.
        findViewById<KeyboardEditText>(R.id.et_entry_data_validity).transformationMethod =
            null
        findViewById<KeyboardEditText>(R.id.et_entry_payment_card_nr).transformationMethod =
            null
        findViewById<KeyboardEditText>(R.id.et_entry_cvv).transformationMethod =
            null
        ViewUtils.setupMultilineInput(findViewById<KeyboardEditText>(R.id.et_entry_name_surname), 5)
        findViewById<KeyboardEditText>(R.id.et_entry_name_surname)
            .setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES)
        // Assigning the array replaces every filter the field had, leaving only DateInputFilter.
        findViewById<KeyboardEditText>(R.id.et_entry_data_validity).filters =
            arrayOf<InputFilter>(DateInputFilter())
        findViewById<KeyboardEditText>(R.id.et_entry_data_validity).addTextChangedListener(
            DigitSpacingWatcher(this::updateAddCardState)
        )
        // CardNumberWatcher here is the import alias for app.ui.NipTextWatcher; setupEditText
        // below adds app.ui.handlers.CardNumberWatcher under the alias FieldTextWatcher, so the
        // card field gets both watchers.
        findViewById<KeyboardEditText>(R.id.et_entry_payment_card_nr).addTextChangedListener(
            CardNumberWatcher(findViewById(R.id.et_entry_payment_card_nr), this::updateAddCardState)
        )
        findViewById<KeyboardEditText>(R.id.et_entry_cvv).setupEditText(isDigitsOnly = true)
        findViewById<KeyboardEditText>(R.id.et_entry_cvv).imeOptions = EditorInfo.IME_ACTION_DONE
        // setupEditText sets an editor action listener here, and the one set just below replaces
        // it, since a view keeps only one.
        findViewById<KeyboardEditText>(R.id.et_entry_payment_card_nr).setupEditText(isDigitsOnly = true)
        // Returning false lets the default handling of the editor action still run after
        // updateAddCardState().
        findViewById<KeyboardEditText>(R.id.et_entry_payment_card_nr).setOnEditorActionListener { _, _, _ ->
            updateAddCardState()
            false
        }
        findViewById<KeyboardEditText>(R.id.et_entry_name_surname).setupEditText(isDigitsOnly = false)
        // The value is cast to String, so a non-String emission throws ClassCastException.
        viewModel.errorMsgData.observe(this) { processErrors(it as String) }
        viewModel.errorMsg.observe(this, ResultDispatcher(this, 15))
        viewModel.responseData.observe(this, this::processPaySaveResponse)
        viewModel.payResponse.observe(this, this::processPayResponse)
        viewModel.payResponseSource.observe(this, this::processProductPurchaseResponse)
        viewModel.resultData.observe(this, this::processCDMResponse)
        baseViewModel.statusData.observe(this, this::processStatusData)
        baseViewModel.statusData.observe(this, this::processNetworkError)
        ViewUtils.setTouchListeners(
            findViewById<ImageView>(R.id.iv_back),
            findViewById<Button>(R.id.bt_add_card)
        )
        findViewById<KeyboardEditText>(R.id.et_entry_name_surname).clearFocus()
    }

    private fun processStatusData(state: String) {

    }

    private fun processNetworkError(state: String) {

    }

    private fun processErrors(message: String) {
        // Removes the progress overlay that submitData blocked before the dialog appears.
        unBlockUI(findViewById<RelativeLayout>(R.id.progressbar))
        showErrorDialog(message, null, errorCode = 0)
    }

    /**
     * The response value is ignored; any emission ends the screen the same way as a successful
     * 1028 result.
     */
    private fun processCDMResponse(response: Any?) {
        val resultIntent = Intent().also { resultIntent ->
            viewModel.buyProduct?.let { buyProduct ->
                resultIntent.putExtra("buyProduct", buyProduct)
            }
        }
        setResult(RESULT_OK, resultIntent)
        finish()
    }

    /**
     * The second argument tells PayAndSaveResultHandler which reply it is handling: 3 for
     * payResponse, 1 for responseData and 4 for payResponseSource.
     */
    private fun processPayResponse(response: Any?) {
        PayAndSaveResultHandler(this, 3).invoke(response)
    }

    private fun processPaySaveResponse(response: Any?) {
        PayAndSaveResultHandler(this, 1).invoke(response)
    }

    private fun processProductPurchaseResponse(response: Any?) {
        PayAndSaveResultHandler(this, 4).invoke(response)
    }

    /** The screen's views by id, as its reply handlers look them up. */
    fun findCachedView(id: Int): View? = findViewById(id)

    /** Whether the account has no payment e-mail yet, as the compiled click reads it. */
    fun isEmailMissing(): Boolean = hasNoPaymentEmail()

    /**
     * Without a connection nothing happens. When buyProduct is null no request is sent, and a null
     * token, redirectURL or authorization throws at its !!.
     */
    fun submitData() {
        if (NetworkChecker.checkConnection(this)) {
            blockUI(findViewById<RelativeLayout>(R.id.progressbar))
            // The expiry text must be at least two characters long or substring throws; the button
            // is enabled only after DateUtils.isValidMonthYear accepts this text.
            val trim = findViewById<KeyboardEditText>(R.id.et_entry_data_validity).text.toString()
            val calendar = Calendar.getInstance()
            // Integer division keeps the century, for example 2025 / 100 = 20, so "0327" becomes
            // "03" + "20" + "27" = "032027".
            val year = calendar.get(Calendar.YEAR) / 100
            // Expands MMYY to MM + century + YY
            val expiryDate = trim.substring(0, 2) + year + trim.substring(2)
            viewModel.buyProduct?.let { buyProduct ->
                viewModel.payWithCard(
                    PayWithCardRequest(
                        buyProduct.token!!,
                        findViewById<KeyboardEditText>(R.id.et_entry_payment_card_nr).text.toString()
                            .replace(" ", ""),
                        expiryDate,
                        findViewById<KeyboardEditText>(R.id.et_entry_cvv).text.toString(),
                        findViewById<KeyboardEditText>(R.id.et_entry_name_surname).text.toString()
                    ),
                    viewModel.buyProduct!!.redirectURL!!,
                    viewModel.buyProduct!!.authorization!!,
                    this
                )
            }
        }
    }

    /**
     * Runs after edits and editor actions on the form fields and recomputes the button state from
     * all four fields each time.
     */
    fun updateAddCardState() {
        val cardNumber =
            findViewById<KeyboardEditText>(R.id.et_entry_payment_card_nr).text.toString()
        val cardHolderName =
            findViewById<KeyboardEditText>(R.id.et_entry_name_surname).text.toString()
        // The length check counts the text as shown, spaces included. The CVV must be exactly 3
        // characters, so a 4-digit entry keeps the button disabled.
        val isButtonEnabled = !cardNumber.isBlank() &&
                !cardHolderName.isBlank() &&
                cardNumber.length >= 12 &&
                DateUtils.isValidMonthYear(
                    findViewById<KeyboardEditText>(R.id.et_entry_data_validity)
                        .text.toString()
                ) &&
                findViewById<KeyboardEditText>(R.id.et_entry_cvv).text!!.length == 3

        ViewUtils.setButtonState(findViewById<Button>(R.id.bt_add_card), this, isButtonEnabled)
    }

    /**
     * Hides the keyboard first, then asks whether to abandon the payment.
     */
    fun showAbortDialog() {
        (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).apply {
            // hideSoftInputFromWindow is used only when the focused view is an EditText with a
            // window token. Otherwise, the window's soft input mode is set to always hidden.
            this@PayAndSaveActivity.currentFocus?.takeIf { view ->
                view.windowToken != null && EditText::class.java.isAssignableFrom(view.javaClass)
            }?.let { view ->
                hideSoftInputFromWindow(view.windowToken, 0)
            } ?: run {
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
            }
        }

        // The first listener finishes the screen and the second dismisses permissionDialog. Both
        // read permissionDialog with !!, so it must be set by the time either runs.
        showYesNoDialog(
            { _ -> val dialog = permissionDialog!!; val which = DialogInterface.BUTTON_POSITIVE // the yes button
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    finish()
                } else if (which == DialogInterface.BUTTON_NEGATIVE) {
                    dialog.dismiss()
                }
            },
            { _ -> val dialog = permissionDialog!!; val which = DialogInterface.BUTTON_POSITIVE // the no button
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    dialog.dismiss()
                }
            },
            getString(R.string.end_of_transaction),
            getString(R.string.do_you_want_to_abort_payment_process)
        )
    }

    /**
     * Shared setup for the form's KeyboardEditText fields. Returning false from the editor action
     * lets the default IME handling run after the recheck.
     */
    fun KeyboardEditText.setupEditText(isDigitsOnly: Boolean = true) {
        addTextChangedListener(FieldTextWatcher(this, isDigitsOnly, this@PayAndSaveActivity, 1))
        setListener(EditTextFocusClearer(this, 1))
        setOnEditorActionListener { _, _, _ ->
            updateAddCardState()
            false
        }

    }

    /**
     * Back never finishes directly; it goes through the abort confirmation.
     */
    override fun onBackPressed() {
        showAbortDialog()
    }

    companion object {
        @JvmField val defaultCode: Int = 0

        /** The form's submit and its button state in the static form the compiled lambdas call. */
        @JvmStatic
        fun submitPayment(activity: PayAndSaveActivity) = activity.submitData()

        @JvmStatic
        fun updateAddCardState(activity: PayAndSaveActivity) = activity.updateAddCardState()
    }
}
