package app.discount.sheet

import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.H
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import pl.bralenor.mka.imka.R
import pl.bralenor.mka.imka.ui.BaseMapActivity
import pl.bralenor.mka.imka.ui.planner.PlannerJourneyDetailsActivity

/**
 * One-shot layout listener. Each kind removes itself on the first global layout, when view sizes
 * are known. The kind must match the owner's type, because each branch casts owner.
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
            2 -> { // PlannerJourneyDetailsActivity
                (owner as PlannerJourneyDetailsActivity).screenHeight = view.height - 40
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                owner.initMapFragment()
            }

        }
    }
}
