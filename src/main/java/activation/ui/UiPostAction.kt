package activation.ui

import android.graphics.drawable.Animatable
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import ids.ViewIds
import app.ui.PinInputController
import pl.bralenor.mka.imka.ui.login.imkaLightActivation.LogInByMailFillDataActivity

// Posted UI task; [kind] selects what is done with [target].
class UiPostAction(
    val target: Any,
    val kind: Int
) : Runnable {

    /**
     * Each kind casts target to a different type. A target of the wrong type throws
     * ClassCastException when the task runs.
     */
    override fun run() {
        var params: WindowManager.LayoutParams? = null
        var manager: InputMethodManager? = null
        when (this.kind) {
            0 -> {
                val activity = target as LogInByMailFillDataActivity
                val initialValue = LogInByMailFillDataActivity.INITIAL_VALUE
                val editText =
                    activity.`_$_findCachedViewById`(ViewIds.et_entry_password) as EditText
                // The field takes focus before showSoftInput, which opens the keyboard for it.
                editText.requestFocus()
                val systemService = activity.getSystemService("input_method")
                // If the service is missing or of another type, manager stays null and the
                // keyboard is not shown.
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
                // If the service is missing or of another type, the keyboard is not shown.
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
        }
    }
}
