/*
 * Lists parking durations: custom, or one, two or three hours.
 */
package pl.bralenor.mka.imka.enum_;

public enum ParkingTimeEnum {
    CUSTOM,
    HOUR,
    TWO_HOURS,
    THREE_HOURS;

}
