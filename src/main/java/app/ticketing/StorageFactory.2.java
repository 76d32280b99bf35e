// The entries of StorageFactory.java whose classes are not in the build yet, unchanged and in
// their order; each moves back under its section when its issue brings them in.

// ---- imports ----
import app.db.UserDao;
import app.storage.OperatorDao3;
import storage.PurchaseHistoryDao;
import app.di3.AccountSessionStore;
import app.di3.SettingsStore;

// ---- get switch cases ----
            case 2: {
                ParkedVehicleDao parkedVehicleDao = (ParkedVehicleDao) firstProvider.get();
                AccountDao accountDao = (AccountDao) secondProvider.get();
                AuthorizeApplicationDao authorizeApplicationDao = (AuthorizeApplicationDao) thirdProvider.get();
                ProfileDao profileDao = (ProfileDao) fourthProvider.get();
                SharedPreferences sharedPreferences = (SharedPreferences) fifthProvider.get();
                CurrentProfileDao currentProfileDao = (CurrentProfileDao) sixthProvider.get();
                // Same inputs as case 0; only the constructed type differs.
                return new StopsAdapter(
                        sharedPreferences,
                        accountDao,
                        authorizeApplicationDao,
                        currentProfileDao,
                        profileDao,
                        parkedVehicleDao
                );
            }
            case 3: {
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
            // Cases 7, 8 and the default pass providers straight into the constructor, so here
            // provider order equals parameter order.
