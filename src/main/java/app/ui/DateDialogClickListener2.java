/*
 * Handles clicks on a date dialog and acts only on the neutral button, resetting holder.value to
 * the current time in the Europe/Warsaw zone, truncated to whole minutes. With useCallback it
 * opens DateUtils.showTimePicker on that calendar. Otherwise it formats the time and reports it to
 * callback.onDateSelected together with the calendar.
 */
package app.ui;

import android.content.Context;
import android.content.DialogInterface;

import proto.PreconditionsUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

import holder.CalendarHolder;

public final class DateDialogClickListener2 implements DialogInterface.OnClickListener {
    public final CalendarHolder holder;
    public final boolean useCallback;
    public final Context context;
    public final TimeSelectionCallback callback;
    public final boolean withSeconds;
    public final Calendar temp;
    public final boolean includeTime;
    public final boolean flag;

    public DateDialogClickListener2(CalendarHolder calendarHolder, boolean z10, Context context,
                                    TimeSelectionCallback timeSelectionCallback, Calendar calendar,
                                    boolean z11, boolean z12) {
        this.holder = calendarHolder;
        this.useCallback = z10;
        this.context = context;
        this.callback = timeSelectionCallback;
        // No constructor argument feeds this field; it is always false, so every picker and
        // callback call here gets false.
        this.withSeconds = false;
        this.temp = calendar;
        this.includeTime = z11;
        this.flag = z12;
    }

    /**
     * Any button value other than -3 leaves holder and callback untouched.
     */
    @Override  // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i10) {
        CalendarHolder holder = this.holder;
        boolean useCallback = this.useCallback;
        Context context = this.context;
        TimeSelectionCallback callback = this.callback;
        boolean withSeconds = this.withSeconds;
        Calendar temp = this.temp;
        boolean includeTime = this.includeTime;
        boolean flag = this.flag;

        PreconditionsUtil.checkNotNullParam(holder, "$cal");
        PreconditionsUtil.checkNotNullParam(context, "$context");
        PreconditionsUtil.checkNotNullParam(callback, "$callbackDate");
        PreconditionsUtil.checkNotNullParam(temp, "$temp");

        // neutral button: take the current time
        if (i10 == -3) {
            // holder.value is replaced rather than edited, so any calendar stored there before is
            // dropped. For example, a current time of 14:37:52.123 becomes 14:37:00.000 after the
            // next two lines.
            holder.value = new GregorianCalendar(TimeZone.getTimeZone("Europe/Warsaw"));
            ((GregorianCalendar) holder.value).set(Calendar.SECOND, 0);
            ((GregorianCalendar) holder.value).set(Calendar.MILLISECOND, 0);

            if (useCallback) {
                // Passes false and includeTime in the slots where DateSetListener2 passes
                // autoClose and keepOpen, and passes a null tag.
                DateUtils.showTimePicker(context, callback, withSeconds,
                        (GregorianCalendar) holder.value, temp, false, includeTime, null, flag);
            } else {
                Date date = ((GregorianCalendar) holder.value).getTime();
                PreconditionsUtil.checkNotNullWithSuffix(date, "cal.time");
                // The pattern includes seconds, which print as 00 because they were zeroed above.
                SimpleDateFormat format = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss");
                String formatted = format.format(date);
                PreconditionsUtil.checkNotNullWithSuffix(formatted, "format.format(date)");

                callback.onDateSelected(formatted, withSeconds, (Calendar) holder.value);
            }
        }
    }
}
