/*
 * Reacts to tab changes on two screens, choosing behavior by kind and casting the stored activity
 * to match. In c, kind 0 stores the ParkingZoneActivity item at the given position, hides the
 * keyboard and updates the start button. Any other kind except 1 does the same for
 * BillingSettingsActivity and refreshes its current tab. In d only kind 1 acts, repeating the kind
 * 0 parking zone work, and b does nothing.
 */
package app.parking

import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import pl.bralenor.mka.imka.ui.BasedActivity
import pl.bralenor.mka.imka.ui.purchaseHistory.BillingSettingsActivity
import pl.bralenor.mka.imka.ui.spp.ParkingZoneActivity
import y2.i_2

class TabSelectionListener(@JvmField val activity: BasedActivity, @JvmField val kind: Int) : i_2 {
    override fun c(position: Int) {
        when (kind) {
            0 -> {
                // Kinds 0 and 1 need a ParkingZoneActivity, and the other acting kinds need a
                // BillingSettingsActivity; a mismatched pair fails at this cast.
                val activity = activity as ParkingZoneActivity
                activity.getViewModel().dialog = activity.getViewModel().selectedItems.get(position) as androidx.fragment.app.x_2
                val activity1 = activity
                val inputMethodManager = activity1.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                val currentFocus = activity1.currentFocus
                // The keyboard is hidden through InputMethodManager only when an EditText or
                // subclass has focus and a window token. Otherwise the window's soft input mode is
                // changed.
                if (currentFocus == null || currentFocus.windowToken == null || !EditText::class.java.isAssignableFrom(currentFocus.javaClass)) {
                    // 3 = SOFT_INPUT_STATE_ALWAYS_HIDDEN
                    activity1.window.setSoftInputMode(3)
                } else {
                    inputMethodManager.hideSoftInputFromWindow(currentFocus.windowToken, 0)
                }
                // This runs after the new selection is stored in the view model.
                activity.updateStartButton()
            }
            // Kind 1 ignores c and acts only in d.
            1 -> { }
            else -> {
                val activity = activity as BillingSettingsActivity
                activity.getBillingViewModel().selectedTab = activity.getBillingViewModel().tabs.get(position) as androidx.fragment.app.x_2
                val activity1 = activity
                val inputMethodManager = activity1.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                val currentFocus = activity1.currentFocus
                if (currentFocus == null || currentFocus.windowToken == null || !EditText::class.java.isAssignableFrom(currentFocus.javaClass)) {
                    activity1.window.setSoftInputMode(3)
                } else {
                    inputMethodManager.hideSoftInputFromWindow(currentFocus.windowToken, 0)
                }
                activity.refreshCurrentTab()
            }
        }
    }

    /**
     * positionOffset is not used, so the selection depends only on position.
     */
    override fun d(position: Int, positionOffset: Float) {
        when (kind) {
            1 -> {
                val activity = activity as ParkingZoneActivity
                activity.getViewModel().selectedItems.indexOf(activity.getViewModel().dialog)
                activity.getViewModel().dialog = activity.getViewModel().selectedItems.get(position) as androidx.fragment.app.x_2
                val activity1 = activity
                val inputMethodManager = activity1.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                val currentFocus = activity1.currentFocus
                if (currentFocus == null || currentFocus.windowToken == null || !EditText::class.java.isAssignableFrom(currentFocus.javaClass)) {
                    activity1.window.setSoftInputMode(3)
                } else {
                    inputMethodManager.hideSoftInputFromWindow(currentFocus.windowToken, 0)
                }
                activity.updateStartButton()
            }
            else -> { }
        }
    }

    override fun b(state: Int) { }
}
