// The entries of ProviderFactory.java whose classes are not in the build yet, unchanged and in
// their order; each moves back under its section when its issue brings them in, and this file is
// deleted once all its lines stand there again.

// ---- imports ----
import app.api.ApiService;
import app.repository2.TicketRepository;

// ---- get switch cases ----
            // Reached by any id outside 0 to 6, and its order differs again: ApiService is first
            // and SharedPreferences ninth.
            default:
                return new TicketRepository((ApiService) this.firstProvider.get(), (PaymentMethodDao) this.secondProvider.get(), (TicketDao) this.thirdProvider.get(), (CurrentProfileDao) this.fourthProvider.get(), (ProfileDao) this.fifthProvider.get(), (AccountDao) this.sixthProvider.get(), (AuthorizeApplicationDao) this.seventhProvider.get(), (ParkedVehicleDao) this.eighthProvider.get(), (SharedPreferences) this.ninthProvider.get(), (PaymentTypeDao) this.tenthProvider.get());
