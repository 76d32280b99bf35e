/*
 * Sizes views after their first layout pass, registered as a global layout listener that removes
 * itself so each instance acts once. Kinds 0 and 1 expand a fragment's bottom sheet and set its
 * height from the host window's measured height minus two dimension resources. Kinds 2 and 3 store
 * the measured view height minus 40 on a map activity and then start its map fragment.
 */
package app.discount.sheet

import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import pl.bralenor.mka.imka.R
import pl.bralenor.mka.imka.ui.BaseMapActivity
import pl.bralenor.mka.imka.ui.planner.PlannerJourneyDetailsActivity
import pl.bralenor.mka.imka.ui.spp.SelectParkingZoneActivity

/**
 * The constructor is private so callers go through the two secondary constructors, which tie the
 * owner type to the kind numbers each one is meant for.
 */
class LayoutHeightListener private constructor(
    val kind: Int,
    val view: View,
    val owner: Any,
) : ViewTreeObserver.OnGlobalLayoutListener {

    // Used by the bottom sheet fragments (kinds 0 and 1)
    constructor(view: View, sheet: BottomSheetDialogFragment, kind: Int) :
        this(kind, view, sheet)

    // Used by the map activities (kinds 2 and 3)
    constructor(activity: BaseMapActivity, view: View, kind: Int) : this(kind, view, activity)

    override fun onGlobalLayout() {
        when (kind) {
            0 -> { // PinDialogFragment
                // Removing the listener first keeps the resizing below from retriggering layout
                // callbacks in a loop.
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val dialog = (owner as PinDialogFragment).dialog as BottomSheetDialog
                val bottomSheet = dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
                val behavior = BottomSheetBehavior.from(bottomSheet!!)
                // State 3 is BottomSheetBehavior.STATE_EXPANDED.
                behavior.setState(3)

                // The window's decor height minus sp_100 is computed as a Float and then
                // truncated, and it is null if the host activity, window or decor view is missing.
                val maxHeight =
                    owner.hostActivity?.resources?.getDimension(R.dimen.sp_100)
                        ?.let { sp_100 ->
                            val decorView = owner.hostActivity?.window?.decorView
                            decorView?.measuredHeight?.minus(sp_100)?.toInt()
                        }
                val layoutParams = bottomSheet.layoutParams
                // Height is decor height minus sp_100 minus sp_120: for a 2000 px decor, 300 px
                // sp_100 and 360 px sp_120, maxHeight is 1700 and the sheet gets 1340 px. If
                // either value is null, the height becomes 0.
                layoutParams.height = owner.hostActivity?.resources?.getDimension(R.dimen.sp_120)?.let {
                    maxHeight?.minus(it)?.toInt()
                } ?: 0
                bottomSheet.layoutParams = layoutParams
            }

            1 -> { // ProfileIconSheet
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val dialog = (owner as ProfileIconSheet).dialog as BottomSheetDialog
                val bottomSheet = dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
                val behavior = BottomSheetBehavior.from(bottomSheet!!)
                behavior.setState(3)

                // The same sizing as kind 0 but with different dimensions: decor height minus
                // sp_100_2, then minus sp_100.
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

            2 -> { // PlannerJourneyDetailsActivity
                (owner as PlannerJourneyDetailsActivity).screenHeight = view.height - 40
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                // initMapFragment is called only after the height is stored and the listener
                // removed.
                owner.initMapFragment()
            }

            else -> { // SelectParkingZoneActivity
                (owner as SelectParkingZoneActivity).zoneType = view.height - 40
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                owner.initMapFragment()
            }
        }
    }
}
