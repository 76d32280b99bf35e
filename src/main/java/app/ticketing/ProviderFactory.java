/*
 * Implements Dagger's Factory. get() builds one of eight object types, picked by the id given at
 * construction, from the same ten javax.inject providers. The providers are untyped, so each
 * branch casts each provider's result to the parameter type it needs, and the meaning of every
 * provider slot depends on the id. Each call to get() asks every provider again and builds a new
 * object; this class caches nothing.
 */
package app.ticketing;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import app.db.CurrentProfileDao;
import app.db.ProfileDao;
import app.parking.dao.ActiveParkingDao;
import app.parking.dao.ParkedVehicleDao;
import app.parking.dao.SppTariffsDao;
import app.parking.dao.VehiclesDao;
import app.repository.AccountViewModelFactory;
import app.repository.BaseViewModelFactory;
import app.repository.ParkedVehicleViewModelFactory;
import app.repository.ProfileViewModelFactory;
import app.repository.VehicleViewModelFactory;
import app.storage.AccountDao;
import app.storage.AuthorizeApplicationDao;
import app.storage.OperatorDao3;
import app.storage.OrganizatorDao;
import app.storage.PaymentCardDao;
import app.storage.PaymentMethodDao;
import app.storage.PaymentTypeDao;
import app.storage.PaymentsItemDao;
import app.storage.TicketDao;
import app.repository2.TicketRepository;

// Builds the repository or view-model factory selected by id from ten dependency providers.
public final class ProviderFactory implements Factory {

    /**
     * Set once in the constructor; it selects the branch of get() and therefore which types the
     * ten providers must supply.
     */
    public final int id;

    /**
     * Each slot's required type changes with id. A provider wired for another id's layout fails at
     * the cast in get() with ClassCastException.
     */
    public final javax.inject.Provider firstProvider;

    public final javax.inject.Provider secondProvider;

    public final javax.inject.Provider thirdProvider;

    public final javax.inject.Provider fourthProvider;

    public final javax.inject.Provider fifthProvider;

    public final javax.inject.Provider sixthProvider;

    public final javax.inject.Provider seventhProvider;

    public final javax.inject.Provider eighthProvider;

    public final javax.inject.Provider ninthProvider;

    public final javax.inject.Provider tenthProvider;

    /**
     * The providers are stored as given and not called. get() is the first place any of them is
     * invoked.
     */
    public ProviderFactory(javax.inject.Provider firstProvider, javax.inject.Provider secondProvider, javax.inject.Provider thirdProvider, javax.inject.Provider fourthProvider, javax.inject.Provider fifthProvider, javax.inject.Provider sixthProvider, javax.inject.Provider seventhProvider, javax.inject.Provider eighthProvider, javax.inject.Provider ninthProvider, javax.inject.Provider tenthProvider, int i) {
        this.id = i;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
        this.fifthProvider = fifthProvider;
        this.sixthProvider = sixthProvider;
        this.seventhProvider = seventhProvider;
        this.eighthProvider = eighthProvider;
        this.ninthProvider = ninthProvider;
        this.tenthProvider = tenthProvider;
    }

    @Override
    public final Object get() {
        int i = this.id;
        switch (i) {
            case 0:
                // Id 0 expects an OrganizatorPktDao in the first slot and a PaymentCardDao in the
                // third. Id 1 expects an OrganizatorDao and an AccountDao in those slots instead.
                return new PaymentRepository((app.storage.OrganizatorPktDao) this.firstProvider.get(), (PaymentMethodDao) this.secondProvider.get(), (PaymentCardDao) this.thirdProvider.get(), (ParkedVehicleDao) this.fourthProvider.get(), (AccountDao) this.fifthProvider.get(), (AuthorizeApplicationDao) this.sixthProvider.get(), (ProfileDao) this.seventhProvider.get(), (SharedPreferences) this.eighthProvider.get(), (CurrentProfileDao) this.ninthProvider.get(), (PaymentsItemDao) this.tenthProvider.get());
            case 1:
                // The slot order follows PaymentMethodRepository's constructor: organizer, payment
                // method, account, authorization, parked vehicle, profile, preferences, current
                // profile, operator and acceptable payments DAOs.
                return new PaymentMethodRepository((OrganizatorDao) this.firstProvider.get(), (PaymentMethodDao) this.secondProvider.get(), (AccountDao) this.thirdProvider.get(), (AuthorizeApplicationDao) this.fourthProvider.get(), (ParkedVehicleDao) this.fifthProvider.get(), (ProfileDao) this.sixthProvider.get(), (SharedPreferences) this.seventhProvider.get(), (CurrentProfileDao) this.eighthProvider.get(), (OperatorDao3) this.ninthProvider.get(), (PaymentsItemDao) this.tenthProvider.get());
            case 2:
                // Ids 2 to 6 share one slot layout: current profile, profile, account,
                // authorization, parked vehicle, preferences, vehicles, tariffs, payment type and
                // active parking. The same provider set can therefore feed any of these five
                // factories.
                return new ProfileViewModelFactory((CurrentProfileDao) this.firstProvider.get(), (ProfileDao) this.secondProvider.get(), (AccountDao) this.thirdProvider.get(), (AuthorizeApplicationDao) this.fourthProvider.get(), (ParkedVehicleDao) this.fifthProvider.get(), (SharedPreferences) this.sixthProvider.get(), (VehiclesDao) this.seventhProvider.get(), (SppTariffsDao) this.eighthProvider.get(), (PaymentTypeDao) this.ninthProvider.get(), (ActiveParkingDao) this.tenthProvider.get());
            case 3:
                return new AccountViewModelFactory((CurrentProfileDao) this.firstProvider.get(), (ProfileDao) this.secondProvider.get(), (AccountDao) this.thirdProvider.get(), (AuthorizeApplicationDao) this.fourthProvider.get(), (ParkedVehicleDao) this.fifthProvider.get(), (SharedPreferences) this.sixthProvider.get(), (VehiclesDao) this.seventhProvider.get(), (SppTariffsDao) this.eighthProvider.get(), (PaymentTypeDao) this.ninthProvider.get(), (ActiveParkingDao) this.tenthProvider.get());
            case 4:
                return new VehicleViewModelFactory((CurrentProfileDao) this.firstProvider.get(), (ProfileDao) this.secondProvider.get(), (AccountDao) this.thirdProvider.get(), (AuthorizeApplicationDao) this.fourthProvider.get(), (ParkedVehicleDao) this.fifthProvider.get(), (SharedPreferences) this.sixthProvider.get(), (VehiclesDao) this.seventhProvider.get(), (SppTariffsDao) this.eighthProvider.get(), (PaymentTypeDao) this.ninthProvider.get(), (ActiveParkingDao) this.tenthProvider.get());
            case 5:
                return new BaseViewModelFactory((CurrentProfileDao) this.firstProvider.get(), (ProfileDao) this.secondProvider.get(), (AccountDao) this.thirdProvider.get(), (AuthorizeApplicationDao) this.fourthProvider.get(), (ParkedVehicleDao) this.fifthProvider.get(), (SharedPreferences) this.sixthProvider.get(), (VehiclesDao) this.seventhProvider.get(), (SppTariffsDao) this.eighthProvider.get(), (PaymentTypeDao) this.ninthProvider.get(), (ActiveParkingDao) this.tenthProvider.get());
            case 6:
                return new ParkedVehicleViewModelFactory((CurrentProfileDao) this.firstProvider.get(), (ProfileDao) this.secondProvider.get(), (AccountDao) this.thirdProvider.get(), (AuthorizeApplicationDao) this.fourthProvider.get(), (ParkedVehicleDao) this.fifthProvider.get(), (SharedPreferences) this.sixthProvider.get(), (VehiclesDao) this.seventhProvider.get(), (SppTariffsDao) this.eighthProvider.get(), (PaymentTypeDao) this.ninthProvider.get(), (ActiveParkingDao) this.tenthProvider.get());
            // Every id outside 0 to 6, negative ids included, builds a TicketRepository. Its
            // layout differs again: the first slot must yield a TicketEventDao and the tenth a
            // PaymentTypeDao.
            default:
                return new TicketRepository((events.TicketEventDao) this.firstProvider.get(), (PaymentMethodDao) this.secondProvider.get(), (TicketDao) this.thirdProvider.get(), (CurrentProfileDao) this.fourthProvider.get(), (ProfileDao) this.fifthProvider.get(), (AccountDao) this.sixthProvider.get(), (AuthorizeApplicationDao) this.seventhProvider.get(), (ParkedVehicleDao) this.eighthProvider.get(), (SharedPreferences) this.ninthProvider.get(), (PaymentTypeDao) this.tenthProvider.get());
        }
    }
}
