/*
 * Handles editor actions for the start-location field of PlannerFindLocationExActivity, with the
 * case indices mapped the other way round. Index 0 handles the search action: it hides the soft
 * keyboard and clears the field's focus. Any other index hides the field's cursor on the done
 * action. Both branches return false, so the IME event is not consumed.
 */
package app.planner

import android.content.Context
import android.view.KeyEvent
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import pl.bralenor.mka.imka.R
import pl.bralenor.mka.imka.ui.planner.PlannerFindLocationExActivity
import pl.bralenor.mka.imka.util.KeyboardEditText

// Case 0 hides the keyboard on "search", any other case hides the cursor on "done".
class FindLocationExEditorActionListener(private val activity: PlannerFindLocationExActivity, private val caseIndex: Int) : TextView.OnEditorActionListener {
    override fun onEditorAction(view: TextView?, actionId: Int, keyEvent: KeyEvent?): Boolean {
        when (caseIndex) {
            0 -> {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    val inputManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    val view = activity.currentFocus
                    // The window token of a focused EditText is used to hide the keyboard
                    // directly. Failing that, the window's soft input state is set to always
                    // hidden.
                    if (view != null && view.windowToken != null && EditText::class.java.isAssignableFrom(view.javaClass)) {
                        inputManager.hideSoftInputFromWindow(view.windowToken, 0)
                    } else {
                        activity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
                    }
                    activity.findViewById<KeyboardEditText>(R.id.edit_start_location)!!.clearFocus()
                }
                return false
            }
            else -> {
                // Only the done action hides the cursor; every other action id leaves the field
                // unchanged.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    activity.findViewById<KeyboardEditText>(R.id.edit_start_location).isCursorVisible = false
                }
                return false
            }
        }
    }
}
