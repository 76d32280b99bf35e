package pl.bralenor.mka.imka.enum_;

/**
 * Represents different types of Transport Marker items.
 */
public enum TransportClusterItemType {
    /**
     * There is no value field, so name() is the only text form and renaming a constant changes it.
     */
    VEHICLE,
    NUMBER,
    ARROW
}
