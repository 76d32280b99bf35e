/*
 * Drives the screen where the user enters an activation code, with an integer kind choosing the
 * task. invoke returns the ActivationRequestViewModel for kind 0 and the LoginViewModel for kind
 * 1, both from the activity's view model factory; kinds 2 and above go to perform and yield Unit.
 * perform closes the screen for kind 2 and resends the stored activation request for kind 3. Any
 * other kind submits the typed code for authorization. Both network paths check connectivity first
 * and block the UI with the same progress overlay.
 */
package activation.ui

import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.RelativeLayout
import app.activation.ActivationRequestViewModel
import app.api.callback.RequestFactory
import androidx.lifecycle.ViewModelProvider
import app.elvavo.login.LoginViewModel
import ids.ViewIds
import kotlin.jvm.internal.Lambda
import network.NetworkChecker
import pl.bralenor.mka.imka.enum_.ActivationStep
import pl.bralenor.mka.imka.enum_.RequestName
import pl.bralenor.mka.imka.request.ActivationDataRequest
import pl.bralenor.mka.imka.ui.login.imkaLightActivation.InsertCodeActivity
import pl.bralenor.mka.imka.util.KeyboardEditText

// [kind] 0 and 1 supply view models; the other kinds run a click action.
class InsertCodeAction(
    val activity: InsertCodeActivity,
    val kind: Int
) : Lambda<Any?>(0), Function0<Any?> {

    override fun invoke(): Any {
        return when (this.kind) {
            0 -> ViewModelProvider(
                activity,
                activity.viewModelFactory
            ).get(ActivationRequestViewModel::class.java) as ActivationRequestViewModel
            1 -> ViewModelProvider(
                activity,
                activity.viewModelFactory
            ).get(LoginViewModel::class.java) as LoginViewModel
            2 -> this.perform()
            3 -> this.perform()
            else -> this.perform()
        }
    }

    fun perform(): Unit {
        // A negative kind also reaches the else branch, so it is treated as a code submission.
        when (this.kind) {
            2 -> {
                activity.finish()
                return Unit
            }
            3 -> {
                val initialState: Int = InsertCodeActivity.initialState
                if (NetworkChecker.isNetworkAvailable(activity, false, false, 6)) {
                    // Kind 3 only blocks the UI: unlike code submission, it neither hides the
                    // keyboard nor disables a button.
                    activity.blockUI(activity.findCachedViewById(ViewIds.progressbar_insert_code) as RelativeLayout)
                    val value =
                        (activity.activationViewModel.value as ActivationRequestViewModel)
                    // The step is set on the request object taken from the view model before it is
                    // wrapped in ActivationDataRequest and sent under the activateApplication
                    // name.
                    val request = (activity.activationViewModel.value as ActivationRequestViewModel).activationRequest
                    // Resend the activation request as a repeated attempt.
                    request.activationStep = ActivationStep.AGAIN
                    request.activationStep
                    RequestFactory.sendRequest(
                        ActivationDataRequest(request),
                        activity,
                        value.mutableLiveData,
                        value.httpServices,
                        RequestName.activateApplication
                    )
                }
                return Unit
            }
            else -> {
                // The code is read before the keyboard is hidden and the network is checked, so
                // the text sent is what was in the field at the tap.
                val code =
                    (activity.findCachedViewById(ViewIds.et_entry_code) as KeyboardEditText).text.toString()
                val inputMethodManager2 =
                    activity.getSystemService("input_method") as InputMethodManager
                val currentFocus = activity.currentFocus
                // Hide the keyboard, or ask the window to keep it hidden.
                if (currentFocus == null || currentFocus.windowToken == null || !EditText::class.java.isAssignableFrom(
                        currentFocus.javaClass
                    )
                ) {
                    activity.window.setSoftInputMode(3)
                } else {
                    inputMethodManager2.hideSoftInputFromWindow(currentFocus.windowToken, 0)
                }
                // Without a network the button stays enabled and no authorization is attempted.
                if (NetworkChecker.isNetworkAvailable(activity, false, false, 6)) {
                    (activity.findCachedViewById(ViewIds.bt_authorization_code) as Button).isEnabled =
                        false
                    // The button is disabled and the overlay shown before authorize runs, so
                    // repeated taps cannot start a second authorization; the LoginViewModel comes
                    // from the activity's mailViewModel holder.
                    activity.blockUI(activity.findCachedViewById(ViewIds.progressbar_insert_code) as RelativeLayout)
                    (activity.mailViewModel.value as LoginViewModel).authorize(activity, code)
                }
                return Unit
            }
        }
    }
}
