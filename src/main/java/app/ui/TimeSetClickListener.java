/*
 * Click handler that copies hour and minute from currentCalendar onto calendar, formats the result
 * and hands it to a TimeSelectionCallback before closing a dialog.
 */
package app.ui;

import android.view.View;

import app.dialog.InfoDialog;

import proto.pb_2;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import lh.n_2;

public final class TimeSetClickListener implements View.OnClickListener {
    public final GregorianCalendar calendar;
    public final GregorianCalendar currentCalendar;
    public final TimeSelectionCallback callback;
    public final boolean withTime;
    public final n_2 dialog;

    @Override
    public final void onClick(View view) {
        GregorianCalendar cal = this.calendar;
        Calendar c = this.currentCalendar;
        TimeSelectionCallback callbackDate = this.callback;
        boolean withTime = this.withTime;
        n_2 dialog = this.dialog;

        pb_2.k(cal, "$cal");
        pb_2.k(c, "$c");
        pb_2.k(callbackDate, "$callbackDate");
        pb_2.k(dialog, "$dialog");

        // Fields 11 and 12 are HOUR_OF_DAY and MINUTE. The date and seconds of cal stay as they
        // were, and adding 0 seconds changes no value. cal itself is modified, and that same
        // object goes to the callback.
        cal.set(11, c.get(11));
        cal.set(12, c.get(12));
        cal.add(13, 0);
        Date time = cal.getTime();
        pb_2.j(time, "cal.time");
        // Gives two-digit day and month, four-digit year and 24-hour time; hour 14, minute 5,
        // second 0 come out as 14:05:00 after the date.
        String dateStr = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss").format(time);
        pb_2.j(dateStr, "format.format(date)");
        callbackDate.onDateSelected(dateStr, withTime, cal);

        // b is read at click time and cast to InfoDialog; when it is null, nothing is dismissed.
        InfoDialog infoDialog = (InfoDialog) dialog.b;
        if (infoDialog != null) {
            infoDialog.dismiss();
        }
    }

    public TimeSetClickListener(GregorianCalendar calendar, GregorianCalendar currentCalendar, TimeSelectionCallback callback, boolean withTime, n_2 dialog) {
        this.calendar = calendar;
        this.currentCalendar = currentCalendar;
        this.callback = callback;
        this.withTime = withTime;
        this.dialog = dialog;
    }
}
