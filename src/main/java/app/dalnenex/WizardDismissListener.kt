/*
 * Closes the owning fragment's wizard activity when a dialog button is clicked. It first dismisses
 * whichever of the activity's error and notice dialogs exist, then finishes the activity. Every
 * tag value runs the same three steps.
 */
package app.dalnenex

import android.view.View
import pl.bralenor.mka.imka.ui.wizard.OperatorTypeSelectionActivity

class WizardDismissListener(val owner: DalneNexFragment, val tag: Int) : View.OnClickListener
{
    override fun onClick(view: View?)
    {

        // The owner must be attached to an OperatorTypeSelectionActivity: a null or different
        // activity makes each non-null cast throw.
        when(tag)
        {
            // Safe calls skip a dialog that is null, so clicking works whether one, both or
            // neither dialog was created.
            0 ->
            {
                (this.owner.activity as OperatorTypeSelectionActivity).errorDialog?.dismiss()
                (this.owner.activity as OperatorTypeSelectionActivity).noticeDialog?.dismiss()
                (this.owner.activity as OperatorTypeSelectionActivity).finish()
            }
            1 ->
            {
                (this.owner.activity as OperatorTypeSelectionActivity).errorDialog?.dismiss()
                (this.owner.activity as OperatorTypeSelectionActivity).noticeDialog?.dismiss()
                (this.owner.activity as OperatorTypeSelectionActivity).finish()
            }
            else ->
            {
                (this.owner.activity as OperatorTypeSelectionActivity).errorDialog?.dismiss()
                (this.owner.activity as OperatorTypeSelectionActivity).noticeDialog?.dismiss()
                (this.owner.activity as OperatorTypeSelectionActivity).finish()
            }
        }
    }

}
