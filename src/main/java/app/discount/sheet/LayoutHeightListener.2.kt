// The cases of LayoutHeightListener.onGlobalLayout's when(kind) for screens not yet built (the
// journey details, kind 2, and the parking zone screen, the else branch), moved
// here unchanged with the import only they use; they go back into LayoutHeightListener.kt as their
// screens come in.
import pl.bralenor.mka.imka.ui.spp.SelectParkingZoneActivity
import pl.bralenor.mka.imka.ui.planner.PlannerJourneyDetailsActivity

            else -> { // SelectParkingZoneActivity
                (owner as SelectParkingZoneActivity).zoneType = view.height - 40
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                owner.initMapFragment()
            }

            2 -> { // PlannerJourneyDetailsActivity
                (owner as PlannerJourneyDetailsActivity).screenHeight = view.height - 40
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                owner.initMapFragment()
            }
