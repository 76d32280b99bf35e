// The body of EnableProfilesViewModel.enableProfiles, unchanged: it sends through
// RequestFactory.enableProfilesRequest, which stands nowhere yet (its reply handler,
// EnableProfilesCallback, is in the code); it moves back when the profiles come in.

// ---- imports ----
import app.api.callback.RequestFactory;
import pl.bralenor.mka.imka.request.settings.EnableProfilesRequest;
import pl.bralenor.mka.imka.request.event.Pin;

// ---- enableProfiles(), after the context check ----
        // The outcome is reported through pinResult, not actionResult.
        RequestFactory.enableProfilesRequest(context, this.accountSettingsRepository.settingsDao, this.pinResult, this.accountSettingsRepository.accountDao, this.accountSettingsRepository.profileDao, this.accountSettingsRepository.userDao, this.accountSettingsRepository.vehicleDao, this.authorizeApplication, this.httpServices, new EnableProfilesRequest(primaryEnabled, secondaryEnabled, pinCode != null ? new Pin(pinCode) : null));
