/*
 * Expands a bottom sheet dialog once it is shown by finding the Material design_bottom_sheet frame
 * and setting its BottomSheetBehavior to state 3, which is STATE_EXPANDED. The kind picks the
 * path: kind 0 looks the frame up on the owner, which must be a BottomSheetDialog, while any other
 * kind uses the dialog being shown and first stretches the frame to the parent's height.
 */
package app.discount.sheet

import android.content.DialogInterface
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import pl.bralenor.mka.imka.R

// Expands the bottom sheet of the dialog once it is shown.
class BottomSheetShowListener2(val owner: Any, val kind: Int) :
    DialogInterface.OnShowListener {

    override fun onShow(dialogInterface: DialogInterface) {
        when (kind) {
            0 -> {
                val bottomActivity = owner as BottomSheetDialog
                val dialog = dialogInterface as BottomSheetDialog
                dialog.findViewById<View>(R.id.design_bottom_sheet)
                val bottomSheet =
                    bottomActivity.findViewById<FrameLayout>(R.id.design_bottom_sheet)
                // The non-null assertion throws if the owner dialog has no design_bottom_sheet
                // frame, so kind 0 needs an owner whose sheet is already laid out.
                val behavior = BottomSheetBehavior.from(bottomSheet!!)
                behavior.setState(3)
            }

            else -> { // TrainsStopBottomSheet
                val dialog = dialogInterface as BottomSheetDialog
                val bottomSheetInternal =
                    dialog.findViewById<View>(R.id.design_bottom_sheet)
                // A missing frame makes this kind do nothing instead of throwing.
                if (bottomSheetInternal != null) {
                    val behavior = BottomSheetBehavior.from(bottomSheetInternal)
                    val layoutParams = bottomSheetInternal.layoutParams
                    // The height is set before the state change, so the expanded sheet fills the
                    // whole window height rather than only its content's height.
                    layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT
                    bottomSheetInternal.layoutParams = layoutParams
                    behavior.setState(3)
                }
            }
        }
    }
}
