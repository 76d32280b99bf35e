package app.vision;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.c0_2;

import api.ImkaApi;

import app.api.callback.MultiModeCallback;
import app.api.callback.RequestFactory;
import app.db.ProfileDao;
import app.db.UserDao;
import app.billing.RequestSigner;
import app.work.WorkUtils;

import com.google.gson.Gson;

import pl.bralenor.mka.imka.entity.AuthorizeApplication;
import pl.bralenor.mka.imka.entity.profile.User;
import pl.bralenor.mka.imka.request.UserRequest;

import pl.bralenor.mka.imka.request.Request;
import pl.bralenor.mka.imka.enum_.RequestName;

/**
 * Sends the account's profile requests whose replies are stored with their ETag under the request's
 * name, and a new profile user.
 */
public final class RequestSender {
    private RequestSender() {
    }

    /** Sends a signed profiles request; the reply (MultiModeCallback mode 8) stores the profiles, errors go to errorMsg. */
    public static void sendRequest(ImkaApi httpServices, Request request, Context context, ProfileDao profileDao,
            SharedPreferences preferences, RequestName requestName, c0_2 errorMsg) {
        RequestFactory.createCall(httpServices, request, String.valueOf(preferences.getString(requestName.name(), "")))
                .enqueue(new MultiModeCallback(context, errorMsg, profileDao, preferences, requestName, 8));
    }

    /** Sends a signed profile users request; the reply (MultiModeCallback mode 9) stores the users, errors go to errorMsg. */
    public static void sendRequestForUsers(ImkaApi httpServices, Request request, Context context, UserDao userDao,
            SharedPreferences preferences, RequestName requestName, c0_2 errorMsg) {
        RequestFactory.createCall(httpServices, request, String.valueOf(preferences.getString(requestName.name(), "")))
                .enqueue(new MultiModeCallback(context, errorMsg, userDao, preferences, requestName, 9));
    }

    /**
     * Sends a new user (addProfileUser) with its name, picture, discounts and free travels; the reply
     * (MultiModeCallback mode 4) stores the user under the id the backend gives it and posts it to
     * addUser, errors go to errorMsg.
     */
    public static void addUser(User user, AuthorizeApplication authorizeApplication, ImkaApi httpServices, UserDao userDao,
            Context context, c0_2 errorMsg, c0_2 addUser) {
        String body = new Gson().toJson(new UserRequest(0L, user.getName(), user.getPicture(), user.getMaster(), user.getDiscounts(),
                user.getPictureType(), null, user.getFreeTravel()));
        RequestName requestName = RequestName.addProfileUser;
        String signature = WorkUtils.buildAuthorizeUrlChecked(authorizeApplication, body, "requestTemp", RequestSigner.defaultInstance,
                requestName, body, String.valueOf(authorizeApplication.getKeyComms()));
        WorkUtils.createApiCall(authorizeApplication, requestName, body, signature, httpServices)
                .enqueue(new MultiModeCallback(context, errorMsg, user, userDao, addUser, 4));
    }
}
