package app.parking.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import app.beacon.ViewIds
import app.discount.sheet.BaseBottomSheetFragment
import app.discount.sheet.ParkingTimeListener
import app.dialog.InfoDialog
import app.ui.TimeSelectionCallback
import app.ui.UiUtils
import app.ui.DateUtils.diffToHoursMinutesSec as getTimeDifference
import app.ui.DateUtils.showDatePicker
import pl.bralenor.mka.imka.R
import pl.bralenor.mka.imka.entity.ProgressHoursMinutes
import pl.bralenor.mka.imka.enum_.ParkingTimeEnum
import pl.bralenor.mka.imka.enum_.ParkingTimeUtils
import pl.bralenor.mka.imka.ui.spp.ParkingZoneActivity
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.TimeZone

/**
 * A fragment that allows the selection of parking session times.
 * Supports both fixed time durations and custom time selection via a seekbar or DatePicker.
 */
class ParkingTimeFragment : BaseBottomSheetFragment(), TimeSelectionCallback, ParkingTimeListener {

    lateinit var tvStartParking: TextView
    lateinit var tvStopParking: TextView
    lateinit var endLayout: RelativeLayout
    lateinit var timeSeekBar: SeekBar
    lateinit var tvHours: TextView
    lateinit var tvMinutes: TextView

    /**
     * Inflates the fragment layout and initialises the UI components, including the seekbar and touch feedback.
     * @param inflater The LayoutInflater used to inflate views.
     * @param container The parent view that this fragment's UI should be attached to.
     * @param savedInstanceState Previously saved state, if any.
     * @return The root View for the fragment's UI.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_on_time, container, false)

        tvStartParking = view.findViewById(R.id.tv_start)
        val start = view.findViewById<RelativeLayout>(R.id.start)

        endLayout = view.findViewById(R.id.stop)
        tvStopParking = view.findViewById(R.id.tv_stop)
        timeSeekBar = view.findViewById(R.id.time_seek_bar)
        // Keyboard steps move the seekbar by 5.
        timeSeekBar.incrementProgressBy(5)
        tvHours = view.findViewById(R.id.tv_hours)
        tvMinutes = view.findViewById(R.id.tv_min)
        endLayout.setOnClickListener {
            // Opens the picker for the end time of the parking
            showDatePicker(activity as Context, this, (activity as ParkingZoneActivity).viewModel.startTime, 0, true, false, null, false, 16 or 128 or 256 or 512)
        }

        // This fills the duration views when a stop time was already chosen before the view was
        // created.
        updateData()

        timeSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                ParkingSeekBarListener(this@ParkingTimeFragment, 0).onProgressChanged(timeSeekBar, progress, fromUser)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {

            }
        })
        // The listener is already registered, so a change here refreshes the button state.
        timeSeekBar.progress = 5

        // Touch feedback for the clickable layouts
        val views = arrayOf<View?>(endLayout)
        for (touchView in views) {
            if (touchView != null) {
                synchronized(UiUtils) {
                    touchView.setOnTouchListener { _, event ->
                        when (event.action) {
                            MotionEvent.ACTION_DOWN -> touchView.alpha = 0.5f
                            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> touchView.alpha = 1f
                        }
                        // Returning false leaves the event unconsumed, so the click listener that
                        // opens the picker still runs.
                        false
                    }
                }
            }
        }

        // The stop label is restored from a fixed duration first. Otherwise it uses the custom
        // stop date text kept in plate.
        if((activity as ParkingZoneActivity).viewModel.parkingTime != null){
            tvStopParking.text = requireContext()?.getString(
                R.string.in_time,
                ParkingTimeUtils.getParkingTimeText(
                    (activity as ParkingZoneActivity).viewModel.parkingTime!!,
                    activity as Context
                )
            )
        } else if((activity as ParkingZoneActivity).viewModel.plate != null){
            tvStopParking.text = (activity as ParkingZoneActivity).viewModel.plate
        }

        return view
    }

    /**
     * Handles the selection of a fixed duration time from a predefined parking list.
     * @param parkingTimeEnum The enum representing the selected fixed time item.
     */
    override fun onParkingTimeSelected(parkingTimeEnum: ParkingTimeEnum) {
        // Assign the fixed parking time enum to the ViewModel and clear any custom time/plate
        (activity as ParkingZoneActivity).viewModel.parkingTime = parkingTimeEnum
        (activity as ParkingZoneActivity).viewModel.plate = null
        (activity as ParkingZoneActivity).viewModel.stopTime = null

        // stopTime was cleared above, so updateData will not overwrite the views from an earlier
        // custom stop.
        tvStopParking.text = requireContext().getString(
            R.string.in_time, ParkingTimeUtils.getParkingTimeText(parkingTimeEnum, activity as Context)
        )

        updateButtonState()
    }

    // check validation and set button state
    fun updateButtonState() {
        // This does nothing while the fragment is detached or when the activity has no start
        // button.
        val activity = activity ?: return
        val button = activity.findViewById<Button>(ViewIds.bt_start) ?: return
        // The start button is enabled only when the activity's other selections are complete and
        // either a custom stop or a fixed duration is set.
        val isValid =
            (activity as ParkingZoneActivity).isSelectionComplete() && ((activity as ParkingZoneActivity).viewModel.plate != null || (activity as ParkingZoneActivity).viewModel.parkingTime != null)
        UiUtils.setButtonState(button, activity, isValid)
    }

    /** Updates the duration views and the seekbar from the selected start and stop times. */
    fun updateData() {
        if ((activity as ParkingZoneActivity).viewModel.stopTime != null) {
            val startParking = (activity as ParkingZoneActivity).viewModel.startTime
            val stopParking = (activity as ParkingZoneActivity).viewModel.stopTime!!
            val sec = getTimeDifference(startParking, stopParking)
            // Progress as a percentage of a 10 hour range
            val progress = ((sec.hours * 60 * 60 + sec.minutes * 60 + sec.sec).toLong() * 100 / 36000L).toInt()
            val progressHoursMinutes = ProgressHoursMinutes(progress, getTimeDifference(startParking, stopParking))
            updateTimeViews(
                progressHoursMinutes.hoursMinutesSec.hours,
                progressHoursMinutes.hoursMinutesSec.minutes,
                progressHoursMinutes.progress
            )
        }
        updateButtonState()
    }

    override fun onDateSelected(date: String, isStartDate: Boolean, cal: Calendar) {
        // Milliseconds are dropped here and on the current time below, so the 5-minute check
        // compares whole seconds only.
        cal.set(Calendar.MILLISECOND, 0)
        if (isStartDate) {
            tvStartParking.text = date
            (activity as ParkingZoneActivity).viewModel.startTime = cal
        } else {
            val minParkingTime = 5 * 60 * 1000L // 5 minutes in milliseconds

            // Check if end time is at most 5 minutes ahead of current time
            val currentTime = GregorianCalendar(TimeZone.getTimeZone("Europe/Warsaw"))
            currentTime.set(Calendar.MILLISECOND, 0)
            val selectedTime = cal.time.time
            // These are epoch milliseconds, so the Warsaw zone on the calendar does not change the
            // difference.
            val currentTimeMillis = currentTime.time.time

            // Rejects a stop time that is no more than 5 minutes after now, including exactly 5
            // minutes and any time in the past. Returning here leaves the previous stop time,
            // label and view-model state unchanged.
            if (minParkingTime >= (selectedTime - currentTimeMillis)) {
                InfoDialog(
                    activity as Context,
                    getString(R.string.invalid_time_range),
                    getString(R.string.parking_too_short_increse_stop_time)
                ).apply {
                    setCancelable(false)
                    show()
                }
                return
            }
            (activity as ParkingZoneActivity).viewModel.parkingTime = null
            (activity as ParkingZoneActivity).viewModel.plate = date
            tvStopParking.text = date

            (activity as ParkingZoneActivity).viewModel.stopTime = cal
        }

        updateData()
    }

    /**
     * The start time is reset to now, then the picker reopens for the start time.
     */
    override fun onDismissRequested() {
        (activity as ParkingZoneActivity).viewModel.startTime =
             GregorianCalendar(TimeZone.getTimeZone("Europe/Warsaw"))
        showDatePicker(
            activity as Context,
            this,
            (activity as ParkingZoneActivity).viewModel.startTime,
            0, false, false, null, false, 16 or 64 or 128 or 256 or 512
        )
    }

    fun updateTimeViews(hours: Int, min: Int, progress: Int?) {
        tvHours.text = hours.toString()
        tvMinutes.text = min.toString()

        progress?.let {
            // Setting the progress fires onProgressChanged, which only rounds it to a step of 5 and
            // refreshes the button state.
            timeSeekBar.progress = it
        }
    }

    companion object {
        const val DEFAULT_HOURS = 0
    }
}
