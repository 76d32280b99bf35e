/*
 * Names the screens or sections a special notification can point to; each constant stores a string
 * identical to its own name, which getValue returns.
 */
package pl.bralenor.mka.imka.enum_;

public enum SpecialNotificationEnum {
    MAIN("MAIN"),
    EVENTS("EVENTS"),
    NOTIFICATIONS("NOTIFICATIONS"),
    ACCOUNT_SETTINGS("ACCOUNT_SETTINGS"),
    LOYALTY_PROGRAM("LOYALTY_PROGRAM"),
    MY_DATA("MY_DATA"),
    RATE_APP("RATE_APP"),
    CICO_HISTORY("CICO_HISTORY"),
    PAYMENT_METHODS("PAYMENT_METHODS"),
    PROFILES("PROFILES"),
    CICO_INFO("CICO_INFO"),
    PURCHASE_TICKETS("PURCHASE_TICKETS"),
    FREE_TICKETS("FREE_TICKETS"),
    PLANNER("PLANNER"),
    PACKAGES("PACKAGES"),
    /**
     * PLANER and PLANNER are separate constants whose strings differ in spelling, so each matches
     * only its own text.
     */
    PLANER("PLANER"),
    PAID_PARKING_ZONE("PAID_PARKING_ZONE");

    private final String value;

    SpecialNotificationEnum(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }
}
