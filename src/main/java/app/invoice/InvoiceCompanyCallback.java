/*
 * Feeds company data into the invoice form from a one-argument callback. The kind chosen at
 * construction decides what the incoming object is: either a lookup response whose data is
 * unwrapped, or a company record used as is. A non-null company is handed to the fragment's
 * fillCompanyData.
 */
package app.invoice;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import pl.bralenor.mka.imka.entity.billing.InvoiceCompany;
import pl.bralenor.mka.imka.response.billing.GetInvoiceDataGUSResponse;

public final class InvoiceCompanyCallback extends Lambda implements Function1 {
    public final int kind;
    public final CompanyInvoiceFragment owner;

    public InvoiceCompanyCallback(CompanyInvoiceFragment companyInvoiceFragment, int i) {
        super(1);
        this.kind = i;
        this.owner = companyInvoiceFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        // Any non-zero kind expects an InvoiceCompany and kind 0 expects a
        // GetInvoiceDataGUSResponse, so passing the other type fails the cast.
        if (i != 0) {
            InvoiceCompany invoiceCompany = (InvoiceCompany) obj;
            if (invoiceCompany != null) {
                this.owner.fillCompanyData(invoiceCompany);
            }
        } else {
            InvoiceCompany data = ((GetInvoiceDataGUSResponse) obj).getData();
            if (data != null) {
                this.owner.fillCompanyData(data);
            }
        }
        return Unit.INSTANCE;
    }
}
