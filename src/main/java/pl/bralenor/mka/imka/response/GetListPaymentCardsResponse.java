/*
 * Response for listing payment cards. Gson maps result and data from the JSON keys "result" and
 * "data", while code is a mutable Integer with no annotation that setCode can change after
 * construction. Nothing is checked, so every field may be null.
 */
package pl.bralenor.mka.imka.response;

import kotlin.jvm.internal.DefaultConstructorMarker;

import pl.bralenor.mka.imka.entity.PaymentCardsList;

import com.google.gson.annotations.SerializedName;

public final class GetListPaymentCardsResponse {
    private Integer code;
    @SerializedName("data")
    private final PaymentCardsList data;
    @SerializedName("result")
    private final Result result;

    public final Integer getCode() {
        return this.code;
    }

    public final PaymentCardsList getData() {
        return this.data;
    }

    public final Result getResult() {
        return this.result;
    }

    public final void setCode(Integer code) {
        this.code = code;
    }

    public GetListPaymentCardsResponse(Result result, PaymentCardsList data, Integer code) {
        this.result = result;
        this.data = data;
        this.code = code;
    }

    // Uses null for each parameter whose bit is set in mask.
    public GetListPaymentCardsResponse(Result result, PaymentCardsList data, Integer code, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : result, (mask & 2) != 0 ? null : data, (mask & 4) != 0 ? null : code);
    }

    /**
     * Mask 7 is 1 + 2 + 4, which sets all three bits, so every field starts null.
     */
    public GetListPaymentCardsResponse() {
        this(null, null, null, 7, null);
    }
}
