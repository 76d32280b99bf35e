// The entries of StorageFactory.java whose classes are not in the build yet, unchanged and in
// their order; each moves back under its section when its issue brings them in.

// ---- imports ----
import storage.PurchaseHistoryDao;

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
