/*
 * Handles seek bar events for three owners passed in as Any and chosen by seekBarType. Type 0
 * snaps a parking-time bar to steps of 5 and, on user drags, rewrites the view model's start and
 * stop times and the stop label. Type 1 mirrors progress into a planner screen's bar, view model
 * and label. Any other type acts only when a drag ends, driving a slide-to-start control through
 * SlideBarController state. A mismatch between seekBarType and the owner's runtime type fails at
 * the cast with ClassCastException.
 */
package app.parking.ui

import android.widget.SeekBar
import android.widget.TextView
import app.ui.SlideBarController
import app.ui.ids.ViewIds
import pl.bralenor.mka.imka.R
import pl.bralenor.mka.imka.entity.DateAndHoursMinutes
import pl.bralenor.mka.imka.entity.HoursMinutesSec
import pl.bralenor.mka.imka.ui.planner.PlannerSettingsActivity
import pl.bralenor.mka.imka.ui.spp.ParkingZoneActivity
import java.text.SimpleDateFormat
import java.util.Calendar
import kotlin.math.roundToInt

/**
 * Shared seek bar listener; [seekBarType] selects the owner:
 * 0 - [ParkingTimeFragment], 1 - [PlannerSettingsActivity], otherwise [SlideBarController].
 */
@Suppress("UNUSED_PARAMETER")
class ParkingSeekBarListener(
    val parkingTimeFragment: Any,
    val seekBarType: Int
) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        when (seekBarType) {
            0 -> {
                val pTF = parkingTimeFragment as ParkingTimeFragment
                // Rounds to the nearest multiple of 5: progress 37 gives 7.4, rounds to 7 and
                // becomes 35, while 38 gives 7.6 and becomes 40.
                val valuePerc = progress / 5.0
                val intPerc = valuePerc.roundToInt() * 5
                // Setting the snapped value re-enters this listener with fromUser false, and that
                // nested call rounds to the same value, so the snapping stops after one extra
                // call.
                pTF.timeSeekBar.setProgress(intPerc)
                // Reads the value back from the bar rather than using intPerc, so any clamping the
                // bar applies is respected.
                val startReductionMySports = pTF.timeSeekBar.progress
                if (fromUser) {
                    val parkingActivity = pTF.activity as ParkingZoneActivity

                    val parkingViewModel = parkingActivity.getViewModel()

                    // Zeroes seconds and milliseconds so the start, and the stop derived from it,
                    // fall on whole minutes.
                    parkingViewModel.startTime.set(Calendar.SECOND, 0)
                    parkingViewModel.startTime.set(Calendar.MILLISECOND, 0)
                    val currentStartDate = parkingViewModel.startTime
                    // A separate Calendar holding the start instant, so later arithmetic works on
                    // it rather than on the view model's calendar.
                    val startDate = Calendar.getInstance()
                    startDate.set(Calendar.SECOND, 0)
                    currentStartDate?.let {
                        startDate.time = currentStartDate.time
                    }

                    // Maps 0..100 onto 0..600 minutes with integer division: progress 35 gives 210
                    // minutes, split into 3 hours and 30 minutes.
                    val stopTime = 600 * startReductionMySports / 100
                    val mySportTime = DateAndHoursMinutes(
                        startDate, HoursMinutesSec(
                            stopTime / 60,
                            stopTime % 60, 0
                        ), stopTime
                    )
                    // Copies the start before the minutes are added on the next line; reversing
                    // the two would store the stop time as the start.
                    parkingViewModel.startTime.time = mySportTime.calendar.time

                    mySportTime.calendar.add(Calendar.MINUTE, mySportTime.allMinutes)
                    val endCalendar = Calendar.getInstance()
                    endCalendar.time = parkingViewModel.startTime.time
                    endCalendar.set(Calendar.SECOND, 0)
                    endCalendar.set(Calendar.MILLISECOND, 0)

                    parkingViewModel.stopTime = mySportTime.calendar

                    pTF.updateTimeViews(
                        mySportTime.hoursMinutesSec.hours,
                        mySportTime.hoursMinutesSec.minutes,
                        null
                    )
                    val date = mySportTime.calendar.time
                    val sdf = SimpleDateFormat("dd.MM.yyyy HH:mm:ss")
                    pTF.tvStopParking.text = sdf.format(date)
                    // As a stop picked on the calendar: it replaces a fixed duration.
                    parkingViewModel.parkingTime = null
                    parkingViewModel.plate = sdf.format(date)
                }

                // Runs for every progress change, including the programmatic snap, so the button
                // follows the bar even when fromUser is false.
                pTF.updateButtonState()
            }
            1 -> {
                val plannerSettingsActivity = parkingTimeFragment as PlannerSettingsActivity
                val timeSeekBar =
                    plannerSettingsActivity.findViewById<SeekBar>(ViewIds.time_seek_bar) as SeekBar
                // Puts the same progress on the screen's time_seek_bar, stores it as the selected
                // index and shows the raw number as text.
                timeSeekBar.progress = progress
                val viewModel = plannerSettingsActivity.viewModel
                viewModel.selectedIndex = progress
                val minTextView =
                    plannerSettingsActivity.findViewById<TextView>(ViewIds.tv_min_value) as TextView
                minTextView.text = progress.toString()
            }
        }
    }

    /**
     * No action is taken when a drag starts, whatever the type.
     */
    override fun onStartTrackingTouch(seekBar: SeekBar) {
        when (seekBarType) {
            0 -> {}
            1 -> {}
        }
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        when (seekBarType) {
            0 -> {}
            1 -> {}
            else -> {
                val controller = parkingTimeFragment as SlideBarController
                // While active, a release at or beyond thumbPosition - 9 resets the control; with
                // thumbPosition 50, a release at 41 resets and one at 40 snaps the thumb to
                // maxSteps.
                if (controller.isActive) {
                    if (seekBar.progress >= controller.thumbPosition - 9) {
                        controller.reset()
                    } else {
                        seekBar.progress = controller.maxSteps
                    }
                } else {
                    val leftOffset = 3
                    // When inactive, a release within 3 steps of the left edge activates the
                    // control, moves the thumb to maxSteps and swaps its drawable.
                    if (seekBar.progress <= leftOffset) {
                        controller.listener.onSlideChanged(false)
                        controller.isActive = true
                        controller.seekBar.progress = controller.maxSteps
                        controller.seekBar.setThumb(
                            controller.context.resources.getDrawable(
                                R.drawable.ic_cico_start,
                                controller.context.theme
                            )
                        )
                        // Returns early so the snap back to thumbPosition below does not undo the
                        // activation.
                        return
                    }
                    // Any other release when inactive puts the thumb back at thumbPosition.
                    seekBar.progress = controller.thumbPosition
                }
            }
        }
    }
}
