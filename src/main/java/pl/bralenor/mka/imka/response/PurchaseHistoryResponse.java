/*
 * Envelope pairing a Result with a PurchaseHistoryList payload under the JSON keys "result" and
 * "data"; both are checked with PreconditionsUtil, result first, and then stored in final fields
 * with no setters.
 */
package pl.bralenor.mka.imka.response;

import proto.PreconditionsUtil;

import pl.bralenor.mka.imka.entity.PurchaseHistoryList;

import com.google.gson.annotations.SerializedName;

public final class PurchaseHistoryResponse {
    @SerializedName("data")
    private final PurchaseHistoryList data;
    @SerializedName("result")
    private final Result result;

    public final PurchaseHistoryList getData() {
        return this.data;
    }

    public final Result getResult() {
        return this.result;
    }

    public PurchaseHistoryResponse(Result result, PurchaseHistoryList data) {
        PreconditionsUtil.checkNotNullParam(result, "result");
        PreconditionsUtil.checkNotNullParam(data, "data");
        this.result = result;
        this.data = data;
    }
}
