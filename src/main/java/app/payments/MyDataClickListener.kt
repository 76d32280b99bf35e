/*
 * Handles clicks for the NIP editing flow on the personal-data screen, using one listener class
 * whose constructor mode picks the behaviour. A mode 0 listener opens the NIP edit dialog and
 * gives it two new listeners on the same activity: mode 1 to confirm and mode 2 to cancel. The
 * confirm listener submits the dialog's text through the activity's base view model and locks the
 * dialog and window. The cancel listener dismisses the dialog, and both then hide the keyboard.
 */
package app.payments

import android.app.Activity
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.RelativeLayout
import network.NetworkChecker
import app.res.ViewIds
import app.ui.UiUtils
import pl.bralenor.mka.imka.ui.BasedActivity
import pl.bralenor.mka.imka.ui.settings.MyDataActivity

class MyDataClickListener(val activity: MyDataActivity, val mode: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        // Any mode other than MODE_CHANGE_NIP or MODE_YES falls into the last branch, so an
        // unknown value behaves like MODE_NO.
        when (mode) {

            MODE_CHANGE_NIP -> {
                val activity = activity

                val listenerYes = MyDataClickListener(this.activity, MODE_YES)
                val listenerNo = MyDataClickListener(this.activity, MODE_NO)

                // A missing NIP gives an empty field; otherwise the stored value is shown in the
                // form that UiUtils.formatNip returns.
                val textNip = if (activity.viewModel.account?.nip == null
                ) "" else UiUtils.formatNip(activity.viewModel.account?.nip!!)

                activity.showNipEditDialog(
                    listenerYes,
                    listenerNo,
                    nameToEdit = textNip,
                )
            }

            MODE_YES -> {
                val activity = activity

                // Submit the entered NIP and lock the dialog and the screen while the request runs
                if (NetworkChecker
                        .isConnected(activity)
                ) {
                    val vm = activity.baseViewModel
                    vm.submitNip(
                        activity.nipEditDialog?.inputText,
                        activity,
                        true,
                        true,
                        null
                    )
                    activity.blockUI(null)
                    activity.nipEditDialog?.let {
                        it.findViewById<RelativeLayout>(ViewIds.progressbar).visibility =
                            View.VISIBLE
                    }
                    activity.nipEditDialog?.setCancelable(false)
                    // FLAG_NOT_TOUCHABLE, passed as both value and mask, stops the activity window
                    // from taking touches while the request runs.
                    activity.window.setFlags(
                        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                    )
                }

                // The keyboard is hidden whether or not the device was online, so an offline
                // confirm only closes the keyboard and leaves the dialog open.
                val imm = activity.getSystemService(
                    Activity.INPUT_METHOD_SERVICE,
                ) as InputMethodManager
                val focusView: View? = activity.currentFocus

                // hideSoftInputFromWindow needs the token of a window that is showing; when the
                // focus is not an attached EditText, the window's soft input mode is set to always
                // hidden instead.
                if (focusView != null && focusView.windowToken != null &&
                    EditText::class.java.isAssignableFrom(focusView.javaClass)
                ) {
                    imm
                        .hideSoftInputFromWindow(
                            focusView.windowToken,
                            0
                        )
                } else {
                    activity.window.setSoftInputMode(
                        WindowManager.LayoutParams
                            .SOFT_INPUT_STATE_ALWAYS_HIDDEN
                    )
                }
            }

            else -> { //NO
                val activity = activity

                val imm = activity.getSystemService(
                    Activity.INPUT_METHOD_SERVICE,
                ) as InputMethodManager
                val focusView: View? = activity.currentFocus

                if (focusView != null && focusView.windowToken != null &&
                    EditText::class.java.isAssignableFrom(focusView.javaClass)
                ) {
                    imm
                        .hideSoftInputFromWindow(
                            focusView.windowToken,
                            0
                        )
                } else {
                    activity.window.setSoftInputMode(
                        WindowManager.LayoutParams
                            .SOFT_INPUT_STATE_ALWAYS_HIDDEN
                    )
                }

                // Dismissal comes after the keyboard is hidden, while the dialog's field may still
                // hold the focus.
                activity.nipEditDialog?.dismiss()
            }
        }
    }

    companion object {
        val MODE_CHANGE_NIP = 0
        val MODE_YES = 1
        val MODE_NO = 2
    }
}
