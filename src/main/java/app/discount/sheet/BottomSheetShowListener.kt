/*
 * Expands a BottomSheetDialog to full height as soon as it is shown and, for most type values,
 * attaches a BottomSheetStateListener to the sheet. It is registered as the dialog's show
 * listener. At show time it finds the dialog's sheet container by the Material design_bottom_sheet
 * id and gets that container's BottomSheetBehavior. The type fixed at construction then decides
 * which mode number, if any, the state listener receives.
 */
package app.discount.sheet

import android.content.DialogInterface
import android.widget.FrameLayout

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

import pl.bralenor.mka.imka.R

/**
 * type never changes after construction and maps to a state-listener mode as follows: 1 gives 0, 2
 * gives 1, 3 gives 2, 5 gives 3, 0 and 4 attach nothing, and every other value gives 4.
 */
class BottomSheetShowListener(val type: Int) : DialogInterface.OnShowListener {

    /**
     * Runs on each showing of the dialog. The dialog must be a BottomSheetDialog that contains the
     * design_bottom_sheet container, because every branch casts it and dereferences the lookup
     * with !!.
     */
    override fun onShow(dialog: DialogInterface?) {
        when (type) {
            // Expands the sheet only; no state listener is attached.
            0 -> {
                val bottomSheetDialog = dialog as BottomSheetDialog
                val bottomSheet = bottomSheetDialog
                    .findViewById<FrameLayout>(R.id.design_bottom_sheet)
                val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet!!)
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED)
            }

            1 -> {
                val bottomSheetDialog = dialog as BottomSheetDialog
                val bottomSheet = bottomSheetDialog
                    .findViewById<FrameLayout>(R.id.design_bottom_sheet)
                val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet!!)
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED)
                // The listener is attached after expanding, with mode 0, and it is also handed the
                // behavior itself.
                bottomSheetBehavior.addBottomSheetCallback(
                    BottomSheetStateListener(bottomSheetBehavior, 0)
                )
            }

            2 -> {
                val bottomSheetDialog = dialog as BottomSheetDialog
                val bottomSheet = bottomSheetDialog
                    .findViewById<FrameLayout>(R.id.design_bottom_sheet)
                val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet!!)
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED)
                bottomSheetBehavior.addBottomSheetCallback(
                    BottomSheetStateListener(bottomSheetBehavior, 1)
                )
            }

            3 -> {
                val bottomSheetDialog = dialog as BottomSheetDialog
                val bottomSheet = bottomSheetDialog
                    .findViewById<FrameLayout>(R.id.design_bottom_sheet)
                val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet!!)
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED)
                bottomSheetBehavior.addBottomSheetCallback(
                    BottomSheetStateListener(bottomSheetBehavior, 2)
                )
            }

            // Behaves the same as type 0: the sheet is expanded with no state listener.
            4 -> {
                val bottomSheetDialog = dialog as BottomSheetDialog
                val bottomSheet = bottomSheetDialog
                    .findViewById<FrameLayout>(R.id.design_bottom_sheet)
                val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet!!)
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED)

            }

            // Same expand step, then a listener with mode 3.
            5 -> {
                val bottomSheetDialog = dialog as BottomSheetDialog
                val bottomSheet = bottomSheetDialog
                    .findViewById<FrameLayout>(R.id.design_bottom_sheet)
                val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet!!)
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED)
                bottomSheetBehavior.addBottomSheetCallback(
                    BottomSheetStateListener(
                        bottomSheetBehavior,
                        3
                    )
                )
            }

            else -> {
                // This is the fallback for every unlisted type, including negative values and
                // values above 5, and it attaches a listener with mode 4.
                val bottomSheetDialog = dialog as BottomSheetDialog
                val bottomSheet = bottomSheetDialog
                    .findViewById<FrameLayout>(R.id.design_bottom_sheet)
                val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet!!)
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED)
                bottomSheetBehavior.addBottomSheetCallback(
                    BottomSheetStateListener(
                        bottomSheetBehavior,
                        4
                    )
                )
            }
        }
    }
}
