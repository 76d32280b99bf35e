/*
 * Same shape as the company variant but holding an InvoicePerson. The person is written under the
 * JSON key "invoiceData", while the long transactionId keeps its field name.
 */
package pl.bralenor.mka.imka.request.billing;

import com.google.gson.annotations.SerializedName;

import pl.bralenor.mka.imka.entity.billing.InvoicePerson;

public final class CreateInvoicePersonRequest {
    @SerializedName("invoiceData")
    private final InvoicePerson invoicePerson;
    private final long transactionId;

    public CreateInvoicePersonRequest(InvoicePerson invoicePerson, long transactionId) {
        this.invoicePerson = invoicePerson;
        this.transactionId = transactionId;
    }

    public final InvoicePerson getInvoicePerson() {
        return this.invoicePerson;
    }

    public final long getTransactionId() {
        return this.transactionId;
    }
}
