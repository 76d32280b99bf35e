/*
 * Groups the storage objects and shared preferences that view models read into one bundle of final
 * fields. The purchase history details invoice request takes its preferences and both invoice
 * repositories from here. All six constructor arguments are checked in declaration order, and
 * every field is assigned only after all six checks have run.
 */
package app.di;

import android.content.SharedPreferences;

import proto.PreconditionsUtil;

import app.storage.AuthorizeApplicationDao;
import app.storage.OperatorDao3;
import app.storage.PurchaseHistoryDao;
import app.invoice2.InvoiceCompanyRepository;
import app.invoice2.InvoicePersonRepository;

public final class ApplicationDaos {
    public final AuthorizeApplicationDao authorizeApplicationDao;
    public final OperatorDao3 operatorDao;
    public final PurchaseHistoryDao purchaseHistoryDao;
    public final InvoiceCompanyRepository invoiceCompanyDao;
    public final InvoicePersonRepository invoicePersonDao;
    /**
     * Read by the invoice request, which takes the value stored under the getInvoiceData key from
     * it.
     */
    public final SharedPreferences sharedPreferences;

    public ApplicationDaos(AuthorizeApplicationDao authorizeApplicationDao, OperatorDao3 operatorDao, PurchaseHistoryDao purchaseHistoryDao, InvoiceCompanyRepository invoiceCompanyDao, InvoicePersonRepository invoicePersonDao, SharedPreferences sharedPreferences) {
        PreconditionsUtil.checkNotNullParam(authorizeApplicationDao, "authorizeApplicationDao");
        PreconditionsUtil.checkNotNullParam(operatorDao, "operatorDao");
        PreconditionsUtil.checkNotNullParam(purchaseHistoryDao, "purchaseHistoryDao");
        PreconditionsUtil.checkNotNullParam(invoiceCompanyDao, "invoiceCompanyDao");
        PreconditionsUtil.checkNotNullParam(invoicePersonDao, "invoicePersonDao");
        PreconditionsUtil.checkNotNullParam(sharedPreferences, "sharedPreferences");
        this.authorizeApplicationDao = authorizeApplicationDao;
        this.operatorDao = operatorDao;
        this.purchaseHistoryDao = purchaseHistoryDao;
        this.invoiceCompanyDao = invoiceCompanyDao;
        this.invoicePersonDao = invoicePersonDao;
        this.sharedPreferences = sharedPreferences;
    }
}
