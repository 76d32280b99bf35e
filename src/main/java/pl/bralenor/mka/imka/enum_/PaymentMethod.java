/*
 * Enumerates ten payment methods with integer codes 0 to 9 in declaration order, so each code
 * equals the constant's ordinal; e.g. PARKING_ZONE is 7.
 */
package pl.bralenor.mka.imka.enum_;

public enum PaymentMethod {
    P24(0x0),
    PERIODIC(0x1),
    SINGLE(0x2),
    TPURSE(0x3),
    EVENT(0x4),
    TRANSFER(0x5),
    PACKAGES(0x6),
    PARKING_ZONE(0x7),
    INTEGRATED(0x8),
    PARKING_ZONE_START_STOP(0x9);

    private final int value;

    PaymentMethod(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }
}
