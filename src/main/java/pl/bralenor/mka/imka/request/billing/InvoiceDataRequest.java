/*
 * Wraps a Billing so that Gson writes it under the JSON key "invoiceData", the same key the create
 * invoice requests use.
 */
package pl.bralenor.mka.imka.request.billing;

import com.google.gson.annotations.SerializedName;

import pl.bralenor.mka.imka.entity.billing.Billing;

public final class InvoiceDataRequest {
    @SerializedName("invoiceData")
    private final Billing billing;

    public InvoiceDataRequest(Billing billing) {
        this.billing = billing;
    }

    public final Billing getBilling() {
        return this.billing;
    }
}
