/*
 * Immutable request carrying one purchase-attempt id string, which the constructor checks with
 * PreconditionsUtil.checkNotNullParam before storing; the id is kept as a string, not parsed.
 */
package pl.bralenor.mka.imka.request.wizard;

import proto.PreconditionsUtil;

public final class GetPurchaseAttemptStatusRequest {
    private final String purchaseAttemptId;

    public GetPurchaseAttemptStatusRequest(String purchaseAttemptId) {
        PreconditionsUtil.checkNotNullParam(purchaseAttemptId, "purchaseAttemptId");
        this.purchaseAttemptId = purchaseAttemptId;
    }

    public final String getPurchaseAttemptId() {
        return this.purchaseAttemptId;
    }
}
