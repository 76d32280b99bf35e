/*
 * Loads the data for the extra-profile user list. The constructor reads every stored user on the
 * calling thread into users, with master users first. It then keeps the DAO's getAllUsers result,
 * the record from getApplication(0) and the account. icons stays null until ProfileIconLoader
 * fills it from resources.
 */
package app.profile.vm;

import android.content.res.TypedArray;
import android.database.Cursor;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.c0_2;

import api.ImkaApi;

import app.db.UserDao2;
import app.calrilor.ProfileDaoBundle;
import app.storage.AccountDao2;
import app.storage.AuthorizeApplicationDao2;
import app.widgets.BitmapHolder;

import converters.IntegerListConverter;

import app.converters.discounts.DiscountListConverter;

import java.util.ArrayList;
import java.util.List;

import androidx.room.RoomSQLiteQuery;
import app.ui.actions.LiveDataHolder;

import pl.bralenor.mka.imka.entity.Account;
import pl.bralenor.mka.imka.entity.AuthorizeApplication;
import pl.bralenor.mka.imka.entity.profile.Profile;
import pl.bralenor.mka.imka.entity.profile.User;

import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;

public final class UserListViewModel extends ViewModel {

    /**
     * Holds the DAO's getAllUsers result, kept apart from the users snapshot.
     */
    public LiveDataHolder  userQuery;
    public final ImkaApi httpServices;
    public AuthorizeApplication authorizeApplication;
    /**
     * Final, so the account is read only once, in the constructor.
     */
    public final Account account;
    public final ProfileDaoBundle addEditExtraProfileRepository;
    /**
     * usersLiveDataAlias names this same holder.
     */
    public final c0_2  usersLiveData = new c0_2();
    public final c0_2  usersLiveDataAlias = usersLiveData;
    /**
     * A snapshot taken once in the constructor; later changes to the table do not update it.
     */
    public List<User>                           users;
    public int currentPosition;
    public int loadingState;
    public int selectedIndex;
    public String profileName;
    /**
     * Set by ProfileIconLoader; null until that runs.
     */
    public TypedArray icons;
    public Profile profile;
    /**
     * A shared singleton, not one per view model.
     */
    public final BitmapHolder contextualExecutor = BitmapHolder.instance;

    public UserListViewModel(ProfileDaoBundle addEditExtraProfileRepository,
                             ImkaApi httpServices) {

        super();
        this.addEditExtraProfileRepository = addEditExtraProfileRepository;
        this.httpServices = httpServices;

        // Reads all users synchronously, master profile first.
        UserDao2 userDao = (UserDao2)addEditExtraProfileRepository.userDao;
        // master DESC puts rows with 1 before rows with 0. SQLite sorts NULL lowest, so rows with
        // no master value come last.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * from user order by master DESC", 0);
        userDao.database.b();
        Cursor cursor = DBUtil.query(userDao.database, statement, false);
        ArrayList list;
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int pictureIndex = CursorUtil.getColumnIndexOrThrow(cursor, "picture");
            int masterIndex = CursorUtil.getColumnIndexOrThrow(cursor, "master");
            int discountsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "discounts");
            int pictureTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pictureType");
            int freeTravelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "freeTravel");
            // Sized to the row count.
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // id is read with no null check.
                long id = cursor.getLong(idIndex);
                String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                String picture = cursor.isNull(pictureIndex) ? null : cursor.getString(pictureIndex);
                Integer masterValue;
                // master has three states: NULL gives null, 0 gives false and any other integer
                // gives true, so a stored 2 reads as true.
                if (cursor.isNull(masterIndex)) {
                    masterValue = null;
                } else {
                    masterValue = cursor.getInt(masterIndex);
                }
                Boolean master = masterValue == null ? null : Boolean.valueOf(masterValue.intValue() != 0);
                String discountsValue = cursor.isNull(discountsIndex) ? null : cursor.getString(discountsIndex);
                // The stored text, or null for a NULL column, is turned into the discounts list by
                // DiscountListConverter. freeTravel goes through IntegerListConverter the same
                // way.
                List discounts = DiscountListConverter.toList(discountsValue);
                Integer pictureType = cursor.isNull(pictureTypeIndex) ? null : Integer.valueOf(cursor.getInt(pictureTypeIndex));
                String freeTravelValue = cursor.isNull(freeTravelIndex) ? null : cursor.getString(freeTravelIndex);
                List freeTravel = IntegerListConverter.fromString(freeTravelValue);
                list.add(new User(id, name, picture, master, discounts, pictureType, freeTravel));
            }
        } finally {
            cursor.close();
            statement.release();
        }
        users = list;
        userQuery = ((UserDao2)this.addEditExtraProfileRepository.userDao).getAllUsers();
        authorizeApplication =
                ((AuthorizeApplicationDao2)this.addEditExtraProfileRepository.authorizeApplicationDao)
                        .getApplication(0);
        account = ((AccountDao2)this.addEditExtraProfileRepository.accountDao).getAccount();
    }
}
