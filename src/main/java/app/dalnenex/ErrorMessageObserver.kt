/*
 * Two observers turn an ErrorMsg emission into a UI reaction. Each first ends the loading state,
 * and the activity-level observer also finishes any Google Pay activity it holds; only then does
 * it branch on the error code. Code -2 shows a timeout notice, -1 a server-error notice, 0 shows
 * nothing, 5 resets and restarts the app, 9 shows an old-version dialog, and any other code shows
 * the message in an error dialog. A null emission runs only the cleanup.
 */
package app.dalnenex

import android.view.View
import android.view.WindowManager
import androidx.lifecycle.Observer
import app.dialogs.ErrorDialogClickListener
import app.stops.wizard.CdmWizardViewModel
import app.wizard.callbacks.OperatorTypeDialogClickListener
import pl.bralenor.mka.imka.R
import pl.bralenor.mka.imka.entity.ErrorMsg
import pl.bralenor.mka.imka.enum_.SmartCityRuleEnum
import pl.bralenor.mka.imka.ui.wizard.BaseWizardActivity
import pl.bralenor.mka.imka.ui.wizard.OperatorTypeSelectionActivity
import pl.welrilin.p24lib.google_pay.GooglePayActivity

/**
 * Every branch casts fragment.activity to OperatorTypeSelectionActivity, so the fragment must be
 * attached to that activity or a ClassCastException is thrown; the same click listener is handed
 * to every dialog.
 */
class StopSelectionErrorObserver(private val fragment: StopSelectionFragment, private val listener: View.OnClickListener) : Observer<ErrorMsg?> {
    /**
     * Touch is restored and loading hidden before the null check, so even a null emission unblocks
     * the screen.
     */
    override fun onChanged(msg: ErrorMsg?) {
        (fragment.activity as OperatorTypeSelectionActivity).window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        (fragment.activity as OperatorTypeSelectionActivity).hideLoading()
        msg?.let {
            when (it.code) {
                -2 -> {
                    val activity = fragment.activity as OperatorTypeSelectionActivity
                    // Timeout notice built from the server-response-expired text, with the error
                    // code passed along.
                    activity.showNoticeDialog(fragment.getString(R.string.try_again), listener, fragment.getString(R.string.server_response_time_has_expired), fragment.getString(R.string.close), it.code)
                }
                -1 -> {
                    val activity = fragment.activity as OperatorTypeSelectionActivity
                    activity.showNoticeDialog(fragment.getString(R.string.sorry_for_the_inconvenience_try_again), listener, fragment.getString(R.string.server_error_msg), fragment.getString(R.string.close), it.code)
                }
                // Code 0 is deliberately silent; the cleanup above is the only effect.
                0 -> {
                    // nothing to show
                }
                // Code 5 restarts the app instead of showing any dialog.
                5 -> {
                    (fragment.activity as OperatorTypeSelectionActivity).resetAppAndRestart()
                }
                9 -> {
                    (fragment.activity as OperatorTypeSelectionActivity).showOldVersionDialog()
                }
                else -> {
                    (fragment.activity as OperatorTypeSelectionActivity).showErrorDialog(it.msg, ErrorDialogClickListener(listener, 19, fragment), errorCode = it.code)
                }
            }
        }
    }
}

/**
 * Activity-level counterpart that builds a fresh OperatorTypeDialogClickListener for each dialog
 * from the owner and the shared view model.
 */
class ErrorMessageObserver(private val owner: BaseWizardActivity, private val viewModel: CdmWizardViewModel) : Observer<ErrorMsg?> {
    override fun onChanged(msg: ErrorMsg?) {
        // The cast is to a nullable type, so a null googlePayCallback skips finish(); a non-null
        // callback of another type would throw.
        owner.unBlockUI(owner.progressBar)
        (owner.googlePayCallback as GooglePayActivity?)?.finish()
        msg?.let {
            when (it.code) {
                -2 -> {
                    // For purchase errors the second action offers a transaction status check
                    // instead of a plain close.
                    val closeActionString = if(!it.isBuyProduct) {
                        owner.getString(R.string.close)
                    } else {
                        owner.getString(R.string.check_status_transaction)
                    }
                    // Each dialog gets a listener built with its own integer, 0 here, 1 for -1,
                    // and 2 or 3 in the else branch.
                    owner.showNoticeDialog(owner.getString(R.string.try_again), OperatorTypeDialogClickListener(owner, viewModel, 0), owner.getString(R.string.server_response_time_has_expired), closeActionString, it.code)
                }
                -1 -> {
                    val closeActionString = if(!it.isBuyProduct) {
                        owner.getString(R.string.close)
                    } else {
                        owner.getString(R.string.check_status_transaction)
                    }
                    owner.showNoticeDialog(owner.getString(R.string.sorry_for_the_inconvenience_try_again), OperatorTypeDialogClickListener(owner, viewModel, 1), owner.getString(R.string.server_error_msg), closeActionString, it.code)
                }
                0 -> {
                    // nothing to show
                }
                5 -> {
                    owner.resetAppAndRestart()
                }
                9 -> {
                    owner.showOldVersionDialog()
                }
                else -> {
                    // The duplicate purchase-attempt rule is checked before the code, so it
                    // triggers a status check instead of any error dialog.
                    if(it.ruleEnum == SmartCityRuleEnum.ERR_TRANSACTION_WITH_PURCHASE_ATTEMPT_ID_ALREADY_EXISTS) {
                        owner.checkPurchaseAttemptStatus()
                    } else {
                        // Code 8 with a transactionNumber equal to the literal "PIN" gets listener
                        // variant 2. Code 8 with any other transactionNumber, or any other code,
                        // gets variant 3.
                        if(it.code == 8 && viewModel.transactionNumber == "PIN") {
                            owner.showErrorDialog(it.msg, OperatorTypeDialogClickListener(owner, viewModel, 2), errorCode = it.code)
                        } else {
                            owner.showErrorDialog(it.msg, OperatorTypeDialogClickListener(owner, viewModel, 3), errorCode = it.code)
                        }
                    }

                }
            }
        }
    }
}
