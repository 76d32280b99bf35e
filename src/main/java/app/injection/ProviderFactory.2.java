// The entries of ProviderFactory.java whose classes are not in the build yet, unchanged and in
// their order; each moves back under its section when its issue brings them in.

// ---- imports ----


import cico.CicoSettingsViewModel;
import cico.SessionPreferencesViewModel;




import home.AccountViewModel;
import app.beacon.TutorialViewModel;
import app.beacon.WaitingPaymentsViewModel;

import app.profile.vm.ProfileItemViewModel;
import app.profile.vm.ProfileViewModel;
import profile.UserAccountViewModel;

import app.calrilor.ProfileAccountDaos;
import app.calrilor.ProfileDaoChecker;
import app.calrilor.ProfileUserAccountDaos;

import app.ticketing.AccountRepository;
import app.ticketing.PreferencesWrapper;
import app.ticketing.SessionRepository;
import app.ticketing.UpdateTicketsHolder;

import session.SessionPreferences;

import app.di3.CicoSettingsHolder;

import app.storage.AccountDao;
import app.storage.UpdateTicketsDao;

import app.tickets.WebViewViewModel;

// ---- get switch cases ----
            case 6 -> {
                return new SessionPreferences((SharedPreferences) lpp.get());
            }
            case 14 -> {
                return new WaitingPaymentsViewModel((SessionRepository) lpp.get());
            }
            case 15 -> {
                return new SessionPreferencesViewModel((SessionPreferences) lpp.get());
            }
            case 16 -> {
                return new CicoSettingsViewModel((CicoSettingsHolder) lpp.get());
            }
            case 24 -> {
                return new ProfileItemViewModel((ProfileDaoChecker) lpp.get());
            }
            case 25 -> {
                return new ProfileViewModel((ProfileAccountDaos) lpp.get());
            }
            case 26 -> {
                return new UserAccountViewModel((ProfileUserAccountDaos) lpp.get());
            }
