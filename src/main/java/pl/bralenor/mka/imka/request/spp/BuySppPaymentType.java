/*
 * Mutable wrapper around a payment type string; the constructor and setValue both check the string
 * for null before storing it.
 */
package pl.bralenor.mka.imka.request.spp;

import proto.PreconditionsUtil;

public final class BuySppPaymentType {
    private String value;

    public BuySppPaymentType(String value) {
        PreconditionsUtil.checkNotNullParam(value, "value");
        this.value = value;
    }

    public String getValue() {
        return this.value;
    }

    public void setValue(String value) {
        PreconditionsUtil.checkNotNullParam(value, "<set-?>");
        this.value = value;
    }
}
