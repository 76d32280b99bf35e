package app.profile.vm;

import androidx.lifecycle.ViewModel;

import app.db.UserDao2;
import app.calrilor.ProfileUserAccountDaos;
import app.storage.AccountDao2;

import app.ui.actions.j0_2;

import pl.bralenor.mka.imka.entity.Account;

public final class AccountViewModel extends ViewModel {
    public j0_2 userList;
    public Account    account;
    public       boolean    isBusy;
    /**
     * The account is read once at construction, userList comes from getAllUsers, and isBusy starts
     * as false.
     */
    public AccountViewModel(ProfileUserAccountDaos userListRepository) {
        super();
        this.account = ((AccountDao2)userListRepository.accountDao).getAccount();
        this.userList = ((UserDao2)userListRepository.profileUserDao).getAllUsers();
    }
}
