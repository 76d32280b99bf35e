// The cases of EditTextFocusHandler.onKeyboardEditText's when(kind) for screens not yet built (the
// discount filter sheet, kind 0, and the stop sheet, kind 1), moved here unchanged with the imports only they
// use; they go back into EditTextFocusHandler.kt as their screens come in.

            0 -> { // FilterFragment
                val activity = (owner as FilterFragment).context as AppCompatActivity
                val inputMethodManager =
                    activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                val currentFocus = activity.currentFocus
                // Hiding the keyboard needs a window token, so this path requires a focused
                // EditText attached to a window. Otherwise the window's soft input mode is set to
                // always hidden instead.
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
                // This runs after either branch, so the filter field loses focus even when no
                // keyboard was hidden.
                view.findViewById<KeyboardEditText>(ViewIds.et_filter).clearFocus()
            }

