package pl.bralenor.mka.imka.request.paymentCard;

import proto.PreconditionsUtil;

import com.google.gson.annotations.SerializedName;

/**
 * Delete payment card's {@link DeletePaymentCardRequest} object class used for api requests.
 *
 * @property idCard payment card id.
 */
public final class DeletePaymentCardRequest {

    @SerializedName("idCard")
    private final String idCard;

    /**
     * The card id is a string, not a number. Only null is checked, so an empty id is not rejected.
     */
    public DeletePaymentCardRequest(String idCard) {
        super();
        PreconditionsUtil.checkNotNullParam(idCard, "idCard");
        this.idCard = idCard;
    }

    public final String getIdCard() {
        return this.idCard;
    }
}
