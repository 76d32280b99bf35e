package converters;

import java.util.Calendar;
import java.util.Date;

/**
 * Room type converter of Calendar columns (parked_vehicle start and stop times), stored as epoch
 * milliseconds.
 */
public final class DateConverter {
    public static Long toTimestamp(Calendar calendar) {
        return calendar == null ? null : calendar.getTime().getTime();
    }

    public static Calendar toCalendar(Long timestamp) {
        if (timestamp == null) {
            return null;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(timestamp));
        return calendar;
    }
}
