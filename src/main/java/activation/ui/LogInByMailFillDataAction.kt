/*
 * Backs the screen where a new user fills in account data to activate by e-mail, with an integer
 * kind choosing the task. invoke returns the ActivationStateViewModel for kind 0 and the
 * LoginViewModel for kind 1; kinds 2 and above run perform and yield Unit. Kind 2 closes the
 * screen. Any other action kind disables the activate button, hides the keyboard and hands the
 * five typed fields to the activity's submitActivation.
 */
package activation.ui

import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import com.google.android.material.textfield.TextInputEditText
import app.activation.ActivationStateViewModel
import androidx.lifecycle.ViewModelProvider
import app.elvavo.login.LoginViewModel
import ids.ViewIds
import kotlin.jvm.internal.Lambda
import pl.bralenor.mka.imka.ui.login.imkaLightActivation.LogInByMailFillDataActivity
import pl.bralenor.mka.imka.util.KeyboardEditText

// [kind] 0 and 1 supply view models; the other kinds run a click action.
class LogInByMailFillDataAction(
    val activity: LogInByMailFillDataActivity,
    val kind: Int,
) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any =
        when (this.kind) {
            0 -> ViewModelProvider(activity, activity.viewModelFactory).get(ActivationStateViewModel::class.java) as ActivationStateViewModel
            1 -> ViewModelProvider(activity, activity.viewModelFactory).get(LoginViewModel::class.java) as LoginViewModel
            2 -> this.perform()
            else -> this.perform()
        }

    fun perform(): Unit {
        // Every kind other than 2 takes the submission branch.
        when (this.kind) {
            2 -> {
                activity.finish()
                return Unit
            }
            else -> {
                (activity.`_$_findCachedViewById`(ViewIds.bt_active) as Button).isEnabled = false
                // The button is disabled before anything else, and no network check is made on
                // this path, so it stays disabled once this returns.
                val inputMethodManager =
                    activity.getSystemService("input_method") as InputMethodManager
                val currentFocus = activity.currentFocus
                // Hide the keyboard, or ask the window to keep it hidden.
                if (currentFocus == null || currentFocus.windowToken == null || !EditText::class.java.isAssignableFrom(
                        currentFocus.javaClass,
                    )
                ) {
                    activity.window.setSoftInputMode(3)
                } else {
                    inputMethodManager.hideSoftInputFromWindow(currentFocus.windowToken, 0)
                }
                // Arguments go in a fixed order: mail, password, first name, last name, then PIN.
                // The texts are passed as typed, with no trimming or checks here.
                activity.submitActivation(
                    (activity.`_$_findCachedViewById`(ViewIds.et_entry_mail) as EditText).text.toString(),
                    (activity.`_$_findCachedViewById`(ViewIds.et_entry_password) as EditText).text.toString(),
                    (
                        activity.`_$_findCachedViewById`(ViewIds.et_entry_first_name) as TextInputEditText
                    ).text.toString(),
                    (
                        activity.`_$_findCachedViewById`(ViewIds.et_entry_last_name) as TextInputEditText
                    ).text.toString(),
                    (activity.`_$_findCachedViewById`(ViewIds.et_pin) as KeyboardEditText).text.toString(),
                )
                return Unit
            }
        }
    }
}
