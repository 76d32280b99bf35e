/*
 * Holds the account that the repository's account DAO returns when the view model is built.
 * Screens read this stored value; it is not live data.
 */
package app.beacon;

import androidx.lifecycle.ViewModel;

import app.storage.AccountDao2;

import app.ticketing.AccountRepository;

import proto.PreconditionsUtil;

import pl.bralenor.mka.imka.entity.Account;

public final class AccountViewModel extends ViewModel {
    public Account account;

    public AccountViewModel(AccountRepository applicationInformationRepository) {
        PreconditionsUtil.checkNotNullParam(applicationInformationRepository, "applicationInformationRepository");
        super();
        // The cast requires the repository's accountDao to be an AccountDao2. Any other
        // implementation throws ClassCastException here.
        this.account = ((AccountDao2) applicationInformationRepository.accountDao).getAccount();
    }

}
