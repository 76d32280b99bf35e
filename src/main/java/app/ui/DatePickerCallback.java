/*
 * Receives the outcome of a date picker: a chosen Date or cancellation.
 */
package app.ui;

import java.util.Date;

public interface DatePickerCallback {
    void onCancelled();

    void onDateSet(Date date);
}
