/*
 * Enumerates nine payment types with integer codes 0 to 8 in declaration order, from CARD through
 * CICO to GOOGLE_PAY_, read through getValue.
 */
package pl.bralenor.mka.imka.enum_;

public enum PaymentType {
    CARD(0x0),
    CASH(0x1),
    P24(0x2),
    PAY_AND_SAVE(0x3),
    PAYMENT_CARD(0x4),
    TPURSE(0x5),
    TRANSFER(0x6),
    CICO(0x7),
    GOOGLE_PAY_(0x8);

    private final int value;

    PaymentType(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }
}
