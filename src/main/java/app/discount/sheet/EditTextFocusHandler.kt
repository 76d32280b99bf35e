/*
 * Dismisses the soft keyboard and takes focus off a KeyboardEditText when its callback fires, with
 * kind choosing how the owner is cast and which view loses focus. Kinds 0, 1 and 2 share one
 * pattern: if the activity's current focus is an EditText attached to a window, the input method
 * manager hides the keyboard for that window's token, otherwise the window's soft input mode is
 * set to always hidden. Kind 0 reaches the activity through the DiscountBottomSheet's context,
 * kind 1 through the TrainsStopBottomSheet's hostActivity, and kind 2 casts the owner to
 * ActiveByMKAActivity. Any other kind hides the keyboard through UiUtils and makes the view
 * non-focusable. An owner of the wrong type for its kind throws ClassCastException.
 */
package app.discount.sheet

import android.content.Context
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import app.ui.KeyboardEditTextCallback
import cj.ViewIds
import app.ui.UiUtils as ViewUtils
import pl.bralenor.mka.imka.ui.login.imkaLightActivation.ActiveByMKAActivity
import pl.bralenor.mka.imka.util.KeyboardEditText
import app.discount.sheet.DiscountBottomSheet as FilterFragment

// Hides the soft keyboard and drops the focus of the edit text, depending on the owner kind.
class EditTextFocusHandler(
    val owner: Any,
    val view: View,
    val kind: Int,
) : KeyboardEditTextCallback {

    override fun onKeyboardEditText(editText: KeyboardEditText) {
        when (kind) {
            0 -> { // FilterFragment
                // The cast throws if the fragment has no context or its context is not an
                // AppCompatActivity.
                val activity = (owner as FilterFragment).context as AppCompatActivity
                val inputMethodManager =
                    activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                val currentFocus = activity.currentFocus
                // A null window token means the focused view is not attached, and isAssignableFrom
                // also accepts EditText subclasses, so only an attached text field gets the direct
                // hide call.
                if (currentFocus != null && currentFocus.windowToken != null &&
                    EditText::class.java.isAssignableFrom(currentFocus.javaClass)
                ) {
                    // Flags of 0 hide the keyboard without extra conditions.
                    inputMethodManager.hideSoftInputFromWindow(
                        currentFocus.windowToken,
                        0
                    )
                } else {
                    // With no attached EditText focused there is no token to hide for, so the
                    // window is told to keep the keyboard hidden instead.
                    activity.window
                        .setSoftInputMode(
                            WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
                        )
                }
                // Here view is a container, and the et_filter lookup must succeed under it, or the
                // clearFocus call throws a NullPointerException.
                view.findViewById<KeyboardEditText>(ViewIds.et_filter).clearFocus()
            }

            // A null hostActivity skips only the keyboard step; et_bus_stop_name still loses
            // focus.
            1 -> { // TrainsStopBottomSheet
                (owner as TrainsStopBottomSheet).hostActivity?.let { activity ->
                    val inputMethodManager =
                        activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    val currentFocus = activity.currentFocus
                    if (currentFocus != null && currentFocus.windowToken != null &&
                        EditText::class.java.isAssignableFrom(currentFocus.javaClass)
                    ) {
                        inputMethodManager.hideSoftInputFromWindow(
                            currentFocus.windowToken,
                            0
                        )
                    } else {
                        activity.window
                            .setSoftInputMode(
                                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
                            )
                    }
                }
                view.findViewById<KeyboardEditText>(ViewIds.et_bus_stop_name).clearFocus()
            }

            // In this kind view is the edit text itself, so it is cast rather than searched.
            2 -> { // ActiveByMKAActivity
                val activity = owner as ActiveByMKAActivity
                val inputMethodManager =
                    activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                val currentFocus = activity.currentFocus
                if (currentFocus != null && currentFocus.windowToken != null &&
                    EditText::class.java.isAssignableFrom(currentFocus.javaClass)
                ) {
                    inputMethodManager.hideSoftInputFromWindow(
                        currentFocus.windowToken,
                        0
                    )
                } else {
                    activity.window
                        .setSoftInputMode(
                            WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
                        )
                }
                (view as KeyboardEditText).clearFocus()
            }

            else -> {
                // This fallback kind requires the owner itself to be an AppCompatActivity.
                ViewUtils.hideSoftKeyboard(owner as AppCompatActivity)
                ViewUtils.hideSoftKeyboard(owner as AppCompatActivity)
                (view as KeyboardEditText).setFocusable(false)
                (view as KeyboardEditText).setFocusableInTouchMode(true)
            }
        }
    }
}
