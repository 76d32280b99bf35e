package app.vision;

import android.content.Context;

import api.ImkaApi;
import app.api.callback.WizardCallback;
import app.billing.RequestSigner;
import app.wizard.JourneyUtils;
import app.work.WorkUtils;
import proto.PreconditionsUtil;

import pl.bralenor.mka.imka.entity.AuthorizeApplication;
import pl.bralenor.mka.imka.enum_.RequestName;
import pl.bralenor.mka.imka.request.wizard.CDMWizzardNextStepRequest;

import retrofit2.Call;

/**
 * Static helpers. None of them keeps state between calls.
 */
public abstract class RequestHelpers {
    public static final Call buildNextStepCall(ImkaApi httpServices, AuthorizeApplication authorizeApplication, CDMWizzardNextStepRequest request, RequestName requestName) {
        PreconditionsUtil.checkNotNullParam(httpServices, "httpServices");
        PreconditionsUtil.checkNotNullParam(authorizeApplication, "authorizeApplication");
        PreconditionsUtil.checkNotNullParam(request, "request");
        PreconditionsUtil.checkNotNullParam(requestName, "requestName");
        // The request is serialized once, and that one string goes to both the URL builder and the
        // call, so the two cannot diverge.
        String json2 = JourneyUtils.toJson2(request);
        return WorkUtils.createApiCall(authorizeApplication, requestName, json2, WorkUtils.buildAuthorizeUrl(authorizeApplication, RequestSigner.INSTANCE, requestName, json2, String.valueOf(authorizeApplication.getKeyComms())), httpServices);
    }

    /**
     * Unlike fetchFirstStep, this path requires a non-null responseData.
     */
    public static void goNextStep(ImkaApi httpServices, AuthorizeApplication authorizeApplication, CDMWizzardNextStepRequest request, Context context, androidx.lifecycle.c0_2 responseData, androidx.lifecycle.c0_2 errorMsg) {
        RequestName requestName = RequestName.goNextStep;
        PreconditionsUtil.checkNotNullParam(httpServices, "httpServices");
        PreconditionsUtil.checkNotNullParam(authorizeApplication, "authorizeApplication");
        PreconditionsUtil.checkNotNullParam(request, "request");
        PreconditionsUtil.checkNotNullParam(context, "context");
        PreconditionsUtil.checkNotNullParam(responseData, "responseData");
        PreconditionsUtil.checkNotNullParam(errorMsg, "_errorMsg");
        PreconditionsUtil.checkNotNullParam(requestName, "requestName");
        buildNextStepCall(httpServices, authorizeApplication, request, requestName).enqueue(new WizardCallback(context, errorMsg, responseData, 2));
    }
}
