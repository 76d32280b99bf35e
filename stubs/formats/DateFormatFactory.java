// Stands in for Joda-Time's DateTimeFormat.forPattern and the formatter it gives, under the names
// app.ui.DateUtils calls: create(pattern) is forPattern, parse(text) parseDateTime, format(dateTime) print;
// the planner's lists call forPattern itself.
package formats;

import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public final class DateFormatFactory {
    private final DateTimeFormatter formatter;

    private DateFormatFactory(DateTimeFormatter formatter) {
        this.formatter = formatter;
    }

    public static DateTimeFormatter forPattern(String pattern) {
        return DateTimeFormat.forPattern(pattern);
    }

    public static DateFormatFactory create(String pattern) {
        return new DateFormatFactory(DateTimeFormat.forPattern(pattern));
    }

    public app.datetime.DateTimeFormatter parse(String text) {
        return new app.datetime.DateTimeFormatter(formatter.parseDateTime(text));
    }

    public String format(app.datetime.DateTimeFormatter dateTime) {
        return formatter.print(dateTime.dateTime);
    }
}
