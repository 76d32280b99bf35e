package app.ui

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import pl.bralenor.mka.imka.R
import pl.bralenor.mka.imka.entity.event.CategoriesAndEvents
import pl.bralenor.mka.imka.entity.event.Category
import pl.bralenor.mka.imka.entity.event.EventCategory

/*
 * The events list's helpers (written from the events screen, which imports them from here): its
 * rows, its date filter and its filter buttons.
 */

/**
 * The adapter's rows for [categories]: one row per event, in order, each with its category (the
 * row type is 1, a row with an event); events that are null are left out.
 */
fun flattenCategories(categories: List<EventCategory?>): ArrayList<CategoriesAndEvents> {
    val rows = ArrayList<CategoriesAndEvents>()
    for (eventCategory in categories) {
        if (eventCategory == null) continue
        val category = Category(eventCategory.id, eventCategory.description, eventCategory.name)
        eventCategory.eventsList?.forEach { event ->
            if (event != null) rows.add(CategoriesAndEvents(category, event, 1))
        }
    }
    return rows
}

/**
 * Whether the day that begins at [date] falls inside the span from [start] to [end]: the event has
 * begun by the end of that day and has not ended before it begins.
 */
fun isWithinRange(date: Date, start: Date, end: Date): Boolean {
    val dayEnd = GregorianCalendar()
    dayEnd.time = date
    dayEnd.add(Calendar.DATE, 1)
    return start.before(dayEnd.time) && !end.before(date)
}

/** Shows [view] as the chosen filter button. */
fun markSelected(context: Context, view: TextView) {
    view.background = ContextCompat.getDrawable(context, R.drawable.bt_state_blue)
    view.setTextColor(ContextCompat.getColor(context, R.color.white))
}

/** Shows [view] as a filter button not chosen. */
fun markUnselected(context: Context, view: TextView) {
    view.background = ContextCompat.getDrawable(context, R.drawable.gray_state)
    view.setTextColor(ContextCompat.getColor(context, R.color.grey))
}

/** Gives each of the screen's buttons the app's touch feedback. */
fun Array<out View?>.prepareViews() = UiUtils.setTouchListeners(*this)

/** The same day at midnight (hours, minutes, seconds and milliseconds cleared), as a new calendar. */
fun Calendar.removeTime(): GregorianCalendar {
    return GregorianCalendar(get(Calendar.YEAR), get(Calendar.MONTH), get(Calendar.DAY_OF_MONTH))
}
