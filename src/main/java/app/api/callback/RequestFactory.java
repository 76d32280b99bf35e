package app.api.callback;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.c0_2;

import api.ImkaApi;

import app.billing.RequestSigner;
import app.db.ProfileDao;
import app.db.UserDao;
import app.parking.dao.VehiclesDao;
import app.storage.AccountDao;
import app.storage.WalletDao;
import app.vision.CoroutineLauncher;
import app.dispatch2.AppDispatchers;
import app.ui.PostJourneyBlock;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.Locale;

import pl.bralenor.mka.imka.entity.AuthorizeApplication;
import pl.bralenor.mka.imka.enum_.RequestName;
import pl.bralenor.mka.imka.request.AccountDataRequest;
import pl.bralenor.mka.imka.request.ActivationDataRequest;
import pl.bralenor.mka.imka.request.Request;
import pl.bralenor.mka.imka.request.settings.EnableProfilesRequest;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Builds the Request envelope of every backend call and makes the ImkaApi call from it: unsigned
 * while the envelope carries no card id (the activation chain), signed otherwise, and conditional
 * on the stored ETag where the caller passes one.
 */
public final class RequestFactory {
    /** The form travels url-encoded; the header is passed per call. */
    public static final String CONTENT_TYPE = "application/x-www-form-urlencoded; charset=UTF-8";
    public static final String APP_VERSION = "1.0";

    private RequestFactory() {
    }

    /** The language the backend answers in: the device's. */
    public static String currentLanguage() {
        return Locale.getDefault().getLanguage();
    }

    /** The device's id, which the backend binds the card and its keys to. */
    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * The envelope of one call: the request JSON with its method, and for signed calls the card id
     * and the signature over "method.cardId.request". Platform and version take their defaults.
     */
    public static Request buildRequest(RequestName method, String request, String cardId, String signature) {
        return new Request(CONTENT_TYPE, currentLanguage(), null, APP_VERSION, 0, method, request, cardId, signature, 20, null);
    }

    public static Call<JsonElement> createCall(ImkaApi api, Request request) {
        if (request.getCardId() == null || request.getCardId().isEmpty()) {
            return api.postRequest(request.getHeader(), request.getAppversion(), request.getLanguage(), request.getV(), request.getPlatform(), request.getMethod(), request.getRequest());
        }
        return api.postSignedRequest(request.getHeader(), request.getAppversion(), request.getLanguage(), request.getV(), request.getPlatform(), request.getMethod(), request.getRequest(), request.getCardId(), request.getSignature());
    }

    /** A signed call sent with If-None-Match when an ETag of an earlier reply is stored. */
    public static Call<JsonElement> createCall(ImkaApi api, Request request, String etag) {
        if (etag == null || etag.isEmpty()) {
            return createCall(api, request);
        }
        return api.postSignedRequestIfNoneMatch(request.getHeader(), request.getAppversion(), request.getLanguage(), request.getV(), request.getPlatform(), request.getMethod(), request.getRequest(), request.getCardId(), request.getSignature(), etag);
    }

    /** Sends an activation step (unsigned); its ActivationState reaches liveData. */
    public static void sendRequest(ActivationDataRequest request, Context context, MutableLiveData liveData, ImkaApi api, RequestName method) {
        Gson gson = new Gson();
        createCall(api, buildRequest(method, gson.toJson(request), "", "")).enqueue(new ActivationCallback(liveData, context, gson, 1));
    }

    /** The signed account-data call of the given card. */
    public static Call<JsonElement> getAccountData(ImkaApi api, AuthorizeApplication authorizeApplication, String etag) {
        return createCall(api, signedRequest(authorizeApplication, RequestName.GetAccountData, new Gson().toJson(new AccountDataRequest(RequestName.GetAccountData))), etag);
    }

    /** Fetches the account data; the reply is stored through accountDao and its ETag under the method's name. */
    public static void fetchAccountData(Context context, ImkaApi api, AuthorizeApplication authorizeApplication, AccountDao accountDao, SharedPreferences preferences, RequestName method, VehiclesDao vehiclesDao) {
        Request request = signedRequest(authorizeApplication, method, new Gson().toJson(new AccountDataRequest(method)));
        createCall(api, request, String.valueOf(preferences.getString(method.name(), ""))).enqueue(new ApiResponseCallback(context, accountDao, vehiclesDao, preferences, method, null));
    }

    /** Fetches the card's wallets; the reply (ApiCallback2 kind 7) stores them through walletDao and posts the WalletResponse to liveData. */
    public static void fetchWallet(ImkaApi api, AuthorizeApplication authorizeApplication, WalletDao walletDao, Context context, SharedPreferences preferences, c0_2 liveData) {
        Request request = signedRequest(authorizeApplication, RequestName.GetWalletsData, "{}");
        createCall(api, request, String.valueOf(preferences.getString("GetWalletsData", ""))).enqueue(new ApiCallback2(liveData, context, walletDao, preferences));
    }

    /** Sends the signed enableProfiles call; EnableProfilesCallback stores the outcome and reports errors to errorMsg. */
    public static void enableProfilesRequest(Context context, SharedPreferences preferences, c0_2 errorMsg, AccountDao accountDao, ProfileDao profileDao, UserDao userDao,
                                             VehiclesDao vehiclesDao, AuthorizeApplication authorizeApplication, ImkaApi api, EnableProfilesRequest request) {
        createCall(api, signedRequest(authorizeApplication, RequestName.enableProfiles, new Gson().toJson(request)))
                .enqueue(new EnableProfilesCallback(context, preferences, errorMsg, accountDao, profileDao, userDao, vehiclesDao, authorizeApplication, api, request));
    }

    static Request signedRequest(AuthorizeApplication authorizeApplication, RequestName method, String json) {
        RequestSigner signer = RequestSigner.defaultInstance;
        String cardId = String.valueOf(authorizeApplication.getCardId());
        return buildRequest(method, json, cardId, signer.sign(String.valueOf(authorizeApplication.getKeyComms()), signer.composeRequest(method, cardId, json)));
    }

    /** The card's signed getTickets call (the tickets it owns); a stored ETag makes it conditional. */
    public static Call<JsonElement> getTickets(ImkaApi api, AuthorizeApplication authorizeApplication, String etag) {
        return createCall(api, signedRequest(authorizeApplication, RequestName.getTickets, "{}"), etag);
    }

    /**
     * Fetches the account's photo (a signed call with a binary reply); an image reply becomes the
     * stored account's photo, with its ETag kept under the method's name (AccountPhotoSaver, off
     * the main thread). Failures change nothing.
     */
    public static void requestUserImage(Context context, ImkaApi api, AuthorizeApplication authorizeApplication, AccountDao accountDao,
                                        SharedPreferences preferences, RequestName method) {
        Request request = signedRequest(authorizeApplication, method, "{}");
        api.postSignedResponse(request.getHeader(), request.getAppversion(), request.getLanguage(), request.getV(), request.getPlatform(),
                request.getMethod(), request.getRequest(), request.getCardId(), request.getSignature()).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.body() != null) {
                    AccountPhotoSaver saver = new AccountPhotoSaver(response, accountDao, context, preferences, method, null);
                    CoroutineLauncher.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(AppDispatchers.IO), null, new PostJourneyBlock(saver, null), 3);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
            }
        });
    }
}
