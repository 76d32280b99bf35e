/*
 * Envelope pairing a Result with an AddPaymentCardData payload under the JSON keys "result" and
 * "data"; the constructor checks both with PreconditionsUtil, result first, before storing either.
 */
package pl.bralenor.mka.imka.response;

import proto.PreconditionsUtil;

import com.google.gson.annotations.SerializedName;

public final class AddPaymentCardResponse {
    @SerializedName("data")
    private final AddPaymentCardData data;
    @SerializedName("result")
    private final Result result;

    public final AddPaymentCardData getData() {
        return this.data;
    }

    public final Result getResult() {
        return this.result;
    }

    public AddPaymentCardResponse(Result result, AddPaymentCardData data) {
        PreconditionsUtil.checkNotNullParam(result, "result");
        PreconditionsUtil.checkNotNullParam(data, "data");
        this.result = result;
        this.data = data;
    }
}
