// Case 1 of ViewModelProviderFactory.java, unchanged with its imports:
// app.accountsettings.AccountSettingsViewModel stands nowhere (the account settings screen's view
// model is EnableProfilesViewModel, with other arguments); app.repository2.EstablishmentRepository
// stands nowhere either.

// ---- imports ----
import app.accountsettings.AccountSettingsViewModel;
import app.repository2.EstablishmentRepository;

// ---- get switch cases ----
            case 1:
                return new AccountSettingsViewModel((AccountRepository) this.dependencyB.get(), (ImkaApi) this.dependencyC.get());
