/*
 * Statuses of a bought subscription, each storing a string identical to its constant name,
 * returned by getValue.
 */
package pl.bralenor.mka.imka.enum_;

/** Represents different statuses of bought subscription. */
public enum SubscriptionBoughtStatus {
    CREATED("CREATED"),
    ACTIVE("ACTIVE"),
    FAILED("FAILED"),
    CANCELLED("CANCELLED");

    private final String value;

    SubscriptionBoughtStatus(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }
}
