// Stands in for Joda-Time's DateTime under the name app.ui.DateUtils gives it: the date and time
// that formats.DateFormatFactory parses and prints (Joda's DateTime is final, so this holds one).
package app.datetime;

import org.joda.time.DateTime;

public final class DateTimeFormatter {
    public final DateTime dateTime;

    public DateTimeFormatter(DateTime dateTime) {
        this.dateTime = dateTime;
    }
}
