/*
 * Backs a screen that switches profiles on or off. The constructor reads the application
 * authorization record with id 0 and the stored account through the repository's DAOs, derives
 * light from that account and starts observing the account. enableProfiles() packs the two flags
 * and the optional PIN into an EnableProfilesRequest. It passes that request to RequestFactory
 * with the repository's shared preferences, its account, profile, user and vehicle DAOs, the
 * authorization record, the API and pinResult. pinResult and pinResultLive are one object, as are
 * _closeAccountState and profilesResultLive.
 */
package app.viewmodels;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.c0_2;

import api.ImkaApi;
import api.TestServices;

import app.account.AccountDataStore;
import app.api.callback.RequestFactory;
import app.db.ProfileDao2;
import app.holder.ServiceRegistry;
import app.storage.AccountDao2;
import app.storage.AuthorizeApplicationDao2;
import app.ui.actions.LiveDataHolder;

import pl.bralenor.mka.imka.entity.Account;
import pl.bralenor.mka.imka.entity.AuthorizeApplication;
import pl.bralenor.mka.imka.request.settings.EnableProfilesRequest;
import pl.bralenor.mka.imka.request.event.Pin;

import proto.PreconditionsUtil;

public final class EnableProfilesViewModel extends ViewModel {
    public Account account;
    public final AccountDataStore accountSettingsRepository;
    public final c0_2 _closeAccountState;
    public final c0_2 profilesResultLive;
    public final AuthorizeApplication authorizeApplication;
    public final ServiceRegistry bus;
    public final ImkaApi httpServices;
    public boolean light;
    public boolean sending;
    public boolean pinRequired;
    public final c0_2 pinResult;
    public final c0_2 pinResultLive;
    public final c0_2 loadingState;
    public boolean profilesEnabled;
    public LiveDataHolder settingsRepositoryStore;

    public EnableProfilesViewModel(AccountDataStore accountSettingsRepository, TestServices testServices, ImkaApi httpServices, ServiceRegistry bus) {
        super();
        PreconditionsUtil.checkNotNullParameter(accountSettingsRepository, "accountSettingsRepository");
        PreconditionsUtil.checkNotNullParameter(testServices, "testServices");
        PreconditionsUtil.checkNotNullParameter(httpServices, "httpServices");
        PreconditionsUtil.checkNotNullParameter(bus, "bus");
        this.accountSettingsRepository = accountSettingsRepository;
        this.httpServices = httpServices;
        this.bus = bus;
        // Read once here; the same object is then passed on every enableProfiles() call.
        this.authorizeApplication = ((AuthorizeApplicationDao2) accountSettingsRepository.authorizeApplicationDao).getApplication(0);
        Account account = ((AccountDao2) this.accountSettingsRepository.accountDao).getAccount();
        this.account = account;
        // With no stored account the view model treats the user as not light.
        this.light = account != null ? account.isLight() : false;
        c0_2 pinData = new c0_2();
        this.pinResult = pinData;
        this.pinResultLive = pinData;
        c0_2 actionData = new c0_2();
        this._closeAccountState = actionData;
        this.profilesResultLive = actionData;
        ((ProfileDao2) this.accountSettingsRepository.profileDao).getMasterProfile();
        this.loadingState = new c0_2();
        this.settingsRepositoryStore = this.accountSettingsRepository.observeAccount();
    }

    /**
     * context is checked for null but pinCode is not: a null pinCode sends the request with no Pin
     * at all rather than an empty one. For example, enableProfiles(ctx, null, true, false) builds
     * EnableProfilesRequest(true, false, null).
     */
    public final void enableProfiles(Context context, String pinCode, boolean primaryEnabled, boolean secondaryEnabled) {
        PreconditionsUtil.checkNotNullParameter(context, "context");
        RequestFactory.enableProfilesRequest(context, this.accountSettingsRepository.sharedPreferences, this.pinResult, this.accountSettingsRepository.accountDao, this.accountSettingsRepository.profileDao, this.accountSettingsRepository.userDao, this.accountSettingsRepository.vehicleDao, this.authorizeApplication, this.httpServices, new EnableProfilesRequest(primaryEnabled, secondaryEnabled, pinCode != null ? new Pin(pinCode) : null));
    }
}
