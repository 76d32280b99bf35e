/*
 * Lists event categories and tickets in one RecyclerView, with chips that narrow the events to
 * all, today, tomorrow or the weekend. onCreate fills the view model's ticket list from the
 * launching intent, builds the adapter and observes two LiveData streams. The first stream
 * replaces the stored categories and resets the list to the all-events view; the second only
 * redraws. applyDateFilter and filterEventsByDate read viewModel.events, build filtered copies of
 * the categories and swap them into the adapter, so the stored categories stay unfiltered. The
 * profile photo opens profile settings and is reloaded on resume and on profile selection.
 */
package pl.bralenor.mka.imka.ui.event

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import event.viewmodel.EventsListViewModel
import app.adapter.EventListener as EventListener2
import app.adapter.PlannerAndTicketsAdapter
import proto.ApiHelpers
import adapter.ProfileSelectionListener
import pl.bralenor.mka.imka.R
import pl.bralenor.mka.imka.entity.Ticket
import pl.bralenor.mka.imka.entity.event.Event
import pl.bralenor.mka.imka.entity.event.EventCategory
import pl.bralenor.mka.imka.entity.profile.Profile
import pl.bralenor.mka.imka.ui.BasedActivity
import pl.bralenor.mka.imka.ui.profilling.ProfileSettingsActivity as MyProfileActivity
import app.ui.flattenCategories
import kotlin.text.isNullOrBlank
import app.ui.isWithinRange
import app.ui.markSelected
import app.ui.markUnselected
import app.ui.prepareViews
import app.ui.removeTime
import app.ui.UiUtils.setDebouncedClickListener as setOnClick
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.GregorianCalendar
import network.NetworkChecker

class EventsListActivity : BasedActivity(), EventListener2, ProfileSelectionListener {

    /**
     * Created on first use and scoped to this activity by ViewModelProvider, so the stored events
     * and tickets outlive a configuration change.
     */
    val viewModel by lazy {
        ViewModelProvider(this).get(EventsListViewModel::class.java)
    }

    /**
     * Assigned in onCreate before any observer or click handler is registered; applyDateFilter and
     * filterEventsByDate write its items, so they must not run before that assignment.
     */
    private lateinit var parentAdapter: PlannerAndTicketsAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_events_list)

        // The launching intent must carry a "tickets" parcelable list; the non-null cast throws if
        // the extra is absent.
        val tickets = intent.getParcelableArrayListExtra<Ticket>("tickets") as ArrayList<Ticket>
        viewModel.ticketList.addAll(tickets)
        val rvList = findViewById<RecyclerView>(R.id.rv_list)
        // Built from the categories held at creation; the first pendingTicketsLiveData update
        // replaces these items through applyDateFilter(0).
        parentAdapter = PlannerAndTicketsAdapter(
                             flattenCategories(viewModel.events),
                             viewModel.ticketList, this, this)
        rvList.adapter = parentAdapter

        val tvNoEvents = findViewById<TextView>(R.id.tv_no_events)
        // Shown only when the adapter's initial rows are empty.
        tvNoEvents.visibility = if (parentAdapter.items.size == 0)
            View.VISIBLE
        else
            View.GONE

        val layoutManager = LinearLayoutManager(this)
        layoutManager.setOrientation(RecyclerView.VERTICAL)
        rvList.layoutManager = layoutManager

        viewModel.pendingTicketsLiveData.observe(this, {
            // The stored categories are what the list and its date filters show.
            viewModel.events = ArrayList(it as List<EventCategory>)
            // Every update resets the screen to the all-events chip, dropping whichever date
            // filter was chosen.
            applyDateFilter(DEFAULT_FILTER_MODE)
        })

        // The fetch is started only when a network is reported available; otherwise no request is
        // made here.
        if (NetworkChecker.isNetworkAvailable(this, false)) {
            ApiHelpers.fetchEvents(
                viewModel.httpServices,
                viewModel.authorizeApplication,
                this,
                viewModel.eventsListRepository.eventCategoriesDao,
                viewModel.eventsListRepository.sharedPreferences,
                null)
        }

        // Only redraws; ticket rows come from viewModel.ticketList, the list handed to the adapter
        // in its constructor.
        viewModel.ticketsLiveData.observe(this, Observer {
            parentAdapter.notifyDataSetChanged()
        })

        val allEvents = findViewById<TextView>(R.id.all_events)
        // Chip modes: 0 all, 1 today, 2 tomorrow, 3 weekend, matching the branches of
        // applyDateFilter.
        allEvents.setOnClick {
            applyDateFilter(DEFAULT_FILTER_MODE)
        }

        val todayEvents = findViewById<TextView>(R.id.today_events)
        todayEvents.setOnClick {
            applyDateFilter(1)
        }

        val tomorrowEvents = findViewById<TextView>(R.id.tomorrow_events)
        tomorrowEvents.setOnClick {
            applyDateFilter(2)
        }

        val weekendEvents = findViewById<TextView>(R.id.weekend_events)
        weekendEvents.setOnClick {
            applyDateFilter(3)
        }

        val ivBack = findViewById<ImageView>(R.id.iv_back)
        ivBack.setOnClick {
            onBackPressed()
        }

        val ivPhoto = findViewById<ImageView>(R.id.iv_photo)
        ivPhoto.setOnClick {
            // Opens profile settings for the displayed profile; the helper hands back what
            // startActivity needs and this activity starts it.
            MyProfileActivity.updateCurrentProfile(viewModel.profileDisplay) {
                startActivity(it)
            }
        }
        observeProfile(viewModel, ivPhoto, true)
        arrayOf(allEvents, todayEvents,
                tomorrowEvents, weekendEvents, ivBack, ivPhoto).prepareViews()
    }

    override fun onResume() {
        super.onResume()
        loadProfilePicture(
            findViewById<ImageView>(R.id.iv_photo),
            viewModel,
            this,
            true)
    }

    override fun onProfileSelected(profile: Profile) {
        // The id is saved before the picture reload, so the reload runs after the new choice is
        // stored.
        viewModel.saveCurrentProfile(profile.id)
        loadProfilePicture(
            findViewById<ImageView>(R.id.iv_photo),
            viewModel,
            this,
            true)
    }

    /**
     * Maps mode i to a list: 0 shows every stored category, 1 and 2 filter for one day, 3 for the
     * weekend. Each branch highlights its own chip and clears the other three. A value outside 0
     * to 3 changes no items and only rechecks the empty message below.
     */
    private fun applyDateFilter(i: Int) {
        val date = Calendar.getInstance().removeTime()
        when(i) {
            0 -> {
                parentAdapter.items = flattenCategories(viewModel.events) as MutableList<Any?>
                parentAdapter.notifyDataSetChanged()
                val tvNoEvents = findViewById<TextView>(R.id.tv_no_events)
                // In mode 0 the message first follows the stored category count; the check after
                // the when then sets it again from the adapter rows.
                tvNoEvents.visibility = if (viewModel.events.size == 0)
                    View.VISIBLE
                else
                    View.GONE
                markSelected(this, findViewById<TextView>(R.id.all_events))
                markUnselected(this, findViewById<TextView>(R.id.today_events))
                markUnselected(this, findViewById<TextView>(R.id.tomorrow_events))
                markUnselected(this, findViewById<TextView>(R.id.weekend_events))
            }
            1 -> {
                filterEventsByDate(date)
                markUnselected(this, findViewById<TextView>(R.id.all_events))
                markSelected(this, findViewById<TextView>(R.id.today_events))
                markUnselected(this, findViewById<TextView>(R.id.tomorrow_events))
                markUnselected(this, findViewById<TextView>(R.id.weekend_events))
            }
            2 -> {
                // Example: on a Tuesday the date moves one day to Wednesday before filtering.
                date.add(Calendar.DATE, 1)
                filterEventsByDate(date)
                markUnselected(this, findViewById<TextView>(R.id.all_events))
                markUnselected(this, findViewById<TextView>(R.id.today_events))
                markSelected(this, findViewById<TextView>(R.id.tomorrow_events))
                markUnselected(this, findViewById<TextView>(R.id.weekend_events))
            }
            3 -> {
                // On a weekday, move forward to Friday
                if (date.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY
                    || date.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
                } else {
                    // Calendar numbers Sunday 1 through Saturday 7, so Monday (2) through Thursday
                    // (5) step forward: Wednesday (4) takes two steps to Friday (6). Friday does
                    // not move, and Saturday and Sunday skip this loop.
                    while (date.get(Calendar.DAY_OF_WEEK) < Calendar.FRIDAY) {
                        date.add(Calendar.DATE, 1)
                    }
                }
                // Clearing the time makes the cutoff midnight of the chosen day.
                date[Calendar.HOUR_OF_DAY] = 0
                date[Calendar.MINUTE] = 0
                date[Calendar.SECOND] = 0
                val time = date.time
                val newEvents = mutableListOf<EventCategory>()
                viewModel.events.forEach {
                    val filteredEvents = mutableListOf<Event>()
                    it.eventsList?.asSequence()?.filterNotNull()?.forEach {
                        // Events with both dates stay if they end at or after the cutoff;
                        // start-only events stay if they have begun by it; undated events always
                        // stay; end-only events are dropped.
                        if (!it.startDate.isNullOrBlank() && !it.endDate.isNullOrBlank()) {
                            // The pattern names no zone, so text is read in the device's default
                            // time zone; text that does not match makes parse throw
                            // ParseException.
                            val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
                            val endDate = dateFormat.parse(it.endDate.toString())
                            if (endDate.time >= time.time) {
                                filteredEvents.add(it)
                            }
                        } else if (!it.startDate.isNullOrBlank() && it.endDate.isNullOrBlank()) {
                            val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
                            val startDate = dateFormat.parse(it.startDate.toString())
                            if (time.time >= startDate.time) {
                                filteredEvents.add(it)
                            }
                        } else if (it.startDate.isNullOrBlank() && it.endDate.isNullOrBlank()) {
                            filteredEvents.add(it)
                        }
                    }
                    // Categories with no surviving events are left out; new EventCategory copies
                    // keep viewModel.events unfiltered.
                    if (filteredEvents.size > 0) {
                        newEvents.add(
                            EventCategory(it.id, it.description, it.name, filteredEvents)
                        )
                    }
                }
                parentAdapter.items = flattenCategories(newEvents) as MutableList<Any?>
                parentAdapter.notifyDataSetChanged()
                parentAdapter.notifyDataSetChanged()
                markUnselected(this, findViewById<TextView>(R.id.all_events))
                markUnselected(this, findViewById<TextView>(R.id.today_events))
                markUnselected(this, findViewById<TextView>(R.id.tomorrow_events))
                markSelected(this, findViewById<TextView>(R.id.weekend_events))
            }
        }
        val tvNoEvents = findViewById<TextView>(R.id.tv_no_events)
        // Runs for every mode, so the empty message follows the rows just set.
        tvNoEvents.visibility = if (parentAdapter.items.size == 0)
            View.VISIBLE
        else
            View.GONE
    }

    companion object {
        /**
         * Mode 0, the all-events view, used on start, on each category update and by the all chip.
         */
        const val DEFAULT_FILTER_MODE = 0

        /** The date filter chips' step (EventsListTask): the screen shows the events of [mode]. */
        @JvmStatic
        fun applyDateFilter(activity: EventsListActivity, mode: Int) = activity.applyDateFilter(mode)
    }

    /**
     * Keeps, per category, the events that apply on dt. A dated range is checked with
     * isWithinRange, a start-only event must have begun by dt, undated events are kept, and
     * end-only events are dropped. Results go into the adapter, not into viewModel.events.
     */
    private fun filterEventsByDate(dt: GregorianCalendar) {
        val date = dt.time
        val newEvents = mutableListOf<EventCategory>()
        viewModel.events.forEach {
            val filteredEvents = mutableListOf<Event>()
            it.eventsList?.asSequence()?.filterNotNull()?.forEach {
                if (!it.startDate.isNullOrBlank() && !it.endDate.isNullOrBlank()) {
                    val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
                    val startDate = dateFormat.parse(it.startDate.toString())
                    val endDate = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(it.endDate.toString())
                    if (isWithinRange(date, startDate, endDate)) {
                        filteredEvents.add(it)
                    }
                } else if (!it.startDate.isNullOrBlank() && it.endDate.isNullOrBlank()) {
                    val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
                    val startDate = dateFormat.parse(it.startDate.toString())
                    if (date.time >= startDate.time) {
                        filteredEvents.add(it)
                    }
                } else if (it.startDate.isNullOrBlank() && it.endDate.isNullOrBlank()) {
                    filteredEvents.add(it)
                }
            }
            if (filteredEvents.size > 0) {
                newEvents.add(
                    EventCategory(it.id, it.description, it.name, filteredEvents)
                )
            }
        }
        // The cast requires flattenCategories to return a mutable list; the adapter then redraws
        // from the new rows.
        parentAdapter.items = flattenCategories(newEvents) as MutableList<Any?>
        parentAdapter.notifyDataSetChanged()
        parentAdapter.notifyDataSetChanged()
    }
}
