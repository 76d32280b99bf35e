/*
 * Clears focus from a text field on whichever screen this callback was built for, with the
 * constructor's index choosing the screen and the field. Indices 0, 3 and 5 first dismiss the soft
 * keyboard, or set the window to keep it hidden, and then clear focus. Indices 1, 2 and 4 only
 * clear focus, and any other index treats the host as the wallet recharge screen. Each branch
 * casts the activity to one concrete screen type, so the index must match the activity passed in
 * or the cast throws ClassCastException. The editText argument is ignored, and the target field is
 * always looked up by its id.
 */
package app.login.version

import android.app.Activity
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import app.ui.KeyboardEditTextCallback
import views.ViewIds
import pl.bralenor.mka.imka.ui.BasedActivity
import pl.bralenor.mka.imka.ui.login.LoginImkaFullActivity
import pl.bralenor.mka.imka.ui.planner.PlannerFindLocationActivity
import pl.bralenor.mka.imka.ui.planner.PlannerFindLocationExActivity
import pl.bralenor.mka.imka.util.KeyboardEditText
import pl.bralenor.mka.imka.ui.profilling.AddEditUserActivity
import pl.bralenor.mka.imka.ui.schedules.SchedulesActivity
import pl.bralenor.mka.imka.ui.spp.EditVehicleActivity
import pl.bralenor.mka.imka.ui.wallet.RechargeWalletActivity

/**
 * The index is fixed at construction, so one instance always serves the same branch; for example,
 * index 4 always treats the activity as SchedulesActivity.
 */
class KeyboardListener(private val activity: BasedActivity, private val index: Int) : KeyboardEditTextCallback{
    override fun onKeyboardEditText(editText: KeyboardEditText) {
        // Mapping: 0 login, 1 planner location, 2 extended planner location, 3 user profile, 4
        // schedules, 5 vehicle edit, anything else wallet recharge.
        when(index){
            0->{
                // Hide the soft keyboard if a text field has focus, otherwise keep it hidden
                val loginActivity: Activity = activity as LoginImkaFullActivity
                // "input_method" is the value of Context.INPUT_METHOD_SERVICE, which yields the
                // InputMethodManager.
                val manager = loginActivity.getSystemService("input_method") as InputMethodManager
                val currentFocus: View? = loginActivity.currentFocus
                // The isAssignableFrom check accepts EditText and any subclass, so a focused
                // button, or no focus at all, falls through to the else branch.
                if (currentFocus != null && currentFocus.windowToken != null
                    && EditText::class.java.isAssignableFrom(currentFocus.javaClass)) {
                    manager.hideSoftInputFromWindow(currentFocus.windowToken, 0)
                } else {
                    // With no text view holding focus there is no window token to hide the
                    // keyboard from, so the window is told to keep it hidden instead.
                    loginActivity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
                }
                ((activity as LoginImkaFullActivity).findCachedView(ViewIds.et_qr_code) as KeyboardEditText)
                    .clearFocus()}
            // Only clears focus; the keyboard state is left unchanged here.
            1->{ ((activity as PlannerFindLocationActivity).findCachedView(ViewIds.edit_start_location) as KeyboardEditText)
                .clearFocus()}
            2->{ ((activity as PlannerFindLocationExActivity).findCachedView(ViewIds.edit_start_location) as KeyboardEditText)
                .clearFocus()}
            3->{
                // Hide the soft keyboard if a text field has focus, otherwise keep it hidden
                val userActivity: Activity = activity as AddEditUserActivity
                val manager = userActivity.getSystemService("input_method") as InputMethodManager
                val currentFocus: View? = userActivity.currentFocus
                if (currentFocus != null && currentFocus.windowToken != null
                    && EditText::class.java.isAssignableFrom(currentFocus.javaClass)) {
                    manager.hideSoftInputFromWindow(currentFocus.windowToken, 0)
                } else {
                    userActivity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
                }
                ((activity as AddEditUserActivity).findCachedView(ViewIds.et_entry_user_name) as KeyboardEditText)
                    .clearFocus()}
            // This screen reads the field through getCachedView rather than findCachedView.
            4->{((activity as SchedulesActivity).getCachedView(ViewIds.edit_query) as KeyboardEditText)
                .clearFocus()}
            5->{
                // Hide the soft keyboard if a text field has focus, otherwise keep it hidden
                val vehicleActivity: Activity = activity as EditVehicleActivity
                val manager = vehicleActivity.getSystemService("input_method") as InputMethodManager
                val currentFocus: View? = vehicleActivity.currentFocus
                if (currentFocus != null && currentFocus.windowToken != null
                    && EditText::class.java.isAssignableFrom(currentFocus.javaClass)) {
                    manager.hideSoftInputFromWindow(currentFocus.windowToken, 0)
                } else {
                    vehicleActivity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
                }
                ((activity as EditVehicleActivity).findCachedView(ViewIds.et_entry_car_name) as KeyboardEditText)
                    .clearFocus()}
            else->{
                ((activity as RechargeWalletActivity).findViewById<KeyboardEditText>(ViewIds.et_funding_amount) as KeyboardEditText)
                    .clearFocus()}
        }
    }
}
