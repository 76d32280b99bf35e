/*
 * Classifies operators as rail, carrier or urban, each with a string code equal to its name,
 * returned by getValue.
 */
package pl.bralenor.mka.imka.enum_;

public enum ImkaOperatorType {
    RAIL("RAIL"),
    CARRIER("CARRIER"),
    URBAN("URBAN");

    private final String value;

    ImkaOperatorType(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
