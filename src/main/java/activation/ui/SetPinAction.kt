/*
 * Drives the screen where the user sets a PIN, with an integer kind choosing the task. Unlike the
 * sibling actions, kinds 1 and 2 run perform. Kind 0 returns the LoginViewModel, and every other
 * kind returns the FacebookActivationViewModel, both from the activity's factory. Kind 1 closes
 * the screen; kind 2 disables the send button, hides the keyboard and passes the typed PIN to
 * submitPin.
 */
package activation.ui

import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import app.activation.FacebookActivationViewModel
import androidx.lifecycle.ViewModelProvider
import app.elvavo.login.LoginViewModel
import ids.ViewIds
import kotlin.jvm.internal.Lambda
import pl.bralenor.mka.imka.ui.login.imkaLightActivation.SetPinActivity
import pl.bralenor.mka.imka.util.KeyboardEditText

// [kind] 1 and 2 run a click action; the other kinds supply view models.
class SetPinAction(
    val activity: SetPinActivity,
    val kind: Int,
) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any =
        when (this.kind) {
            0 -> ViewModelProvider(activity, activity.viewModelFactory).get(LoginViewModel::class.java) as LoginViewModel
            1 -> this.perform()
            2 -> this.perform()
            else -> ViewModelProvider(activity, activity.viewModelFactory).get(FacebookActivationViewModel::class.java) as FacebookActivationViewModel
        }

    fun perform(): Unit {
        // invoke sends only kinds 1 and 2 here, so the else branch is the kind 2 submission.
        when (this.kind) {
            1 -> {
                activity.finish()
                return Unit
            }
            else -> {
                (activity.getCachedView(ViewIds.btn_send_authorize) as Button).isEnabled = false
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
                // The PIN is passed as typed, and the send button stays disabled after this
                // returns.
                activity.submitPin(
                    (activity.getCachedView(ViewIds.et_pin) as KeyboardEditText).text.toString(),
                )
                return Unit
            }
        }
    }
}
