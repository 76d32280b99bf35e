// The cases of LayoutHeightListener.onGlobalLayout's when(kind) for screens not yet built (the PIN
// sheet, kind 0, the planner's journey details, kind 2, and the parking zone screen, the else
// branch), moved here unchanged with the imports only they use; they go back into
// LayoutHeightListener.kt as their screens come in.
import pl.bralenor.mka.imka.ui.planner.PlannerJourneyDetailsActivity
import pl.bralenor.mka.imka.ui.spp.SelectParkingZoneActivity

            0 -> { // PinDialogFragment
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val dialog = (owner as PinDialogFragment).dialog as BottomSheetDialog
                val bottomSheet = dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
                val behavior = BottomSheetBehavior.from(bottomSheet!!)
                behavior.H(3)

                // Example: a 2000 px decor view, with sp_100 at 300 px and sp_120 at 360 px, gives
                // a sheet height of 2000 - 300 - 360 = 1340 px.
                val maxHeight =
                    owner.hostActivity?.resources?.getDimension(R.dimen.sp_100)
                        ?.let { sp_100 ->
                            val decorView = owner.hostActivity?.window?.decorView
                            decorView?.measuredHeight?.minus(sp_100)?.toInt()
                        }
                val layoutParams = bottomSheet.layoutParams
                layoutParams.height = owner.hostActivity?.resources?.getDimension(R.dimen.sp_120)?.let {
                    maxHeight?.minus(it)?.toInt()
                } ?: 0
                bottomSheet.layoutParams = layoutParams
            }

            2 -> { // PlannerJourneyDetailsActivity
                (owner as PlannerJourneyDetailsActivity).screenHeight = view.height - 40
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                owner.initMapFragment()
            }

            else -> { // SelectParkingZoneActivity
                (owner as SelectParkingZoneActivity).zoneType = view.height - 40
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                owner.initMapFragment()
            }
