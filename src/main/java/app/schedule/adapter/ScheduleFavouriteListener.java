package app.schedule.adapter;

/**
 * Marks the screen that a timetable favourite row reports to (SchedulesActivity); the row's click
 * handler reaches the screen through it.
 */
public interface ScheduleFavouriteListener {
}
