// The cases of ClickHandler.onClick's when(kind) for screens not yet built, moved here unchanged, with
// the imports only they use; they go back into ClickHandler.kt as their screens come in.
import java.util.Calendar
import java.util.TimeZone
import pl.bralenor.mka.imka.ui.AddPaymentCardActivity
import pl.bralenor.mka.imka.ui.ScanTextActivity
import pl.bralenor.mka.imka.ui.ralleVex.RalleVexHarvestedActivity
import pl.bralenor.mka.imka.ui.ralleVex.VideoActivityExoPlayer
import pl.bralenor.mka.imka.ui.lanriTra.DisplayLanriTraActivity
import pl.bralenor.mka.imka.ui.planner.PlannerTicketsForJourneyActivity
import pl.bralenor.mka.imka.ui.spp.ParkingZoneActivity
import app.dialog.ButtonDialog
import app.discount.sheet.ParkingTimeSheet
import app.parking.ui.ParkingTimeFragment
import pl.bralenor.mka.imka.R

            11 ->
                (target as ButtonDialog).dismiss()

            16 -> {
                val fragment = target as ParkingTimeFragment
                // Calendar.after compares instants, so the zone affects only the fields read from
                // the stored calendar later.
                val cal: Calendar = Calendar.getInstance(TimeZone.getTimeZone("Europe/Warsaw"))
                // a start time already in the past is moved to now
                if (cal.after((fragment.activity as ParkingZoneActivity).getViewModel().startTime)) {
                    (fragment.activity as ParkingZoneActivity).getViewModel().startTime =
                        cal
                }
                val timeSheet: ParkingTimeSheet = ParkingTimeSheet()
                timeSheet.customTimeValue = 30
                // The fragment receives the chosen offset. The sheet opens with 30 as its custom
                // value.
                timeSheet.timeOffsetType = fragment
                // When the fragment is detached there is no fragment manager and the sheet is not
                // shown.
                fragment.activity?.supportFragmentManager?.let { timeSheet.show(it, "time") }

            }
            17 ->
                (target as AddPaymentCardActivity).dismissPermissionDialog()

            18 -> {
                val activity = target as ScanTextActivity
                // The dialog is dismissed before finishing so that its window does not outlive the
                // activity.
                activity.errorDialog?.dismiss()
                activity.finish()
            }
            22 ->
                (target as DisplayLanriTraActivity).finish()

            else ->
                (target as PlannerTicketsForJourneyActivity).permissionDialog?.dismiss()
