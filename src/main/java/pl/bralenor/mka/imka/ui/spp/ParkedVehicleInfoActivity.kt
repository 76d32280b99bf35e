/*
 * Shows one active parking session passed in through the launch intent and keeps its timer on
 * screen until it ends. onCreate loads the item into the view model and binds it. bindParkingInfo
 * fills the header, vehicle and zone views, then calls updateTimerState, which picks a countdown
 * for timed parkings or a running chronometer for start-stop ones, based on status and type. The
 * countdown reports through onProgress and onFinished, and onFinished sets the view model's
 * isLoading flag so later resumes open the summary screen. onResume and onStop start and dispose
 * polling, and the back press and onActivityResult return the current item to the caller.
 */
package pl.bralenor.mka.imka.ui.spp

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.os.SystemClock
import android.text.style.StyleSpan
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.widget.TextView
import io.reactivex.Observable as l_2
import io.reactivex.android.schedulers.AndroidSchedulers
import com.facebook.login.r_2
import androidx.core.content.ContextCompat
import app.dispatch.ResultDispatcher
import kotlinx.android.synthetic.main.activity_parked_vehicle_info.*
import app.planner.ObserverWrapper
import app.parking.ParkedVehicleActionsHandler
import app.parking.ParkedVehicleInfoHandler
import app.parking.ParkingTimerTickListener
import pl.bralenor.mka.imka.R
import pl.bralenor.mka.imka.entity.HoursMinutesSec
import pl.bralenor.mka.imka.enum_.SppParkingType
import pl.bralenor.mka.imka.response.spp.ParkingActiveListItem
import pl.bralenor.mka.imka.ui.BasedActivity
import pl.bralenor.mka.imka.util.view.AutoResizeTextView
import app.sdk.AppSupport.Companion.setProgressColor
import app.vision.TextSpanUtils
import app.ui.DateUtils
import app.ui.UiUtils.setDebouncedClickListener
import app.ui.UiUtils.setTouchListeners
import io.reactivex.schedulers.Schedulers
import parking.ParkedVehicleInfoViewModel
import app.widgets.CountdownCallback
import app.widgets.RemainingTimeCountdown
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.math.ceil

class ParkedVehicleInfoActivity : BasedActivity(), CountdownCallback {

    /**
     * The initializer runs on the first read of viewModel and its result is cached. The getter
     * below casts it, so it must yield a ParkedVehicleInfoViewModel or every access throws
     * ClassCastException.
     */
    private val viewModelLazy = lazy(ParkedVehicleActionsHandler(this, 0))

    val viewModel: ParkedVehicleInfoViewModel
        get() = viewModelLazy.value as ParkedVehicleInfoViewModel

    /**
     * Kept so updateTimerState can cancel the running countdown before it starts another for the
     * same text view.
     */
    private var countdownTimer: RemainingTimeCountdown? = null

    /**
     * True from onCreate until onDestroy. onFinished reads it to decide whether to open the
     * summary screen.
     */
    private var isVisible: Boolean = false

    // The view lookup the synthetic-views plugin generated, under the name the handlers call.
    fun findCachedView(viewId: Int): View? = findViewById(viewId)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before anything below touches the synthetic view properties,
        // including the binding done in loadParkingFromIntent.
        setContentView(R.layout.activity_parked_vehicle_info)
        isVisible = true
        viewModel.status.e(this, ObserverWrapper(ParkedVehicleInfoHandler(this, 0), 23))

        loadParkingFromIntent()

        setDebouncedClickListener(iv_back, ParkedVehicleActionsHandler(this, 1))
        setDebouncedClickListener(bt_stop_parking, ParkedVehicleActionsHandler(this, 2))
        setDebouncedClickListener(bt_extend_parking, ParkedVehicleActionsHandler(this, 3))

        setTouchListeners(iv_back, bt_stop_parking, bt_extend_parking)


        viewModel.errorMsg.e(this, ResultDispatcher(this, 29))

        viewModel.error.e(this, ObserverWrapper(ParkedVehicleInfoHandler(this, 1), 23))
    }

    /**
     * isVisible is cleared first so a countdown that ends during teardown does not start the
     * summary screen.
     */
    override fun onDestroy() {
        isVisible = false
        super.onDestroy()
    }

    /**
     * Back and the back button set the result before the screen finishes, so the caller gets it.
     * The result always carries "removed" and carries "update_parked" only when an item is loaded.
     */
    override fun onBackPressed() {
        val intent = Intent()
        if (viewModel.activeParkingItem != null) {
            intent.putExtra("update_parked", viewModel.activeParkingItem)
        }
        intent.putExtra("removed", viewModel.isDataLoaded)
        setResult(Activity.RESULT_OK, intent)
        super.onBackPressed()
    }

    override fun onResume() {
        super.onResume()
        // Polling runs only when the caller passed "update" as true. onCreate reads that flag
        // before the first onResume. The subscription is kept in parkingInfo so onStop, or a resume
        // after a pause without a stop, can dispose it.
        if(viewModel.isVehicleParked == true) {
            viewModel.parkingInfo?.dispose()
            // Refreshes the parking every 10 seconds until disposed in onStop
            viewModel.parkingInfo = l_2.timer(10, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .repeat()
                    .subscribe(r_2(ParkedVehicleInfoHandler(this, 2), 19))
        }
        // Only onFinished sets isLoading here, so once the countdown has ended, each resume opens
        // the summary with the current item.
        if(viewModel.isLoading){
            Intent(this, ParkingSummaryActivity::class.java).also {
                it.putExtra("parkingActive", viewModel.activeParkingItem)
                startActivity(it)
            }
        }
    }

    private fun loadParkingFromIntent() {

        // loadActiveParking must run before activeParkingItem is read on the next line.
        // onActivityResult calls this again, which re-reads this screen's own launch intent, not
        // the returned data.
        viewModel.loadActiveParking(intent.getParcelableExtra("parkingActive"))
        viewModel.activeParkingItem?.let {
            bindParkingInfo(it)
        }
        viewModel.isVehicleParked = intent.getBooleanExtra("update", false)
    }

    override fun onStop() {
        super.onStop()
        // Ends the polling chain started in onResume, so no refresh runs while the screen is
        // stopped.
        viewModel.parkingInfo?.dispose()
    }

    private fun bindParkingInfo(item: ParkingActiveListItem) {
        // A parking type matching none of the three values gives an empty title.
        txt_app_bar.text = when (item.parkingType) {
            SppParkingType.START_STOP.value -> getString(R.string.start_stop)
            SppParkingType.ON_TIME.value -> getString(R.string.on_time)
            SppParkingType.FOR_AMOUNT.value -> getString(R.string.for_amount)
            else -> ""
        }

        // A null or empty vehicle name falls back to the generic label.
        tv_vehicle_name.text = if(item.vehicleName.isNullOrEmpty()) getString(R.string.my_vehicle) else item.vehicleName

        // Without a registration number the field is hidden rather than left blank.
        if (item.vehicleRegistrationNumber == null) {
            tv_vehicle_nr.visibility = GONE
        } else {
            tv_vehicle_nr.text = item.vehicleRegistrationNumber
        }


        // Only the RGB part of the tariff color is kept and alpha is forced to 255, so a color
        // such as "#80FF0000" tints the circle opaque red. With no tariff or no tariff item, the
        // zone badge gets no background.
        val drawable = if (viewModel.tariffAndCity != null && viewModel.tariffAndCity?.sppTariffsItem != null) {
            resources.getDrawable(R.drawable.circle, theme).apply {
                val color = viewModel.tariffAndCity!!.sppTariffsItem!!.color
                val parsedColor = Color.parseColor(color)
                val r = Color.red(parsedColor)
                val g = Color.green(parsedColor)
                val b = Color.blue(parsedColor)
                setTint(Color.argb(255, r, g, b))
            }
        } else {
            null
        }
        tv_short_name_zone.background = drawable

        // Both labels become null when no tariff is set, which clears them.
        tv_parking_zone_name.text = if(viewModel.tariffAndCity != null) viewModel.tariffAndCity?.sppTariffsItem?.name else null
        tv_chosen_city.text = if(viewModel.tariffAndCity != null) viewModel.tariffAndCity?.city?.cityName else null

        updateTimerState()
    }

    /**
     * Sets the info banner, buttons, progress bar and timer from the item's status and parking
     * type. It is reached through bindParkingInfo, both on creation and after onActivityResult
     * rebinds an updated item.
     */
    fun updateTimerState() {
        // An unpaid start shows only the waiting notice and a grey bar and starts no timer. Stop
        // becomes cancel, and start-stop parkings also lose the bar.
        if (viewModel.activeParkingItem?.status == "STARTED_NOT_PAYED") {
            info.visibility = VISIBLE
            tv_info.text = getString(R.string.parking_is_not_stated_waiting_for_payment)
            bt_extend_parking.visibility = GONE
            tv_valid_until.visibility = GONE
            progressbar.progressDrawable = resources.getDrawable(R.drawable.grey_progress, theme)
            if (viewModel.activeParkingItem?.parkingType == SppParkingType.START_STOP.value) {
                progressbar.visibility = GONE
            }
            bt_stop_parking.text = getString(R.string.cancel_parking)
        } else {
            // An unpaid extension only adds the waiting notice. The timer below is still set up
            // for the parking type.
            if (viewModel.activeParkingItem?.status == "EXTENDED_NOT_PAYED") {
                if (viewModel.activeParkingItem?.parkingType == SppParkingType.START_STOP.value) {
                    progressbar.visibility = GONE
                }
                info.visibility = VISIBLE
                tv_info.text = getString(R.string.extented_parking_not_payed_waiting)
            }

            if (viewModel.activeParkingItem?.parkingType == SppParkingType.ON_TIME.value || viewModel.activeParkingItem?.parkingType == SppParkingType.FOR_AMOUNT.value) {

                val boldSpan = StyleSpan(Typeface.BOLD)
                // Timed parkings need an end time; the !! throws NullPointerException if
                // parkingEnd is null.
                val endTimeString = viewModel.activeParkingItem?.parkingEnd!!
                val currentTime: Calendar = Calendar.getInstance()

                val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
                val endTime: Date = simpleDateFormat.parse(endTimeString)!!
                val endTimeCal: Calendar = Calendar.getInstance()
                endTimeCal.time = endTime

                // The date is dropped when the end falls on today. An end of today 14:05:30 shows
                // "14:05:30", and one on 3 March 2024 at 09:00 shows "03.03.2024 09:00".
                val toSet: String =
                        if(endTimeCal[Calendar.DAY_OF_MONTH] == currentTime[Calendar.DAY_OF_MONTH] &&
                                endTimeCal[Calendar.MONTH   ] == currentTime[Calendar.MONTH] &&
                                endTimeCal[Calendar.YEAR    ] == currentTime[Calendar.YEAR]){
                            SimpleDateFormat("HH:mm:ss").format(endTimeCal.time)
                        } else {
                            SimpleDateFormat("dd.MM.yyyy HH:mm").format(endTimeCal.time)
                        }


                TextSpanUtils.setSpannedText(tv_valid_until,
                        getString(R.string.finish_at) + " " + toSet, toSet, boldSpan, 25)

                // A begin or end that fails to parse is logged and leaves null, which skips the
                // duration step below.
                viewModel.startDate = viewModel.activeParkingItem?.parkingBegin?.let {
                    val simpleDateFormat1 = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
                    try {
                        val outDate = simpleDateFormat1.parse(it)
                        Calendar.getInstance().apply { time = outDate }
                    } catch (e: ParseException) {
                        e.printStackTrace()
                        null
                    }
                }
                viewModel.endTime = viewModel.activeParkingItem?.parkingEnd?.let {
                    val simpleDateFormat1 = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
                    try {
                        val outDate = simpleDateFormat1.parse(it)
                        Calendar.getInstance().apply { time = outDate }
                    } catch (e: ParseException) {
                        e.printStackTrace()
                        null
                    }
                }

                if (viewModel.startDate != null && viewModel.endTime != null) {
                    val hoursMinutesSec = DateUtils.diffToHoursMinutesSec(viewModel.startDate!!, viewModel.endTime!!)
                    // This is the whole planned length in seconds. For example, 1 h 30 min 0 s
                    // gives 3600 + 1800 + 0 = 5400. If either date is null, the earlier value
                    // stays, and onProgress divides by it.
                    viewModel.timestamp = hoursMinutesSec.run { hours*60*60 + minutes*60 + sec }.toLong()
                }

                if (viewModel.activeParkingItem?.parkingType == SppParkingType.ON_TIME.value ||
                        viewModel.activeParkingItem?.parkingType == SppParkingType.FOR_AMOUNT.value) {
                    chronometer.visibility = GONE
                    tv_time.visibility = VISIBLE

                    // Cancelling first keeps a single countdown writing to tv_time when the item
                    // is rebound.
                    countdownTimer?.cancel()
                    val currentDate = Calendar.getInstance()
                    val view = AutoResizeTextView(this)
                    view.setMaxLines(1)
                    view.setTextSize(80f)
                    view.shrinkToFit()
                    view.setBackgroundColor(Color.GREEN)

                    // This is the remaining time in milliseconds. With an end of 12:00:00 and a
                    // current time of 11:45:00, diff is 900000. The countdown also gets the start
                    // date and the total seconds.
                    val diff = viewModel.endTime!!.timeInMillis - currentDate.timeInMillis
                    countdownTimer = RemainingTimeCountdown(diff, viewModel.startDate!!, tv_time as TextView,
                            viewModel.timestamp, this, false, null, null, 0, null, 32 or 64 or 128 or 512 or 1024)
                    countdownTimer!!.start()
                }
            } else {
                // Start-stop parkings count up from the begin time on the chronometer. Date, bar,
                // extend button and countdown text are hidden.
                if (viewModel.activeParkingItem?.parkingType == SppParkingType.START_STOP.value) {
                    parking_date.visibility = GONE
                    progressbar.visibility = GONE
                    bt_extend_parking.visibility = GONE
                    tv_time.visibility = GONE
                    chronometer.text = getString(R.string.counter_hint)
                    chronometer.visibility = VISIBLE
                    viewModel.startDate = viewModel.activeParkingItem ?.parkingBegin?.let {
                        val simpleDateFormat1 = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
                        try {
                            val outDate = simpleDateFormat1.parse(it)
                            Calendar.getInstance().apply { time = outDate }
                        } catch (e: ParseException) {
                            e.printStackTrace()
                            null
                        }
                    }

                    viewModel.endTime = viewModel.activeParkingItem ?.parkingEnd?.let {
                        val simpleDateFormat1 = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
                        try {
                            val outDate = simpleDateFormat1.parse(it)
                            Calendar.getInstance().apply { time = outDate }
                        } catch (e: ParseException) {
                            e.printStackTrace()
                            null
                        }
                    }

                    // The begin time must have parsed here, since startDate!! throws on null.
                    tv_info.text = getString(R.string.parking_start_at,
                            DateUtils.formatDate(viewModel.startDate!!.time, "HH:mm"),
                            DateUtils.formatDate(viewModel.startDate!!.time, "dd.MM.yyyy"))

                    val currentDate = Calendar.getInstance()
                    // This is the elapsed time since the begin, measured against the current time
                    // after it passes through DateUtils.toWarsawCalendar.
                    val hoursMinutesSec = DateUtils.diffToHoursMinutesSec(viewModel.startDate!!, DateUtils.toWarsawCalendar(currentDate))
                    val hoursMinutesSecEnd = DateUtils.millisToHoursMinutesSec(viewModel.endTime!!.timeInMillis - viewModel.startDate!!.timeInMillis)
                    // The base is moved back by the elapsed milliseconds so the chronometer shows
                    // time already spent. If the parking began 1 h 2 min 3 s ago, the base is
                    // elapsedRealtime minus 3723000, and the display starts at 1:02:03.
                    chronometer.base = SystemClock.elapsedRealtime() - (hoursMinutesSec.run { hours*60*1000*60 + minutes*1000*60 + sec*1000 })
                    // The tick listener gets the full planned length, end minus begin, rather than
                    // the elapsed time.
                    chronometer.onChronometerTickListener = ParkingTimerTickListener(this, hoursMinutesSecEnd)
                    chronometer.start()
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 1009 is handled. With RESULT_OK the item is reloaded from the launch
        // intent and bound again.
        if (resultCode == Activity.RESULT_OK && requestCode == 1009) {
            loadParkingFromIntent()
        } else {
            if(requestCode == 1009){
                // With any other result code, a returned item replaces the current one and is
                // rebound.
                val updatedItem = data?.getParcelableExtra<ParkingActiveListItem>("update_parked")
                updatedItem?.let {
                    viewModel.activeParkingItem = it
                    viewModel.activeParkingItem?.let {
                        bindParkingInfo(it)
                    }
                }
                val isRemoved = data?.getBooleanExtra("removed", false)
                // Only an explicit false closes this screen. Null data gives a null isRemoved,
                // which keeps the screen open.
                if(isRemoved == false){
                    Intent().also {
                        it.putExtra("update_parked", updatedItem)
                        it.putExtra("removed", isRemoved!!)
                        // The returned item and flag are passed on to this screen's caller with
                        // RESULT_CANCELED before finishing.
                        setResult(Activity.RESULT_CANCELED, it)
                    }
                    finish()
                }
            }
        }
    }

    override fun onProgress(progress: Int, hoursMinutesSec: HoursMinutesSec, total: Int) {
        // Turns the time reported by the countdown into seconds and then into a percentage of
        // timestamp, rounded up. With timestamp 3600, 0:06:00 gives 360·100/3600 = 10, and 0:06:01
        // gives 10.03, which rounds up to 11.
        val whole = (hoursMinutesSec.run {hours*60*60 + minutes*60 + sec})
        val progressValue = (ceil((whole*100).toDouble() / (viewModel.timestamp)).toInt())
        // A zero percentage leaves the bar and text color as they were.
        if (progressValue != 0) {
            progressbar.setProgress(progressValue)
            progressbar.setProgressColor(this)
            when {
                // Above 10 percent the time shows green; at 10 percent or below it shows pink. So
                // 11 is green and 10 is pink.
                progressValue > 10 -> tv_time.setTextColor(ContextCompat.getColor(
                        tv_time.context,
                        R.color.green
                ))
                else -> tv_time.setTextColor(ContextCompat.getColor(tv_time.context,
                        R.color.pink))
            }
        }
    }

    /**
     * Runs when the countdown ends. It hides the bar and sets isLoading, so onResume also opens
     * the summary later.
     */
    override fun onFinished() {
        progressbar.visibility = INVISIBLE
        viewModel.isLoading = true
        // The summary opens only while the screen has not been destroyed.
        if(isVisible) {
            Intent(this, ParkingSummaryActivity::class.java).also {
                it.putExtra("parkingActive", viewModel.activeParkingItem)
                startActivity(it)
            }
        }
        // The countdown text is reset to the hint in grey, whether or not the summary was opened.
        tv_time.text = getString(R.string.counter_hint)
        tv_time.setTextColor(ContextCompat.getColor(this, R.color.grey))
    }

    companion object {
        const val ZERO = 0
    }
}
