/*
 * Receives the date picked in a DatePickerDialog and writes it into the GregorianCalendar in
 * holder.value, zeroing seconds and milliseconds. That calendar's existing hour and minute are
 * kept. Depending on useCallback, it then either chains to DateUtils.showTimePicker with all
 * stored options or formats the result and reports it to callback.onDateSelected. holder.value
 * must already hold a GregorianCalendar, because it is cast without a check.
 */
package app.ui;

import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.DatePicker;

import proto.PreconditionsUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import holder.CalendarHolder;

public final class DateSetListener2 implements DatePickerDialog.OnDateSetListener {
    public final CalendarHolder holder;
    public final boolean useCallback;
    public final Context context;
    public final TimeSelectionCallback callback;
    public final boolean withSeconds;
    public final Calendar temp;
    public final boolean autoClose;
    public final boolean keepOpen;
    public final String tag;
    public final boolean flag;

    /**
     * i10, i11 and i12 are the year, the 0-based month and the day of month, set into Calendar
     * fields 1, 2 and 5. The picker's month uses the same 0-based range as Calendar, so picking
     * the third month stores 2 and formats as 03.
     */
    @Override
    public final void onDateSet(DatePicker datePicker, int i10, int i11, int i12) {
        CalendarHolder holder = this.holder;
        boolean useCallback = this.useCallback;
        Context context = this.context;
        TimeSelectionCallback callback = this.callback;
        boolean withSeconds = this.withSeconds;
        Calendar temp = this.temp;
        boolean autoClose = this.autoClose;
        boolean keepOpen = this.keepOpen;
        String tag = this.tag;
        boolean flag = this.flag;

        PreconditionsUtil.checkNotNullParam(holder, "$cal");
        PreconditionsUtil.checkNotNullParam(context, "$context");
        PreconditionsUtil.checkNotNullParam(callback, "$callbackDate");
        PreconditionsUtil.checkNotNullParam(temp, "$temp");

        ((GregorianCalendar)holder.value).set(1, i10);
        ((GregorianCalendar)holder.value).set(2, i11);
        ((GregorianCalendar)holder.value).set(5, i12);
        ((GregorianCalendar)holder.value).set(13, 0);
        ((GregorianCalendar)holder.value).set(14, 0);

        // With useCallback the date is not reported here; the same calendar and every stored
        // option go to DateUtils.showTimePicker instead.
        if (useCallback) {
            DateUtils.showTimePicker(context, callback, withSeconds,
                    (GregorianCalendar) holder.value, temp, autoClose, keepOpen, tag, flag);
        } else {
            Date date = ((GregorianCalendar)holder.value).getTime();
            PreconditionsUtil.checkNotNullWithSuffix(date, "cal.time");
            // Hour and minute come from whatever holder.value held before, and seconds print as
            // 00.
            SimpleDateFormat format = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss");
            String formatted = format.format(date);
            PreconditionsUtil.checkNotNullWithSuffix(formatted, "format.format(date)");
            callback.onDateSelected(formatted, withSeconds, (Calendar) holder.value);
        }
    }

    public DateSetListener2(CalendarHolder calendarHolder, boolean z10, Context context,
                            TimeSelectionCallback timeSelectionCallback, Calendar calendar,
                            boolean z11, boolean z12, String str, boolean z13) {
        this.holder = calendarHolder;
        this.useCallback = z10;
        this.context = context;
        this.callback = timeSelectionCallback;
        // No constructor argument sets this field; it is always false.
        this.withSeconds = false;
        this.temp = calendar;
        this.autoClose = z11;
        this.keepOpen = z12;
        this.tag = str;
        this.flag = z13;
    }
}
