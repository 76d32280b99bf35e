/*
 * Two waiting-payment kinds with int codes 0 and 1, equal to their ordinals.
 */
package pl.bralenor.mka.imka.enum_;

/**
 * Type of waiting payment.
 */
public enum WaitingPaymentType {
    PARKING(0), CICO(1);

    private final int value;

    WaitingPaymentType(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }
}
