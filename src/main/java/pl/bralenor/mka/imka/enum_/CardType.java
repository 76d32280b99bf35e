/*
 * Names two card schemes, VISA and ECMC, each carrying a string code identical to its constant
 * name.
 */
package pl.bralenor.mka.imka.enum_;

public enum CardType {
    VISA("VISA"),
    ECMC("ECMC");

    private final String value;

    CardType(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
