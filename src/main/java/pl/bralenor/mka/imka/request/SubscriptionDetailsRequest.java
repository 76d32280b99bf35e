/*
 * Immutable holder of one long id; the constructor accepts any value, zero or negative included,
 * without checks.
 */
package pl.bralenor.mka.imka.request;

public final class SubscriptionDetailsRequest {
    private final long subscriptionBoughtId;

    public SubscriptionDetailsRequest(long subscriptionBoughtId) {
        this.subscriptionBoughtId = subscriptionBoughtId;
    }

    public final long getSubscriptionBoughtId() {
        return this.subscriptionBoughtId;
    }
}
