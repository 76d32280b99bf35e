/*
 * Handles the e-mail login screen, with an integer kind choosing the task. invoke returns the
 * TestServicesViewModel for kind 0 and the LoginViewModel for kind 1; kinds 2 and above run
 * perform and yield Unit. Kind 2 just finishes the activity. Other action kinds disable the login
 * button, hide the keyboard and pass the typed address and password to the activity's logIn.
 */
package activation.ui

import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import app.activation.TestServicesViewModel
import androidx.lifecycle.ViewModelProvider
import app.elvavo.login.LoginViewModel
import ids.ViewIds
import kotlin.jvm.internal.Lambda
import pl.bralenor.mka.imka.ui.login.imkaLightActivation.LogInByMailActivity
import pl.bralenor.mka.imka.util.KeyboardEditText

// [kind] 0 and 1 supply view models; the other kinds run a click action.
class LogInByMailAction(
    val activity: LogInByMailActivity,
    val kind: Int,
) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any =
        when (this.kind) {
            0 -> ViewModelProvider(activity, activity.viewModelFactory).get(TestServicesViewModel::class.java) as TestServicesViewModel

            1 -> ViewModelProvider(activity, activity.viewModelFactory).get(LoginViewModel::class.java) as LoginViewModel
            2 -> this.perform()
            else -> this.perform()
        }

    fun perform(): Unit {
        // Any kind other than 2 that reaches perform, including a direct call with 0 or 1, is
        // handled as a login attempt.
        when (this.kind) {
            2 -> {
                activity.finish()
                return Unit
            }
            else -> {
                (activity.findCachedViewById(ViewIds.bt_log_in) as Button).isEnabled = false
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
                // Unlike the activation screens there is no network check here, and the login
                // button is left disabled when this call returns.
                activity.logIn(
                    (activity.findCachedViewById(ViewIds.et_entry_mail) as EditText).text.toString(),
                    (
                        activity.findCachedViewById(ViewIds.et_entry_password) as KeyboardEditText
                    ).text.toString(),
                )
                return Unit
            }
        }
    }
}
