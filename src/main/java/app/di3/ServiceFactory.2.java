// The cases of ServiceFactory.java that stay out, unchanged: 18, 19, 21 and 22, whose view models (screens.InstanceViewModel,
// SessionViewModel, CicoHistoryViewModel, SettingsViewModel) and BackendApi stand nowhere (the
// tree's history.CicoHistoryViewModel and tn.SettingsViewModel take other arguments; app.di3's
// InstanceHolder stands, but no view model takes it).

// ---- imports ----
import screens.CicoHistoryViewModel;
import screens.InstanceViewModel;
import screens.SessionViewModel;
import screens.SettingsViewModel;

// ---- get switch cases ----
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
