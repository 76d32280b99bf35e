/*
 * Runs one authorized wizard step as a one-argument suspend block: it records the step's answer in
 * the shared CdmWizardViewModel and then sends that model's next-step request over HTTP. invoke
 * makes a fresh copy bound to the given continuation and runs invokeSuspend on that copy, so the
 * captured fields are reused unchanged on each call. invokeSuspend works in a fixed order: it
 * clears the pending step, stores one UpdateTickets row and stores the response steps. Only then
 * does it read nextStepRequest3 and authorizeApplication to build the call. The call is queued,
 * not awaited, so the block returns Unit before any reply arrives.
 */
package app.stops.wizard;

import android.content.Context;

import api.ImkaApi;

import app.vision.GeneralUtils;
import app.vision.RequestHelpers;

import proto.PreconditionsUtil;

import java.util.List;

import app.coroutines.SuspendLambdaBase;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.Continuation;

import pl.bralenor.mka.imka.entity.AuthorizeApplication;
import pl.bralenor.mka.imka.entity.UpdateTickets;
import pl.bralenor.mka.imka.enum_.RequestName;
import pl.bralenor.mka.imka.request.wizard.CDMWizzardNextStepRequest;
import pl.bralenor.mka.imka.response.wizard.CDMWizzardStepItemResponse;
import kotlin.Unit;

import app.api.callback.WizardCallback;

public final class AuthorizeContinuation extends SuspendLambdaBase implements Function1 {
    public final Context appContext;
    public final List items;
    public final Long tariffId;
    public final RequestName requestName;
    public final androidx.lifecycle.c0_2 responseData;
    public final CDMWizzardNextStepRequest request;
    public final CDMWizzardStepItemResponse response;
    public final String value;
    public final String extraValue;
    public final CdmWizardViewModel viewModel;

    public AuthorizeContinuation(CdmWizardViewModel viewModel, CDMWizzardStepItemResponse response, List items, String value, CDMWizzardNextStepRequest request, Long tariffId, String extraValue, Context appContext, androidx.lifecycle.c0_2 responseData, RequestName requestName, Continuation continuation) {
        super(1, continuation);
        this.viewModel = viewModel;
        this.response = response;
        this.items = items;
        this.value = value;
        this.request = request;
        this.tariffId = tariffId;
        this.extraValue = extraValue;
        this.appContext = appContext;
        this.responseData = responseData;
        this.requestName = requestName;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The resume value is checked before any model state changes, so the steps below run only
        // when this check returns normally.
        GeneralUtils.throwIfFailed(obj);
        // Cleared first, so once the request goes out the model no longer holds a step waiting for
        // this authorization.
        this.viewModel.pendingStep = null;
        this.viewModel.operatorTypeRepository.updateTickets.insert(new UpdateTickets(1, Boolean.TRUE));
        // Passes null for the extra text, unlike RequestNextStepContinuation. This runs before
        // nextStepRequest3 is read below, so whatever storeResponseSteps leaves in that field is
        // what gets sent.
        this.viewModel.storeResponseSteps(this.response, this.items, this.value, this.request, this.tariffId, this.extraValue, (String) null);
        ImkaApi httpServices = this.viewModel.getHttpServices();
        CdmWizardViewModel cdmWizardViewModel = this.viewModel;
        AuthorizeApplication authorizeApplication = cdmWizardViewModel.authorizeApplication;
        CDMWizzardNextStepRequest nextStepRequest = cdmWizardViewModel.nextStepRequest3;
        // Throws here, before any request is built, if the model has no next-step request set.
        PreconditionsUtil.checkNotNull(nextStepRequest);

        Context context = this.appContext;
        androidx.lifecycle.c0_2 responseData = this.responseData;

        androidx.lifecycle.c0_2 errorMsg = this.viewModel.errorMsg;
        RequestName requestName = this.requestName;
        PreconditionsUtil.checkNotNullParam(httpServices, "httpServices");
        PreconditionsUtil.checkNotNullParam(authorizeApplication, "authorizeApplication");
        PreconditionsUtil.checkNotNullParam(context, "context");
        PreconditionsUtil.checkNotNullParam(responseData, "responseData");
        PreconditionsUtil.checkNotNullParam(errorMsg, "_errorMsg");
        PreconditionsUtil.checkNotNullParam(requestName, "requestName");
        // WizardCallback handles the reply and gets both LiveData holders: the caller's response
        // holder and the model's own errorMsg. The trailing 1 is passed through as given.
        RequestHelpers.buildNextStepCall(httpServices, authorizeApplication, nextStepRequest, requestName)
                .enqueue(new WizardCallback(context, errorMsg, responseData, 1));
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        // Copies every captured field into the new instance; only the continuation differs.
        return new AuthorizeContinuation(this.viewModel, this.response, this.items, this.value, this.request, this.tariffId, this.extraValue, this.appContext, this.responseData, this.requestName, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        return ((AuthorizeContinuation) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }
}
