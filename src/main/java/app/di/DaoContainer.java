/*
 * Bundles the account and authorize application stores with both invoice repositories as final
 * fields for injection. The four arguments are checked before assignment. The constructor takes
 * the person repository before the company one; since the two have distinct types, passing them in
 * the wrong order does not compile.
 */
package app.di;

import proto.PreconditionsUtil;

import app.storage.AccountDao;
import app.storage.AuthorizeApplicationDao;
import app.invoice2.InvoicePersonRepository;
import app.invoice2.InvoiceCompanyRepository;

public final class DaoContainer {
    public final AccountDao accountDao;
    public final AuthorizeApplicationDao authorizeApplicationDao;
    public final InvoicePersonRepository invoicePersonDao;
    public final InvoiceCompanyRepository invoiceCompanyDao;

    public DaoContainer(AccountDao accountDao, AuthorizeApplicationDao authorizeApplicationDao, InvoicePersonRepository invoicePersonDao, InvoiceCompanyRepository invoiceCompanyDao) {
        PreconditionsUtil.checkNotNullParam(accountDao, "accountDao");
        PreconditionsUtil.checkNotNullParam(authorizeApplicationDao, "authorizeApplicationDao");
        PreconditionsUtil.checkNotNullParam(invoicePersonDao, "invoicePersonDao");
        PreconditionsUtil.checkNotNullParam(invoiceCompanyDao, "invoiceCompanyDao");
        this.accountDao = accountDao;
        this.authorizeApplicationDao = authorizeApplicationDao;
        this.invoicePersonDao = invoicePersonDao;
        this.invoiceCompanyDao = invoiceCompanyDao;
    }
}
