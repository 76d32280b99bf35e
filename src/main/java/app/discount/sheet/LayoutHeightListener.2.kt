// The cases of LayoutHeightListener.onGlobalLayout's when(kind) for screens not yet built (the
// parking zone screen, the else branch), moved
// here unchanged with the import only they use; they go back into LayoutHeightListener.kt as their
// screens come in.
import pl.bralenor.mka.imka.ui.spp.SelectParkingZoneActivity

            else -> { // SelectParkingZoneActivity
                (owner as SelectParkingZoneActivity).zoneType = view.height - 40
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                owner.initMapFragment()
            }
