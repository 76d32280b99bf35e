/*
 * Restarts the wizard from its first request, as a one-argument suspend block. It empties the
 * model's stored response and operator steps and replaces nextStepRequest3 with a fresh request
 * that carries only the given transaction type and an empty list. It then sends that request
 * through CoreRepository.goNextStep with the model's error LiveData. invoke runs a copy bound to
 * the given continuation.
 */
package app.stops.wizard;

import android.content.Context;

import api.ImkaApi;

import app.vision.GeneralUtils;

import proto.PreconditionsUtil;

import java.util.ArrayList;

import app.coroutines.SuspendLambdaBase;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.Continuation;

import pl.bralenor.mka.imka.entity.AuthorizeApplication;
import pl.bralenor.mka.imka.enum_.TransactionType;
import pl.bralenor.mka.imka.request.wizard.CDMWizzardNextStepRequest;
import kotlin.Unit;

import app.repository2.CoreRepository;

public final class ResetContinuation extends SuspendLambdaBase implements Function1 {
    public final Context appContext;
    public final TransactionType transactionType;
    public final androidx.lifecycle.c0_2 responseData;
    public final boolean keepHistory;
    public final CdmWizardViewModel viewModel;

    public ResetContinuation(CdmWizardViewModel viewModel, boolean keepHistory, TransactionType transactionType, Context appContext, androidx.lifecycle.c0_2 responseData, Continuation continuation) {
        super(1, continuation);
        this.viewModel = viewModel;
        this.keepHistory = keepHistory;
        this.transactionType = transactionType;
        this.appContext = appContext;
        this.responseData = responseData;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        GeneralUtils.throwIfFailed(obj);
        // The keepHistory flag becomes the model's isFirstStep. DiscountViewModel.loadRights reads
        // that field to choose between the profile's users and the default user.
        this.viewModel.isFirstStep = this.keepHistory;
        this.viewModel.responseSteps.clear();

        this.viewModel.operatorSteps.clear();
        // Built before it is read back below. The list starts empty and the two trailing fields
        // are null, so the request holds no answers from the earlier run.
        this.viewModel.nextStepRequest3 = new CDMWizzardNextStepRequest(this.transactionType, new ArrayList(), null, null);
        CoreRepository coreRepository = this.viewModel.operatorTypeRepository;
        ImkaApi httpServices = this.viewModel.getHttpServices();
        CdmWizardViewModel viewModel = this.viewModel;
        AuthorizeApplication authorizeApplication = viewModel.authorizeApplication;
        CDMWizzardNextStepRequest nextStepRequest = viewModel.nextStepRequest3;
        PreconditionsUtil.checkNotNull(nextStepRequest);
        CoreRepository.goNextStep(coreRepository, httpServices, authorizeApplication, nextStepRequest,
                this.appContext, this.responseData, this.viewModel.errorMsg);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new ResetContinuation(this.viewModel, this.keepHistory, this.transactionType, this.appContext, this.responseData, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        return ((ResetContinuation) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }
}
