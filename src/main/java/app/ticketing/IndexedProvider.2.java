// The entries of IndexedProvider.java whose classes are not in the build yet, unchanged and in
// their order; each moves back under its section when its issue brings them in.

// ---- imports ----
import app.di.DaoContainer;
import app.invoice2.InvoiceCompanyRepository;
import app.invoice2.InvoicePersonRepository;
import app.storage.AuthorizeApplicationDao;
import app.storage.PaymentCardDao;

// ---- get switch cases ----
            case 1:
                return new PaymentStorageHolder((PaymentCardDao) this.firstProvider.get(), (AccountDao) this.secondProvider.get(), (AuthorizeApplicationDao) this.thirdProvider.get(), (SharedPreferences) this.fourthProvider.get());
            case 4:
                return new DaoContainer((AccountDao) this.firstProvider.get(),
                        (AuthorizeApplicationDao) this.secondProvider.get(),
                        (InvoicePersonRepository) this.thirdProvider.get(),
                        (InvoiceCompanyRepository) this.fourthProvider.get());
