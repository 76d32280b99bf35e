/*
 * Holds only the Result of updating the payment email, which Gson maps from the JSON key "result"
 * and PreconditionsUtil checks before it is stored.
 */
package pl.bralenor.mka.imka.response;

import proto.PreconditionsUtil;

import com.google.gson.annotations.SerializedName;

public final class UpdatePaymentEmailResponse {
    @SerializedName("result")
    private final Result result;

    public final Result getResult() {
        return this.result;
    }

    public UpdatePaymentEmailResponse(Result result) {
        PreconditionsUtil.checkNotNullParam(result, "result");
        this.result = result;
    }
}
