/*
 * Enumerates LAST, STOP and LINE with integer codes 0 to 2 returned by getValue.
 */
package pl.bralenor.mka.imka.enum_;

public enum CICOType {

    LAST(0x0),
    STOP(0x1),
    LINE(0x2);

    private final int value;

    CICOType(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }
}
