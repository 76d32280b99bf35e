/*
 * Immutable holder of a transaction token string, stored without validation and returned by
 * getTransactionToken.
 */
package pl.bralenor.mka.imka.request;

public final class TransactionStatusRequest {
    private final String transactionToken;

    public TransactionStatusRequest(String transactionToken) {
        this.transactionToken = transactionToken;
    }

    public final String getTransactionToken() {
        return this.transactionToken;
    }
}
