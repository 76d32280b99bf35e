/*
 * Gathers everything when built: the stored account, the list from getAllProfiles, and
 * profilesLiveData, a query over the profile table built from a "SELECT * from profile" statement.
 * isLoaded, loadedState and pendingPosition start at false, 0 and 0, and nothing here changes
 * them.
 */
package app.profile.vm;

import androidx.lifecycle.ViewModel;

import app.db.ProfileDao2;
import app.calrilor.ProfileAccountDaos;
import app.storage.AccountDao2;

import java.util.List;

import androidx.room.RoomSQLiteQuery;
import app.ui.actions.j0_2;

import pl.bralenor.mka.imka.entity.Account;

import app.tasks.DialogShowListener;

public final class ProfileViewModel extends ViewModel {
    public Account                       account;
    public List                          profiles;
    public boolean                       isLoaded;
    public int loadedState;
    /** The page the profiles pager shows; only that row's edit icon opens the editor. */
    public int pendingPosition;

    public j0_2 profilesLiveData;
    public ProfileViewModel(ProfileAccountDaos profileRepository) {
        super();
        account = ((AccountDao2)profileRepository.accountDao).getAccount();
        profiles =  ((ProfileDao2)profileRepository.profileDao).getAllProfiles();
        // Live query over the profile table.
        ProfileDao2 profileDao = (ProfileDao2)profileRepository.profileDao;
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * from profile", 0);
        // The "profile" table name is passed alongside a DialogShowListener that holds this DAO
        // and the statement.
        profilesLiveData = profileDao.database.e.b(new String[]{"profile"}, new DialogShowListener(profileDao, 27, statement));
    }
}
