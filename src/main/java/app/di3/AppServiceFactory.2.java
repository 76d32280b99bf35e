// The default branch of AppServiceFactory.java's get() switch (every providerType other than 0 and
// 1), unchanged with its import: accountdata.AccountDataRepository stands nowhere in the tree, and
// these lines give it no more than a constructor.

import accountdata.AccountDataRepository;

// ---- get switch, default branch ----
      // Covers every providerType other than 0 and 1.
      default:
        return new AccountDataRepository((AccountDao) paymentMethodDaoProvider.get(), (AuthorizeApplicationDao) walletDaoProvider.get(), (ProfileDao) operatorDaoProvider.get(), (SharedPreferences) beaconEntityExtDaoProvider.get(), (CurrentProfileDao) beaconDaoProvider.get(), (OrganizatorDao) courseDaoProvider.get(), (ParkedVehicleDao) stopListItemDaoProvider.get(), (OperatorDao3) valueAndDiscountRightTableDaoProvider.get(), (UserDao) currentProfileDaoProvider.get(), (DiscountDao) accountDaoProvider.get(), (FavouriteTicketDao) profileDaoProvider.get(), (TrainStopDao) authorizeApplicationDaoProvider.get(), (LastTrainStopDao) parkedVehicleDaoProvider.get(), (UpdateTicketsDao) sharedPreferencesProvider.get());
