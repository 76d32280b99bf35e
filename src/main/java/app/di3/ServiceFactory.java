/*
 * Dagger factory that builds one of many view models, holders and repositories from exactly two
 * providers, picking the class by the int given at construction. Each get call reads both
 * providers once, casts their results to the chosen constructor's parameter types and returns a
 * new object. Values with no case of their own, such as 18, 19, 21, 22, negatives and anything
 * above 29 other than 91 and 92, build a SummaryViewModel.
 */
package app.di3;

import app.account.AccountViewModel;
import app.beacon.PurchaseViewModel;
import app.beacon.PaymentMethodsViewModel;
import app.beacon.PaymentSettingsViewModel;
import app.beacon.ChangePaymentMethodViewModel;
import app.beacon.FavouriteTicketsViewModel;
import app.db.ProfileDao;
import app.storage.AccountDao;
import app.beacon.SplashViewModel;
import app.beacon.TransportLocationViewModel;
import app.beacon.LanriTraViewModel;
import app.holder.ServiceRegistry;
import app.ticketing.BaseAccountRepository;
import app.ticketing.PreferencesHolder;
import app.ticketing.ProfileStorage;
import app.ticketing.TicketRepository;
import app.ticketing.PaymentStorage;
import api.ImkaApi;
import app.viewmodel.CICOFindConnectionViewModel;
import crop.CropViewModel;
import app.account.repository2.SessionRepository;
import event.viewmodel.BuyTicketViewModel;
import event.viewmodel.SummaryViewModel;
import event.viewmodel.EventDetailsViewModel;
import event.viewmodel.EventsListViewModel;
import app.authorization.AuthorizationRepository;
import app.parking.dao.VehiclesDao;
import app.repository.AuthorizeVehicleHolder;
import app.storage.AuthorizeApplicationDao;
import app.session.OperatorHolder;
import app.storage.OperatorDao3;
import history.CicoStatisticsViewModel;
import app.repository.AuthorizeVehicleDaoHolder;
import summary.CicoSummaryViewModel;
import app.repository.ExclusionRepository;
import app.parking.dao.SppExclusionDao;
import app.parking.dao.GlobalExclusionDaoImpl;
import app.beacon.WaitingForCardVerificationViewModel;
import app.db.UserDao;
import app.calrilor.ProfileDaoChecker;
import app.calrilor.ProfileUserAccountDaos;
import app.ticketing.PaymentStorageHolder;
import beacon.db.BeaconExtDao;
import cico.CICOSettingsDao;
import app.ticketing.PaymentMethodRepository;
import app.ticketing.PaymentRepository;

public final class ServiceFactory implements dagger.internal.Factory {

  public final javax.inject.Provider firstProvider;
  public final javax.inject.Provider secondProvider;
  /**
   * Selects the class get builds, so the same two providers must yield the types that case
   * expects.
   */
  public final int providerType;

  @Override
  public final Object get() {
    // The case labels are not in numeric order, which does not affect dispatch. Among cases that
    // take an ImkaApi, it usually comes from secondProvider, but from firstProvider in 17, 26, 27
    // and the default.
    switch (providerType) {
      case 0:
        return new CicoSettingsHolder(
            (CICOSettingsDao) firstProvider.get(), (BeaconExtDao) secondProvider.get());
      case 3:
        // Cases 0 to 8 build holders and repositories from two DAOs and need no api.
        return new ProfileDaoChecker(
            (ProfileDao) firstProvider.get(), (UserDao) secondProvider.get());
      case 4:
        return new ProfileUserAccountDaos(
            (UserDao) firstProvider.get(), (AccountDao) secondProvider.get());
      case 1:
        return new OperatorHolder(
            (OperatorDao3) firstProvider.get(), (AuthorizeApplicationDao) secondProvider.get());
      case 2:
        return new AuthorizationRepository(
            (AuthorizeApplicationDao) firstProvider.get(), (AccountDao) secondProvider.get());
      case 5:
        return new AccountViewModel(
            (AccountDao) firstProvider.get(), (ProfileDao) secondProvider.get());
      case 6:
        return new AuthorizeVehicleHolder(
            (AuthorizeApplicationDao) firstProvider.get(), (VehiclesDao) secondProvider.get());
      case 7:
        return new AuthorizeVehicleDaoHolder(
            (AuthorizeApplicationDao) firstProvider.get(), (VehiclesDao) secondProvider.get());
      case 8:
        return new ExclusionRepository(
            (SppExclusionDao) firstProvider.get(), (GlobalExclusionDaoImpl) secondProvider.get());
      case 9:
        // AppStore, CicoStore and SettingsStore all extend BaseAccountRepository, so any of them
        // satisfies this cast, as in case 11.
        return new PurchaseViewModel(
            (BaseAccountRepository) firstProvider.get(), (ImkaApi) secondProvider.get());
      case 10:
        return new ChangePaymentMethodViewModel(
            (PaymentStorage) firstProvider.get(), (ImkaApi) secondProvider.get());
      case 11:
        return new LanriTraViewModel(
            (BaseAccountRepository) firstProvider.get(), (ImkaApi) secondProvider.get());
      case 12:
        return new FavouriteTicketsViewModel(
            (TicketRepository) firstProvider.get(), (ImkaApi) secondProvider.get());
      case 13:
        return new PaymentMethodsViewModel(
            (app.ticketing.PaymentRepository) firstProvider.get(), (ImkaApi) secondProvider.get());
      case 14:
        return new PaymentSettingsViewModel(
            (app.ticketing.PaymentMethodRepository) firstProvider.get(), (ImkaApi) secondProvider.get());
      case 15:
        // The only case that takes a ServiceRegistry; neither of its arguments is the api.
        return new SplashViewModel(
            (PreferencesHolder) firstProvider.get(), (ServiceRegistry) secondProvider.get());
      case 16:
        return new TransportLocationViewModel(
            (ProfileStorage) firstProvider.get(), (ImkaApi) secondProvider.get());
      case 17:
        return new WaitingForCardVerificationViewModel(
            (ImkaApi) firstProvider.get(), (PaymentStorageHolder) secondProvider.get());
      case 20:
        // Cases 20, 29, 91 and 92 all require firstProvider to yield a CicoStore, while case 23
        // requires an AppStore.
        return new CICOFindConnectionViewModel(
            (CicoStore) firstProvider.get(), (ImkaApi) secondProvider.get());
      case 23:
        return new CicoSummaryViewModel(
            (AppStore) firstProvider.get(), (ImkaApi) secondProvider.get());
      case 91:
        // The CICO stop screen's view model, over the same store and api as the line screen's.
        return new viewmodel.CicoStopViewModel(
            (CicoStore) firstProvider.get(), (ImkaApi) secondProvider.get());
      case 92:
        // A recent connection's start screen's view model, over the CICO store and the api.
        return new app.viewmodel.CICODetailsViewModel(
            (CicoStore) firstProvider.get(), (ImkaApi) secondProvider.get());
      case 29:
        return new app.viewmodel.CICOLineViewModel(
            (CicoStore) firstProvider.get(), (ImkaApi) secondProvider.get());
      case 24:
        return new CicoStatisticsViewModel(
            (OperatorHolder) firstProvider.get(), (ImkaApi) secondProvider.get());
      case 25:
        return new CropViewModel(
            (AuthorizationRepository) firstProvider.get(), (ImkaApi) secondProvider.get());
      case 26:
        // Three different TicketRepository types are used: app.ticketing in case 12,
        // app.repository2 here, and app.account.repository2 in case 28. The provider must yield
        // the exact one named in the cast.
        return new BuyTicketViewModel(
            (ImkaApi) firstProvider.get(), (app.repository2.TicketRepository) secondProvider.get());
      case 27:
        // SessionRepository comes from app.account.repository2, the package of case 28's
        // TicketRepository and the default's PaymentRepository.
        return new EventDetailsViewModel(
            (ImkaApi) firstProvider.get(), (SessionRepository) secondProvider.get());
      case 28:
        return new EventsListViewModel(
            (app.account.repository2.TicketRepository) firstProvider.get(),
            (ImkaApi) secondProvider.get());
      default:
        // For example, providerType 19 has no case and lands here, so firstProvider must yield the
        // ImkaApi rather than a repository; a provider of the wrong type fails with a
        // ClassCastException.
        return new SummaryViewModel(
            (ImkaApi) firstProvider.get(),
            (app.account.repository2.PaymentRepository) secondProvider.get());
    }
  }

  public ServiceFactory(
      javax.inject.Provider provider, javax.inject.Provider provider2, int i) {
    // The int is stored without a range check, since the default branch handles any value.
    this.providerType = i;
    this.firstProvider = provider;
    this.secondProvider = provider2;
  }
}
