/*
 * Routes wizard load results back into the owning fragment, with the fixed tag choosing how the
 * untyped argument is read. Tag 0 reads it as an ErrorMsg and maps its code to a notice dialog, an
 * error dialog, an app reset, an old-version dialog or nothing. Any other tag reads it as a list
 * of wizard step responses. That branch re-enables touch, clears the activity's loading flag,
 * hides the progress bar, and hands the list to the fragment's view model before rebinding.
 * Dialogs opened here get a WizardDismissListener, which closes the activity.
 */
package app.dalnenex

import android.view.View
import android.view.WindowManager
import pl.bralenor.mka.imka.R
import pl.bralenor.mka.imka.entity.ErrorMsg
import pl.bralenor.mka.imka.response.wizard.CDMWizzardStepResponse
import pl.bralenor.mka.imka.ui.wizard.OperatorTypeSelectionActivity

class WizardResultHandler(val owner: DalneNexFragment, val tag: Int) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (tag) {
            0 ->
            {
                // Nullable cast: a null argument passes and nothing happens, while a non-null
                // value that is not an ErrorMsg throws ClassCastException.
                val error = p1 as ErrorMsg?


                if (error != null) {
                    // For example, code -2 shows the timeout notice with listener tag 0, and -1
                    // shows the server error notice with tag 1. Any unlisted code, say 7, shows
                    // error.msg in the error dialog with tag 2.
                    when (error.code) {
                        -2 -> {
                            (this.owner.activity as OperatorTypeSelectionActivity).showNoticeDialog(
                                this.owner.getString(R.string.try_again),
                                WizardDismissListener(this.owner, 0),
                                this.owner.getString(R.string.server_response_time_has_expired),
                                this.owner.getString(R.string.close),
                                error.code
                            )
                        }
                        -1 ->{
                            (this.owner.activity as OperatorTypeSelectionActivity).showNoticeDialog(
                                this.owner.getString(R.string.sorry_for_the_inconvenience_try_again),
                                WizardDismissListener(this.owner, 1),
                                this.owner.getString(R.string.server_error_msg),
                                this.owner.getString(R.string.close),
                                error.code
                            )
                        }
                        // Code 9 resets and restarts the app without showing any dialog.
                        9 -> {
                            (this.owner.activity as OperatorTypeSelectionActivity).resetAppAndRestart()
                        }
                        5 -> {
                            (this.owner.activity as OperatorTypeSelectionActivity).showOldVersionDialog()
                        }
                        // Code 0 is treated as no error and leaves the UI untouched.
                        0 -> return
                        else -> {
                            // The two optional arguments between the listener and the code keep their defaults
                            (this.owner.activity as OperatorTypeSelectionActivity).showErrorDialog(
                                error.msg,
                                WizardDismissListener(this.owner, 2),
                                errorCode = error.code
                            )
                        }
                    }
                }

            }
            else ->
            {
                // The element type is not checked at runtime, so a list of other objects only
                // fails later where an element is used.
                val cdmItems = p1 as List<CDMWizzardStepResponse>?
                (this.owner.activity as OperatorTypeSelectionActivity).window.clearFlags(
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE

                )
                (this.owner.activity as OperatorTypeSelectionActivity).isLoadingOperator = false

                this.owner.progressBar.visibility = View.GONE
                // Only the first step is inspected. A null list, an empty list, or a first step
                // with null or empty items all show the message, even if later steps have items.
                if (cdmItems == null || cdmItems.isEmpty() || cdmItems[0]?.items.isNullOrEmpty()) {
                    // This branch only makes the message visible and never hides it.
                    this.owner.noResultsMsg.visibility = (View.VISIBLE)

                }

                // An empty list still replaces summaryItems and triggers bindItems. Only null
                // keeps the previous items.
                if (cdmItems != null) {
                    this.owner.operatorTypeSelectionViewModel.summaryItems = cdmItems
                    this.owner.bindItems()
                }
            }
        }



    }

}
