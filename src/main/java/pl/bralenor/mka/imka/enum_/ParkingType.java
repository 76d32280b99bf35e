/*
 * Enumerates parking modes (on time, for amount, start/stop) with integer codes 0 to 2.
 */
package pl.bralenor.mka.imka.enum_;

public enum ParkingType {
    ON_TIME(0x0),

    FOR_AMOUNT(0x1),

    START_STOP(0x2);

    private final int value;

    ParkingType(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }
}
