/*
 * Android ViewModel exposing an account DAO and a profile DAO as public final fields; beyond
 * checking and storing its two constructor arguments it adds no behaviour.
 */
package app.account;

import androidx.lifecycle.ViewModel;

import app.db.ProfileDao;

import app.storage.AccountDao;

import proto.PreconditionsUtil;

public final class AccountViewModel extends ViewModel {
    public final AccountDao accountDao;
    public final ProfileDao profileDao;

    public AccountViewModel(AccountDao accountDao, ProfileDao profileDao) {
        super();
        PreconditionsUtil.checkNotNullParam(accountDao, "accountDao");
        PreconditionsUtil.checkNotNullParam(profileDao, "profileDao");
        this.accountDao = accountDao;
        this.profileDao = profileDao;
    }
}
