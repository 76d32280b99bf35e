/*
 * Holds only the Result of updating a payment card, which Gson maps from the JSON key "result" and
 * PreconditionsUtil checks before it is stored.
 */
package pl.bralenor.mka.imka.response;

import proto.PreconditionsUtil;

import com.google.gson.annotations.SerializedName;

public final class UpdatePaymentCardResponse {
    @SerializedName("result")
    private final Result result;

    public final Result getResult() {
        return this.result;
    }

    public UpdatePaymentCardResponse(Result result) {
        PreconditionsUtil.checkNotNullParam(result, "result");
        this.result = result;
    }
}
