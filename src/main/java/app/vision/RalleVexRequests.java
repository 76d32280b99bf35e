/*
 * Builds one signed request for the free-ride and free-pass distribution and sends it
 * asynchronously. The request is serialized to JSON, and that JSON is signed together with the
 * application's keyComms into an authorize URL. Both go into a call that is enqueued. Its callback
 * later writes the result or an error message into the two holders passed in.
 */
package app.vision;

import android.content.Context;

import api.ImkaApi;
import app.api.callback.ApiCallback;
import app.billing.RequestSigner;
import app.work.WorkUtils;
import com.google.gson.Gson;
import proto.PreconditionsUtil;

import pl.bralenor.mka.imka.entity.AuthorizeApplication;
import pl.bralenor.mka.imka.enum_.RequestName;
import pl.bralenor.mka.imka.request.ticket.GetRalleVexDistributionRequest;

public abstract class RalleVexRequests {

    public static void fetchRalleVexDistribution(
            final ImkaApi httpServices,
            final AuthorizeApplication authorizeApplication,
            final Context context,
            final androidx.lifecycle.c0_2 errorMsg,
            final Double freeRides,
            final Double freePasses,
            final androidx.lifecycle.c0_2 getRalleVexDistributionResponseState
    ) {
        PreconditionsUtil.checkNotNullParam(httpServices, "httpServices");
        PreconditionsUtil.checkNotNullParam(authorizeApplication, "authorizeApplication");
        PreconditionsUtil.checkNotNullParam(context, "context");
        PreconditionsUtil.checkNotNullParam(errorMsg, "errorMsg");
        PreconditionsUtil.checkNotNullParam(
                getRalleVexDistributionResponseState,
                "getRalleVexDistributionResponseState"
        );

        // freeRides and freePasses are not null-checked and go into the request as given.
        GetRalleVexDistributionRequest request =
                new GetRalleVexDistributionRequest(freeRides, freePasses);

        // The same JSON string is sent as the body and used in the signature, so the two can't
        // diverge.
        String requestJson = new Gson().toJson(request);
        String keyComms =
                String.valueOf(authorizeApplication.getKeyComms());

        // One requestName value serves both the call and its signature.
        RequestName requestName = RequestName.getRalleVexDistribution;

        WorkUtils.createApiCall(
                authorizeApplication,
                requestName,
                requestJson,
                WorkUtils.buildAuthorizeUrlChecked(
                        authorizeApplication,
                        requestJson,
                        "requestTemp",
                        RequestSigner.INSTANCE,
                        requestName,
                        requestJson,
                        keyComms
                ),
                httpServices
        ).enqueue(
                new ApiCallback(
                        context,
                        getRalleVexDistributionResponseState,
                        errorMsg,
                        6
                )
        );
    }
}
