// Stands in for Joda-Time's DateTimeFormat and DateTimeFormatter under their R8 names: a(pattern) is
// DateTimeFormat.forPattern, e(locale) withLocale, b(text) parseDateTime, c(dateTime) print.
package zi;

import java.util.Locale;

import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import vi.b_2;

public final class a_2 {
    private final DateTimeFormatter formatter;

    private a_2(DateTimeFormatter formatter) {
        this.formatter = formatter;
    }

    public static a_2 a(String pattern) {
        return new a_2(DateTimeFormat.forPattern(pattern));
    }

    public a_2 e(Locale locale) {
        return new a_2(formatter.withLocale(locale));
    }

    public b_2 b(String text) {
        return new b_2(formatter.parseDateTime(text));
    }

    public String c(b_2 dateTime) {
        return formatter.print(dateTime.dateTime);
    }
}
