/*
 * Runs one of four callbacks for the shopping wizard screen, chosen by the selector. They react to
 * a location update, an account load, a distribution response and a list of organizers. The last
 * one sorts organizers into three lists: distant or unlocated non-carriers, a nearby list headed
 * by offered operators, and carriers without an offer priority. It hands each list to its adapter
 * and shows the carrier section only when that list is non-empty.
 */
package app.wizard.callbacks

import app.ui.adapter.MultiViewTypeAdapter
import android.content.Intent
import android.location.Location
import android.os.Parcelable
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.vision.ErrorMsgMapper
import kotlin.jvm.internal.Lambda
import network.NetworkChecker
import pl.bralenor.mka.imka.entity.Account
import pl.bralenor.mka.imka.entity.OrganizatorAndOperator
import pl.bralenor.mka.imka.enum_.OperatorTypeEum
import pl.bralenor.mka.imka.response.ticket.GetRalleVexDistributionResponse
import pl.bralenor.mka.imka.ui.ralleVex.RalleVexActivity
import pl.bralenor.mka.imka.ui.wizard.ShoppingWizardActivity
import resources.ViewIds

class ShoppingWizardLambda(val activity: ShoppingWizardActivity, val selector: Int) : Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(o: Any?) {
        // The selector picks which of the shared callbacks this instance runs
        when (selector) {
            0 -> {
                val location = o as Location?
                if (NetworkChecker.isConnected(activity)) {
                    activity.onLocationUpdated(location)
                }
            }
            1 -> {
                // The cast value is only null-checked; the alpha is computed from the account
                // already held by the view model.
                if (o as Account? != null) {
                    // Panels are dimmed for light accounts
                    val alpha = if (activity.getViewModel().account?.isLight ?: false) 0.7f else 1.0f
                    (activity.findCachedView(ViewIds.integrated_ticket_panel_control) as LinearLayout).alpha = alpha
                    (activity.findCachedView(ViewIds.packets_panel_control) as LinearLayout).alpha = alpha
                    (activity.findCachedView(ViewIds.ticket_extension) as LinearLayout).alpha = alpha
                }
            }
            2 -> {
                val response = o as GetRalleVexDistributionResponse
                activity.unBlockUI(activity.findCachedView(ViewIds.progressbar) as RelativeLayout?)
                // Only a result that maps to error code 0 opens the distribution screen; the
                // overlay is cleared in both cases.
                if (ErrorMsgMapper.toErrorMsg(response.result, activity).code == 0) {
                    val list = response.data?.distributions
                    val intent = Intent(activity, RalleVexActivity::class.java)
                    intent.putParcelableArrayListExtra("free_tickets", list as ArrayList<out Parcelable>)
                    activity.startActivity(intent)
                }
            }
            else -> {
                activity.getViewModel().organizators = o as List<OrganizatorAndOperator>
                // Without a known location getDistance is not called for any organizer, so the
                // filters below see whatever distance each one already holds.
                if (activity.getViewModel().location != null) {
                    for (operator in activity.getViewModel().organizators) {
                        operator.operatorsItem.getDistance(activity.getViewModel().location!!)
                    }
                }
                // Non-carrier operators without an offer priority that are farther than 20000 or have no distance
                val operatorsOrganizators = activity.getViewModel().organizators.filter {
                    // A distance of exactly 20000 counts as close, so each non-carrier without a
                    // priority lands in exactly one of the two lists.
                    it.operatorsItem.type != OperatorTypeEum.CARRIER.value &&
                            (it.operatorsItem.distance == null || it.operatorsItem.distance!! > 20000) &&
                            it.operatorsItem.offerPriority == null
                }

                // Non-carrier operators without an offer priority within 20000, nearest first
                val closestOperators = ArrayList(activity.getViewModel().organizators.filter {
                    it.operatorsItem.type != OperatorTypeEum.CARRIER.value && it.operatorsItem.distance != null
                            && it.operatorsItem.distance!! <= 20000 && it.operatorsItem.offerPriority == null
                }.sortedBy { it.operatorsItem.distance })

                // Offered operators go in front, ordered by their offer priority
                for (offered in activity.getViewModel().organizators.filter {
                    it.operatorsItem.offerPriority != null
                }.sortedBy { it.operatorsItem.offerPriority }.asReversed()) {

                    // Inserting each at index 0 undoes the reversal: priorities [3, 1, 2] sort to
                    // [1, 2, 3], are visited as 3, 2, 1, and end up as 1, 2, 3 ahead of the nearby
                    // operators. Offered operators of any type, carriers included, go here.
                    closestOperators.add(0, offered)
                }

                val carrierOperators = activity.getViewModel().organizators.filter {
                    it.operatorsItem.type == OperatorTypeEum.CARRIER.value && it.operatorsItem.offerPriority == null
                }
                if (carrierOperators.isEmpty()) {
                    (activity.findCachedView(ViewIds.bus_organizers) as ConstraintLayout).visibility = View.GONE
                } else {
                    (activity.findCachedView(ViewIds.bus_organizers) as ConstraintLayout).visibility = View.VISIBLE
                    // A new carrier adapter is created and attached on every call that has
                    // carriers, replacing any earlier one.
                    activity.busCarriersAdapter = MultiViewTypeAdapter(ArrayList(), activity, activity)
                    val recyclerView = activity.findCachedView(ViewIds.list_bus_organizers) as RecyclerView
                    ShoppingWizardActivity.setupRecyclerView(recyclerView, activity.busCarriersAdapter)
                    activity.busCarriersAdapter.refreshItems(carrierOperators)
                }
                activity.operatorAdapter.refreshItems(operatorsOrganizators)
                // Offered operators appear only in this nearby list, never in the distant or
                // carrier lists.
                activity.closerOperatorAdapter.refreshItems(closestOperators)
            }
        }
    }

}
