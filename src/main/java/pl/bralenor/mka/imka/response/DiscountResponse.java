/*
 * Envelope pairing a Result with a DiscountsList payload, which Gson maps from the JSON keys
 * "result" and "data"; the constructor checks result and then data with PreconditionsUtil before
 * storing either.
 */
package pl.bralenor.mka.imka.response;

import proto.PreconditionsUtil;

import pl.bralenor.mka.imka.entity.discount.DiscountsList;

import com.google.gson.annotations.SerializedName;

public final class DiscountResponse {
    @SerializedName("data")
    private final DiscountsList data;
    @SerializedName("result")
    private final Result result;

    public final DiscountsList getData() {
        return this.data;
    }

    public final Result getResult() {
        return this.result;
    }

    public DiscountResponse(Result result, DiscountsList data) {
        PreconditionsUtil.checkNotNullParam(result, "result");
        PreconditionsUtil.checkNotNullParam(data, "data");
        this.result = result;
        this.data = data;
    }
}
