/*
 * Stores a wizard step's answer in the shared CdmWizardViewModel, then asks the model's repository
 * to send the next-step request, as a one-argument suspend block. Unlike AuthorizeContinuation, it
 * passes the captured extraText to storeResponseSteps. It also sends through
 * operatorTypeRepository.sendGoNextStep rather than queuing a call itself. invoke makes a copy
 * bound to the given continuation and runs it.
 */
package app.stops.wizard;

import android.content.Context;

import app.vision.GeneralUtils;

import java.util.List;

import app.coroutines.SuspendLambdaBase;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.Continuation;

import pl.bralenor.mka.imka.enum_.RequestName;
import pl.bralenor.mka.imka.request.wizard.CDMWizzardNextStepRequest;
import pl.bralenor.mka.imka.response.wizard.CDMWizzardStepItemResponse;
import kotlin.Unit;

public final class RequestNextStepContinuation extends SuspendLambdaBase implements Function1 {
    public final CdmWizardViewModel viewModel;
    public final Context appContext;
    public final List items;
    public final Long tariffId;
    public final RequestName requestName;
    public final androidx.lifecycle.c0_2 responseData;
    public final CDMWizzardNextStepRequest request;
    public final CDMWizzardStepItemResponse response;
    public final String value;
    public final String extraValue;
    public final String extraText;

    public RequestNextStepContinuation(CdmWizardViewModel viewModel, CDMWizzardStepItemResponse response, List items, String value, CDMWizzardNextStepRequest request, Long tariffId, String extraValue, String extraText, Context appContext, androidx.lifecycle.c0_2 responseData, RequestName requestName, Continuation continuation) {
        super(1, continuation);
        this.viewModel = viewModel;
        this.response = response;
        this.items = items;
        this.value = value;
        this.request = request;
        this.tariffId = tariffId;
        this.extraValue = extraValue;
        this.extraText = extraText;
        this.appContext = appContext;
        this.responseData = responseData;
        this.requestName = requestName;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        GeneralUtils.throwIfFailed(obj);
        // Must run before nextStepRequest3 is read on the next lines, so the send sees what
        // storing the steps leaves in that field.
        viewModel.storeResponseSteps(this.response, this.items, this.value, this.request, this.tariffId, this.extraValue, this.extraText);
        CdmWizardViewModel viewModel = this.viewModel;
        CDMWizzardNextStepRequest nextStepRequest = viewModel.nextStepRequest3;
        // With no request set, nothing is sent and the block still returns Unit, so the caller
        // sees no error from this path.
        if (nextStepRequest != null) {
            viewModel.operatorTypeRepository.sendGoNextStep(viewModel.getHttpServices(), viewModel.authorizeApplication, nextStepRequest, this.appContext, this.responseData, viewModel.errorMsg, this.requestName);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        // All captured values are passed on unchanged; only the continuation is new.
        return new RequestNextStepContinuation(this.viewModel, this.response, this.items, this.value, this.request, this.tariffId, this.extraValue, this.extraText, this.appContext, this.responseData, this.requestName, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        return ((RequestNextStepContinuation) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }
}
