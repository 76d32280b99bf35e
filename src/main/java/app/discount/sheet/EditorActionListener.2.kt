// The cases of EditorActionListener.onEditorAction's when(secret) for screens not yet built, moved here
// unchanged with the imports only they use; they go back into EditorActionListener.kt as their screens come in.
import app.ui.ids.ViewIds
import pl.bralenor.mka.imka.ui.AddPaymentCardActivity
import pl.bralenor.mka.imka.ui.payment.PayAndSaveActivity

            2 -> {
                val activity = owner as AddPaymentCardActivity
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

