/*
 * Bundles a Calendar, a HoursMinutesSec and a minute count into one value whose fields cannot be
 * reassigned.
 */
package pl.bralenor.mka.imka.entity;

import proto.pb_2;

import java.util.Calendar;

public final class DateAndHoursMinutes {
    /**
     * Stored as given. The constructor does not check it against calendar or hoursMinutesSec, so
     * keeping the three consistent is up to the caller.
     */
    private final int allMinutes;
    /**
     * Held by reference, not copied, so changes made to this Calendar elsewhere show through
     * getCalendar.
     */
    private final Calendar calendar;
    private final HoursMinutesSec hoursMinutesSec;

    public DateAndHoursMinutes(Calendar calendar, HoursMinutesSec hoursMinutesSec, int allMinutes) {
        pb_2.k(calendar, "calendar");
        pb_2.k(hoursMinutesSec, "hoursMinutesSec");
        this.calendar = calendar;
        this.hoursMinutesSec = hoursMinutesSec;
        this.allMinutes = allMinutes;
    }

    public final int getAllMinutes() {
        return this.allMinutes;
    }

    public final Calendar getCalendar() {
        return this.calendar;
    }

    public final HoursMinutesSec getHoursMinutesSec() {
        return this.hoursMinutesSec;
    }
}
