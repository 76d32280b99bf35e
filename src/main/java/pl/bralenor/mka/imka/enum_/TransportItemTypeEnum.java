/*
 * Kinds of transport list item, a line or a stop from one of three sources, each storing a string
 * equal to its constant name.
 */
package pl.bralenor.mka.imka.enum_;

public enum TransportItemTypeEnum {
    CARRIER_PORTAL_LINE("CARRIER_PORTAL_LINE"),
    GTFS_LINE("GTFS_LINE"),
    TRAIN_LINE("TRAIN_LINE"),
    CARRIER_PORTAL_STOP("CARRIER_PORTAL_STOP"),
    GTFS_STOP("GTFS_STOP"),
    TRAIN_STOP("TRAIN_STOP");

    private final String value;

    TransportItemTypeEnum(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }
}
