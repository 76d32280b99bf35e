/*
 * Shows the journeys found for a trip between two planner locations and lets the user change the
 * time, swap the places, open a journey's details and hand the chosen settings back to the caller.
 * onCreate fills the view model from the Intent extras and from the journeys row stored under id 1
 * in the local database, then binds a RecyclerView adapter to the view model's journeys list and
 * observes its search LiveData. Searches go through loadJourneys, reached from onConfirmed,
 * setPlannerTime and the 1016 result. A one-minute RxJava ticker kept in the view model's
 * locationSearchResult is disposed before every restart and in onDestroy. A time-tick receiver is
 * registered in onResume and unregistered in onPause and onStop, and onBackPressed leaves through
 * returnResult, which writes the same extra keys that onCreate reads.
 */
package pl.bralenor.mka.imka.ui.planner

import android.app.Activity
import android.content.Intent
import android.content.IntentFilter
import android.database.Cursor
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.TimeTickReceiver
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.Observable as Ticker
import io.reactivex.android.schedulers.AndroidSchedulers
import cj.ViewIds
import app.callbacks.SwipeRefreshHandler
import com.facebook.login.r_2 as ConsumerWrapper
import com.google.android.material.datepicker.q_2 as JourneysScrollListener
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout
import app.ui.adapter.MultiTypeAdapter2 as JourneysSimpleAdapter
import app.planner.JourneysResultHandler
import app.planner.ObserverWrapper
import app.planner.PlannerResultSimpleAction
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit
import app.planner2.PlannerCallback
import adapter.ProfileSelectionListener
import app.ui.actions.RoomStatement as RoomQuery
import network.NetworkChecker
import app.discount.sheet.TimeSelectionCallback
import app.planner3.PlannerJourneyViewModel
import pl.bralenor.mka.imka.R
import pl.bralenor.mka.imka.entity.planner.PlannerLocation
import pl.bralenor.mka.imka.entity.planner.PlannerTimeOption
import pl.bralenor.mka.imka.entity.profile.Journeys
import pl.bralenor.mka.imka.entity.profile.Profile
import pl.bralenor.mka.imka.enum_.PlannerConnectionType
import pl.bralenor.mka.imka.enum_.PlannerTimeOffsetType
import pl.bralenor.mka.imka.enum_.SmartCityRuleEnum
import pl.bralenor.mka.imka.response.planner.Journey
import pl.bralenor.mka.imka.response.planner.JourneyStage
import pl.bralenor.mka.imka.ui.BasedActivity
import app.dispatch.ResultDispatcher
import app.ui.DateUtils
import app.ui.UiUtils
import androidx.room.util.CursorUtil
import app.storage.DbUtil
import io.reactivex.schedulers.Schedulers
import app.widgets.StopClickHandler

class PlannerResultSimpleActivity : BasedActivity(), ProfileSelectionListener, TimeSelectionCallback,
    PlannerCallback, StopClickHandler {
    /**
     * The lazy holder creates the view model on the first read of plannerResultViewModel and
     * returns that same instance afterwards. The getter casts it to PlannerJourneyViewModel, so
     * the holder's value must be of that type or every access throws ClassCastException.
     */
    private val viewModelHolder = lazy(PlannerResultSimpleAction(this, 0))
    val plannerResultViewModel: PlannerJourneyViewModel
        get() = viewModelHolder.value as PlannerJourneyViewModel
    lateinit var journeysSimpleAdapter: JourneysSimpleAdapter
    /**
     * True from construction and set again in onResume; onPause and onStop set it to false. As a
     * JVM field, other classes can read it directly without a getter.
     */
    @JvmField var isResumed = true
    /**
     * Created in onCreate, registered for ACTION_TIME_TICK in each onResume and unregistered in
     * onPause and again in onStop, so it is only registered between onResume and onPause.
     */
    private var timeTickReceiver: TimeTickReceiver? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_planner_result_simple)
        val iv_back: ImageView = findViewById(ViewIds.iv_back)
        UiUtils.setDebouncedClickListener(iv_back, PlannerResultSimpleAction(this, 1))
        val iv_photo: ImageView = findViewById(ViewIds.iv_photo)
        UiUtils.setDebouncedClickListener(iv_photo, PlannerResultSimpleAction(this, 2))
        val layout_time: RelativeLayout = findViewById(ViewIds.layout_time)
        UiUtils.setDebouncedClickListener(layout_time, PlannerResultSimpleAction(this, 3))
        val layout_options: RelativeLayout = findViewById(ViewIds.layout_options)
        UiUtils.setDebouncedClickListener(layout_options, PlannerResultSimpleAction(this, 4))
        val iv_arrows: ImageView = findViewById(ViewIds.iv_arrows)
        UiUtils.setDebouncedClickListener(iv_arrows, PlannerResultSimpleAction(this, 5))
        // onResume only restarts the ticker while this is true, and the 1016 result clears it
        // before starting a new search.
        plannerResultViewModel.hasResults = true
        // Time of screen creation; onResume compares the clock against it to decide whether more
        // than 60 seconds have passed and a new search is due.
        plannerResultViewModel.calendar = Calendar.getInstance()
        val startLocation: PlannerLocation? = getIntent().getParcelableExtra("startLocation")
        val targetLocation: PlannerLocation? = getIntent().getParcelableExtra("targetLocation")
        val plannerTimeOption: PlannerTimeOption? = getIntent().getParcelableExtra("plannerTimeOption")
        // Load the journeys stored in the local database under id 1
        val journeysDao = plannerResultViewModel.repository.journeysDao
        // The statement acquired here must be released in the finally block below, together with
        // the cursor, whether or not reading throws.
        val query = RoomQuery.acquire(0, "SELECT * from journeys WHERE id=1")
        // Room's guard against running this blocking query inside a suspending transaction; the
        // read itself runs synchronously on the calling thread.
        journeysDao.database.assertNotSuspendingTransaction()
        val cursor: Cursor = DbUtil.query(journeysDao.database, query, false)
        var journeys: Journeys? = null
        try {
            val journeysIndex = CursorUtil.getColumnIndexOrThrow(cursor, "journeys")
            val idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id")
            // With no row, journeys stays null; a row with a null journeys column passes null to
            // the converter.
            if (cursor.moveToFirst()) {
                val storedString: String? =
                    if (!cursor.isNull(journeysIndex)) cursor.getString(journeysIndex) else null
                val list = journeysDao.converter.storedStringToMyObjects(storedString)
                journeys = Journeys(list, cursor.getInt(idIndex))
            }
        } finally {
            cursor.close()
            query.release()
        }
        // Requires a row with id 1: without one, journeys is still null here and the non-null
        // assertion throws.
        val serializedJourneys = journeys!!.journeys
        val targetLocationAddress: String? =
            getIntent().getStringExtra("targetLocationAddress")
        // lastQuery must be set before setLocationText runs below, since that method shows it in
        // place of the my-location label.
        plannerResultViewModel.lastQuery = targetLocationAddress
        plannerResultViewModel.adjustedCalendar = getIntent().getSerializableExtra("cal") as Calendar?
        if (serializedJourneys != null && !serializedJourneys.isEmpty()) {
            plannerResultViewModel.journeys.addAll(serializedJourneys)
        }
        // The isChange flag is kept as isLoading, shown through the iv_dot marker and handed back
        // unchanged by returnResult.
        plannerResultViewModel.isLoading = getIntent().getBooleanExtra("isChange", false)
        if (plannerResultViewModel.isLoading) {
            findViewById<View>(ViewIds.iv_dot).setVisibility(View.VISIBLE)
        } else {
            findViewById<View>(ViewIds.iv_dot).setVisibility(View.INVISIBLE)
        }
        if (startLocation != null) {
            plannerResultViewModel.fromLocation = startLocation
            setLocationText(findViewById(ViewIds.tv_start), plannerResultViewModel.fromLocation!!)
        }
        if (targetLocation != null) {
            plannerResultViewModel.toLocation = targetLocation
            setLocationText(findViewById(ViewIds.tv_target), plannerResultViewModel.toLocation!!)
        }
        if (plannerTimeOption != null) {
            // Passed true only here, on first setup; refreshViews repeats the call with false.
            plannerResultViewModel.selectTimeOption(plannerTimeOption, true)
        }
        plannerResultViewModel.setConnectionType(
            PlannerConnectionType.Companion.fromInt(
                getIntent().getIntExtra("selectedConnectionType", 0)
            )
        )
        plannerResultViewModel.avoidTransfers = getIntent().getBooleanExtra("avoidTransfers", true)
        // The minTransferTime extra is stored as maxTransferMinutes; returnResult and the 1016
        // result use the same key.
        plannerResultViewModel.maxTransferMinutes = getIntent().getIntExtra("minTransferTime", 0)
        // The cast to a non-null ArrayList throws if the extra is missing, so the caller must
        // supply both id lists.
        plannerResultViewModel.operatorIds =
            getIntent().getStringArrayListExtra("selectedOperatorIds") as ArrayList<String>
        plannerResultViewModel.setTransportTypes(
            getIntent().getStringArrayListExtra("selectedTransportTypeIds") as ArrayList<String>
        )
        plannerResultViewModel.setConnectionType(
            PlannerConnectionType.Companion.fromInt(
                getIntent().getIntExtra("selectedConnectionType", 0)
            )
        )
        // An extra value of 0 selects DEPARTURE and any other value selects ARRIVAL, e.g. 1 and 2
        // both give ARRIVAL.
        plannerResultViewModel.changeTimeOffsetType(
            if (getIntent().getIntExtra("plannerTimeOffsetType", 0) == 0
            ) PlannerTimeOffsetType.DEPARTURE else PlannerTimeOffsetType.ARRIVAL
        )
        // The starting type becomes the default; only onConfirmed updates it later, and
        // returnResult sends its ordinal back.
        plannerResultViewModel.defaultTimeOffsetType = plannerResultViewModel.timeOffsetType
        plannerResultViewModel.initialize(this@PlannerResultSimpleActivity)
        // Runs before the adapter is assigned; refreshViews checks isInitialized, so here only the
        // time text and time option are refreshed.
        refreshViews()
        // The adapter is built on the view model's journeys list, which was just filled from the
        // database row.
        journeysSimpleAdapter =
            JourneysSimpleAdapter(plannerResultViewModel.journeys, this)
        val rv_journeys: RecyclerView = findViewById(ViewIds.rv_journeys)
        rv_journeys.setAdapter(journeysSimpleAdapter)
        val linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL)
        val rv_journeys2: RecyclerView = findViewById(ViewIds.rv_journeys)
        rv_journeys2.setLayoutManager(linearLayoutManager)
        val journeysScrollListener = JourneysScrollListener(
            linearLayoutManager,
            this@PlannerResultSimpleActivity,
            this@PlannerResultSimpleActivity,
            2
        )
        val rv_journeys3: RecyclerView = findViewById(ViewIds.rv_journeys)
        rv_journeys3.addOnScrollListener(journeysScrollListener)
        observeProfile(plannerResultViewModel, iv_photo, true)
        // Both LiveData observers are bound to this activity's lifecycle, so their handlers only
        // receive values while the screen is at least started.
        plannerResultViewModel.searchResultsView.observe(
            this@PlannerResultSimpleActivity,
            ObserverWrapper(
                JourneysResultHandler(
                    this@PlannerResultSimpleActivity,
                    0
                ), 2
            )
        )
        plannerResultViewModel.searchState
            .observe(
                this@PlannerResultSimpleActivity,
                ResultDispatcher(
                    this@PlannerResultSimpleActivity,
                    16
                )
            )
        UiUtils.setTouchListeners(
            findViewById<ImageView>(ViewIds.iv_back),
            findViewById<ImageView>(ViewIds.iv_photo),
            findViewById<RelativeLayout>(ViewIds.layout_time),
            findViewById<RelativeLayout>(ViewIds.layout_options),
            findViewById<ImageView>(ViewIds.iv_arrows)
        )
        val swipyrefreshlayout: SwipyRefreshLayout = findViewById(ViewIds.swipyrefreshlayout)
        swipyrefreshlayout.setOnRefreshListener(SwipeRefreshHandler(this@PlannerResultSimpleActivity, 3))
        // Constructed but not registered here; onResume, which follows onCreate, registers it.
        timeTickReceiver = TimeTickReceiver(this@PlannerResultSimpleActivity, 18)
        // Starts the one-minute ticker right away, independent of the 60-second check in onResume.
        startAutoRefresh()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The ticker subscription is disposed and cleared so it cannot emit into a destroyed
        // activity.
        if (plannerResultViewModel.locationSearchResult != null) {
            plannerResultViewModel.locationSearchResult!!.dispose()
            plannerResultViewModel.locationSearchResult = null
        }
    }

    override fun onResume() {
        super.onResume()
        isResumed = true
        val iv_photo: ImageView = findViewById(ViewIds.iv_photo)
        loadProfilePicture(iv_photo, plannerResultViewModel, this@PlannerResultSimpleActivity, true)
        // Locks the adapter, the same monitor that onActivityResult holds while replacing a row.
        synchronized(journeysSimpleAdapter) {
            journeysSimpleAdapter.notifyDataSetChanged()
        }
        val rightNow: Calendar = Calendar.getInstance()
        // Example: calendar at 10:00:00.000 and resume at 10:01:00.999 gives 60999 ms, which is 60
        // after integer division and not over 60, so nothing refreshes; at 10:01:01.000 it gives
        // 61 and the refresh runs.
        val dateDiff: Long = rightNow.getTimeInMillis() - plannerResultViewModel.calendar!!
            .getTimeInMillis()
        if (dateDiff / 1000 > 60) {
            // time to refresh
            if (NetworkChecker.isNetworkAvailable(this@PlannerResultSimpleActivity, false)) {
                // Searches only when a network is available; the ticker handling below runs either
                // way.
                plannerResultViewModel.startSearch(this@PlannerResultSimpleActivity, null)
            }
            // The old ticker is disposed even when it is not restarted, which happens when the
            // last rule was path-not-found or hasResults is false.
            if (plannerResultViewModel.locationSearchResult != null) {
                plannerResultViewModel.locationSearchResult!!.dispose()
                plannerResultViewModel.locationSearchResult = null
            }
            if (plannerResultViewModel.smartCityRule !== SmartCityRuleEnum.ERR_TRIPPLANNER_PATH_NOT_FOUND) {
                if (plannerResultViewModel.hasResults) {
                    startAutoRefresh()
                }
            }
        }
        // Reset after the check above, so a false value suppresses the ticker restart for only one
        // resume.
        if (!plannerResultViewModel.hasResults) {
            plannerResultViewModel.hasResults = true
        }
        // Registered on every resume; the matching unregistration is in onPause.
        registerReceiver(
            timeTickReceiver,
            IntentFilter(Intent.ACTION_TIME_TICK)
        )
    }

    /**
     * Locks this activity instance, so concurrent callers run one at a time.
     */
    @Synchronized
    public fun loadJourneys(isLoader: Boolean) {
        // When offline or a request is already pending, no search starts and the swipe indicator
        // is stopped so it does not keep spinning.
        if ((!NetworkChecker.isNetworkAvailable(this@PlannerResultSimpleActivity) ||
                    plannerResultViewModel.isRequestPending)
        ) {
            val swipyrefreshlayout: SwipyRefreshLayout = findViewById(ViewIds.swipyrefreshlayout)
            swipyrefreshlayout.setRefreshing(false)
            return
        }
        plannerResultViewModel.startSearch(this@PlannerResultSimpleActivity)
        // The progress overlay is blocked only when isLoader is true; the 1016 result blocks it
        // itself and then calls with false.
        if (isLoader) blockUI(findViewById<RelativeLayout>(ViewIds.progressbar))
    }

    fun refreshViews() {
        updateTimeText()
        // Guarded because onCreate calls this before the adapter is assigned.
        if (::journeysSimpleAdapter.isInitialized) journeysSimpleAdapter.updateItems(
            plannerResultViewModel.journeys
        )
        // Reapplies the current option with false, where onCreate passes true on first setup.
        val selectedTimeOption: PlannerTimeOption? = plannerResultViewModel.selectedTimeOption
        if (selectedTimeOption != null) {
            plannerResultViewModel.selectTimeOption(selectedTimeOption, false)
        }
    }

    fun openJourneyDetails(plannerJourney: Journey, position: Int) {
        // Stored so onActivityResult can put the edited journey back in the same row; -1 means no
        // row is waiting.
        plannerResultViewModel.selectedRouteIndex = position
        val intent = Intent(this@PlannerResultSimpleActivity, PlannerJourneyDetailsActivity::class.java)
        // The first stage's origin name and the last stage's destination name are replaced by the
        // chosen addresses, or by empty text when a location is null. With a single stage, both
        // names go on that stage. The passed Journey object itself is changed.
        if (!plannerJourney.stages.isEmpty()) {
            val firstStage: JourneyStage = plannerJourney.stages.first()
            firstStage.fromPlace.name = plannerResultViewModel.fromLocation?.address ?: ""
            val lastStage: JourneyStage = plannerJourney.stages.last()
            lastStage.toPlace.name = plannerResultViewModel.toLocation?.address ?: ""
        }
        intent.putExtra("journey", plannerJourney)
        intent.putExtra("targetLocationAddress", plannerResultViewModel.lastQuery)
        // Request code 1041 is the one handled by the details branch of onActivityResult.
        startActivityForResult(intent, 1041)
    }

    fun swapLocations(calendar_adjusted: Boolean) {
        val location = plannerResultViewModel.fromLocation
        plannerResultViewModel.fromLocation = plannerResultViewModel.toLocation
        plannerResultViewModel.toLocation = location
        // The visible texts are swapped directly rather than rebuilt with setLocationText, so each
        // keeps exactly the wording it had.
        val text_start: CharSequence = findViewById<TextView>(ViewIds.tv_start).getText()
        val text_target: CharSequence = findViewById<TextView>(ViewIds.tv_target).getText()
        findViewById<TextView>(ViewIds.tv_start).setText(text_target)
        findViewById<TextView>(ViewIds.tv_target).setText(text_start)
        plannerResultViewModel.timeAdjusted = calendar_adjusted
    }

    override fun onPause() {
        super.onPause()
        isResumed = false
        unregisterReceiverSafely(timeTickReceiver)
    }

    override fun onStop() {
        super.onStop()
        isResumed = false
        // Repeats the onPause unregistration with the same receiver.
        unregisterReceiverSafely(timeTickReceiver)
    }

    fun startAutoRefresh() {
        // Disposing first keeps at most one ticker subscription in the view model.
        plannerResultViewModel.locationSearchResult?.dispose()
        // timer emits once after one minute and completes; repeat resubscribes, so the handler
        // fires about every minute. Timing runs on the io scheduler and the handler on the main
        // thread, where it can touch views.
        plannerResultViewModel.locationSearchResult =
            Ticker.timer(1L, TimeUnit.MINUTES).repeat().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(
                    ConsumerWrapper(
                        JourneysResultHandler(
                            this@PlannerResultSimpleActivity,
                            1
                        ), 15
                    )
                )
    }

    override fun onConfirmed() {
        // Confirming a time makes the current offset type the default that returnResult hands
        // back.
        plannerResultViewModel.defaultTimeOffsetType = plannerResultViewModel.timeOffsetType
        plannerResultViewModel.adjustedCalendar = null
        // Offset 4 leaves adjustedCalendar null, so updateTimeText uses the option's own calendar
        // or its name. Any other offset sets adjustedCalendar to now plus that many minutes; for
        // example, offset 30 at 08:00 gives 08:30.
        if (plannerResultViewModel.selectedTimeOption?.timeOffset != 4) {
            // When currentCalendar exists and the offset is nonzero, only adjustedCalendar
            // changes. With offset 0 or no currentCalendar, the else branch also writes the new
            // time into currentCalendar and the option's calendar.
            if (plannerResultViewModel.currentCalendar != null && plannerResultViewModel.selectedTimeOption?.timeOffset != 0) {
                val adjustedCalendar = Calendar.getInstance()
                plannerResultViewModel.adjustedCalendar = adjustedCalendar
                adjustedCalendar.add(Calendar.MINUTE, plannerResultViewModel.selectedTimeOption?.timeOffset!!)
                plannerResultViewModel.currentCalendar!!.getTime()
            } else {
                val adjustedCalendar = Calendar.getInstance()
                plannerResultViewModel.adjustedCalendar = adjustedCalendar
                adjustedCalendar.add(Calendar.MINUTE, plannerResultViewModel.selectedTimeOption?.timeOffset!!)
                plannerResultViewModel.adjustedCalendar!!.getTime()
                plannerResultViewModel.currentCalendar?.setTime(plannerResultViewModel.adjustedCalendar!!.getTime())
                plannerResultViewModel.selectedTimeOption?.calendar?.setTime(
                    plannerResultViewModel.adjustedCalendar!!.getTime()
                )
            }
        } else {
            plannerResultViewModel.selectedTimeOption?.calendar?.getTime()
        }
        // The copy taken after the changes above is what returnResult sends as plannerTimeOption;
        // the assertion requires a selected option.
        plannerResultViewModel.savedTimeOption = plannerResultViewModel.selectedTimeOption!!.copy()
        refreshViews()
        // Searches with the progress overlay shown, unless the device is offline or a request is
        // pending.
        loadJourneys(true)
    }

    fun setPlannerTime(time: String, timeOffSetType: PlannerTimeOffsetType) {
        // The ticker is disposed before the search and restarted after it, so the next automatic
        // refresh comes one minute after this change.
        plannerResultViewModel.locationSearchResult?.dispose()
        plannerResultViewModel.timeOffsetType = timeOffSetType
        val selectedTimeOption = plannerResultViewModel.selectedTimeOption
        if (selectedTimeOption != null) {
            var time_calendar: Calendar?
            val dateStringFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.getDefault())
            try {
                time_calendar = Calendar.getInstance()
                time_calendar.setTime(dateStringFormat.parse(time))
            } catch (e: ParseException) {
                e.printStackTrace()
                time_calendar = null
            }
            selectedTimeOption.calendar = time_calendar
        }
        // No progress overlay here; the call returns early when offline or a request is pending.
        loadJourneys(false)
        startAutoRefresh()
    }

    /**
     * Picks one of three texts: the last query when the location is the my-location entry and a
     * query exists; the address alone when city is null or empty; otherwise address and city
     * through the format string.
     */
    fun setLocationText(tv: TextView, location: PlannerLocation) {
        val text: String?
        if (location.address == getString(R.string.planner_my_location) &&
            plannerResultViewModel.lastQuery != null
        ) text =
            plannerResultViewModel.lastQuery else if (location.city.isNullOrEmpty()) text =
            getString(R.string.planner_address_format_no_city, location.address) else text =
            getString(R.string.planner_address_format, location.address, location.city)
        tv.setText(text)
    }

    fun updateTimeText() {
        val sb = StringBuilder(
            getString(
                if (plannerResultViewModel.timeOffsetType === PlannerTimeOffsetType.ARRIVAL) R.string.planner_arrival else R.string.planner_departure
            )
        )
        // Requires a selected time option; the assertion throws otherwise.
        val selectedTimeOption: PlannerTimeOption = plannerResultViewModel.selectedTimeOption!!
        // With neither calendar set, the option's name follows the arrival or departure label.
        if (selectedTimeOption.calendar == null && plannerResultViewModel.adjustedCalendar == null) sb.append(
            selectedTimeOption.name
        ) else {
            val now: Calendar = Calendar.getInstance()
            // The option's calendar takes precedence over adjustedCalendar when both are set.
            var calendar: Calendar? = selectedTimeOption.calendar
            if (calendar == null) calendar = plannerResultViewModel.adjustedCalendar
            // A same-day time shows only hours and minutes. For example, at 23:50 a time of 00:10
            // falls on the next day of the year, so it is shown with day and month.
            if (now.get(Calendar.YEAR) == calendar!!.get(Calendar.YEAR)
                && now.get(Calendar.MONTH) == calendar.get(Calendar.MONTH)
                && now.get(Calendar.DAY_OF_YEAR) == calendar.get(Calendar.DAY_OF_YEAR)
            ) {
                sb.append(DateUtils.formatDate(calendar.time, "HH:mm"))
            } else {
                sb.append(DateUtils.formatDate(calendar.time, "dd.MM HH:mm"))
            }
        }
        val tv_when: TextView = findViewById(ViewIds.tv_when)
        tv_when.text = sb.toString()
    }

    fun returnResult() {
        val data = Intent()
        // Uses the same keys onCreate reads, so the returned Intent mirrors the extras this screen
        // was started with.
        data.putExtra("startLocation", plannerResultViewModel.fromLocation)
        data.putExtra("targetLocation", plannerResultViewModel.toLocation)
        data.putExtra("isChange", plannerResultViewModel.isLoading)
        // Within this class, savedTimeOption is assigned only in onConfirmed.
        data.putExtra("plannerTimeOption", plannerResultViewModel.savedTimeOption)
        data.putExtra(
            "plannerTimeOffsetType",
            plannerResultViewModel.defaultTimeOffsetType.ordinal
        )
        data.putExtra(
            "selectedConnectionType",
            plannerResultViewModel.connectionType.ordinal
        )
        data.putExtra(
            "avoidTransfers",
            plannerResultViewModel.avoidTransfers
        )
        data.putExtra(
            "minTransferTime",
            plannerResultViewModel.maxTransferMinutes
        )
        data.putStringArrayListExtra(
            "selectedOperatorIds",
            plannerResultViewModel.operatorIds
        )
        data.putStringArrayListExtra(
            "selectedTransportTypeIds",
            plannerResultViewModel.getTransportTypes()
        )
        // finish ends the screen right after the result is set.
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            1041 -> {
                // journey details screen
                val journey = data?.getParcelableExtra<Journey>("journey")
                // The row is replaced only when a journey came back and an index was recorded; the
                // index is reset afterwards in every case, even when the details screen returned
                // no data.
                if (journey != null && plannerResultViewModel.selectedRouteIndex > -1) {
                    val adapter = journeysSimpleAdapter
                    val index = plannerResultViewModel.selectedRouteIndex
                    // Same adapter monitor as onResume; items is written in place, so the index
                    // must still fall inside the list.
                    synchronized(adapter) {
                        adapter.items[index] = journey
                        adapter.notifyItemChanged(index)
                    }
                }
                plannerResultViewModel.selectedRouteIndex = -1
            }

            // Reads the same option keys as onCreate from the returned data; nothing happens when
            // data is null.
            1016 ->
                if (data != null) {
                    plannerResultViewModel.setConnectionType(
                        PlannerConnectionType.Companion.fromInt(
                            data.getIntExtra(
                                "selectedConnectionType", 0
                            )
                        )
                    )
                    plannerResultViewModel.avoidTransfers = data.getBooleanExtra("avoidTransfers", true)
                    plannerResultViewModel.maxTransferMinutes = data.getIntExtra("minTransferTime", 0)
                    plannerResultViewModel.operatorIds =
                        data.getStringArrayListExtra("selectedOperatorIds") as ArrayList<String>
                    plannerResultViewModel.setTransportTypes(
                        data.getStringArrayListExtra("selectedTransportTypeIds") as ArrayList<String>
                    )
                    plannerResultViewModel.isLoading = data.getBooleanExtra("isChange", false)
                    if (plannerResultViewModel.isLoading) {
                        findViewById<View>(ViewIds.iv_dot).setVisibility(View.VISIBLE)
                    } else {
                        findViewById<View>(ViewIds.iv_dot).setVisibility(View.INVISIBLE)
                    }
                    // Cleared before the search; if more than 60 seconds have passed, the next
                    // onResume skips the ticker restart once and then sets this back to true.
                    plannerResultViewModel.hasResults = false
                    if (NetworkChecker.isNetworkAvailable(this@PlannerResultSimpleActivity)) {
                        // The overlay is shown here, and loadJourneys gets false so it does not
                        // block it a second time.
                        blockUI(findViewById<RelativeLayout>(ViewIds.progressbar))
                        loadJourneys(false)
                    }
                }
        }
    }

    override fun onBackPressed() {
        // Returns the result instead of calling the default back handling.
        returnResult()
    }

    override fun onProfileSelected(profile: Profile) {
        // The picture is reloaded right after saving so the header shows the newly chosen profile.
        plannerResultViewModel.saveCurrentProfile(profile.id)
        val iv_photo: ImageView = findViewById(ViewIds.iv_photo)
        loadProfilePicture(iv_photo, plannerResultViewModel, this@PlannerResultSimpleActivity, true)
    }

    /** Members as the screen's handlers (PlannerResultSimpleAction, JourneysResultHandler, the rows) call them. */
    fun getViewModel(): PlannerJourneyViewModel = plannerResultViewModel

    /**
     * Looks the view up on every call; nothing is cached.
     */
    fun findCachedView(id: Int): View? = findViewById(id)

    /**
     * Leaves the same way as onBackPressed.
     */
    fun onBackClick() = returnResult()

    /**
     * Opens the profile list dialog with the given view model, context and listener.
     */
    fun observeViewModel(viewModel: PlannerJourneyViewModel, context: BasedActivity, listener: ProfileSelectionListener) =
        showProfileListDialog(viewModel, context, listener)

    /** The swap of the two places (iv_arrows) before the search; a failed search swaps them back. */
    fun showLoading(swap: Boolean) = swapLocations(swap)

    /**
     * Goes through loadJourneys, including its early return and swipe indicator reset.
     */
    fun searchConnections(isLoader: Boolean) = loadJourneys(isLoader)

    /**
     * Same as openJourneyDetails: it records the position and launches the details screen with
     * request code 1041.
     */
    fun onJourneySelected(plannerJourney: Journey, position: Int) = openJourneyDetails(plannerJourney, position)

    companion object {
        const val DEFAULT_INT = 0
    }
}
