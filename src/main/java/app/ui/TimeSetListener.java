/*
 * Checks a time picked in a TimePickerDialog against a reference moment and reports it. The hour
 * and minute are written into cal with seconds and milliseconds zeroed. A result earlier than
 * reference shows an error dialog. A result more than seven days later shows a warning dialog
 * unless skipLongCheck is set. Any other result is formatted, parsed back into a Calendar with
 * DateUtils.parseCalendarLocal and passed to callbackDate.onDateSelected together with isDefault.
 */
package app.ui;

import android.app.TimePickerDialog;

import proto.PreconditionsUtil;

import java.util.Calendar;

import app.dialog.InfoDialog;
import lh.CalendarHolder;
import pl.bralenor.mka.imka.R;

public final class TimeSetListener implements TimePickerDialog.OnTimeSetListener {
    public final java.util.GregorianCalendar cal;
    public final java.util.GregorianCalendar reference;
    public final boolean skipLongCheck;
    public final android.content.Context context;
    public final boolean hideSeconds;
    public final boolean hideMinutes;
    public final TimeSelectionCallback callbackDate;
    public final boolean isDefault;

    public TimeSetListener(java.util.GregorianCalendar calendar,
                           java.util.GregorianCalendar reference,
                           boolean skipLongCheck,
                           android.content.Context context,
                           boolean hideSeconds,
                           boolean hideMinutes,
                           TimeSelectionCallback callbackDate,
                           boolean isDefault) {
        this.cal = calendar;
        this.reference = reference;
        this.skipLongCheck = skipLongCheck;
        this.context = context;
        this.hideSeconds = hideSeconds;
        this.hideMinutes = hideMinutes;
        this.callbackDate = callbackDate;
        this.isDefault = isDefault;
    }

    @Override
    public final void onTimeSet(android.widget.TimePicker picker, int hourOfDay, int minute) {
        java.util.GregorianCalendar cal = this.cal;
        java.util.GregorianCalendar reference = this.reference;
        boolean skipLongCheck = this.skipLongCheck;
        android.content.Context context = this.context;
        boolean hideSeconds = this.hideSeconds;
        boolean hideMinutes = this.hideMinutes;
        TimeSelectionCallback callbackDate = this.callbackDate;
        boolean isDefault = this.isDefault;

        PreconditionsUtil.checkNotNullParam(cal, "$cal");
        PreconditionsUtil.checkNotNullParam(reference, "$c");
        PreconditionsUtil.checkNotNullParam(context, "$context");
        PreconditionsUtil.checkNotNullParam(callbackDate, "$callbackDate");

        // Only hour and minute change, so cal keeps its year, month and day and is mutated in
        // place for anyone else holding it.
        cal.set(Calendar.HOUR_OF_DAY, hourOfDay);
        cal.set(Calendar.MINUTE, minute);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);

        // The comparison uses epoch milliseconds from both calendars. A difference of exactly zero
        // counts as valid, so picking the reference minute itself is accepted.
        boolean isAfter = cal.getTime().getTime() - reference.getTime().getTime() >= 0L;
        if (isAfter) {
            long diff = cal.getTime().getTime() - reference.getTime().getTime();

            // 604_800_000 ms is 7 × 24 × 3600 × 1000. The test is strict, so a time exactly one
            // week ahead passes without the warning.
            CalendarHolder infoHolder = new CalendarHolder();
            // warn when the chosen time is more than a week ahead
            if (diff > 604_800_000L && !skipLongCheck) {
                String title = context.getString(R.string.to_long_park_time);
                PreconditionsUtil.checkNotNullWithSuffix(title, "context.getString(R.string.to_long_park_time)");

                String message = context.getString(R.string.to_long_park_time_info);
                PreconditionsUtil.checkNotNullWithSuffix(message, "context.getString(R.string.to_long_park_time_info)");

                // The listener is built before the dialog exists, so it reaches the dialog through
                // infoHolder, which is filled right after. cal already holds the picked time, so it
                // is also the calendar the listener takes the hour and minute from.
                TimeSetClickListener clickListener =
                        new TimeSetClickListener(cal, cal, callbackDate, isDefault, infoHolder);

                InfoDialog infoDialog = new InfoDialog(context, title, message, clickListener, null, false, 48);
                infoHolder.b = infoDialog;

                // Not cancelable, so back presses and outside touches do not dismiss the warning.
                infoDialog.setCancelable(false);
                // The callback is left to clickListener, which reports the time once the warning
                // is confirmed.
                infoDialog.show();
                // Returning here skips the formatting and callback below, so this listener does
                // not report the time itself on this path.
                return;
            }

            cal.add(13, 0);

            int year = cal.get(1);
            // Calendar months are 0-based, hence the +1: month field 2 becomes 3 in the string.
            int month = cal.get(2) + 1;
            int day = cal.get(5);
            int hour = cal.get(11);
            int minuteValue = cal.get(12);
            int second = cal.get(13);

            String dateString;
            // When hideSeconds or hideMinutes is true, the string and the pattern both carry a
            // seconds part, which is 00 since seconds were zeroed. Otherwise both stop at minutes.
            // The two choices must stay paired for the parse to match.
            if (hideSeconds || hideMinutes) {
                dateString = DateUtils.padTwoDigits(day) + "." + DateUtils.padTwoDigits(month) + "." + year
                        + " " + DateUtils.padTwoDigits(hour) + ":" + DateUtils.padTwoDigits(minuteValue)
                        + ":" + DateUtils.padTwoDigits(second);
            } else {
                dateString = DateUtils.padTwoDigits(day) + "." + DateUtils.padTwoDigits(month) + "." + year
                        + " " + DateUtils.padTwoDigits(hour) + ":" + DateUtils.padTwoDigits(minuteValue);
            }

            String pattern;
            if (hideSeconds || hideMinutes) {
                pattern = "dd.MM.yyyy HH:mm:ss";
            } else {
                pattern = "dd.MM.yyyy HH:mm";
            }

            // The callback receives this parsed Calendar, not cal, after checkNonNull has checked
            // it.
            Calendar calendarResult = DateUtils.parseCalendarLocal(dateString, pattern);

            if (calendarResult != null) {
                calendarResult.getTimeInMillis();
            }

            PreconditionsUtil.checkNonNull(calendarResult);

            callbackDate.onDateSelected(dateString, isDefault, calendarResult);
        } else {
            // A time before reference shows this error dialog and reports nothing, while cal still
            // keeps the rejected hour and minute.
            String title = context.getString(R.string.incorect_data);
            PreconditionsUtil.checkNotNullWithSuffix(title, "context.getString(R.string.incorect_data)");

            String message = context.getString(R.string.incorect_data_info);
            PreconditionsUtil.checkNotNullWithSuffix(message, "context.getString(R.string.incorect_data_info)");

            InfoDialog errorDialog = new InfoDialog(context, title, message, null, null, false, 56);
            errorDialog.setCancelable(false);
            errorDialog.show();
        }
    }
}
