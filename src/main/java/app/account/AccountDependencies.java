/*
 * Immutable holder that groups the notification-settings DAO, the account DAO, the
 * application-authorization DAO and the shared preferences so they can travel as one object. Each
 * argument is passed to checkNotNullParam with its parameter name before it is stored in a
 * matching public final field.
 */
package app.account;

import android.content.SharedPreferences;

import settings.NotificationSettingsDao;

import proto.PreconditionsUtil;

import app.storage.AccountDao;
import app.storage.AuthorizeApplicationDao;

public final class AccountDependencies {
    public final NotificationSettingsDao notificationSettingsDao;
    public final AccountDao accountDao;
    public final AuthorizeApplicationDao authorizeApplicationDao;
    public final SharedPreferences sharedPreferences;

    public AccountDependencies(NotificationSettingsDao notificationSettingsDao, AccountDao accountDao, AuthorizeApplicationDao authorizeApplicationDao, SharedPreferences sharedPreferences) {
        PreconditionsUtil.checkNotNullParam(notificationSettingsDao, "notificationSettingsDao");
        PreconditionsUtil.checkNotNullParam(accountDao, "accountDao");
        PreconditionsUtil.checkNotNullParam(authorizeApplicationDao, "authorizeApplicationDao");
        PreconditionsUtil.checkNotNullParam(sharedPreferences, "sharedPreferences");
        this.notificationSettingsDao = notificationSettingsDao;
        this.accountDao = accountDao;
        this.authorizeApplicationDao = authorizeApplicationDao;
        this.sharedPreferences = sharedPreferences;
    }
}
