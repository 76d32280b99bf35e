package app.dialogs

import android.view.View
import androidx.fragment.app.Fragment

/** The stop sheet's error-dialog button (kind 19): hands the click on to the sheet's listener. */
class ErrorDialogClickListener(val listener: View.OnClickListener, val kind: Int, val fragment: Fragment) : View.OnClickListener {
    override fun onClick(view: View?) = listener.onClick(view)
}
