/*
 * Dagger Factory that builds one of four repositories per get call from nine providers, chosen by
 * the id fixed at construction. Ids 1, 4 and 150 have their own case, and every other id,
 * including 0, falls through to WalletRepository, so no id throws here. Each case reads all nine
 * providers in position order and casts each to its own expected type. A factory therefore works
 * only with providers wired in the order of the case its id selects.
 */
package app.ticketing;

import beacon.db.BeaconExtDao;
import beacon.db.BeaconRegistry;
import cico.CICOSettingsDao;
import app.di3.CicoStore;
import app.parking.dao.ParkedVehicleDao;
import app.db.ProfileDao;
import app.db.CurrentProfileDao;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.parking.dao.VehiclesDao;
import app.storage.AccountDao;
import app.storage.AuthorizeApplicationDao;
import app.storage.OperatorDao3;
import app.storage.TicketDao;
import app.storage.ReminderDao;
import app.storage.WalletDao;
import app.storage.OrganizatorDao;
import app.storage.PaymentMethodDao;
import app.repository2.WalletRepository;
import repository.LoginRepository;
import app.parking.dao2.ParkingDaoImpl;
import app.parking.dao2.ParkingStatsDaoImpl;
import app.db.UserDao;
import app.storage.PaymentTypeDao;
import app.storage.UpdateTicketsDao;

public final class ServiceFactory implements Factory {

    public final int id;
    public final Provider firstProvider;
    public final Provider secondProvider;
    public final Provider thirdProvider;
    public final Provider fourthProvider;
    public final Provider fifthProvider;
    public final Provider sixthProvider;
    public final Provider seventhProvider;
    public final Provider eighthProvider;
    public final Provider ninthProvider;

    // Creates the repository selected by id from the injected providers.
    @Override
    public final Object get() {
        // Example: id 2 matches no case, so get returns a WalletRepository whose AccountDao comes
        // from the first provider. Providers wired for a different case than the id selects fail
        // only at the first mismatched cast.
        switch (id) {
            case 1:
                // Id 1 layout: BeaconRegistry, ParkedVehicleDao, AccountDao,
                // AuthorizeApplicationDao, ProfileDao, SharedPreferences, CurrentProfileDao,
                // CICOSettingsDao, BeaconExtDao.
                return new CicoStore(
                        (BeaconRegistry) firstProvider.get(),
                        (ParkedVehicleDao) secondProvider.get(),
                        (AccountDao) thirdProvider.get(),
                        (AuthorizeApplicationDao) fourthProvider.get(),
                        (ProfileDao) fifthProvider.get(),
                        (SharedPreferences) sixthProvider.get(),
                        (CurrentProfileDao) seventhProvider.get(),
                        (CICOSettingsDao) eighthProvider.get(),
                        (BeaconExtDao) ninthProvider.get()
                );
            case 4:
                // The id 4 layout begins with AuthorizeApplicationDao and AccountDao, uses the
                // fifth slot for ParkingDaoImpl and puts SharedPreferences ninth.
                return new LoginRepository(
                        (AuthorizeApplicationDao) firstProvider.get(),
                        (AccountDao) secondProvider.get(),
                        (OperatorDao3) thirdProvider.get(),
                        (TicketDao) fourthProvider.get(),
                        (ParkingDaoImpl) fifthProvider.get(),
                        (WalletDao) sixthProvider.get(),
                        (ReminderDao) seventhProvider.get(),
                        (VehiclesDao) eighthProvider.get(),
                        (SharedPreferences) ninthProvider.get()
                );
            case 150:
                // The Park & Ride list's repository (IxvaToListViewModel).
                return new profile.ParkingRepository(
                        (CurrentProfileDao) firstProvider.get(),
                        (ProfileDao) secondProvider.get(),
                        (AccountDao) thirdProvider.get(),
                        (ParkingStatsDaoImpl) fourthProvider.get(),
                        (ParkingDaoImpl) fifthProvider.get(),
                        (ParkedVehicleDao) sixthProvider.get(),
                        (AuthorizeApplicationDao) seventhProvider.get(),
                        (SharedPreferences) eighthProvider.get(),
                        (PaymentMethodDao) ninthProvider.get()
                );
            default:
                // Fallback layout: AccountDao, AuthorizeApplicationDao, ProfileDao,
                // SharedPreferences, CurrentProfileDao, ParkedVehicleDao, WalletDao,
                // OrganizatorDao, PaymentMethodDao. Its first six positions match the order of
                // DaoFactory's id 0.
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

    public ServiceFactory(Provider firstProvider, Provider secondProvider, Provider thirdProvider, Provider fourthProvider, Provider fifthProvider, Provider sixthProvider, Provider seventhProvider, Provider eighthProvider, Provider ninthProvider, int id) {
        // id comes last and is stored unchecked. Because the default branch catches every unlisted
        // value, a mistyped id silently yields a WalletRepository.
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
