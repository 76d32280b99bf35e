package app.vision;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.c0_2;

import api.ImkaApi;

import app.api.callback.MultiModeCallback;
import app.api.callback.RequestFactory;
import app.db.ProfileDao;
import app.db.UserDao;

import pl.bralenor.mka.imka.request.Request;
import pl.bralenor.mka.imka.enum_.RequestName;

/** Sends the account's profile requests whose replies are stored with their ETag under the request's name. */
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
}
