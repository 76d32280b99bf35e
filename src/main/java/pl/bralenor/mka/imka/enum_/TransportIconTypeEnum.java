package pl.bralenor.mka.imka.enum_;

/** Represents possible icon types depending on the type of transport line or stop. */
public enum TransportIconTypeEnum {
    //lines
    LINE_TRAIN("LINE_TRAIN"),
    LINE_BUS("LINE_BUS"),
    LINE_TRAM("LINE_TRAM"),
    LINE_MINIBUS("LINE_MINIBUS"),
    // stops
    STOP_TRAIN("STOP_TRAIN"),
    STOP_GTFS("STOP_GTFS"),
    STOP_CARRIER_PORTAL("STOP_CARRIER_PORTAL"),
    /**
     * LINE_UNKNOWN is declared after the stop constants, so ordinal order does not keep it with
     * the other LINE_ constants.
     */
    LINE_UNKNOWN("LINE_UNKNOWN");

    private final String value;

    TransportIconTypeEnum(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }
}
