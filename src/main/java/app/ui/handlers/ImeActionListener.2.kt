// The mode of ImeActionListener.onEditorAction's when(mode) that stays out, unchanged with its import:
// the else branch calls RechargeWalletActivity's private hideKeyboardAndClearFocus (issue 31's file),
// and nothing builds the listener with such a mode. It goes back into ImeActionListener.kt then.
import pl.bralenor.mka.imka.ui.wallet.RechargeWalletActivity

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
