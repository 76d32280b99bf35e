/*
 * Applies or cancels a DatePickerDialog selection through a DatePickerCallback, as a no-argument
 * function whose a method delegates to applyDate. The constructor's argument order fixes the
 * action: (dialog, callback) gives mode 0 and (callback, dialog) gives mode 1.
 */
package app.ui;

import android.app.DatePickerDialog;

import proto.pb_2;

import java.util.Calendar;
import java.util.Date;

import kh.a_2;
import lh.i_2;
import kotlin.Unit;

public final class DatePickerAction extends i_2 implements a_2 {
    public final int mode;
    public final DatePickerDialog datePickerDialog;
    public final DatePickerCallback callback;

    @Override
    public final Object a() {
        switch (mode) {
            case 0:
                applyDate();
                return Unit.INSTANCE;
            default:
                applyDate();
                return Unit.INSTANCE;
        }
    }

    public final void applyDate() {
        switch (mode) {
            case 0:
                // Only fields 1, 2 and 5 (YEAR, MONTH, DAY_OF_MONTH) are replaced, so the Date
                // keeps the current time of day. MONTH is zero-based in both picker and Calendar,
                // so no offset is needed.
                Calendar calendar = Calendar.getInstance();
                calendar.set(1, datePickerDialog.getDatePicker().getYear());
                calendar.set(2, datePickerDialog.getDatePicker().getMonth());
                calendar.set(5, datePickerDialog.getDatePicker().getDayOfMonth());

                Date time = calendar.getTime();
                pb_2.j(time, "calendar.time");
                callback.onDateSet(time);
                datePickerDialog.dismiss();
                break;
            // Any mode other than 0 reports cancellation; both modes dismiss the dialog after the
            // callback returns.
            default:
                callback.onCancelled();
                datePickerDialog.dismiss();
                break;
        }
    }

    public DatePickerAction(DatePickerDialog datePickerDialog, DatePickerCallback callback) {
        super(0);
        this.mode = 0;
        this.datePickerDialog = datePickerDialog;
        this.callback = callback;
    }

    public DatePickerAction(DatePickerCallback callback, DatePickerDialog datePickerDialog) {
        super(0);
        this.mode = 1;
        this.callback = callback;
        this.datePickerDialog = datePickerDialog;
    }
}
