/*
 * Shows a PIN entry bottom sheet and reports the entry through a PinInputController. onCreateView
 * inflates the layout, fills in the optional title and info, and builds the controller over four
 * digit fields only when both hostActivity and pinListener are set, so those fields must be
 * assigned before the view is created. onViewCreated attaches a kind 0 LayoutHeightListener that
 * expands and sizes the sheet after its first layout. onDestroyView detaches that listener and
 * notifies pinPresenter, and onDismiss hides the keyboard.
 */
package app.discount.sheet

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.callbacks2.RefreshCallback
import app.ui.PinInputController
import app.ui.StringCallback
import com.google.android.material.textfield.TextInputEditText
import cj.ViewIds
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import pl.bralenor.mka.imka.R

class PinDialogFragment : BottomSheetDialogFragment() {

    /**
     * Refreshed each time the view is destroyed.
     */
    var pinPresenter: RefreshCallback? = null
    /**
     * Used both as the PinInputController's activity and for keyboard handling on dismiss, and
     * read by LayoutHeightListener for window measurements.
     */
    var hostActivity: AppCompatActivity? = null
    var pinListener: StringCallback? = null
    var title: String? = null
    var info: String? = null
    lateinit var dialogView: View
    @JvmField
    var pinController: PinInputController? = null
    /**
     * Kept so onDestroyView can remove the listener if no layout pass ran before destruction.
     */
    private var layoutListener: LayoutHeightListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        dialogView = inflater.inflate(R.layout.bottom_sheet_pin, container, false)
        title?.let { dialogView.findViewById<TextView>(ViewIds.pin_tittle).setText(it) }
        info?.let { dialogView.findViewById<TextView>(ViewIds.pin_info).setText(it) }
        // takeIf checks pinListener, so the non-null assertion below holds, and a missing activity
        // or listener leaves pinController null with no keyboard shown.
        pinController = hostActivity
            ?.takeIf { pinListener != null }
            ?.let {
                PinInputController(
                    dialogView.findViewById<TextInputEditText>(ViewIds.et1),
                    dialogView.findViewById<TextInputEditText>(ViewIds.et2),
                    dialogView.findViewById<TextInputEditText>(ViewIds.et3),
                    dialogView.findViewById<TextInputEditText>(ViewIds.et4),
                    it,
                    pinListener!!
                )
            }
        pinController?.let { controller ->
            controller.inputView.run {
                requestFocus()
                // The keyboard request is posted on the input view 600 ms after focus is
                // requested, not made at once.
                postDelayed({ controller.showKeyboard() }, 600)
            }
        }
        return dialogView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs after super.onDestroyView, on every view destruction, whether or not a PIN was
        // entered.
        pinPresenter?.onRefresh()
        // Removing a listener from a ViewTreeObserver that is no longer alive throws
        // IllegalStateException, so that check comes first.
        layoutListener?.let { listener ->
            dialogView.viewTreeObserver?.takeIf { it.isAlive }?.removeOnGlobalLayoutListener(listener)
        }
        layoutListener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val listener = LayoutHeightListener(
            view,
            this,
            0
        )
        layoutListener = listener
        view.viewTreeObserver.addOnGlobalLayoutListener(listener)
        // Reassigns dialogView to the view the framework passes in, which is the one returned from
        // onCreateView.
        dialogView = view
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener(BottomSheetShowListener(1))
        return dialog
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        val activity = hostActivity
        activity?.let { it ->
            val inputMethodManager =
                it.getSystemService(AppCompatActivity.INPUT_METHOD_SERVICE) as InputMethodManager
            val currentFocus = it.currentFocus
            // This uses the same rule as EditTextFocusHandler with the test inverted: without an
            // attached focused EditText the window is set to keep the keyboard hidden, otherwise
            // the keyboard is hidden for that view's window token.
            if (currentFocus == null || currentFocus.windowToken == null ||
                !EditText::class.java.isAssignableFrom(currentFocus.javaClass)
            ) {
                it.window
                    .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
            } else {
                inputMethodManager.hideSoftInputFromWindow(currentFocus.windowToken, 0)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Style 2 is DialogFragment.STYLE_NO_FRAME, and it is set in onCreate before the dialog is
        // built in onCreateDialog.
        setStyle(2, R.style.AppBottomSheetDialogTheme)
    }

    companion object {
        const val MODE = 0
    }
}
