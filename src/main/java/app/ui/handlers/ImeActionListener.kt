/*
 * Handles soft-keyboard editor actions for several screens, with the mode choosing which activity
 * the shared BasedActivity is cast to and which action id it reacts to. Each branch checks one id
 * (NEXT, SEARCH or DONE) and then moves focus, starts a search, hides the keyboard or hides a
 * cursor. The returned Boolean tells the framework whether the action was consumed, which happens
 * only in modes 2, 6 and 8 and only for DONE.
 */
package app.ui.handlers

import android.content.Context
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import app.ui.ids.ViewIds
import pl.bralenor.mka.imka.ui.BasedActivity
import pl.bralenor.mka.imka.ui.login.LoginImkaFullActivity
import pl.bralenor.mka.imka.ui.planner.PlannerAddSavedLocationActivity
import pl.bralenor.mka.imka.ui.planner.PlannerSavedLocationActivity
import pl.bralenor.mka.imka.util.KeyboardEditText
import app.parking.ParkingRunnable
import pl.bralenor.mka.imka.ui.AddPaymentCardActivity
import pl.bralenor.mka.imka.ui.MainActivity
import pl.bralenor.mka.imka.ui.payment.PayAndSaveActivity
import pl.bralenor.mka.imka.ui.profilling.AddEditUserActivity
import pl.bralenor.mka.imka.ui.schedules.SchedulesActivity
import pl.bralenor.mka.imka.ui.spp.EditVehicleActivity
import pl.bralenor.mka.imka.ui.wallet.RechargeWalletActivity

class ImeActionListener(
    val activity: BasedActivity,
    val mode: Int
) : TextView.OnEditorActionListener {
    /**
     * Each cast runs before the action id is checked, so a mode paired with the wrong activity
     * throws ClassCastException on the first editor action of any kind.
     */
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean =
        when (mode) {
            0 -> with(activity as AddPaymentCardActivity) {
                when (actionId) {
                    // On NEXT, focus moves to the et_entry_data_validity field; returning false
                    // still lets the framework apply its own NEXT handling.
                    EditorInfo.IME_ACTION_NEXT -> (findViewCached(ViewIds.et_entry_data_validity) as KeyboardEditText).requestFocus()
                }
                false
            }

            1 -> with(activity as MainActivity) {
                when (actionId) {
                    EditorInfo.IME_ACTION_SEARCH -> {
                        val searchLine = findViewByIdCached(ViewIds.et_search_line) as EditText
                        // Posting puts ParkingRunnable mode 2 on the field's message queue, so it
                        // runs after this callback returns and after focus is cleared on the next
                        // line.
                        searchLine.post(ParkingRunnable(searchLine, this, 2))
                        (findViewByIdCached(ViewIds.et_search_line) as EditText).clearFocus()
                    }
                }
                false
            }

            2 -> with(activity as LoginImkaFullActivity) {
                // Stays false for every action other than DONE, so those fall through to default
                // handling.
                var keyboardClosed = false
                when (actionId) {
                    EditorInfo.IME_ACTION_DONE -> {
                        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        val view: View? = currentFocus

                        // hideSoftInputFromWindow needs the window token of a focused, attached
                        // EditText; when focus is missing or on another kind of view, the window's
                        // soft input mode is set to always hidden instead.
                        if (view != null && view.windowToken != null && view is EditText) {
                            imm.hideSoftInputFromWindow(view.windowToken, 0)
                        } else {
                            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
                        }

                        (findCachedView(ViewIds.et_qr_code) as KeyboardEditText).clearFocus()

                        // Returning true marks DONE as consumed, so the framework does not run its
                        // own DONE behaviour.
                        keyboardClosed = true
                    }
                }
                keyboardClosed
            }

            3 -> with(activity as PayAndSaveActivity) {
                when (actionId) {
                    // Unlike the other branches this uses the plain findViewById lookup, but
                    // targets the same validity field as mode 0.
                    EditorInfo.IME_ACTION_NEXT -> (findViewById(ViewIds.et_entry_data_validity) as KeyboardEditText).requestFocus()
                }
                false
            }

            // DONE here only hides the name field's cursor; the keyboard and focus are left as
            // they are and the action is not consumed.
            4 -> with(activity as PlannerAddSavedLocationActivity) {
                when (actionId) {
                    EditorInfo.IME_ACTION_DONE -> {
                        (findCachedView(ViewIds.entry_name) as EditText).isCursorVisible = false
                    }
                }
                false
            }

            // Same as mode 4 but for PlannerSavedLocationActivity, with the field looked up
            // through findViewCached as a KeyboardEditText.
            5 -> with(activity as PlannerSavedLocationActivity) {
                when (actionId) {
                    EditorInfo.IME_ACTION_DONE -> {
                        (findViewCached(ViewIds.entry_name) as KeyboardEditText).isCursorVisible = false
                    }
                }
                false
            }

            // Repeats mode 2's DONE sequence, clearing focus from the user-name field and
            // consuming the action.
            6 -> with(activity as AddEditUserActivity) {
                var keyboardClosed = false
                when (actionId) {
                    EditorInfo.IME_ACTION_DONE -> {
                        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        val view: View? = currentFocus

                        if (view != null && view.windowToken != null && view is EditText) {
                            imm.hideSoftInputFromWindow(view.windowToken, 0)
                        } else {
                            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
                        }

                        (findCachedView(ViewIds.et_entry_user_name) as KeyboardEditText).clearFocus()

                        keyboardClosed = true
                    }
                }
                keyboardClosed
            }

            // Reacts to SEARCH rather than DONE: hides the keyboard as mode 2 does and clears
            // focus from the query field, but returns false so the action is not consumed.
            7 -> with(activity as SchedulesActivity) {
                when (actionId) {
                    EditorInfo.IME_ACTION_SEARCH -> {
                        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        val view: View? = currentFocus

                        if (view != null && view.windowToken != null && view is EditText) {
                            imm.hideSoftInputFromWindow(view.windowToken, 0)
                        } else {
                            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
                        }

                        (getCachedView(ViewIds.edit_query) as KeyboardEditText).clearFocus()
                    }
                }
                false
            }

            // Repeats mode 2's DONE sequence for the car-name field, again returning true only for
            // DONE.
            8 -> with(activity as EditVehicleActivity) {
                var keyboardClosed = false
                when (actionId) {
                    EditorInfo.IME_ACTION_DONE -> {
                        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        val view: View? = currentFocus

                        if (view != null && view.windowToken != null && view is EditText) {
                            imm.hideSoftInputFromWindow(view.windowToken, 0)
                        } else {
                            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
                        }

                        (findCachedView(ViewIds.et_entry_car_name) as KeyboardEditText).clearFocus()

                        keyboardClosed = true
                    }
                }
                keyboardClosed
            }

            else -> with(activity as RechargeWalletActivity) {
                // Every mode outside 0 to 8 lands here and needs a RechargeWalletActivity; DONE
                // delegates to its hideKeyboardAndClearFocus without consuming the action.
                when (actionId) {
                    EditorInfo.IME_ACTION_DONE -> {
                        hideKeyboardAndClearFocus()
                    }
                }
                false
            }
        }
}
