/*
 * Handles a dialog button click in one of two roles chosen by field. With field 0, second must be
 * a DatePickerCallback and third a Calendar, and the neutral button passes that calendar's time to
 * the callback. With any other field, second must be a CalendarHolder and third a
 * TimeSelectionCallback, and the neutral button resets the holder to the current time and reports
 * it as formatted text. Other buttons do nothing in either role.
 */
package app.ui;

import android.content.DialogInterface;

import proto.PreconditionsUtil;
import refs.CalendarHolder;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public final class DateDialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Selects the role, which decides how second and third are cast in onClick, so a mismatched
     * pair only fails with a ClassCastException when a button is clicked.
     */
    public final int field;
    public final Object second;
    public final Object third;

    public DateDialogClickListener(Object second, int field, Object third) {
        this.field = field;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        String formattedDate;

        switch (this.field) {
            case 0: {
                DatePickerCallback callback = (DatePickerCallback) this.second;
                Calendar minDate = (Calendar) this.third;

                PreconditionsUtil.checkNotNullParam(callback, "$callbackDate");
                PreconditionsUtil.checkNotNullParam(minDate, "$minDate");

                // -3 is DialogInterface.BUTTON_NEUTRAL; positive and negative clicks go straight
                // to break.
                if (which == -3) {
                    Date date = minDate.getTime();
                    PreconditionsUtil.checkNotNullWithSuffix(date, "minDate.time");
                    callback.onDateSet(date);
                }
                break;
            }
            default: {
                CalendarHolder calendarHolder = (CalendarHolder) this.second;
                TimeSelectionCallback callback = (TimeSelectionCallback) this.third;

                PreconditionsUtil.checkNotNullParam(calendarHolder, "$cal");
                PreconditionsUtil.checkNotNullParam(callback, "$callbackDate");

                if (which == -3) {
                    Calendar now = Calendar.getInstance();
                    // The holder is overwritten with the new Calendar before the callback runs, so
                    // any code sharing the holder sees the current time afterwards.
                    calendarHolder.value = now;

                    Date currentDate = now.getTime();
                    PreconditionsUtil.checkNotNullWithSuffix(currentDate, "cal.time");

                    SimpleDateFormat format = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss");
                    formattedDate = format.format(currentDate);
                    PreconditionsUtil.checkNotNullWithSuffix(formattedDate, "format.format(date)");

                    Object finalCal = calendarHolder.value;
                    PreconditionsUtil.checkNotNullWithSuffix(finalCal, "cal");

                    callback.onDateSelected(formattedDate, false, (Calendar) finalCal);
                }
                break;
            }
        }
    }
}
