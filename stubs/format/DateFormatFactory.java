// Stands in for Joda-Time's DateTimeFormat under the name the planner's lists call it
// (format.DateFormatFactory): forPattern hands on to DateTimeFormat.forPattern.
package format;

import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public final class DateFormatFactory {
    private DateFormatFactory() {
    }

    public static DateTimeFormatter forPattern(String pattern) {
        return DateTimeFormat.forPattern(pattern);
    }
}
