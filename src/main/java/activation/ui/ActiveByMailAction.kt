/*
 * Runs the steps behind a screen that activates the app by e-mail, with an integer kind choosing
 * the task. The class is a no-argument function. For kind 0, invoke fetches the screen's
 * HttpViewModel from a ViewModelProvider; for other kinds it hands off to perform. For kind 1,
 * perform hides the keyboard and closes the screen. For the other kinds it hides the keyboard and,
 * if the network check passes, locks the UI and queues a check-e-mail activation request built
 * from the typed address and the device id.
 */
package activation.ui

import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.RelativeLayout
import app.activation.HttpViewModel
import app.api.callback.ActivationCallback
import app.api.callback.RequestFactory
import androidx.lifecycle.ViewModelProvider
import ids.ViewIds
import kotlin.jvm.internal.Lambda
import network.NetworkChecker
import pl.bralenor.mka.imka.enum_.ActivationMethod
import pl.bralenor.mka.imka.enum_.ActivationStep
import pl.bralenor.mka.imka.enum_.RequestName
import pl.bralenor.mka.imka.request.ActivateApplicationRequest
import pl.bralenor.mka.imka.request.ActivationDataRequest
import pl.bralenor.mka.imka.ui.login.imkaLightActivation.ActiveByMailActivity
import pl.bralenor.mka.imka.util.KeyboardEditText
import com.google.gson.Gson as JsonSerializer

// [kind] 0 supplies the view model; the other kinds run a click action.
class ActiveByMailAction(
    val activity: ActiveByMailActivity,
    val kind: Int,
) : Lambda<Any?>(0), Function0<Any?> {
    /**
     * Returns the view model for kind 0 and Unit for every other kind, so callers must know which
     * kind they built before using the result.
     */
    override fun invoke(): Any =
        when (this.kind) {
            // ViewModelProvider keeps one HttpViewModel per activity in its store, so repeated
            // kind 0 calls return the same instance.
            0 -> ViewModelProvider(activity, activity.viewModelFactory).get(HttpViewModel::class.java) as HttpViewModel

            1 -> this.perform()
            else -> this.perform()
        }

    fun perform(): Unit {
        when (this.kind) {
            1 -> {
                val inputMethodManager2 =
                    activity.getSystemService("input_method") as InputMethodManager
                // The focused view decides how the keyboard is hidden: only a focused EditText
                // with a window token is closed directly through the input method manager.
                val currentFocus = activity.currentFocus
                // Hide the keyboard, or ask the window to keep it hidden.
                if (currentFocus == null || currentFocus.windowToken == null || !EditText::class.java.isAssignableFrom(
                        currentFocus.javaClass,
                    )
                ) {
                    activity.window.setSoftInputMode(3)
                } else {
                    inputMethodManager2.hideSoftInputFromWindow(currentFocus.windowToken, 0)
                }
                (activity.findCachedView(ViewIds.et_entry_mail) as KeyboardEditText).clearFocus()
                // Focus is cleared and the screen finished only after the keyboard step, since
                // hiding it directly needs the focused view's window token.
                activity.finish()
                return Unit
            }
            else -> {
                val defaultState: Int = ActiveByMailActivity.DEFAULT_STATE
                val inputMethodManager =
                    activity.getSystemService("input_method") as InputMethodManager
                val currentFocus = activity.currentFocus
                if (currentFocus == null || currentFocus.windowToken == null || !EditText::class.java.isAssignableFrom(
                        currentFocus.javaClass,
                    )
                ) {
                    activity.window.setSoftInputMode(3)
                } else {
                    inputMethodManager.hideSoftInputFromWindow(currentFocus.windowToken, 0)
                }
                // When the network check fails nothing more happens here: the activate button
                // stays enabled and no request is made.
                if (NetworkChecker.isNetworkAvailable(
                        activity,
                        false,
                        false,
                        6,
                    )
                ) {
                    // The UI is blocked and the activate button disabled before the call is
                    // queued, so a second tap cannot send a duplicate request while this one is in
                    // flight.
                    activity.blockUI(activity.findCachedView(ViewIds.progressbar_activate_by_mail) as RelativeLayout)
                    (activity.findCachedView(ViewIds.bt_active) as Button).isEnabled = false
                    // The view model is read from the activity's mailViewModel holder and must be
                    // an HttpViewModel, or the cast throws ClassCastException.
                    val value: HttpViewModel =
                        (activity.mailViewModel.value as HttpViewModel)
                    val mail =
                        (activity.findCachedView(ViewIds.et_entry_mail) as KeyboardEditText).text.toString()
                    // Only the address, the e-mail method, the CHECKEMAIL step and the device id
                    // are filled; every other field of the request is null.
                    val activateApplicationRequest =
                        ActivateApplicationRequest(
                            mail,
                            null,
                            ActivationMethod.EMAIL,
                            ActivationStep.CHECKEMAIL,
                            null,
                            null,
                            null,
                            null,
                            RequestFactory.getDeviceId(activity),
                            null,
                        )
                    // The same Gson instance serialises the request body and is handed to the
                    // callback.
                    val jsonSerializer = JsonSerializer()
                    val requestTemp =
                        RequestFactory.buildRequest(
                            RequestName.activateApplication,
                            jsonSerializer.toJson(
                                ActivationDataRequest(
                                    activateApplicationRequest,
                                ),
                            ),
                            "",
                            "",
                        )
                    // The call is queued asynchronously, so perform returns before any reply
                    // arrives; the callback gets the view model and activity to act on the result.
                    RequestFactory.createCall(
                        value.httpServices,
                        requestTemp,
                    ).enqueue(ActivationCallback(value, activity, jsonSerializer, 4) as retrofit2.Callback<com.google.gson.JsonElement>)
                }
                return Unit
            }
        }
    }
}
