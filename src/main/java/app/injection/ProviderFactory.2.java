// The entries of ProviderFactory.java whose classes are not in the build yet, unchanged and in
// their order; each moves back under its section when its issue brings them in.

// ---- imports ----


import cico.CicoSettingsViewModel;
import cico.SessionPreferencesViewModel;




import home.AccountViewModel;

import profile.UserAccountViewModel;



import session.SessionPreferences;




// ---- get switch cases ----
            case 6 -> {
                return new SessionPreferences((SharedPreferences) lpp.get());
            }
            case 15 -> {
                return new SessionPreferencesViewModel((SessionPreferences) lpp.get());
            }
            case 16 -> {
                return new CicoSettingsViewModel((CicoSettingsHolder) lpp.get());
            }
            case 26 -> {
                return new UserAccountViewModel((ProfileUserAccountDaos) lpp.get());
            }
