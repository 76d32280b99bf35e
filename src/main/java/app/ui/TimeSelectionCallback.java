/*
 * Receives a chosen moment as formatted text, the withTime flag and its Calendar.
 */
package app.ui;

import java.util.Calendar;

public interface TimeSelectionCallback {
    void onDateSelected(String formattedDate, boolean withTime, Calendar calendar);
}
