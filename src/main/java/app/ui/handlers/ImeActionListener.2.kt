// The modes of ImeActionListener.onEditorAction's when(mode) for screens not yet built, moved here
// unchanged with the imports only they use; they go back into ImeActionListener.kt as their screens come in.
import app.parking.ParkingRunnable
import pl.bralenor.mka.imka.ui.AddPaymentCardActivity
import pl.bralenor.mka.imka.ui.MainActivity
import pl.bralenor.mka.imka.ui.payment.PayAndSaveActivity
import pl.bralenor.mka.imka.ui.profilling.AddEditUserActivity
import pl.bralenor.mka.imka.ui.schedules.SchedulesActivity
import pl.bralenor.mka.imka.ui.spp.EditVehicleActivity
import pl.bralenor.mka.imka.ui.wallet.RechargeWalletActivity

            0 -> with(activity as AddPaymentCardActivity) {
                when (actionId) {
                    // Focus is moved explicitly, but false is still returned, so TextView's
                    // default handling for the action also runs.
                    EditorInfo.IME_ACTION_NEXT -> (findCachedViewById(ViewIds.et_entry_data_validity) as KeyboardEditText).requestFocus()
                }
                false
            }

            1 -> with(activity as MainActivity) {
                when (actionId) {
                    EditorInfo.IME_ACTION_SEARCH -> {
                        val searchLine = findCachedViewById(ViewIds.et_search_line) as EditText
                        // The runnable runs later from the view's queue. Focus is cleared straight
                        // away, before it runs.
                        searchLine.post(ParkingRunnable(searchLine, this, 2))
                        (findCachedViewById(ViewIds.et_search_line) as EditText).clearFocus()
                    }
                }
                false
            }

            3 -> with(activity as PayAndSaveActivity) {
                when (actionId) {
                    EditorInfo.IME_ACTION_NEXT -> (findCachedViewById(ViewIds.et_entry_data_validity) as KeyboardEditText).requestFocus()
                }
                false
            }

            6 -> with(activity as AddEditUserActivity) {
                var keyboardClosed = false
                when (actionId) {
                    EditorInfo.IME_ACTION_DONE -> {
                        // Same keyboard-closing steps as mode 2, then focus is cleared from the
                        // user name field.
                        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        val view: View? = currentFocus

                        if (view != null && view.windowToken != null && view is EditText) {
                            imm.hideSoftInputFromWindow(view.windowToken, 0)
                        } else {
                            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
                        }

                        (findCachedViewById(ViewIds.et_entry_user_name) as KeyboardEditText).clearFocus()

                        keyboardClosed = true
                    }
                }
                keyboardClosed
            }

            7 -> with(activity as SchedulesActivity) {
                when (actionId) {
                    EditorInfo.IME_ACTION_SEARCH -> {
                        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        val view: View? = currentFocus

                        // Same hide-or-fallback rule as mode 2, applied to SEARCH instead of DONE.
                        if (view != null && view.windowToken != null && view is EditText) {
                            imm.hideSoftInputFromWindow(view.windowToken, 0)
                        } else {
                            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
                        }

                        (findCachedViewById(ViewIds.edit_query) as KeyboardEditText).clearFocus()
                    }
                }
                // False even though the keyboard was hidden, unlike the DONE branches of modes 2,
                // 6 and 8.
                false
            }

            8 -> with(activity as EditVehicleActivity) {
                var keyboardClosed = false
                when (actionId) {
                    EditorInfo.IME_ACTION_DONE -> {
                        // Same keyboard-closing steps as mode 2, then focus is cleared from the
                        // car name field.
                        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        val view: View? = currentFocus

                        if (view != null && view.windowToken != null && view is EditText) {
                            imm.hideSoftInputFromWindow(view.windowToken, 0)
                        } else {
                            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
                        }

                        (findCachedViewById(ViewIds.et_entry_car_name) as KeyboardEditText).clearFocus()

                        keyboardClosed = true
                    }
                }
                keyboardClosed
            }

            else -> with(activity as RechargeWalletActivity) {
                // Reached by every mode outside 0..8, so such a listener must be built with a
                // RechargeWalletActivity.
                when (actionId) {
                    EditorInfo.IME_ACTION_DONE -> {
                        hideKeyboardAndClearFocus()
                    }
                }
                false
            }
