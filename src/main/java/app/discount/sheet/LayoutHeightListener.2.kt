// The cases of LayoutHeightListener.onGlobalLayout's when(kind) for screens not yet built (the
// profile-icon sheet, kind 1, and the parking zone screen, the else branch), moved
// here unchanged with the import only they use; they go back into LayoutHeightListener.kt as their
// screens come in.
import pl.bralenor.mka.imka.ui.spp.SelectParkingZoneActivity

            1 -> { // ProfileIconSheet
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val dialog = (owner as ProfileIconSheet).dialog as BottomSheetDialog
                val bottomSheet = dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
                val behavior = BottomSheetBehavior.from(bottomSheet!!)
                behavior.H(3)

                // Same computation as kind 0, except sp_100_2 is subtracted first and then sp_100.
                val maxHeight =
                    owner.hostActivity?.resources?.getDimension(R.dimen.sp_100_2)
                        ?.let { sp_100_2 ->
                            val decorView = owner.hostActivity?.window?.decorView
                            decorView?.measuredHeight?.minus(sp_100_2)?.toInt()
                        }
                val layoutParams = bottomSheet.layoutParams
                layoutParams.height = owner.hostActivity?.resources?.getDimension(R.dimen.sp_100)?.let {
                    maxHeight?.minus(it)?.toInt()
                } ?: 0
                bottomSheet.layoutParams = layoutParams
            }

            else -> { // SelectParkingZoneActivity
                (owner as SelectParkingZoneActivity).zoneType = view.height - 40
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                owner.initMapFragment()
            }
