/*
 * Runs one small UI job when posted, with an integer kind deciding how the untyped target is cast
 * and used. Kinds 0 and 3 focus a password or PIN field and ask for the soft keyboard, and kind 4
 * starts an animation. Kind 1 builds and shows the start-journey dialog on the planner details
 * screen, and kind 2 selects a tab on the parking zone screen. Any other kind shows the keyboard
 * for an EditText. The target must match the kind, or the cast throws ClassCastException.
 */
package activation.ui

import android.graphics.drawable.Animatable
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import ids.ViewIds
import app.ui.PinInputController
import pl.bralenor.mka.imka.ui.login.imkaLightActivation.LogInByMailFillDataActivity
import android.os.Build
import android.util.DisplayMetrics
import android.view.Window
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.tabs.TabLayout
import app.dialog.StartJourneyDialog
import app.planner.PlannerDetailsClickListener
import insets.WindowInsetsHelper
import pl.bralenor.mka.imka.R
import pl.bralenor.mka.imka.ui.planner.PlannerJourneyDetailsActivity
import pl.bralenor.mka.imka.ui.spp.ParkingZoneActivity

// Posted UI task; [kind] selects what is done with [target].
class UiPostAction(
    val target: Any,
    val kind: Int
) : Runnable {

    override fun run() {
        // params and manager are shared by the branches; each branch that reads one sets it first.
        var params: WindowManager.LayoutParams? = null
        var manager: InputMethodManager? = null
        when (this.kind) {
            0 -> {
                val activity = target as LogInByMailFillDataActivity
                val initialValue = LogInByMailFillDataActivity.INITIAL_VALUE
                val editText =
                    activity.`_$_findCachedViewById`(ViewIds.et_entry_password) as EditText
                // Focus comes first because the input method manager shows the keyboard only for
                // the view that has input focus.
                editText.requestFocus()
                val systemService = activity.getSystemService("input_method")
                // If the service is not an InputMethodManager, manager stays null and the keyboard
                // request is skipped without error.
                if (systemService is InputMethodManager) {
                    manager = systemService
                }
                if (manager != null) {
                    manager.showSoftInput(editText, 1)
                }
                return
            }
            3 -> {
                val controller = target as PinInputController
                controller.inputView.requestFocus()
                val systemService2 =
                    controller.context.getSystemService("input_method")
                if (systemService2 is InputMethodManager) {
                    manager = systemService2
                }
                if (manager != null) {
                    manager.showSoftInput(controller.inputView, 1)
                }
                return
            }
            4 -> {
                val animatable = target as Animatable
                animatable.start()
                return
            }
            1 -> {
                val activity = target as PlannerJourneyDetailsActivity
                val defaultState = PlannerJourneyDetailsActivity.DEFAULT_OFFSET
                val height =
                    (
                        activity.findViewByIdCached(ViewIds.button_panel) as ConstraintLayout
                    ).height
                // The dialog gets the button panel's current height and two listeners on the same
                // activity, of kinds 2 and 3. It is stored in locationHolder, and the later steps
                // reach it through that field.
                activity.locationHolder =
                    StartJourneyDialog(
                        activity,
                        height,
                        PlannerDetailsClickListener(activity, 2),
                        PlannerDetailsClickListener(activity, 3)
                    )
                val window: Window? = activity.locationHolder?.window
                val attributes = window?.attributes!!
                // Bottom-left, 45% of the screen width, wrapped height.
                attributes.gravity = 8388691
                val metrics = DisplayMetrics()
                activity.windowManager.defaultDisplay.getMetrics(metrics)
                // For example, a 1080-pixel-wide display gives 1080 × 0.45 = 486 pixels, truncated
                // toward zero by toInt.
                attributes.width = (metrics.widthPixels * 0.45).toInt()
                attributes.height = -2
                params = activity.locationHolder?.window?.attributes
                params?.windowAnimations = R.style.DialogAnimation
                // Size, animation and cancelability are all set before show, and
                // setCancelable(false) stops the back key from dismissing the dialog.
                activity.locationHolder?.setCancelable(false)
                activity.locationHolder?.show()
                return
            }
            2 -> {
                // getTabAt returns null when there are fewer than three tabs, and the safe call
                // then selects nothing.
                val activity = target as ParkingZoneActivity
                val defaultRequest = ParkingZoneActivity.DEFAULT_REQUEST
                (
                    activity.findCachedViewById(ViewIds.tabs) as TabLayout
                ).getTabAt(2)?.select()
                return
            }
            else -> {
                val editText = target as EditText
                val systemService: Any?
                if (Build.VERSION.SDK_INT >= 30) {
                    // From API 30 the keyboard is shown through the view's insets controller; a
                    // null controller leaves the keyboard hidden.
                    val controller = WindowInsetsHelper.getInsetsController(editText)
                    controller?.impl?.showKeyboard()
                } else {
                    // Older releases fall back to focusing the field and asking the input method
                    // manager directly.
                    editText.requestFocus()
                    systemService =
                        editText.context.getSystemService("input_method")
                    val inputMethodManager = systemService as InputMethodManager
                    inputMethodManager.showSoftInput(editText, 1)
                }
                return
            }
        }
    }
}
