/*
 * Combines a Billing, a personal flag and a transaction id held as a String, unlike the long ids
 * in the other invoice requests. Gson writes the Billing under "invoiceData", while personal and
 * transactionId keep their field names.
 */
package pl.bralenor.mka.imka.request.billing;

import com.google.gson.annotations.SerializedName;

import pl.bralenor.mka.imka.entity.billing.Billing;

public final class CreateInvoiceRequest {
    @SerializedName("invoiceData")
    private final Billing billing;
    private final boolean personal;
    private final String transactionId;

    public CreateInvoiceRequest(Billing billing, boolean personal, String transactionId) {
        this.billing = billing;
        this.personal = personal;
        this.transactionId = transactionId;
    }

    public final Billing getBilling() {
        return this.billing;
    }

    public final boolean getPersonal() {
        return this.personal;
    }

    public final String getTransactionId() {
        return this.transactionId;
    }
}
