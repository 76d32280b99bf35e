package app.ui.adapter

import android.os.Parcelable
import app.planner2.ResultViewHolder
import app.planner2.SimpleResultViewHolder
import pl.bralenor.mka.imka.response.planner.Journey
import pl.bralenor.mka.imka.ui.planner.PlannerResultSimpleActivity

// Click action shared by several lists; kind selects which list the target and item belong to.
class PaymentCardClickAction(val target: Any?, val item: Parcelable, val position: Int, val kind: Int) : () -> Unit {

    /**
     * The casts assume kind matches the target and item types; a mismatch throws
     * ClassCastException.
     */
    override fun invoke() {
        when (kind) {
            // Kinds 2 and 3 differ only in the view holder type; both open journey details with
            // the tapped position.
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
        }
    }
}
