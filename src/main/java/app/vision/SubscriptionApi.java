/*
 * Serializes a subscription-details request to JSON, signs it, and enqueues the call so that the
 * reply is handled asynchronously by an ApiCallback.
 */
package app.vision;

import android.content.Context;

import androidx.lifecycle.c0_2;

import api.ImkaApi;
import app.api.callback.ApiCallback;
import app.billing.RequestSigner;
import app.wizard.JourneyUtils;
import app.work.WorkUtils;
import pl.bralenor.mka.imka.entity.AuthorizeApplication;
import pl.bralenor.mka.imka.enum_.RequestName;
import pl.bralenor.mka.imka.request.SubscriptionDetailsRequest;

/**
 * Subscription requests of the wizard and the control screen. The details reply goes to
 * subscriptionDetailsResponse, its result to errorMsg (ApiCallback mode 27).
 */
public final class SubscriptionApi {
    private SubscriptionApi() {
    }

    public static void getSubscriptionDetails(ImkaApi httpServices, AuthorizeApplication authorizeApplication, Context context,
            SubscriptionDetailsRequest request, c0_2 errorMsg, c0_2 subscriptionDetailsResponse) {
        RequestName requestName = RequestName.getSubscriptionDetails;
        // The same JSON string is both sent as the body and signed below, so it must not be
        // rebuilt between the two uses.
        String json = JourneyUtils.toJson2(request);
        // The signature covers the request name, the body and getKeyComms() as text. enqueue
        // returns at once, and the LiveData values change only later from the callback.
        WorkUtils.createApiCall(authorizeApplication, requestName, json, WorkUtils.buildAuthorizeUrl(authorizeApplication,
                RequestSigner.defaultInstance, requestName, json, String.valueOf(authorizeApplication.getKeyComms())), httpServices)
                .enqueue(new ApiCallback(context, errorMsg, subscriptionDetailsResponse, 27));
    }
}
