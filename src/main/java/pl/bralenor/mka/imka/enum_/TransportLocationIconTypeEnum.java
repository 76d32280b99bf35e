package pl.bralenor.mka.imka.enum_;

/**
 * Represents types of Transport Marker icons.
 */
public enum TransportLocationIconTypeEnum {
    /**
     * There is no value field, so name() is the only text form and renaming a constant changes it.
     */
    RAIL,
    BUS,
    TRAM,
    MINIBUS,
    CLUSTER,
    UNKNOWN
}
