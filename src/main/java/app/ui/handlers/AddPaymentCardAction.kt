/*
 * Maps an integer mode to one action on the add-payment-card screen, run as a no-argument
 * function: getting the card view model, refreshing the button state, attaching a watcher to the
 * card-number field, closing the screen, or submitting the card. Mode 3 builds a mode-2 instance
 * as the watcher's callback, so edits the watcher reports re-run the button-state update.
 */
package app.ui.handlers

import android.content.Context
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import app.beacon.PayWithCardViewModel
import androidx.lifecycle.ViewModelProvider
import network.NetworkChecker
import app.ui.NipTextWatcher
import app.ui.ids.ViewIds
import pl.bralenor.mka.imka.ui.AddPaymentCardActivity
import pl.bralenor.mka.imka.util.KeyboardEditText

class AddPaymentCardAction(
    val activity: AddPaymentCardActivity,
    val mode: Int
) : Function0<Any?> {
    /**
     * The result is whatever the chosen with block ends on: the view model for mode 0, the watcher
     * for mode 3, and the last call's value otherwise; any mode above 4, or any negative mode,
     * takes the submit branch.
     */
    override fun invoke(): Any? = when (mode) {
        0 -> with(activity) {
            ViewModelProvider(
                this,
                viewModelFactory
            ).get(PayWithCardViewModel::class.java)
        }

        1 -> with(activity) {
            AddPaymentCardActivity.updateButtonState(this)
        }

        2 -> with(activity) {
            AddPaymentCardActivity.updateButtonState(this)
        }

        3 -> with(activity) {
            NipTextWatcher(
                findViewCached(ViewIds.et_entry_payment_card_nr) as KeyboardEditText,
                AddPaymentCardAction(this, 2)
            )
        }

        4 -> with(activity) {
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            val view: View? = currentFocus

            // Hiding by window token needs a focused EditText that is attached to a window;
            // otherwise the window's soft input mode is set to always hidden.
            if(view != null && view.windowToken != null && view is EditText) {
                imm.hideSoftInputFromWindow(view.windowToken, 0)
            } else {
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
            }

            finish()
        }

        else -> with(activity) {
            // With no connection nothing happens; with one, a missing payment email shows the
            // dialog instead of submitting.
            if (NetworkChecker.isConnected(this)) {
                if (hasNoPaymentEmail()) {
                    showNoEmailDialog("", viewModel.errorMsgBacking as androidx.lifecycle.MutableLiveData<pl.bralenor.mka.imka.entity.ErrorMsg>)
                } else {
                    submitCard()
                }
            }
        }
    }
}
