/*
 * Immutable holder for one long distribution id; the constructor stores any value unchanged,
 * including zero or negative ones.
 */
package pl.bralenor.mka.imka.request.ticket;

public final class DistributionId {
    private final long distributionId;

    public final long getDistributionId() {
        return this.distributionId;
    }

    public DistributionId(long distributionId) {
        this.distributionId = distributionId;
    }
}
