package app.schedule.adapter;

/**
 * Marks what a line row of the timetable lists reports to when a line is chosen.
 */
public interface LineSelectionListener {
}
