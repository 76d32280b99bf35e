/*
 * Holds only the Result of closing an account, checked with PreconditionsUtil before it is stored;
 * the field has no SerializedName annotation.
 */
package pl.bralenor.mka.imka.response;

import proto.PreconditionsUtil;

public final class CloseAccountResponse {
    private final Result result;

    public final Result getResult() {
        return this.result;
    }

    public CloseAccountResponse(Result result) {
        PreconditionsUtil.checkNotNullParam(result, "result");
        this.result = result;
    }
}
