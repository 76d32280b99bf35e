package app.billing.ui

import app.ui.UiUtils as ViewUtils
import pl.bralenor.mka.imka.entity.PurchaseHistory
import pl.bralenor.mka.imka.ui.purchaseHistory.PurchaseHistoryActivity

/**
 * List handlers of [PurchaseHistoryActivity].
 *
 * - `case = 0` → regroups the adapter items from the received list
 * - any other value → stores the list in the view model and hands it to the adapter
 */
class PurchaseHistoryLambda(
    private val activity: PurchaseHistoryActivity,
    private val case: Int,
) : (List<*>) -> Unit {

    override fun invoke(data: List<*>) {
        when (case) {
            0 -> {
                doUpdate(data)
            }
            else -> {
                doSetData(data)
            }
        }
    }

    private fun doSetData(data: List<*>) {
        // The list must really be an ArrayList, or this cast throws. Its element type is not
        // checked here.
        activity.viewModel.purchases = data as ArrayList<PurchaseHistory>
        activity.purchaseAdapter.o(data)
        activity.purchaseAdapter.notifyDataSetChanged()
    }

    private fun doUpdate(data: List<*>) {
        val stopsMap = ViewUtils.buildStopsMap(activity, data)
        // Clearing before putAll makes the map hold only entries built from this list. Nothing
        // stale survives.
        (activity.purchaseAdapter.g as MutableMap<Any?, Any?>).clear()
        (activity.purchaseAdapter.g as MutableMap<Any?, Any?>).putAll(stopsMap)
        activity.purchaseAdapter.notifyDataSetChanged()
    }
}
