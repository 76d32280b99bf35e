/*
 * Enumerates start, stop and pay actions, each paired with a fixed integer code from 1 to 3
 * returned by getValue.
 */
package pl.bralenor.mka.imka.enum_;

public enum CICOActionType {
    START_CICO(0x1),
    STOP_CICO(0x2),
    PAY_CICO(0x3);

    private final int value;

    private CICOActionType(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }
}
