/*
 * Backs the screen that edits one profile user and that user's discounts. The constructor reads
 * the operators, the whole discount table, the result of getApplication(0), the account and the
 * stored sort order, all on the calling thread, so construction waits on these reads. deleteUser
 * builds a JSON body and passes it to send, which signs it with the application record and
 * enqueues the call. Replies reach the shared holders through MultiModeCallback.
 */
package app.profile.vm;

import android.content.Context;
import android.database.Cursor;

import com.google.gson.JsonObject;

import app.api.callback.MultiModeCallback;
import app.billing.RequestSigner;
import app.work.WorkUtils;
import pl.bralenor.mka.imka.enum_.RequestName;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.c0_2;

import api.ImkaApi;

import app.calrilor.ProfileDependencies;
import app.storage.AccountDao2;
import app.storage.AuthorizeApplicationDao2;
import app.storage.DiscountDao;
import app.storage.OperatorDao;
import app.widgets.BitmapHolder;

import java.util.ArrayList;
import java.util.List;

import androidx.room.RoomSQLiteQuery;

import pl.bralenor.mka.imka.entity.Account;
import pl.bralenor.mka.imka.entity.AuthorizeApplication;
import pl.bralenor.mka.imka.entity.discount.Discount;
import pl.bralenor.mka.imka.entity.profile.ProfileUserSocialGroup;
import pl.bralenor.mka.imka.entity.profile.User;

import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;

import kotlin.collections.CollectionsKt;

public final class DiscountViewModel extends ViewModel {
    /**
     * Starts at -1, and nothing in this class changes it.
     */
    public long selectedUserId = -1L;
    public final ImkaApi   httpServices;
    /**
     * discountsLiveDataAlias refers to this same object, so all four error fields name one holder.
     */
    public final c0_2               discountsLiveData  = new c0_2();
    public final c0_2               discountsLiveDataAlias = discountsLiveData;
    public       List                operators;
    /**
     * discounts, socialGroups and selectedDiscounts start empty; buildSocialGroups reads only
     * socialGroups.
     */
    public       ArrayList<Discount> discounts          = new ArrayList<>();
    public       ArrayList<Discount> socialGroups       = new ArrayList<>();
    public       List                selectedDiscounts  = new ArrayList<>();
    public AuthorizeApplication authorizeApplication;
    public Account              account;
    public final ProfileDependencies addUserRepository;
    public final  ArrayList<Integer>  pendingDiscounts  = new ArrayList<>();
    public int pageIndex;
    public String searchText;
    /**
     * resultLiveDataAlias, addUser and _addUser all refer to this one holder, so a post through
     * any of them reaches observers of all of them.
     */
    public final c0_2 resultLiveData = new c0_2();
    public final c0_2 resultLiveDataAlias = resultLiveData;
    /**
     * Holds 2 until the constructor reads the stored "sort" preference.
     */
    public int sortOrder;

    /**
     * A shared singleton, not one per view model.
     */
    public final BitmapHolder selectionEvent = BitmapHolder.instance;
    public User                                    selectedUser;
    /** The user editor's dependencies (the same object as addUserRepository). */
    public final ProfileDependencies profileDependencies;
    /** The user's picture as Base64 text: a default picture's, or one chosen on the editor. */
    public String photoBase64;
    /** The discount row the editor last touched. */
    public int selectedPosition;
    /** Errors of the editor's requests (discountsLiveData); _errorMsg is the same holder the callbacks post to. */
    public final c0_2 errorMsg = discountsLiveData;
    public final c0_2 _errorMsg = errorMsg;
    /** Set once a user is stored after an add or an update (resultLiveData); _addUser is the same holder. */
    public final c0_2 addUser = resultLiveData;
    public final c0_2 _addUser = addUser;

    /** The picture type the editor shows (pageIndex under the editor's name); 0 is a picture of the user's own. */
    public final int getPageNr() {
        return pageIndex;
    }

    /**
     * Stores the value as given; no range is checked.
     */
    public final void setPageNr(int pageNr) {
        pageIndex = pageNr;
    }

    /**
     * Sends the deletion of the user on the editor (deleteProfileUser); the reply removes it from
     * the stored users and profiles (MultiModeCallback mode 6).
     */
    public final void deleteUser(Context context) {
        // Sends {"profileUserId": id}. selectedUser and authorizeApplication must both be set
        // first, or this throws NullPointerException before any request goes out.
        JsonObject body = new JsonObject();
        body.addProperty("profileUserId", selectedUser.getId());
        send(RequestName.deleteProfileUser, body.toString(), new MultiModeCallback(context, _errorMsg, selectedUser, profileDependencies.profileUserDao, profileDependencies.profileDao, 6));
    }

    private void send(RequestName requestName, String body, MultiModeCallback callback) {
        // The signature is built from the application record and this exact body string, and
        // createApiCall gets the same string, so the body sent is the one that was signed.
        // getKeyComms supplies the key argument as text.
        String signature = WorkUtils.buildAuthorizeUrlChecked(authorizeApplication, body, "requestTemp", RequestSigner.defaultInstance, requestName, body, String.valueOf(authorizeApplication.getKeyComms()));
        // The callback passed in receives the reply, so the caller learns the outcome through its
        // holders and not from a return value.
        WorkUtils.createApiCall(authorizeApplication, requestName, body, signature, httpServices).enqueue(callback);
    }

    /**
     * Maps each social-group Discount, in list order, to a ProfileUserSocialGroup built from its
     * id and operator id, and returns a new list copy. An empty socialGroups gives an empty list.
     */
    public final List<ProfileUserSocialGroup>      buildSocialGroups() {
        ArrayList list = new ArrayList<>();
        for (Discount discount : socialGroups) {
            list.add(new ProfileUserSocialGroup(discount.getId(), discount.getOperatorId()));
        }
        return CollectionsKt.toList(list);
    }

    public DiscountViewModel(ProfileDependencies addUserRepository,
                             ImkaApi httpServices) {
        super();
        this.addUserRepository = addUserRepository;
        // Both dependency fields hold the same injected object.
        this.profileDependencies = addUserRepository;
        this.httpServices = httpServices;
        sortOrder = 2;

        operators = ((OperatorDao)this.addUserRepository.operatorDao).getAllOperators();
        // Reads all discounts; the loaded list is not kept.
        DiscountDao discountDao = this.addUserRepository.discountDao;
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * from discount", 0);
        discountDao.database.b();
        Cursor cursor = DBUtil.query(discountDao.database, statement, false);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int rateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "rate");
            int operatorIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "operatorId");
            int choiceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "choice");
            int countIndex = CursorUtil.getColumnIndexOrThrow(cursor, "count");
            int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            // Sized to the row count, so adding the rows never grows the array.
            ArrayList list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                String id = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                String description = cursor.isNull(descriptionIndex) ? null : cursor.getString(descriptionIndex);
                String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                Double rate = cursor.isNull(rateIndex) ? null : Double.valueOf(cursor.getDouble(rateIndex));
                // operatorId, choice and count are read with no null check. choice is true for any
                // nonzero stored integer; for example, 2 reads as true.
                long operatorId = cursor.getLong(operatorIdIndex);
                boolean choice = cursor.getInt(choiceIndex) != 0;
                int count = cursor.getInt(countIndex);
                String type = cursor.isNull(typeIndex) ? null : cursor.getString(typeIndex);
                list.add(new Discount(id, description, name, rate, operatorId, choice, count, type));
            }
        } finally {
            cursor.close();
            statement.release();
        }
        // send signs every request with the record returned here.
        authorizeApplication = ((AuthorizeApplicationDao2)this.addUserRepository.authorizeApplicationDao)
                        .getApplication(0);
        account = ((AccountDao2)this.addUserRepository.accountDao).getAccount();

        // Replaces the earlier default with the stored "sort" value, which still falls back to 2
        // when none is saved.
        sortOrder = this.addUserRepository.sharedPreferences.getInt("sort", 2);
    }
}
