/*
 * Transport sections, each storing a string equal to its constant name and returned by getValue.
 */
package pl.bralenor.mka.imka.enum_;

/** Represents different sections of transport. */
public enum TransportSectionType {
    SECTION_SKA("SECTION_SKA"),
    SECTION_GTFS_TRAM("SECTION_GTFS_TRAM"),
    SECTION_GTFS_BUS("SECTION_GTFS_BUS"),
    SECTION_CARRIER_PORTAL("SECTION_CARRIER_PORTAL");

    private final String value;

    TransportSectionType(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }
}
