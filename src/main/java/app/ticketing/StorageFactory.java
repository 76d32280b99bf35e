/*
 * Dagger Factory that turns six providers into one of eleven objects, chosen by the id fixed at
 * construction. Eight cases build account-style stores from the same six dependency types but read
 * them in one of two provider orders, so the locals in those cases map provider positions onto the
 * constructor's own argument order. Cases 7, 8 and the default take different types and cast the
 * providers inline. Every get call casts all six providers and runs new, so each call returns a
 * fresh object.
 */
package app.ticketing;

import app.calrilor.ProfileDaoBundle;
import app.db.UserDao;
import app.storage.OperatorDao3;
import app.schedule.dao.ScheduleDaoBase;
import app.schedule.dao.ScheduleDao;
import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.parking.dao.ParkedVehicleDao;
import app.db.CurrentProfileDao;
import app.db.ProfileDao;
import app.storage.AccountDao;
import app.storage.AuthorizeApplicationDao;
import app.payment2.DaoBundle;
import app.storage.OrganizatorDao;
import app.storage.PaymentCardDao;
import app.storage.PaymentMethodDao;
import app.session.SessionStore;
import app.planner.repository.AccountRepository;
import app.invoice2.InvoiceCompanyRepository;
import app.invoice2.InvoicePersonRepository;
import app.di.ApplicationDaos;
import app.storage.PurchaseHistoryDao;
import app.di3.AccountSessionStore;
import app.di3.SettingsStore;

public final class StorageFactory implements Factory {

    /**
     * The field is final, so one instance always builds the same type; a caller that needs another
     * type needs another StorageFactory with providers in that case's order.
     */
    public final int id;
    public final Provider firstProvider;
    public final Provider secondProvider;
    public final Provider thirdProvider;
    public final Provider fourthProvider;
    public final Provider fifthProvider;
    public final Provider sixthProvider;

    // Creates the store selected by id; providers are read in their declared order.
    @Override
    public final Object get() {
        // Ids 0 to 10 but 2 have their own case. Any other value, like 2 or 11, yields a DaoBundle
        // from the default branch.
        switch (id) {
            // Cases 0, 4 and 5 share one provider layout: ParkedVehicleDao, AccountDao,
            // AuthorizeApplicationDao, ProfileDao, SharedPreferences, CurrentProfileDao. Wiring
            // them with the other layout throws ClassCastException at the first mismatched cast.
            case 0: {
                // In this layout the constructor's first argument, SharedPreferences, comes from
                // the fifth provider, so the values are read into locals in provider order and
                // then passed in constructor order.
                ParkedVehicleDao parkedVehicleDao = (ParkedVehicleDao) firstProvider.get();
                AccountDao accountDao = (AccountDao) secondProvider.get();
                AuthorizeApplicationDao authorizeApplicationDao = (AuthorizeApplicationDao) thirdProvider.get();
                ProfileDao profileDao = (ProfileDao) fourthProvider.get();
                SharedPreferences sharedPreferences = (SharedPreferences) fifthProvider.get();
                CurrentProfileDao currentProfileDao = (CurrentProfileDao) sixthProvider.get();
                // Id 0 builds the base account repository itself rather than one of its subclasses
                // such as ProfileStorage or PaymentStorage.
                return new BaseAccountRepository(
                        sharedPreferences,
                        accountDao,
                        authorizeApplicationDao,
                        currentProfileDao,
                        profileDao,
                        parkedVehicleDao
                );
            }
            case 1: {
                // Second layout, shared by ids 1, 3, 6, 9 and 10: CurrentProfileDao, ProfileDao,
                // AccountDao, AuthorizeApplicationDao, ParkedVehicleDao, SharedPreferences.
                // Example: id 9 takes SharedPreferences from the sixth provider, while id 4 takes
                // it from the fifth.
                CurrentProfileDao currentProfileDao = (CurrentProfileDao) firstProvider.get();
                ProfileDao profileDao = (ProfileDao) secondProvider.get();
                AccountDao accountDao = (AccountDao) thirdProvider.get();
                AuthorizeApplicationDao authorizeApplicationDao = (AuthorizeApplicationDao) fourthProvider.get();
                ParkedVehicleDao parkedVehicleDao = (ParkedVehicleDao) fifthProvider.get();
                SharedPreferences sharedPreferences = (SharedPreferences) sixthProvider.get();
                return new ProfileStorage(
                        sharedPreferences,
                        accountDao,
                        authorizeApplicationDao,
                        currentProfileDao,
                        profileDao,
                        parkedVehicleDao
                );
            }
            case 3: {
                // Same provider layout as id 1; only the constructed type differs.
                CurrentProfileDao currentProfileDao = (CurrentProfileDao) firstProvider.get();
                ProfileDao profileDao = (ProfileDao) secondProvider.get();
                AccountDao accountDao = (AccountDao) thirdProvider.get();
                AuthorizeApplicationDao authorizeApplicationDao = (AuthorizeApplicationDao) fourthProvider.get();
                ParkedVehicleDao parkedVehicleDao = (ParkedVehicleDao) fifthProvider.get();
                SharedPreferences sharedPreferences = (SharedPreferences) sixthProvider.get();
                return new AccountSessionStore(
                        sharedPreferences,
                        accountDao,
                        authorizeApplicationDao,
                        currentProfileDao,
                        profileDao,
                        parkedVehicleDao
                );
            }
            case 4: {
                // First layout again, as in id 0. Providers wired for the second layout fail at
                // the first cast, because the first provider would then supply a
                // CurrentProfileDao.
                ParkedVehicleDao parkedVehicleDao = (ParkedVehicleDao) firstProvider.get();
                AccountDao accountDao = (AccountDao) secondProvider.get();
                AuthorizeApplicationDao authorizeApplicationDao = (AuthorizeApplicationDao) thirdProvider.get();
                ProfileDao profileDao = (ProfileDao) fourthProvider.get();
                SharedPreferences sharedPreferences = (SharedPreferences) fifthProvider.get();
                CurrentProfileDao currentProfileDao = (CurrentProfileDao) sixthProvider.get();
                return new SettingsStore(
                        sharedPreferences,
                        accountDao,
                        authorizeApplicationDao,
                        currentProfileDao,
                        profileDao,
                        parkedVehicleDao
                );
            }
            case 5: {
                // Uses the id 0 layout; the six values reach SessionStore in the same argument
                // order as in every other account-style case.
                ParkedVehicleDao parkedVehicleDao = (ParkedVehicleDao) firstProvider.get();
                AccountDao accountDao = (AccountDao) secondProvider.get();
                AuthorizeApplicationDao authorizeApplicationDao = (AuthorizeApplicationDao) thirdProvider.get();
                ProfileDao profileDao = (ProfileDao) fourthProvider.get();
                SharedPreferences sharedPreferences = (SharedPreferences) fifthProvider.get();
                CurrentProfileDao currentProfileDao = (CurrentProfileDao) sixthProvider.get();
                return new SessionStore(
                        sharedPreferences,
                        accountDao,
                        authorizeApplicationDao,
                        currentProfileDao,
                        profileDao,
                        parkedVehicleDao
                );
            }
            case 6: {
                // Second layout, as in ids 1 and 3.
                CurrentProfileDao currentProfileDao = (CurrentProfileDao) firstProvider.get();
                ProfileDao profileDao = (ProfileDao) secondProvider.get();
                AccountDao accountDao = (AccountDao) thirdProvider.get();
                AuthorizeApplicationDao authorizeApplicationDao = (AuthorizeApplicationDao) fourthProvider.get();
                ParkedVehicleDao parkedVehicleDao = (ParkedVehicleDao) fifthProvider.get();
                SharedPreferences sharedPreferences = (SharedPreferences) sixthProvider.get();
                return new AccountRepository(
                        sharedPreferences,
                        accountDao,
                        authorizeApplicationDao,
                        currentProfileDao,
                        profileDao,
                        parkedVehicleDao
                );
            }
            case 7:
                // Id 7 needs OperatorDao3 and UserDao in the first two positions. The inline casts
                // are evaluated left to right, so a wrong provider fails before later ones are
                // touched.
                return new ProfileDaoBundle(
                        (OperatorDao3) firstProvider.get(),
                        (UserDao) secondProvider.get(),
                        (ProfileDao) thirdProvider.get(),
                        (CurrentProfileDao) fourthProvider.get(),
                        (AuthorizeApplicationDao) fifthProvider.get(),
                        (AccountDao) sixthProvider.get()
                );
            case 8:
                // Id 8 order: AuthorizeApplicationDao, OperatorDao3, PurchaseHistoryDao,
                // InvoiceCompanyRepository, InvoicePersonRepository, SharedPreferences. The fourth
                // and fifth providers must supply objects castable to those repository classes,
                // not DAOs.
                return new ApplicationDaos(
                        (AuthorizeApplicationDao) firstProvider.get(),
                        (OperatorDao3) secondProvider.get(),
                        (PurchaseHistoryDao) thirdProvider.get(),
                        (InvoiceCompanyRepository) fourthProvider.get(),
                        (InvoicePersonRepository) fifthProvider.get(),
                        (SharedPreferences) sixthProvider.get()
                );
            case 9: {
                // Ids 9 and 10 share the second layout and differ only in the class built.
                CurrentProfileDao currentProfileDao = (CurrentProfileDao) firstProvider.get();
                ProfileDao profileDao = (ProfileDao) secondProvider.get();
                AccountDao accountDao = (AccountDao) thirdProvider.get();
                AuthorizeApplicationDao authorizeApplicationDao = (AuthorizeApplicationDao) fourthProvider.get();
                ParkedVehicleDao parkedVehicleDao = (ParkedVehicleDao) fifthProvider.get();
                SharedPreferences sharedPreferences = (SharedPreferences) sixthProvider.get();
                return new ScheduleDaoBase(
                        sharedPreferences,
                        accountDao,
                        authorizeApplicationDao,
                        currentProfileDao,
                        profileDao,
                        parkedVehicleDao
                );
            }
            case 10: {
                // ScheduleDao reads the same six positions as ScheduleDaoBase in id 9, so swapping
                // the two ids changes only which class is returned.
                CurrentProfileDao currentProfileDao = (CurrentProfileDao) firstProvider.get();
                ProfileDao profileDao = (ProfileDao) secondProvider.get();
                AccountDao accountDao = (AccountDao) thirdProvider.get();
                AuthorizeApplicationDao authorizeApplicationDao = (AuthorizeApplicationDao) fourthProvider.get();
                ParkedVehicleDao parkedVehicleDao = (ParkedVehicleDao) fifthProvider.get();
                SharedPreferences sharedPreferences = (SharedPreferences) sixthProvider.get();
                return new ScheduleDao(
                        sharedPreferences,
                        accountDao,
                        authorizeApplicationDao,
                        currentProfileDao,
                        profileDao,
                        parkedVehicleDao
                );
            }
            default:
                // The DaoBundle layout matches neither account-style layout at any position. A
                // factory wired for an account-style case but given a stray id therefore throws
                // ClassCastException at the first cast, unless the first provider's object is also
                // an OrganizatorDao.
                return new DaoBundle(
                        (OrganizatorDao) firstProvider.get(),
                        (PaymentMethodDao) secondProvider.get(),
                        (PaymentCardDao) thirdProvider.get(),
                        (OperatorDao3) fourthProvider.get(),
                        (AccountDao) fifthProvider.get(),
                        (AuthorizeApplicationDao) sixthProvider.get()
                );
        }
    }

    /**
     * id is stored without a range check, so 2 or an id outside 0 to 10 silently selects DaoBundle.
     */
    public StorageFactory(Provider firstProvider, Provider secondProvider, Provider thirdProvider, Provider fourthProvider, Provider fifthProvider, Provider sixthProvider, int id) {
        // The providers are stored without calling get, so nothing is read or cast until get runs;
        // a wiring mismatch surfaces only then.
        this.id = id;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
        this.fifthProvider = fifthProvider;
        this.sixthProvider = sixthProvider;
    }
}
