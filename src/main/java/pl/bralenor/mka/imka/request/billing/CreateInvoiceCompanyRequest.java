/*
 * Pairs an InvoiceCompany with a numeric transaction id. Gson writes the company under
 * "invoiceData" and the id under its field name transactionId, so the company's JSON key does not
 * follow its Java name.
 */
package pl.bralenor.mka.imka.request.billing;

import com.google.gson.annotations.SerializedName;

import pl.bralenor.mka.imka.entity.billing.InvoiceCompany;

public final class CreateInvoiceCompanyRequest {
    @SerializedName("invoiceData")
    private final InvoiceCompany invoiceCompany;
    private final long transactionId;

    public CreateInvoiceCompanyRequest(InvoiceCompany invoiceCompany, long transactionId) {
        this.invoiceCompany = invoiceCompany;
        this.transactionId = transactionId;
    }

    public final InvoiceCompany getInvoiceCompany() {
        return this.invoiceCompany;
    }

    public final long getTransactionId() {
        return this.transactionId;
    }
}
