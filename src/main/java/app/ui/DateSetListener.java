/*
 * Receives the date chosen in a DatePickerDialog and passes it on in one of two roles chosen by
 * field. With field 0, second is a Calendar that is updated in place, and its time goes to a
 * DatePickerCallback. With any other field, second is a CalendarHolder whose Calendar gets the new
 * date with seconds and milliseconds cleared, and a TimeSelectionCallback receives it as formatted
 * text along with the calendar.
 */
package app.ui;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import proto.PreconditionsUtil;
import refs.CalendarHolder;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public final class DateSetListener implements DatePickerDialog.OnDateSetListener {
    public final int field;
    public final Serializable second;
    public final Object third;

    public DateSetListener(Serializable second, Object third, int field) {
        this.field = field;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {

        switch (this.field) {
            case 0:
                Calendar calendarInstance = (Calendar) this.second;
                DatePickerCallback datePickerCallback = (DatePickerCallback) this.third;

                PreconditionsUtil.checkNotNullParam(datePickerCallback, "$callbackDate");

                // Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH. The month is passed
                // through as the picker gives it, since both count from zero; for example, March
                // arrives as 2. Hour and minute stay as they were.
                calendarInstance.set(1, year);
                calendarInstance.set(2, month);
                calendarInstance.set(5, dayOfMonth);

                Date selectedDate = calendarInstance.getTime();
                PreconditionsUtil.checkNotNullWithSuffix(selectedDate, "cal.time");

                datePickerCallback.onDateSet(selectedDate);
                return;

            default:
                CalendarHolder calendarHolder = (CalendarHolder) this.second;
                TimeSelectionCallback timeSelectionCallback = (TimeSelectionCallback) this.third;

                // The holder's value must already be a Calendar. It is changed in place rather
                // than replaced, so the same object keeps its earlier hour and minute.
                PreconditionsUtil.checkNotNullParam(calendarHolder, "$cal");
                PreconditionsUtil.checkNotNullParam(timeSelectionCallback, "$callbackDate");

                ((Calendar) calendarHolder.value).set(1, year);
                ((Calendar) calendarHolder.value).set(2, month);
                ((Calendar) calendarHolder.value).set(5, dayOfMonth);
                ((Calendar) calendarHolder.value).set(13, 0);
                ((Calendar) calendarHolder.value).set(14, 0);

                // Fields 13 and 14 are SECOND and MILLISECOND; they were zeroed above, so the
                // formatted text always ends in ":00".
                Date updatedDate = ((Calendar) calendarHolder.value).getTime();
                PreconditionsUtil.checkNotNullWithSuffix(updatedDate, "cal.time");

                SimpleDateFormat format = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss");
                String formattedDateString = format.format(updatedDate);
                PreconditionsUtil.checkNotNullWithSuffix(formattedDateString, "format.format(date)");

                Object calendarObject = calendarHolder.value;
                PreconditionsUtil.checkNotNullWithSuffix(calendarObject, "cal");

                Calendar calendar = (Calendar) calendarObject;
                timeSelectionCallback.onDateSelected(formattedDateString, false, calendar);
                return;
        }
    }
}
