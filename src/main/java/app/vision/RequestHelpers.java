/*
 * Builds signed calls for wizard and journey steps and enqueues them with callbacks. For each
 * call, a JSON body goes to WorkUtils.buildAuthorizeUrl with RequestSigner.INSTANCE, the request
 * name and the application's keyComms. The resulting URL and the body are then wrapped by
 * WorkUtils.createApiCall. The callbacks later write responses or errors into the holders the
 * caller supplies.
 */
package app.vision;

import android.content.Context;

import api.ImkaApi;
import app.api.callback.JourneysCallback;
import app.api.callback.WizardCallback;
import app.billing.RequestSigner;
import app.storage.OrganizatorDao;
import app.wizard.JourneyUtils;
import app.work.WorkUtils;
import proto.PreconditionsUtil;

import pl.bralenor.mka.imka.entity.AuthorizeApplication;
import pl.bralenor.mka.imka.enum_.RequestName;
import pl.bralenor.mka.imka.request.wizard.CDMWizzardNextStepRequest;

import retrofit2.Call;

public abstract class RequestHelpers {
    /**
     * Returns the call without enqueuing it, so the caller picks both the request name and how to
     * run it; goNextStep uses it with goNextStep.
     */
    public static final Call buildNextStepCall(ImkaApi httpServices, AuthorizeApplication authorizeApplication, CDMWizzardNextStepRequest request, RequestName requestName) {
        PreconditionsUtil.checkNotNullParam(httpServices, "httpServices");
        PreconditionsUtil.checkNotNullParam(authorizeApplication, "authorizeApplication");
        PreconditionsUtil.checkNotNullParam(request, "request");
        PreconditionsUtil.checkNotNullParam(requestName, "requestName");
        // The serialized request is both the body and the signing input, so the two must stay the
        // same string.
        String json2 = JourneyUtils.toJson2(request);
        return WorkUtils.createApiCall(authorizeApplication, requestName, json2, WorkUtils.buildAuthorizeUrl(authorizeApplication, RequestSigner.INSTANCE, requestName, json2, String.valueOf(authorizeApplication.getKeyComms())), httpServices);
    }

    public static void goNextStep(ImkaApi httpServices, AuthorizeApplication authorizeApplication, CDMWizzardNextStepRequest request, Context context, androidx.lifecycle.c0_2 responseData, androidx.lifecycle.c0_2 errorMsg) {
        RequestName requestName = RequestName.goNextStep;
        PreconditionsUtil.checkNotNullParam(httpServices, "httpServices");
        PreconditionsUtil.checkNotNullParam(authorizeApplication, "authorizeApplication");
        PreconditionsUtil.checkNotNullParam(request, "request");
        PreconditionsUtil.checkNotNullParam(context, "context");
        PreconditionsUtil.checkNotNullParam(responseData, "responseData");
        PreconditionsUtil.checkNotNullParam(errorMsg, "_errorMsg");
        PreconditionsUtil.checkNotNullParam(requestName, "requestName");
        // Runs asynchronously; WizardCallback takes the error holder before the response holder.
        buildNextStepCall(httpServices, authorizeApplication, request, requestName).enqueue(new WizardCallback(context, errorMsg, responseData, 2));
    }

    /** The first purchase step with every argument given (the callback flag off). */
    public static void fetchFirstStep(ImkaApi httpServices, AuthorizeApplication authorizeApplication, OrganizatorDao organizatorDao, androidx.lifecycle.c0_2 errorMsg, Context context, androidx.lifecycle.MutableLiveData responseData) {
        // A defaults value of 0 keeps responseData and leaves callbackFlag false.
        fetchFirstStep(httpServices, authorizeApplication, organizatorDao, errorMsg, context, (androidx.lifecycle.c0_2) responseData, 0);
    }

    // Bit 0x20 of defaults drops responseData, bit 0x40 sets the callback flag.
    public static void fetchFirstStep(ImkaApi httpServices, AuthorizeApplication authorizeApplication, OrganizatorDao organizatorDao, androidx.lifecycle.c0_2 errorMsg, Context context, androidx.lifecycle.c0_2 responseData, int defaults) {
        // For example, defaults 96 (0x60) sets both bits, so responseData becomes null and
        // callbackFlag becomes true.
        if ((defaults & 32) != 0) {
            responseData = null;
        }
        boolean callbackFlag = (defaults & 64) != 0;
        // responseData is not checked here because the 0x20 bit can deliberately make it null.
        PreconditionsUtil.checkNotNullParam(httpServices, "httpServices");
        PreconditionsUtil.checkNotNullParam(authorizeApplication, "authorizeApplication");
        PreconditionsUtil.checkNotNullParam(organizatorDao, "organizatorDao");
        PreconditionsUtil.checkNotNullParam(errorMsg, "_errorMsg");
        PreconditionsUtil.checkNotNullParam(context, "context");
        RequestSigner requestSigner = RequestSigner.INSTANCE;
        String keyComms = String.valueOf(authorizeApplication.getKeyComms());
        RequestName requestName = RequestName.goFirstStep;
        // goFirstStep sends the empty JSON object "{}" as both its body and its signing input.
        WorkUtils.createApiCall(authorizeApplication, requestName, "{}", WorkUtils.buildAuthorizeUrl(authorizeApplication, requestSigner, requestName, "{}", keyComms), httpServices).enqueue(new JourneysCallback(callbackFlag, context, errorMsg, responseData, organizatorDao));
    }
}
