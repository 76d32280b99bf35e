package app.vision;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.JsonElement;

import api.ImkaApi;

import app.api.callback.ActivationCallback;
import app.api.callback.RequestFactory;
import app.api.callback.ResponseCallback2;
import app.billing.RequestSigner;
import app.parking.dao2.ParkingDaoImpl;
import app.parking.dao2.ParkingStatsDaoImpl;
import app.work.WorkUtils;

import pl.bralenor.mka.imka.entity.AuthorizeApplication;
import pl.bralenor.mka.imka.enum_.RequestName;

import retrofit2.Call;

/** Request helpers R8 gathered in one class. */
public final class ComparisonHelpers {
    private ComparisonHelpers() {
    }

    /**
     * The card's signed GetParkings call (the parkings list, empty request); with a stored
     * etag the reply is 304 while the list is unchanged.
     */
    public static Call<JsonElement> getParkings(ImkaApi api, AuthorizeApplication authorizeApplication, String etag) {
        String json = "{}";
        String signature = WorkUtils.buildAuthorizeUrl(authorizeApplication, RequestSigner.defaultInstance, RequestName.GetParkings, json,
                String.valueOf(authorizeApplication.getKeyComms()));
        return RequestFactory.createCall(api, RequestFactory.buildRequest(RequestName.GetParkings, json,
                String.valueOf(authorizeApplication.getCardId()), signature), etag);
    }

    /** Fetches the parkings list; the reply (ActivationCallback kind 0, ParkingsSync) stores it with its ETag under GetParkings. */
    public static void loadParkingData(ImkaApi api, AuthorizeApplication authorizeApplication, Context context, ParkingDaoImpl parkingDao, SharedPreferences preferences) {
        getParkings(api, authorizeApplication, String.valueOf(preferences.getString("GetParkings", ""))).enqueue(new ActivationCallback(context, parkingDao, preferences, 0));
    }

    /** Fetches the parkings' stats (getParkingsStats); the reply (ResponseCallback2 kind 0) stores them. */
    public static void loadParkingStats(ImkaApi api, AuthorizeApplication authorizeApplication, Context context, ParkingStatsDaoImpl parkingStatsDao) {
        String json = "{}";
        String signature = WorkUtils.buildAuthorizeUrl(authorizeApplication, RequestSigner.defaultInstance, RequestName.getParkingsStats, json,
                String.valueOf(authorizeApplication.getKeyComms()));
        RequestFactory.createCall(api, RequestFactory.buildRequest(RequestName.getParkingsStats, json,
                String.valueOf(authorizeApplication.getCardId()), signature)).enqueue(new ResponseCallback2(context, 0, parkingStatsDao));
    }
}
