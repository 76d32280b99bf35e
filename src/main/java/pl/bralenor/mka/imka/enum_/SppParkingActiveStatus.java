/*
 * Parking session states, each holding a string equal to its constant name, returned by getValue.
 */
package pl.bralenor.mka.imka.enum_;

public enum SppParkingActiveStatus {
    STARTED_PAYED("STARTED_PAYED"),
    STARTED_NOT_PAYED("STARTED_NOT_PAYED"),
    FINISHED_NOT_PAYED("FINISHED_NOT_PAYED"),
    EXTENDED_NOT_PAYED("EXTENDED_NOT_PAYED");

    private final String value;

    SppParkingActiveStatus(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }
}
