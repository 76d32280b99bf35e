/*
 * Distinguishes two alarm kinds: PARKING_VEHICLE and SI.
 */
package pl.bralenor.mka.imka.enum_;

public enum AlarmType {
    PARKING_VEHICLE,
    SI
}
