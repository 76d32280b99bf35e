// The entries of ServiceFactory.java whose classes are not in the build yet, unchanged and in
// their order; each moves back under its section when its issue brings them in.

// ---- imports ----
import app.account.repository2.SessionRepository;
import app.beacon.WaitingForCardVerificationViewModel;
import app.db.ProfileDao;
import app.db.UserDao;
import app.calrilor.ProfileDaoChecker;
import app.calrilor.ProfileUserAccountDaos;
import app.repository.AuthorizeVehicleHolder;
import app.storage.AccountDao;
import app.ticketing.PaymentMethodRepository;
import app.ticketing.PaymentRepository;
import app.ticketing.PaymentStorageHolder;
import beacon.db.BeaconExtDao;
import screens.CicoHistoryViewModel;
import screens.InstanceViewModel;
import screens.SessionViewModel;
import screens.SettingsViewModel;
import cico.CICOSettingsDao;

// ---- get switch cases ----
      case 0:
        return new CicoSettingsHolder(
            (CICOSettingsDao) firstProvider.get(), (BeaconExtDao) secondProvider.get());
      case 3:
        return new ProfileDaoChecker(
            (ProfileDao) firstProvider.get(), (UserDao) secondProvider.get());
      case 4:
        return new ProfileUserAccountDaos(
            (UserDao) firstProvider.get(), (AccountDao) secondProvider.get());
      case 17:
        // In cases 17, 26, 27 and the default, BackendApi comes from firstProvider rather than
        // secondProvider. Wire each case by its own order.
        return new WaitingForCardVerificationViewModel(
            (BackendApi) firstProvider.get(), (PaymentStorageHolder) secondProvider.get());
      case 18:
        return new InstanceViewModel(
            (InstanceHolder) firstProvider.get(), (BackendApi) secondProvider.get());
      case 19:
        return new SessionViewModel(
            (AccountSessionStore) firstProvider.get(), (BackendApi) secondProvider.get());
      // Cases 20 and 21 both take a CicoStore. Whether they share one instance depends on what
      // firstProvider returns, since each call asks it again.
      case 21:
        return new CicoHistoryViewModel(
            (CicoStore) firstProvider.get(), (BackendApi) secondProvider.get());
      case 22:
        return new SettingsViewModel(
            (SettingsStore) firstProvider.get(), (BackendApi) secondProvider.get());
