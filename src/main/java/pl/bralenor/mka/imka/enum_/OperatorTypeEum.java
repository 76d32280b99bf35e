/*
 * Classifies operators as RAIL, CARRIER or URBAN; each constant stores a string code equal to its
 * name, read through getValue.
 */
package pl.bralenor.mka.imka.enum_;

public enum OperatorTypeEum {
    RAIL("RAIL"),
    CARRIER("CARRIER"),
    URBAN("URBAN");

    private final String value;

    private OperatorTypeEum(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }
}
