// The entries of DaoProviderFactory.java whose classes are not in the build yet, unchanged and in
// their order; each moves back under its section when its issue brings them in.

// ---- imports ----



import app.storage.PaymentMethodDao;
import profile.PaymentMethodRepository;


// ---- get switch cases ----
            case 2:
                // Here provider 4 supplies the payment method dao and provider 6 the authorize
                // dao.
                return new PaymentMethodRepository((CurrentProfileDao) this.paramProvider1.get(), (ProfileDao) this.paramProvider2.get(), (AccountDao) this.paramProvider3.get(), (PaymentMethodDao) this.paramProvider4.get(), (ParkedVehicleDao) this.paramProvider5.get(), (AuthorizeApplicationDao) this.paramProvider6.get(), (SharedPreferences) this.paramProvider7.get());
