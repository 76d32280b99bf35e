/*
 * Hides the soft keyboard and removes focus from a text field when the user presses the IME Done
 * action, on several screens whose owner objects differ. secret decides how owner and rootView are
 * cast. For secret 0 and 1, rootView is a container that is searched for a specific
 * KeyboardEditText; for 2 to 4 and the fallback, rootView is the field itself. Branches 0 to 4
 * share one hiding routine and return false. The fallback hides the keyboard through ViewUtils,
 * changes the field's focusability and consumes the event.
 */
package app.discount.sheet

import android.content.Context
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import pl.bralenor.mka.imka.ui.login.imkaLightActivation.ActiveByMKAActivity
import pl.bralenor.mka.imka.ui.AddPaymentCardActivity
import pl.bralenor.mka.imka.ui.payment.PayAndSaveActivity
import pl.bralenor.mka.imka.util.KeyboardEditText
import app.ui.ids.ViewIds
import app.ui.UiUtils as ViewUtils
import app.discount.sheet.TrainsStopBottomSheet as OnBoardingHolder

/**
 * owner and rootView are untyped here. secret fixes their real types, so a mismatched pair throws
 * ClassCastException on the first editor action.
 */
class EditorActionListener(
    val owner: Any?,
    val rootView: View,
    val secret: Int
) : TextView.OnEditorActionListener {

    /**
     * Every action id reaches the chosen branch, but only IME_ACTION_DONE does anything. For
     * example, secret 2 with IME_ACTION_NEXT just returns false.
     */
    override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        when (secret) {
            0 -> {
                val self = owner as DiscountBottomSheet
                val root = rootView
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    // The sheet's context must be an AppCompatActivity for this cast to succeed.
                    val activity = self.context as AppCompatActivity
                    val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    val currentFocus = activity.currentFocus
                    // The input method manager can hide the keyboard only for a focused EditText
                    // (subclasses pass isAssignableFrom) that has a live window token. Otherwise
                    // the window's soft input mode is set to always hidden.
                    if (currentFocus != null && currentFocus.windowToken != null &&
                        EditText::class.java.isAssignableFrom(currentFocus.javaClass)
                    ) {
                        imm.hideSoftInputFromWindow(currentFocus.windowToken, 0)
                    } else {
                        activity.window.setSoftInputMode(
                            WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
                        )
                    }
                    // Focus is cleared whichever way the keyboard was hidden.
                    root.findViewById<KeyboardEditText>(ViewIds.et_filter).clearFocus()
                }
                // Returning false leaves the action to TextView's own default handling.
                return false
            }

            1 -> {
                val self = owner as OnBoardingHolder
                val root = rootView
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    // hostActivity may be null. In that case keyboard hiding is skipped, but focus
                    // is still cleared from et_bus_stop_name.
                    val activity = self.hostActivity
                    if (activity != null) {
                        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        val currentFocus = activity.currentFocus
                        if (currentFocus != null && currentFocus.windowToken != null &&
                            EditText::class.java.isAssignableFrom(currentFocus.javaClass)
                        ) {
                            imm.hideSoftInputFromWindow(currentFocus.windowToken, 0)
                        } else {
                            activity.window.setSoftInputMode(
                                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
                            )
                        }
                    }
                    root.findViewById<KeyboardEditText>(ViewIds.et_bus_stop_name).clearFocus()
                }
                return false
            }

            2 -> {
                val activity = owner as AddPaymentCardActivity
                // From this branch on, rootView is the edit field itself rather than a container.
                val editText = rootView as KeyboardEditText
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    val currentFocus = activity.currentFocus
                    if (currentFocus != null && currentFocus.windowToken != null &&
                        EditText::class.java.isAssignableFrom(currentFocus.javaClass)
                    ) {
                        imm.hideSoftInputFromWindow(currentFocus.windowToken, 0)
                    } else {
                        activity.window.setSoftInputMode(
                            WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
                        )
                    }
                    editText.clearFocus()
                }
                return false
            }

            3 -> {
                val activity = owner as ActiveByMKAActivity
                val editText = rootView as KeyboardEditText
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    val currentFocus = activity.currentFocus
                    if (currentFocus != null && currentFocus.windowToken != null &&
                        EditText::class.java.isAssignableFrom(currentFocus.javaClass)
                    ) {
                        imm.hideSoftInputFromWindow(currentFocus.windowToken, 0)
                    } else {
                        activity.window.setSoftInputMode(
                            WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
                        )
                    }
                    editText.clearFocus()
                }
                return false
            }

            4 -> {
                val activity = owner as PayAndSaveActivity
                val editText = rootView as KeyboardEditText
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    val currentFocus = activity.currentFocus
                    if (currentFocus != null && currentFocus.windowToken != null &&
                        EditText::class.java.isAssignableFrom(currentFocus.javaClass)
                    ) {
                        imm.hideSoftInputFromWindow(currentFocus.windowToken, 0)
                    } else {
                        activity.window.setSoftInputMode(
                            WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
                        )
                    }
                    editText.clearFocus()
                }
                return false
            }

            else -> {
                // This is the fallback for any secret outside 0 to 4.
                val activity = owner as AppCompatActivity
                val root = rootView as KeyboardEditText
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    ViewUtils.hideSoftKeyboard(activity)
                    ViewUtils.hideSoftKeyboard(activity)
                    // Focusable is switched off first. Setting focusable-in-touch-mode to true
                    // then makes the view focusable again, so clearFocus drops the current focus
                    // and a later tap can still focus the field.
                    root.isFocusable = false
                    root.isFocusableInTouchMode = true
                    root.clearFocus()
                    // Returning true consumes the Done action, so TextView skips its default
                    // handling.
                    return true
                }
                return false
            }
        }

    }
}
