/*
 * Holds what a notification settings screen starts from. The constructor reads the application
 * authorization record with id 0 and the stored NotificationSettings through the repository's
 * DAOs, and creates one c0_2 object exposed as both settingsResult and settingsResultLive. Neither
 * record is reloaded by this class; new values arrive only by assigning the mutable fields.
 */
package app.viewmodels;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.c0_2;

import api.ImkaApi;

import app.account.AccountDependencies;
import app.storage.AccountDao2;
import app.storage.AuthorizeApplicationDao2;

import proto.PreconditionsUtil;

import pl.bralenor.mka.imka.entity.AuthorizeApplication;
import pl.bralenor.mka.imka.entity.NotificationSettings;

public final class NotificationSettingsViewModel extends ViewModel {
    public AuthorizeApplication authorizeApplication;
    public NotificationSettings notificationSettings;
    public final AccountDependencies notificationsSettingsRepository;
    public final c0_2 settingsResult;
    public final c0_2 settingsResultLive;
    public final ImkaApi httpServices;

    public NotificationSettingsViewModel(AccountDependencies notificationsSettingsRepository, ImkaApi httpServices) {
        super();
        PreconditionsUtil.checkNotNullParameter(notificationsSettingsRepository, "notificationsSettingsRepository");
        // Both arguments are checked before any DAO is used, so a null fails here instead of
        // partway through loading.
        PreconditionsUtil.checkNotNullParameter(httpServices, "httpServices");
        this.notificationsSettingsRepository = notificationsSettingsRepository;
        this.httpServices = httpServices;
        this.authorizeApplication = ((AuthorizeApplicationDao2) this.notificationsSettingsRepository.authorizeApplicationDao).getApplication(0);
        ((AccountDao2) this.notificationsSettingsRepository.accountDao).getAccount();
        this.notificationSettings = this.notificationsSettingsRepository.notificationSettingsDao.getNotificationSettings();
        c0_2 resultData = new c0_2();
        this.settingsResult = resultData;
        this.settingsResultLive = resultData;
    }
}
