/*
 * Dagger factory that builds one of seven repository types, chosen by an integer variant fixed at
 * construction. It holds twelve untyped provider slots. get() reads all twelve once, casts each
 * value to the DAO, database or preferences type the chosen variant expects in that slot, and
 * passes them to that repository's constructor. What a slot holds changes with the variant, so the
 * code that wires this factory must supply the providers in the order the matching case reads
 * them. Every get() builds a new repository; nothing is cached here.
 */
package app.ticketing;

import android.content.SharedPreferences;

import app.account.AccountDataStore;
import app.db.CurrentProfileDao;
import app.db.ProfileDao;
import app.db.UserDao;
import app.parking.dao.ParkedVehicleDao;
import app.parking.dao.VehiclesDao;
import app.repository2.LinesRepository;
import app.repository2.PaymentTypesRepository;
import app.repository2.TicketsRepository;
import app.storage.AccountDao;
import app.storage.AuthorizeApplicationDao;
import app.storage.FavouriteTicketDao;
import app.storage.LastTrainStopDao;
import app.storage.LineDao;
import app.storage.OperatorDao3;
import app.storage.OrganizatorDao;
import app.storage.PaymentDao;
import app.storage.PaymentMethodDao;
import app.storage.PurchaseHistoryDao;
import app.storage.ReminderDao;
import app.storage.TicketDao;
import app.storage.TrainStopDao;
import app.storage.UpdateTicketsDao;
import app.repository3.VehicleNumberRepository;

import pl.bralenor.mka.imka.db.AppDatabase;

public final class ServiceFactory2 implements dagger.internal.Factory {

    /**
     * Selects the case in get(). Values 0 to 6 are handled; any other value, negative ones
     * included, makes every get() throw IllegalArgumentException.
     */
    public final int variant;
    /**
     * Slots are typed only as javax.inject.Provider. A provider that supplies the wrong DAO for the variant still
     * compiles, then fails with ClassCastException at the cast in get().
     */
    public final javax.inject.Provider firstProvider;
    /**
     * Slots two to twelve follow the same rule as the first: their type comes only from the case
     * that reads them. Cases 2, 3, 5 and 6 agree on slots one to nine (AccountDao,
     * AuthorizeApplicationDao, ProfileDao, SharedPreferences, CurrentProfileDao, OrganizatorDao,
     * ParkedVehicleDao, OperatorDao3, TrainStopDao) and differ only in the last three.
     */
    public final javax.inject.Provider secondProvider;
    public final javax.inject.Provider thirdProvider;
    public final javax.inject.Provider fourthProvider;
    public final javax.inject.Provider fifthProvider;
    public final javax.inject.Provider sixthProvider;
    public final javax.inject.Provider seventhProvider;
    public final javax.inject.Provider eighthProvider;
    public final javax.inject.Provider ninthProvider;
    public final javax.inject.Provider tenthProvider;
    public final javax.inject.Provider eleventhProvider;
    public final javax.inject.Provider twelfthProvider;

    // Builds the repository selected by variant; each provider's meaning depends on the variant.
    @Override
    public final Object get() {
        // Every case calls get() on all twelve providers exactly once, so each provider is
        // consulted on every call, whatever the variant.
        switch (this.variant) {
            // Slot order equals the constructor order of TicketRepository in this package, so slot
            // n feeds parameter n. The ninth slot here is the only place any case reads a
            // FavouriteTicketDao.
            case 0: {
                // A cast checks only at run time, and a provider that returns null passes the cast
                // and reaches the constructor as null.
                CurrentProfileDao currentProfileDao = (CurrentProfileDao) this.firstProvider.get();
                ProfileDao profileDao = (ProfileDao) this.secondProvider.get();
                AccountDao accountDao = (AccountDao) this.thirdProvider.get();
                AuthorizeApplicationDao authorizeApplicationDao = (AuthorizeApplicationDao) this.fourthProvider.get();
                ParkedVehicleDao parkedVehicleDao = (ParkedVehicleDao) this.fifthProvider.get();
                SharedPreferences sharedPreferences = (SharedPreferences) this.sixthProvider.get();
                OperatorDao3 operatorDao = (OperatorDao3) this.seventhProvider.get();
                OrganizatorDao organizatorDao = (OrganizatorDao) this.eighthProvider.get();
                FavouriteTicketDao favouriteTicketDao = (FavouriteTicketDao) this.ninthProvider.get();
                TrainStopDao trainStopDao = (TrainStopDao) this.tenthProvider.get();
                LastTrainStopDao lastTrainStopDao = (LastTrainStopDao) this.eleventhProvider.get();
                UpdateTicketsDao updateTicketsDao = (UpdateTicketsDao) this.twelfthProvider.get();
                // All reads and casts happen before construction, so the first failing cast stops
                // the case before any repository exists.
                return new TicketRepository(
                        currentProfileDao, profileDao, accountDao, authorizeApplicationDao, parkedVehicleDao,
                        sharedPreferences, operatorDao, organizatorDao, favouriteTicketDao, trainStopDao,
                        lastTrainStopDao, updateTicketsDao
                );
            }
            // The only case that takes UserDao, PurchaseHistoryDao, AppDatabase, VehiclesDao and
            // ReminderDao. SharedPreferences sits in the sixth slot, as in case 0, and the slots
            // feed AccountDataStore in slot order.
            case 1: {
                AuthorizeApplicationDao authorizeApplicationDao = (AuthorizeApplicationDao) this.firstProvider.get();
                AccountDao accountDao = (AccountDao) this.secondProvider.get();
                ProfileDao profileDao = (ProfileDao) this.thirdProvider.get();
                UserDao userDao = (UserDao) this.fourthProvider.get();
                PaymentMethodDao paymentMethodDao = (PaymentMethodDao) this.fifthProvider.get();
                SharedPreferences sharedPreferences = (SharedPreferences) this.sixthProvider.get();
                ParkedVehicleDao parkedVehicleDao = (ParkedVehicleDao) this.seventhProvider.get();
                CurrentProfileDao currentProfileDao = (CurrentProfileDao) this.eighthProvider.get();
                PurchaseHistoryDao purchaseHistoryDao = (PurchaseHistoryDao) this.ninthProvider.get();
                AppDatabase appDatabase = (AppDatabase) this.tenthProvider.get();
                VehiclesDao vehiclesDao = (VehiclesDao) this.eleventhProvider.get();
                ReminderDao reminderDao = (ReminderDao) this.twelfthProvider.get();
                return new AccountDataStore(
                        authorizeApplicationDao, accountDao, profileDao, userDao, paymentMethodDao,
                        sharedPreferences, parkedVehicleDao, currentProfileDao, purchaseHistoryDao, appDatabase,
                        vehiclesDao, reminderDao);
            }
            // The tenth slot carries LineDao, found in no other case, and LastTrainStopDao moves
            // to the twelfth slot, whereas cases 3, 5 and 6 read it from the tenth. Arguments go
            // to LinesRepository in slot order.
            case 2: {
                AccountDao accountDao = (AccountDao) this.firstProvider.get();
                AuthorizeApplicationDao authorizeApplicationDao = (AuthorizeApplicationDao) this.secondProvider.get();
                ProfileDao profileDao = (ProfileDao) this.thirdProvider.get();
                SharedPreferences sharedPreferences = (SharedPreferences) this.fourthProvider.get();
                CurrentProfileDao currentProfileDao = (CurrentProfileDao) this.fifthProvider.get();
                OrganizatorDao organizatorDao = (OrganizatorDao) this.sixthProvider.get();
                ParkedVehicleDao parkedVehicleDao = (ParkedVehicleDao) this.seventhProvider.get();
                OperatorDao3 operatorDao = (OperatorDao3) this.eighthProvider.get();
                TrainStopDao trainStopDao = (TrainStopDao) this.ninthProvider.get();
                LineDao lineDao = (LineDao) this.tenthProvider.get();
                UpdateTicketsDao updateTicketsDao = (UpdateTicketsDao) this.eleventhProvider.get();
                LastTrainStopDao lastTrainStopDao = (LastTrainStopDao) this.twelfthProvider.get();
                return new LinesRepository(
                        accountDao, authorizeApplicationDao, profileDao, sharedPreferences, currentProfileDao,
                        organizatorDao, parkedVehicleDao, operatorDao, trainStopDao, lineDao, updateTicketsDao,
                        lastTrainStopDao);
            }
            // Uses the same first ten slots as cases 5 and 6. The eleventh carries
            // PaymentMethodDao and the twelfth UpdateTicketsDao, both passed on in slot order.
            case 3: {
                AccountDao accountDao = (AccountDao) this.firstProvider.get();
                AuthorizeApplicationDao authorizeApplicationDao = (AuthorizeApplicationDao) this.secondProvider.get();
                ProfileDao profileDao = (ProfileDao) this.thirdProvider.get();
                SharedPreferences sharedPreferences = (SharedPreferences) this.fourthProvider.get();
                CurrentProfileDao currentProfileDao = (CurrentProfileDao) this.fifthProvider.get();
                OrganizatorDao organizatorDao = (OrganizatorDao) this.sixthProvider.get();
                ParkedVehicleDao parkedVehicleDao = (ParkedVehicleDao) this.seventhProvider.get();
                OperatorDao3 operatorDao = (OperatorDao3) this.eighthProvider.get();
                TrainStopDao trainStopDao = (TrainStopDao) this.ninthProvider.get();
                LastTrainStopDao lastTrainStopDao = (LastTrainStopDao) this.tenthProvider.get();
                PaymentMethodDao paymentMethodDao = (PaymentMethodDao) this.eleventhProvider.get();
                UpdateTicketsDao updateTicketsDao = (UpdateTicketsDao) this.twelfthProvider.get();
                return new PaymentTypesRepository(
                        accountDao, authorizeApplicationDao, profileDao, sharedPreferences, currentProfileDao,
                        organizatorDao, parkedVehicleDao, operatorDao, trainStopDao, lastTrainStopDao,
                        paymentMethodDao, updateTicketsDao);
            }
            // Here slot order and constructor order differ. TicketsRepository takes
            // SharedPreferences first, which comes from the seventh slot, then AccountDao from the
            // second, AuthorizeApplicationDao from the first and LastTrainStopDao from the
            // eleventh, and so on. The fourth slot carries TicketDao.
            case 4: {
                AuthorizeApplicationDao authorizeApplicationDao = (AuthorizeApplicationDao) this.firstProvider.get();
                AccountDao accountDao = (AccountDao) this.secondProvider.get();
                OperatorDao3 operatorDao = (OperatorDao3) this.thirdProvider.get();
                TicketDao ticketDao = (TicketDao) this.fourthProvider.get();
                OrganizatorDao organizatorDao = (OrganizatorDao) this.fifthProvider.get();
                CurrentProfileDao currentProfileDao = (CurrentProfileDao) this.sixthProvider.get();
                SharedPreferences sharedPreferences = (SharedPreferences) this.seventhProvider.get();
                ProfileDao profileDao = (ProfileDao) this.eighthProvider.get();
                ParkedVehicleDao parkedVehicleDao = (ParkedVehicleDao) this.ninthProvider.get();
                TrainStopDao trainStopDao = (TrainStopDao) this.tenthProvider.get();
                LastTrainStopDao lastTrainStopDao = (LastTrainStopDao) this.eleventhProvider.get();
                UpdateTicketsDao updateTicketsDao = (UpdateTicketsDao) this.twelfthProvider.get();
                return new TicketsRepository(
                        sharedPreferences, accountDao, authorizeApplicationDao, lastTrainStopDao, operatorDao,
                        organizatorDao, ticketDao, trainStopDao, updateTicketsDao, currentProfileDao, profileDao,
                        parkedVehicleDao);
            }
            // Slots follow case 3 through the tenth. The eleventh now holds UpdateTicketsDao and
            // the twelfth PaymentDao, both passed to VehicleNumberRepository in slot order.
            case 5: {
                AccountDao accountDao = (AccountDao) this.firstProvider.get();
                AuthorizeApplicationDao authorizeApplicationDao = (AuthorizeApplicationDao) this.secondProvider.get();
                ProfileDao profileDao = (ProfileDao) this.thirdProvider.get();
                SharedPreferences sharedPreferences = (SharedPreferences) this.fourthProvider.get();
                CurrentProfileDao currentProfileDao = (CurrentProfileDao) this.fifthProvider.get();
                OrganizatorDao organizatorDao = (OrganizatorDao) this.sixthProvider.get();
                ParkedVehicleDao parkedVehicleDao = (ParkedVehicleDao) this.seventhProvider.get();
                OperatorDao3 operatorDao = (OperatorDao3) this.eighthProvider.get();
                TrainStopDao trainStopDao = (TrainStopDao) this.ninthProvider.get();
                LastTrainStopDao lastTrainStopDao = (LastTrainStopDao) this.tenthProvider.get();
                UpdateTicketsDao updateTicketsDao = (UpdateTicketsDao) this.eleventhProvider.get();
                PaymentDao paymentDao = (PaymentDao) this.twelfthProvider.get();
                return new VehicleNumberRepository(
                        accountDao, authorizeApplicationDao, profileDao, sharedPreferences, currentProfileDao,
                        organizatorDao, parkedVehicleDao, operatorDao, trainStopDao, lastTrainStopDao,
                        updateTicketsDao, paymentDao);
            }
            // Builds app.repository3.TicketRepository, a different class from the same-package
            // TicketRepository of case 0. Java evaluates the arguments left to right, so providers
            // are read in the order fourth, first, second, tenth, eighth, sixth, eleventh, ninth,
            // twelfth, fifth, third, seventh. The argument types follow case 4's order, but most
            // types come from a different slot.
            case 6: {
                // The subscription screens' TicketRepository: slots as in case 5 up to ten, then
                // the TicketDao and the UpdateTicketsDao.
                return new app.repository3.TicketRepository(
                        (SharedPreferences) this.fourthProvider.get(), (AccountDao) this.firstProvider.get(),
                        (AuthorizeApplicationDao) this.secondProvider.get(), (LastTrainStopDao) this.tenthProvider.get(),
                        (OperatorDao3) this.eighthProvider.get(), (OrganizatorDao) this.sixthProvider.get(),
                        (app.storage.TicketDao) this.eleventhProvider.get(), (TrainStopDao) this.ninthProvider.get(),
                        (UpdateTicketsDao) this.twelfthProvider.get(), (CurrentProfileDao) this.fifthProvider.get(),
                        (ProfileDao) this.thirdProvider.get(), (ParkedVehicleDao) this.seventhProvider.get());
            }
            // Reached for any variant outside 0 to 6. The message includes the value, and no
            // provider is read before the throw.
            default:
                throw new IllegalArgumentException("not built yet: variant " + variant);
        }
    }

    /**
     * Nothing is read or checked here. The providers are only stored, in argument order, and
     * variant, the last parameter, is stored first.
     */
    public ServiceFactory2(javax.inject.Provider firstProvider, javax.inject.Provider secondProvider, javax.inject.Provider thirdProvider, javax.inject.Provider fourthProvider, javax.inject.Provider fifthProvider, javax.inject.Provider sixthProvider, javax.inject.Provider seventhProvider, javax.inject.Provider eighthProvider, javax.inject.Provider ninthProvider, javax.inject.Provider tenthProvider, javax.inject.Provider eleventhProvider, javax.inject.Provider twelfthProvider, int variant) {
        this.variant = variant;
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
        this.eleventhProvider = eleventhProvider;
        this.twelfthProvider = twelfthProvider;
    }
}
