/*
 * Runs one login screen action per instance, chosen by the index given at construction. Index 0
 * returns the LoginViewModel built with the activity's factory, 1 opens the barcode scanner, 2
 * hides the keyboard and submits the entered code, 3 closes the screen, and any other index opens
 * the registration page. Only index 0 returns a useful value, and the others return Unit to
 * satisfy the Any return type.
 */
package app.login.version

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import app.elvavo.login.LoginViewModel
import com.journeyapps.barcodescanner.ScanOptions
import pl.bralenor.mka.imka.R
import pl.bralenor.mka.imka.ui.login.LoginImkaFullActivity

class LoginImkaFullAction(private val activity: LoginImkaFullActivity, private val index: Int) : () -> Any{
    override fun invoke(): Any {
        return when(index){
            0->{
                // ViewModelProvider scopes the model to the activity, so repeated calls return the
                // same LoginViewModel instance rather than a new one.
                ViewModelProvider(activity, activity.viewModelFactory).get(LoginViewModel::class.java)
            }
            1->{
                // The scanner may rotate with the device and scans silently, with no beep.
                activity.scanLauncher.launch(
                    ScanOptions()
                        .setOrientationLocked(false)
                        .setBeepEnabled(false)
                )
                Unit
            }
            2->{
                // Hide the soft keyboard if a text field has focus, otherwise keep it hidden
                val hostActivity: Activity = activity
                val manager = hostActivity.getSystemService("input_method") as InputMethodManager
                val currentFocus: View? = hostActivity.currentFocus
                // The keyboard is dismissed before onSubmitCode runs.
                if (currentFocus != null && currentFocus.windowToken != null
                    && EditText::class.java.isAssignableFrom(currentFocus.javaClass)) {
                    manager.hideSoftInputFromWindow(currentFocus.windowToken, 0)
                } else {
                    hostActivity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
                }
                activity.onSubmitCode()
                Unit
            }
            3->{
                activity.finish()
                Unit
            }
            else->{
                // The page address comes from a string resource and is opened with an ACTION_VIEW
                // intent.
                activity.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(
                            activity.getString(R.string.registration_page)
                        )
                    )
                )
                Unit
            }
        }
    }
}
