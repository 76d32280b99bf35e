/*
 * Enumerates authorization modes from none through biometric start/end and biometric with pay
 * confirmation to automatic, with integer codes 0 to 3.
 */
package pl.bralenor.mka.imka.enum_;

public enum CustomerCICOAuthorizationTypeEnum {
    NONE(0x0),
    BIOMETRIC_START_END(0x1),
    BIOMETRIC_START_END_CONFIRM_PAY(0x2),
    AUTOMATIC(0x3);

    private final int value;

    CustomerCICOAuthorizationTypeEnum(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }
}
