/*
 * Lifecycle states of a bought subscription product, each holding a string equal to its constant
 * name, exposed through getValue.
 */
package pl.bralenor.mka.imka.enum_;

/**
 * Represents different states of bought subscription.
 */
public enum SubscriptionBoughtProductStatus {
    INACTIVE("INACTIVE"),
    PAID("PAID"),
    ACTIVE("ACTIVE"),
    OUTDATED("OUTDATED"),
    CANCELLED("CANCELLED");

    private final String value;

    SubscriptionBoughtProductStatus(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }
}
