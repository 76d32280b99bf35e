/*
 * Holds hours, minutes and seconds as an immutable triple, with 0 as the default for each part.
 */
package pl.bralenor.mka.imka.entity;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class HoursMinutesSec {
    private final int hours;
    private final int minutes;
    private final int sec;

    public HoursMinutesSec() {
        // Mask 7 sets all three bits, so every part falls back to 0 and this equals new
        // HoursMinutesSec(0, 0, 0).
        this(0, 0, 0, 7, null);
    }

    /**
     * There are no range checks, so values such as 90 minutes or negative seconds are kept as
     * given.
     */
    public HoursMinutesSec(int hours, int minutes, int sec) {
        this.hours = hours;
        this.minutes = minutes;
        this.sec = sec;
    }

    // Bits of mask select which arguments fall back to 0.
    public HoursMinutesSec(int hours, int minutes, int sec, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this((mask & 1) != 0 ? 0 : hours, (mask & 2) != 0 ? 0 : minutes, (mask & 4) != 0 ? 0 : sec);
    }

    public final int getHours() {
        return this.hours;
    }

    public final int getMinutes() {
        return this.minutes;
    }

    public final int getSec() {
        return this.sec;
    }
}
