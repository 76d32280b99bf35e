// Kind 2 of StorageFactory.java, unchanged: StopsAdapter stands nowhere, nor does
// storage.PurchaseHistoryDao.

// ---- imports ----
import storage.PurchaseHistoryDao;

// ---- get switch cases ----
            case 2: {
                // The six providers are read into locals from first to sixth before the
                // constructor call, whose parameter order differs. SharedPreferences comes from
                // the fifth provider but is passed first.
                ParkedVehicleDao parkedVehicleDao = (ParkedVehicleDao) firstProvider.get();
                AccountDao accountDao = (AccountDao) secondProvider.get();
                AuthorizeApplicationDao authorizeApplicationDao = (AuthorizeApplicationDao) thirdProvider.get();
                ProfileDao profileDao = (ProfileDao) fourthProvider.get();
                SharedPreferences sharedPreferences = (SharedPreferences) fifthProvider.get();
                CurrentProfileDao currentProfileDao = (CurrentProfileDao) sixthProvider.get();
                // Each local is passed to StopsAdapter once. A cast that fails above stops the
                // reads of the later providers before any adapter is built.
                return new StopsAdapter(
                        sharedPreferences,
                        accountDao,
                        authorizeApplicationDao,
                        currentProfileDao,
                        profileDao,
                        parkedVehicleDao
                );
            }
