// Branches of KeyboardListener.kt's when(...) for screens not yet built, moved here unchanged with the
// imports only they use; they go back as their screens come in.
import pl.bralenor.mka.imka.ui.profilling.AddEditUserActivity
import pl.bralenor.mka.imka.ui.schedules.SchedulesActivity
import pl.bralenor.mka.imka.ui.spp.EditVehicleActivity
import pl.bralenor.mka.imka.ui.wallet.RechargeWalletActivity

            // Indices 1, 2 and 4 only clear focus and leave the keyboard as the system handles it.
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
                ((activity as AddEditUserActivity).findCachedViewById(ViewIds.et_entry_user_name) as KeyboardEditText)
                    .clearFocus()}
            4->{((activity as SchedulesActivity).findCachedViewById(ViewIds.edit_query) as KeyboardEditText)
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
                ((activity as EditVehicleActivity).findCachedViewById(ViewIds.et_entry_car_name) as KeyboardEditText)
                    .clearFocus()}
            else->{
                ((activity as RechargeWalletActivity).findCachedViewById(ViewIds.et_funding_amount) as KeyboardEditText)
                    .clearFocus()}
