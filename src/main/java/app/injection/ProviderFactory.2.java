// The cases of ProviderFactory.java that stay out, unchanged: 6, 15 and 16, whose classes
// (session.SessionPreferences, cico.SessionPreferencesViewModel, cico.CicoSettingsViewModel) stand
// nowhere (the tree's app.viewmodels.CICOSettingsViewModel takes other arguments), with the imports
// only they use; home.AccountViewModel stands nowhere either.

// ---- imports ----

import cico.CicoSettingsViewModel;
import cico.SessionPreferencesViewModel;

import home.AccountViewModel;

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
