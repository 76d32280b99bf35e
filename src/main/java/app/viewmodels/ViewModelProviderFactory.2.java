// The entries of ViewModelProviderFactory.java whose classes are not in the build yet, unchanged
// and in their order; each moves back under its section when its issue brings them in, and this
// file is deleted once all its lines stand there again.

// ---- imports ----
import app.accountsettings.AccountSettingsViewModel;
import app.repository2.EstablishmentRepository;

// ---- get switch cases ----
            case 1:
                return new AccountSettingsViewModel((AccountRepository) this.dependencyB.get(), (ImkaApi) this.dependencyC.get());
