package app.vision;

import com.google.gson.JsonElement;

import api.ImkaApi;

import app.api.callback.RequestFactory;
import app.billing.RequestSigner;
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
}
