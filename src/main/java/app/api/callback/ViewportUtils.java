/*
 * Builds, signs and enqueues a transport-locations request, with the reply handled by an
 * ApiCallback that is given both LiveData targets.
 */
package app.api.callback;

import android.content.Context;

import api.ImkaApi;
import app.billing.RequestSigner;

import pl.bralenor.mka.imka.entity.AuthorizeApplication;
import pl.bralenor.mka.imka.enum_.RequestName;
import pl.bralenor.mka.imka.request.TransportLocations;

public abstract class ViewportUtils {

    /**
     * Signs the transport locations request and enqueues it when the application is authorized.
     */
    public static final synchronized void loadTransportLocations(ImkaApi httpServices,
            AuthorizeApplication authorizeApplication, Context context, TransportLocations transportLocationRequestData,
            androidx.lifecycle.c0_2 transportLocationList, androidx.lifecycle.c0_2 _errorMsg) {
        // Without an AuthorizeApplication nothing is sent and neither LiveData receives anything.
        // The method is synchronized on the class, so concurrent callers run these steps one at a
        // time.
        if (authorizeApplication != null) {
            String requestTemp = new com.google.gson.Gson().toJson(transportLocationRequestData);
            RequestSigner signer = RequestSigner.INSTANCE;
            String keyComms = String.valueOf(authorizeApplication.getKeyComms());
            RequestName requestName = RequestName.getTransportLocations;
            String cardId = String.valueOf(authorizeApplication.getCardId());
            // The signature is made with keyComms over the composed name, cardId and JSON. The
            // same JSON string goes into the request, so body and signature match.
            String signature = signer.sign(keyComms, signer.composeRequest(requestName, cardId, requestTemp));
            // The call runs asynchronously, and this method returns before any reply arrives.
            RequestFactory.createCall(httpServices, RequestFactory.buildRequest(requestName, requestTemp,
                    String.valueOf(authorizeApplication.getCardId()), signature))
                    .enqueue(new ApiCallback(context, transportLocationList, _errorMsg, 8));
        }
    }
}
