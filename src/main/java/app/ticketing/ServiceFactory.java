package app.ticketing;

import android.content.SharedPreferences;

import ag.b_2;

import xg.a_2;

import account.AccountDetailsRepository;
import accountdata.AccountDataDao;
import accountdata.AccountImageDao;
import accountdata.AccountInvoiceDao;
import cico.CicoEventDao;
import cico.CicoJourneyDao;
import cicosettings.CICOSettingsDao;
import messages.OperatorMessageDao;
import operators.OperatorTicketRepository;
import app.parking.dao.ParkedVehicleDao;
import app.parking.dao.VehiclesDao;
import parkingpayments.ParkingPaymentRepository;
import app.db.CurrentProfileDao;
import app.db.ProfileDao;
import app.db.UserDao;
import app.storage.AccountDao;
import app.storage.AuthorizeApplicationDao;
import app.storage.OperatorDao3;
import app.storage.OrganizatorDao;
import app.storage.PaymentMethodDao;
import app.storage.PaymentTypeDao;
import app.storage.TicketDao;
import storage.TicketHistoryDao;
import app.storage.UpdateTicketsDao;
import storage.WalletDao;
import app.di3.CicoStore;
import ticketaccounts.TicketAccountRepository;
import tickets.TicketPurchaseRepository;
import app.repository2.WalletRepository;
import zones.ParkingTariffDao;
import zones.ParkingZoneDao;

/**
 * Each instance builds one kind of repository, fixed by id at construction. The nine providers
 * must be wired in the order the chosen case expects.
 */
public final class ServiceFactory implements b_2 {

    public final int id;
    public final a_2 firstProvider;
    public final a_2 secondProvider;
    public final a_2 thirdProvider;
    public final a_2 fourthProvider;
    public final a_2 fifthProvider;
    public final a_2 sixthProvider;
    public final a_2 seventhProvider;
    public final a_2 eighthProvider;
    public final a_2 ninthProvider;

    // Creates the repository selected by id from the injected providers.
    @Override
    public final Object get() {
        // Only ids 0 to 6 have their own case. Any other value, for example 7 or -1, falls through
        // to the default and yields a WalletRepository.
        switch (id) {
            // The position of each dependency differs from case to case. SharedPreferences comes
            // from the eighth provider here, the sixth for id 1 and the fourth in the default
            // branch. Swapping providers still compiles, but get then throws ClassCastException.
            case 0:
                // A new repository is constructed on every call to get. Arguments are evaluated
                // left to right, so the providers are queried first to ninth.
                return new ParkingRepository(
                        (ParkedVehicleDao) firstProvider.get(),
                        (OrganizatorDao) secondProvider.get(),
                        (AccountDao) thirdProvider.get(),
                        (AuthorizeApplicationDao) fourthProvider.get(),
                        (ProfileDao) fifthProvider.get(),
                        (UserDao) sixthProvider.get(),
                        (VehiclesDao) seventhProvider.get(),
                        (SharedPreferences) eighthProvider.get(),
                        (CurrentProfileDao) ninthProvider.get()
                );
            case 1:
                return new CicoStore(
                        (CicoJourneyDao) firstProvider.get(),
                        (ParkedVehicleDao) secondProvider.get(),
                        (AccountDao) thirdProvider.get(),
                        (AuthorizeApplicationDao) fourthProvider.get(),
                        (ProfileDao) fifthProvider.get(),
                        (SharedPreferences) sixthProvider.get(),
                        (CurrentProfileDao) seventhProvider.get(),
                        (CICOSettingsDao) eighthProvider.get(),
                        (CicoEventDao) ninthProvider.get()
                );
            case 2:
                return new TicketPurchaseRepository(
                        (TicketDao) firstProvider.get(),
                        (CurrentProfileDao) secondProvider.get(),
                        (ProfileDao) thirdProvider.get(),
                        (AccountDao) fourthProvider.get(),
                        (AuthorizeApplicationDao) fifthProvider.get(),
                        (ParkedVehicleDao) sixthProvider.get(),
                        (SharedPreferences) seventhProvider.get(),
                        (PaymentMethodDao) eighthProvider.get(),
                        (PaymentTypeDao) ninthProvider.get()
                );
            case 3:
                return new OperatorTicketRepository(
                        (ParkedVehicleDao) firstProvider.get(),
                        (AccountDao) secondProvider.get(),
                        (AuthorizeApplicationDao) thirdProvider.get(),
                        (ProfileDao) fourthProvider.get(),
                        (SharedPreferences) fifthProvider.get(),
                        (CurrentProfileDao) sixthProvider.get(),
                        (OperatorDao3) seventhProvider.get(),
                        (OperatorMessageDao) eighthProvider.get(),
                        (UpdateTicketsDao) ninthProvider.get()
                );
            case 4:
                return new TicketAccountRepository(
                        (AuthorizeApplicationDao) firstProvider.get(),
                        (AccountDao) secondProvider.get(),
                        (OperatorDao3) thirdProvider.get(),
                        (TicketDao) fourthProvider.get(),
                        (ParkingZoneDao) fifthProvider.get(),
                        (WalletDao) sixthProvider.get(),
                        (TicketHistoryDao) seventhProvider.get(),
                        (VehiclesDao) eighthProvider.get(),
                        (SharedPreferences) ninthProvider.get()
                );
            case 5:
                return new ParkingPaymentRepository(
                        (CurrentProfileDao) firstProvider.get(),
                        (ProfileDao) secondProvider.get(),
                        (AccountDao) thirdProvider.get(),
                        (ParkingTariffDao) fourthProvider.get(),
                        (ParkingZoneDao) fifthProvider.get(),
                        (ParkedVehicleDao) sixthProvider.get(),
                        (AuthorizeApplicationDao) seventhProvider.get(),
                        (SharedPreferences) eighthProvider.get(),
                        (PaymentMethodDao) ninthProvider.get()
                );
            case 6:
                return new AccountDetailsRepository(
                        (CurrentProfileDao) firstProvider.get(),
                        (ProfileDao) secondProvider.get(),
                        (AccountDao) thirdProvider.get(),
                        (AuthorizeApplicationDao) fourthProvider.get(),
                        (AccountDataDao) fifthProvider.get(),
                        (AccountImageDao) sixthProvider.get(),
                        (ParkedVehicleDao) seventhProvider.get(),
                        (SharedPreferences) eighthProvider.get(),
                        (AccountInvoiceDao) ninthProvider.get()
                );
            // WalletRepository is the only branch besides id 0 that takes OrganizatorDao, read
            // here from the eighth provider.
            default:
                return new WalletRepository(
                        (AccountDao) firstProvider.get(),
                        (AuthorizeApplicationDao) secondProvider.get(),
                        (ProfileDao) thirdProvider.get(),
                        (SharedPreferences) fourthProvider.get(),
                        (CurrentProfileDao) fifthProvider.get(),
                        (ParkedVehicleDao) sixthProvider.get(),
                        (WalletDao) seventhProvider.get(),
                        (OrganizatorDao) eighthProvider.get(),
                        (PaymentMethodDao) ninthProvider.get()
                );
        }
    }

    /**
     * id comes last, after the nine providers, and is stored unchanged. It is not range-checked,
     * so an unknown id silently selects the default branch.
     */
    public ServiceFactory(a_2 firstProvider, a_2 secondProvider, a_2 thirdProvider, a_2 fourthProvider, a_2 fifthProvider, a_2 sixthProvider, a_2 seventhProvider, a_2 eighthProvider, a_2 ninthProvider, int id) {
        this.id = id;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
        this.fifthProvider = fifthProvider;
        this.sixthProvider = sixthProvider;
        this.seventhProvider = seventhProvider;
        this.eighthProvider = eighthProvider;
        this.ninthProvider = ninthProvider;
    }

}
