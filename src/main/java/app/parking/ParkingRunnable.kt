/*
 * Runs one of three unrelated jobs chosen by kind, casting target and context to what that kind
 * needs. Kind 0 takes an SppParkingViewModel and passes its services, authorization status,
 * repository preferences, active-parking DAO and mutable status to ParkingNavigator.navigate. Kind
 * 1 sends a PutDataRequest through AppSupport.cacheInstance. Any other kind hides the soft
 * keyboard for an EditText inside an AppCompatActivity.
 */
package app.parking

import android.content.Context
import android.os.Build
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import app.sdk.AppSupport
import app.vision.ParkingNavigator
import com.google.android.gms.wearable.PutDataRequest
import androidx.core.view.ViewCompat
import parking.SppParkingViewModel

class ParkingRunnable(@JvmField val target: Any, @JvmField val context: Context, @JvmField val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val vm = target as SppParkingViewModel
                val activity = context
                val service = vm.httpServices
                val status = vm.authorizeApplication
                val repositoryFactory = vm.parkingRepository
                ParkingNavigator.navigate(service, status, null, activity, repositoryFactory.sharedPreferences, repositoryFactory.parkingActiveDao, vm.mutableStatus, 128)
            }
            1 -> {
                val request = target as PutDataRequest
                AppSupport.cacheInstance.sendDataItem(request, context)
            }
            else -> {
                val editText = target as EditText
                val activity = context as AppCompatActivity
                // Below Android 11 (API 30) the keyboard is hidden through InputMethodManager,
                // which needs the focused view's window token. isAssignableFrom also accepts
                // EditText subclasses, and with no focused EditText the window's soft input mode
                // is set instead.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                    val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    val view = activity.currentFocus
                    if (view != null && view.windowToken != null && EditText::class.java.isAssignableFrom(view.javaClass)) {
                        imm.hideSoftInputFromWindow(view.windowToken, 0)
                    } else {
                        // 3 = SOFT_INPUT_STATE_ALWAYS_HIDDEN
                        activity.window.setSoftInputMode(3)
                    }
                } else {
                    // From API 30 on, the insets controller of the given EditText hides the IME,
                    // and nothing happens when no controller is returned.
                    val controller = ViewCompat.getWindowInsetsController(editText)
                    if (controller != null) {
                        controller.hide(androidx.core.view.WindowInsetsCompat.Type.ime())
                    }
                }
            }
        }
    }
}
