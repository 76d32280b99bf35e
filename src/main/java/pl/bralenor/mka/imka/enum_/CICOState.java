/*
 * Enumerates states from OFF through SEARCHING, MANUAL and VEHICLES to trip started, ended and
 * payed, coded 1 to 7 in declaration order.
 */
package pl.bralenor.mka.imka.enum_;

public enum CICOState {
    OFF(0x1),
    SEARCHING(0x2),
    MANUAL(0x3),
    VEHICLES(0x4),
    TRIP_STARTED(0x5),
    TRIP_ENDED(0x6),
    TRIP_PAYED(0x7);

    private final int value;

    CICOState(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }
}
