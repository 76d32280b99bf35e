/*
 * Marks the wizard view model as past its first step, then builds a next-step request and sends it
 * through CoreRepository.goNextStep. The request holds one operator-steps entry with an empty step
 * list and the chosen organizator's value. It is stored as multiRequest, and errorState is the
 * state object handed to the send. Unlike OperatorNextStepJob, this job leaves the label null,
 * writes multiRequest rather than singleRequest, and passes errorState where that job passes
 * nextStepState.
 */
package app.stops.wizard;

import android.content.Context;

import api.ImkaApi;

import app.coroutines.SuspendLambdaBase;
import proto.PreconditionsUtil;
import app.repository2.CoreRepository;
import app.vision.GeneralUtils;
import kotlin.collections.CollectionsKt;

import androidx.lifecycle.MutableLiveData;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import java.util.ArrayList;

import pl.bralenor.mka.imka.entity.AuthorizeApplication;
import pl.bralenor.mka.imka.entity.Organizator;
import pl.bralenor.mka.imka.entity.OrganizatorAndOperator;
import pl.bralenor.mka.imka.entity.wizard.CDMOperatorSteps;
import pl.bralenor.mka.imka.enum_.TransactionType;
import pl.bralenor.mka.imka.request.wizard.CDMWizzardNextStepRequest;

public final class NextStepWithOperatorJob extends SuspendLambdaBase implements Function1 {
    public final CdmWizardViewModel viewModel;
    public final TransactionType transactionType;
    public final Context context;
    /**
     * Passed unchanged to goNextStep as its last argument.
     */
    public final androidx.lifecycle.c0_2 lifecycleOwner;

    public NextStepWithOperatorJob(CdmWizardViewModel viewModel, TransactionType transactionType, Context context, androidx.lifecycle.c0_2 lifecycleOwner, Continuation completion) {
        super(1, completion);
        this.viewModel = viewModel;
        this.transactionType = transactionType;
        this.context = context;
        this.lifecycleOwner = lifecycleOwner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        GeneralUtils.throwIfFailed(result);
        CdmWizardViewModel cdmWizardViewModel = this.viewModel;
        // Set before anything else, so the flag stays cleared even if building or sending the
        // request throws later.
        cdmWizardViewModel.isFirstStep = false;
        ArrayList emptyStepList = new ArrayList();
        OrganizatorAndOperator organizatorAndOperator = cdmWizardViewModel.organizatorAndOperator;
        Organizator organizator;
        String organizatorValue;
        // The value is null when no organizator-and-operator pair is set or the pair has no
        // organizator; the request is still built and sent with that null.
        if (organizatorAndOperator != null && (organizator = organizatorAndOperator.getOrganizator()) != null) {
            organizatorValue = organizator.getValue();
        } else {
            organizatorValue = null;
        }
        // One entry with an empty step list, a null label and a trailing 0; the request's last two
        // arguments are null too.
        ArrayList<CDMOperatorSteps> opStepsList = CollectionsKt.arrayListOf(new CDMOperatorSteps(emptyStepList, null, organizatorValue, null, 0));

        CdmWizardViewModel cdmWizardViewModel2 = this.viewModel;
        cdmWizardViewModel2.multiRequest = new CDMWizzardNextStepRequest(this.transactionType, opStepsList, null, null);
        CdmWizardViewModel cdmWizardViewModel3 = this.viewModel;
        CoreRepository repository = cdmWizardViewModel3.operatorTypeRepository;
        ImkaApi imkaApi = cdmWizardViewModel3.getHttpServices();
        CdmWizardViewModel cdmWizardViewModel4 = this.viewModel;
        AuthorizeApplication authorizeApplication = cdmWizardViewModel4.authorizeApplication;
        CDMWizzardNextStepRequest cDMWizzardNextStepRequest = cdmWizardViewModel4.multiRequest;
        PreconditionsUtil.checkNotNull(cDMWizzardNextStepRequest);
        // goNextStep gets the view model's errorState and the lifecycle owner; its outcome is not
        // read here and the job returns Unit.
        CoreRepository.goNextStep(repository, imkaApi, authorizeApplication, cDMWizzardNextStepRequest, this.context, this.viewModel.errorState, this.lifecycleOwner);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Continuation completion) {
        return new NextStepWithOperatorJob(this.viewModel, this.transactionType, this.context, this.lifecycleOwner, completion);
    }

    @Override
    public final Object invoke(Object input) {
        NextStepWithOperatorJob job = (NextStepWithOperatorJob) this.create((Continuation) input);
        kotlin.Unit result = Unit.INSTANCE;
        job.invokeSuspend(result);
        return result;
    }
}
