/*
 * Wraps one click as a no-argument function that casts its target and item to the types its kind
 * expects and hands them to the matching screen. Kind 0 changes the payment card selection. Kinds
 * 2 and 3 open a planner journey from a SimpleResultViewHolder or a ResultViewHolder. Any other
 * kind, including 1, opens the profile editor.
 */
package app.ui.adapter

import android.os.Parcelable
import android.widget.RadioButton
import androidx.appcompat.widget.AppCompatRadioButton
import ids.ViewIds
import pl.bralenor.mka.imka.entity.PaymentCard
import pl.bralenor.mka.imka.ui.wallet.SourceOfCashSupplyForWalletActivity
import app.planner2.ResultViewHolder
import app.planner2.SimpleResultViewHolder
import pl.bralenor.mka.imka.response.planner.Journey
import pl.bralenor.mka.imka.ui.planner.PlannerResultSimpleActivity
import android.content.Context
import android.content.Intent
import adapter.ProfileInteraction
import app.users.ProfileFragment
import pl.bralenor.mka.imka.entity.profile.Profile
import pl.bralenor.mka.imka.ui.profilling.AddEditExtraProfileActivity

// Click action shared by several lists; kind selects which list the target and item belong to.
class PaymentCardClickAction(val target: Any?, val item: Parcelable, val position: Int, val kind: Int) : () -> Unit {

    override fun invoke() {
        when (kind) {
            // Choosing a card unchecks both switch radio buttons and clears the busy and
            // refreshing flags on the activity's view model.
            0 -> {
                val listener = (target as PaymentCardAdapter).listener
                if (listener != null) {
                    val paymentCard = item as PaymentCard
                    val activity = listener as SourceOfCashSupplyForWalletActivity
                    (activity.getCachedView(ViewIds.g_pay_switch) as RadioButton).isChecked = false
                    (activity.getCachedView(ViewIds.p24_switch) as AppCompatRadioButton).isChecked = false
                    activity.getViewModel().isBusy = false
                    activity.getViewModel().isRefreshing = false
                }
                // selectedPosition is set whether or not a listener is attached, and d() runs
                // after it.
                val adapter = target as PaymentCardAdapter
                adapter.selectedPosition = position
                adapter.d()
                return
            }
            2 -> {
                val listener = (target as SimpleResultViewHolder).listener
                if (listener != null) {
                    val journey = item as Journey
                    (listener as PlannerResultSimpleActivity).openJourneyDetails(journey, position)
                }
                return
            }
            3 -> {
                val listener = (target as ResultViewHolder).listener
                if (listener != null) {
                    val journey = item as Journey
                    (listener as PlannerResultSimpleActivity).openJourneyDetails(journey, position)
                }
                return
            }
            else -> {
                // This branch has no null check, so target must be a ProfileFragment or one of the
                // casts throws ClassCastException.
                val listener = target as ProfileInteraction
                val profile = item as Profile
                val fragment = listener as ProfileFragment
                // The editor opens only when the clicked position equals the view model's
                // pendingPosition. Otherwise the click does nothing.
                if (position == fragment.profileViewModel.pendingPosition) {
                    val intent = Intent(fragment.g() as Context, AddEditExtraProfileActivity::class.java)
                    // The profile is passed under the "profile" key, so the receiving activity
                    // must read that same key.
                    intent.putExtra("profile", profile)
                    (fragment.g() as Context).startActivity(intent)
                }
                return
            }
        }
    }
}
