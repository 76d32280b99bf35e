/*
 * Handles clicks on the payment type screen, with the selector fixed at construction choosing the
 * action. Selector 0 only closes the permission dialog. Selector 1 first stores a true flag in
 * shared preferences and then closes it. Any other selector hides the soft keyboard and closes the
 * NIP edit dialog.
 */
package app.wizard.callbacks

import android.content.Context
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import pl.bralenor.mka.imka.ui.wizard.ChosePaymentTypeActivity

class ChosePaymentTypeClickListener(val activity: ChosePaymentTypeActivity, val selector: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        // The selector picks which of the shared click actions this listener runs
        when (selector) {
            0 -> {
                activity.dismissPermissionDialog()
            }
            1 -> {
                // apply writes the flag asynchronously, so the dialog closes without waiting for
                // the disk write.
                activity.viewModel.preferences.sharedPreferences.edit()
                    .putBoolean("display_nip_info_new", true).apply()
                activity.dismissPermissionDialog()
            }
            else -> {
                val imm =
                        activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                val view = activity.currentFocus
                // The keyboard can be hidden directly only from a focused EditText that has a
                // window token; otherwise the window is told to keep it hidden.
                if (view != null && view.windowToken != null && EditText::class.java.isAssignableFrom(
                        view.javaClass
                    )
                ) {
                    imm.hideSoftInputFromWindow(view.windowToken, 0)
                } else {
                    activity.window.setSoftInputMode(
                        WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
                    )
                }
                activity.nipEditDialog?.dismiss()
            }
        }
    }
}
