/*
 * Handles taps on the hosting OperatorTypeSelectionActivity's notice and error dialogs: clickType
 * 0 dismisses both dialogs and finishes the activity, and any other value only dismisses them.
 */
package app.dalnenex

import android.view.View
import pl.bralenor.mka.imka.ui.wizard.OperatorTypeSelectionActivity

/**
 * The fragment is used only to reach its activity, so that activity must be an
 * OperatorTypeSelectionActivity or the cast throws when the listener fires.
 */
class DalneNexClickListener(val context: StopSelectionFragment, val clickType: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (clickType) {

            0 -> {
                (context.activity as OperatorTypeSelectionActivity).noticeDialog?.dismiss()
                (context.activity as OperatorTypeSelectionActivity).errorDialog?.dismiss()
                (context.activity as OperatorTypeSelectionActivity).finish()
            }

            else -> {
                (context.activity as OperatorTypeSelectionActivity).noticeDialog?.dismiss()
                (context.activity as OperatorTypeSelectionActivity).errorDialog?.dismiss()
            }

        }
    }

}
