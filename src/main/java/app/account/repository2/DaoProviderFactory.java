/*
 * Creates one of nine objects on demand, choosing the class by an integer id fixed at construction
 * and filling its seven constructor arguments from seven injected providers. Each provider slot
 * means something different depending on the id, so whoever builds a factory must pair the id with
 * providers in the same order the matching case casts them. Every get call builds a fresh object
 * and calls get on all seven providers. Nothing is cached between calls.
 */
package app.account.repository2;

import app.schedule.dao.ScheduleFavouriteDao;
import android.content.SharedPreferences;

import javax.inject.Provider;

import app.db.CurrentProfileDao;
import app.db.ProfileDao;
import app.db.UserDao;
import app.storage.PaymentMethodDao;
import profile.PaymentMethodRepository;
import app.calrilor.ProfileDependencies;
import app.storage.DiscountDao;
import app.storage.OperatorDao;
import app.location.dao.LocationCacheDaos;
import app.planner.repository.JourneysRepositoryBase;
import app.planner.repository.OperatorProfileRepository;
import app.planner.repository.OperatorRepository;
import app.storage.OperatorDao;


import app.parking.dao.ActiveParkingDao;
import app.parking.dao.ParkedVehicleDao;
import app.repository.ParkingActiveViewModelFactory;


import app.storage.AccountDao;
import app.storage.AuthorizeApplicationDao;

import versions.ChooseVersionApplicationRepository;

import pl.bralenor.mka.imka.db.AppDatabase;
import events.TicketEventDao;


/** Builds the repository selected by id from seven dependency providers. */
public final class DaoProviderFactory implements Provider {
    /**
     * Selects the branch in get. Values 0 to 7 name specific classes, and any other value,
     * negative ones included, falls through to the default branch.
     */
    public final int id;
    /**
     * Slot types depend on id. This slot is read as CurrentProfileDao for ids 0 and 2 to 5 and for
     * the default, but as AuthorizeApplicationDao for 1, OperatorDao for 6 and ParkedVehicleDao
     * for 7.
     */
    public final javax.inject.Provider paramProvider1;
    public final javax.inject.Provider paramProvider2;
    public final javax.inject.Provider paramProvider3;
    public final javax.inject.Provider paramProvider4;
    public final javax.inject.Provider paramProvider5;
    public final javax.inject.Provider paramProvider6;
    /**
     * The last slot varies the most: TicketEventDao for id 0, AppDatabase for id 1,
     * LocationCacheDaos for id 4 and ActiveParkingDao for the default.
     */
    public final javax.inject.Provider paramProvider7;

    /**
     * The id comes last and is stored without a range check, so an unexpected value yields the
     * default product rather than an error.
     */
    public DaoProviderFactory(javax.inject.Provider paramProvider1, javax.inject.Provider paramProvider2, javax.inject.Provider paramProvider3, javax.inject.Provider paramProvider4, javax.inject.Provider paramProvider5, javax.inject.Provider paramProvider6, javax.inject.Provider paramProvider7, int id) {
        this.id = id;
        this.paramProvider1 = paramProvider1;
        this.paramProvider2 = paramProvider2;
        this.paramProvider3 = paramProvider3;
        this.paramProvider4 = paramProvider4;
        this.paramProvider5 = paramProvider5;
        this.paramProvider6 = paramProvider6;
        this.paramProvider7 = paramProvider7;
    }

    /**
     * Java evaluates constructor arguments left to right, so each branch calls the providers in
     * slot order 1 to 7. A provider whose object does not match the cast for the current id fails
     * with ClassCastException here, not when the factory is constructed.
     */
    @Override
    public final Object get() {
        switch (this.id) {
            case 0:
                return new SessionRepository((CurrentProfileDao) this.paramProvider1.get(), (ProfileDao) this.paramProvider2.get(), (AccountDao) this.paramProvider3.get(), (AuthorizeApplicationDao) this.paramProvider4.get(), (ParkedVehicleDao) this.paramProvider5.get(), (SharedPreferences) this.paramProvider6.get(), (TicketEventDao) this.paramProvider7.get());
            case 1:
                // Id 1 reads the slots into locals first and then reorders them for the
                // constructor, which takes SharedPreferences and AppDatabase ahead of the DAOs.
                // The providers are still called in slot order 1 to 7.
                AuthorizeApplicationDao authorizeApplicationDao = (AuthorizeApplicationDao) this.paramProvider1.get();
                AccountDao accountDao = (AccountDao) this.paramProvider2.get();
                SharedPreferences sharedPreferences = (SharedPreferences) this.paramProvider3.get();
                CurrentProfileDao currentProfileDao = (CurrentProfileDao) this.paramProvider4.get();
                ProfileDao profileDao = (ProfileDao) this.paramProvider5.get();
                ParkedVehicleDao parkedVehicleDao = (ParkedVehicleDao) this.paramProvider6.get();
                AppDatabase database = (AppDatabase) this.paramProvider7.get();
                return new ChooseVersionApplicationRepository(sharedPreferences, database, accountDao, authorizeApplicationDao, currentProfileDao, profileDao, parkedVehicleDao);
            case 2:
                return new PaymentMethodRepository((CurrentProfileDao) this.paramProvider1.get(), (ProfileDao) this.paramProvider2.get(), (AccountDao) this.paramProvider3.get(), (PaymentMethodDao) this.paramProvider4.get(), (ParkedVehicleDao) this.paramProvider5.get(), (AuthorizeApplicationDao) this.paramProvider6.get(), (SharedPreferences) this.paramProvider7.get());
            case 3:
                // Ids 3 and 5 share one slot layout, with OperatorDao in slot 6 and
                // SharedPreferences in slot 7, so the same providers fit both and only the id
                // differs.
                return new OperatorRepository((CurrentProfileDao) this.paramProvider1.get(), (ProfileDao) this.paramProvider2.get(), (AccountDao) this.paramProvider3.get(), (AuthorizeApplicationDao) this.paramProvider4.get(), (ParkedVehicleDao) this.paramProvider5.get(), (OperatorDao) this.paramProvider6.get(), (SharedPreferences) this.paramProvider7.get());
            case 4:
                return new JourneysRepositoryBase((CurrentProfileDao) this.paramProvider1.get(), (ProfileDao) this.paramProvider2.get(), (AccountDao) this.paramProvider3.get(), (AuthorizeApplicationDao) this.paramProvider4.get(), (ParkedVehicleDao) this.paramProvider5.get(), (SharedPreferences) this.paramProvider6.get(), (LocationCacheDaos) this.paramProvider7.get());
            case 5:
                return new OperatorProfileRepository((CurrentProfileDao) this.paramProvider1.get(), (ProfileDao) this.paramProvider2.get(), (AccountDao) this.paramProvider3.get(), (AuthorizeApplicationDao) this.paramProvider4.get(), (ParkedVehicleDao) this.paramProvider5.get(), (OperatorDao) this.paramProvider6.get(), (SharedPreferences) this.paramProvider7.get());
            case 6:
                return new ProfileDependencies((OperatorDao) this.paramProvider1.get(), (DiscountDao) this.paramProvider2.get(), (AuthorizeApplicationDao) this.paramProvider3.get(), (UserDao) this.paramProvider4.get(), (AccountDao) this.paramProvider5.get(), (SharedPreferences) this.paramProvider6.get(), (ProfileDao) this.paramProvider7.get());
            case 7:
                return new ScheduleFavouriteDao((ParkedVehicleDao) this.paramProvider1.get(), (AccountDao) this.paramProvider2.get(), (AuthorizeApplicationDao) this.paramProvider3.get(), (ProfileDao) this.paramProvider4.get(), (SharedPreferences) this.paramProvider5.get(), (CurrentProfileDao) this.paramProvider6.get(), (app.storage.ScheduleFavouriteDao) this.paramProvider7.get());
            default:
                return new ParkingActiveViewModelFactory((CurrentProfileDao) this.paramProvider1.get(), (AccountDao) this.paramProvider2.get(), (ProfileDao) this.paramProvider3.get(), (AuthorizeApplicationDao) this.paramProvider4.get(), (ParkedVehicleDao) this.paramProvider5.get(), (SharedPreferences) this.paramProvider6.get(), (ActiveParkingDao) this.paramProvider7.get());
        }
    }
}
