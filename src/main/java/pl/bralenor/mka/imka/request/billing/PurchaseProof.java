/*
 * Immutable holder of one long transaction id, accepted as given and returned by getTransactionId.
 */
package pl.bralenor.mka.imka.request.billing;

public final class PurchaseProof {
    private final long transactionId;

    public PurchaseProof(long transactionId) {
        this.transactionId = transactionId;
    }

    public final long getTransactionId() {
        return this.transactionId;
    }
}
