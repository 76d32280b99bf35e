// The entries of ProviderFactory.java whose classes are not in the build yet, unchanged and in
// their order; each moves back under its section when its issue brings them in, and this file is
// deleted once all its lines stand there again.

// ---- imports ----
import app.storage.WaitingPaymentDao;

// ---- get switch cases ----
            case 0:
                // Ids 0 and 1 each have their own provider order. Slot two is PaymentMethodDao in
                // both, but slot one is WaitingPaymentDao here and OrganizatorDao for id 1.
                return new PaymentRepository((WaitingPaymentDao) this.firstProvider.get(), (PaymentMethodDao) this.secondProvider.get(), (PaymentCardDao) this.thirdProvider.get(), (ParkedVehicleDao) this.fourthProvider.get(), (AccountDao) this.fifthProvider.get(), (AuthorizeApplicationDao) this.sixthProvider.get(), (ProfileDao) this.seventhProvider.get(), (SharedPreferences) this.eighthProvider.get(), (CurrentProfileDao) this.ninthProvider.get(), (PaymentsItemDao) this.tenthProvider.get());
