package app.api.callback;

import android.content.Context;
import android.content.SharedPreferences;

import api.ImkaApi;

import app.parking.dao.VehiclesDao;
import app.storage.AccountDao;

import com.google.gson.Gson;

import pl.bralenor.mka.imka.entity.AuthorizeApplication;
import pl.bralenor.mka.imka.enum_.RequestName;
import pl.bralenor.mka.imka.request.AccountDataRequest;
import pl.bralenor.mka.imka.request.Request;

/**
 * RequestFactory's members that hand the reply to callbacks not built yet (ActivationCallback
 * and ApiResponseCallback wait for their DAOs and screens); they move into RequestFactory with
 * them.
 */
final class RequestFactory {
    /** Fetches the account data; the reply is stored through accountDao and its ETag under the method's name. */
    public static void fetchAccountData(Context context, ImkaApi api, AuthorizeApplication authorizeApplication, AccountDao accountDao, SharedPreferences preferences, RequestName method, VehiclesDao vehiclesDao) {
        Request request = signedRequest(authorizeApplication, method, new Gson().toJson(new AccountDataRequest(method)));
        createCall(api, request, String.valueOf(preferences.getString(method.name(), ""))).enqueue(new ApiResponseCallback(context, accountDao, vehiclesDao, preferences, method, null));
    }
}
