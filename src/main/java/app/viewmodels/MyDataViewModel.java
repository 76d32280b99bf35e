/*
 * Loads the stored account once at construction into the mutable account field, after rejecting a
 * null repository, and also asks the profile DAO for the master profile.
 */
package app.viewmodels;

import app.account.AccountViewModel;
import app.db.ProfileDao2;
import app.storage.AccountDao2;

import proto.PreconditionsUtil;

import pl.bralenor.mka.imka.entity.Account;

import androidx.lifecycle.ViewModel;

public final class MyDataViewModel extends ViewModel {
    public Account account;

    public MyDataViewModel(AccountViewModel myDataRepository) {
        super();
        PreconditionsUtil.checkNotNullParameter(myDataRepository, "myDataRepository");
        this.account = ((AccountDao2) myDataRepository.accountDao).getAccount();
        ((ProfileDao2) myDataRepository.profileDao).getMasterProfile();
    }
}
