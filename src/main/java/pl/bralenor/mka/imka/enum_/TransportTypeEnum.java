/*
 * Four transport modes, each storing a string equal to its constant name, returned by getValue.
 */
package pl.bralenor.mka.imka.enum_;

public enum TransportTypeEnum {
    BUS("BUS"),
    TRAM("TRAM"),
    TRAIN("TRAIN"),
    MINIBUS("MINIBUS");

    private final String value;

    TransportTypeEnum(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }
}
