// The billing-settings branch of TabSelectionListener.c (kinds 2 and up, BillingSettingsActivity, not
// built yet), moved here unchanged with the import only it uses; it goes back as the else branch of
// c's when when that screen comes in.
import pl.bralenor.mka.imka.ui.purchaseHistory.BillingSettingsActivity

            else -> {
                val activity = activity as BillingSettingsActivity
                // position indexes tabs directly, so an out-of-range position throws.
                activity.getBillingViewModel().selectedTab = activity.getBillingViewModel().tabs.get(position) as androidx.fragment.app.x_2
                val activity1 = activity
                val inputMethodManager = activity1.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                val currentFocus = activity1.currentFocus
                if (currentFocus == null || currentFocus.windowToken == null || !EditText::class.java.isAssignableFrom(currentFocus.javaClass)) {
                    activity1.window.setSoftInputMode(3)
                } else {
                    inputMethodManager.hideSoftInputFromWindow(currentFocus.windowToken, 0)
                }
                // The refresh follows the keyboard hiding and the tab update.
                activity.refreshCurrentTab()
            }
