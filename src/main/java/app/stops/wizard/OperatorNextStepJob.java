/*
 * Builds a next-step request for the ticket wizard and sends it through CoreRepository.goNextStep
 * with the view model's nextStepState. The organizator of the chosen pair supplies both the label
 * and the value of one operator-steps entry with an empty step list. The request is stored as
 * singleRequest, which StepsAppendJob later copies and extends. Unlike NextStepWithOperatorJob,
 * this job leaves isFirstStep unchanged and fills in the label.
 */
package app.stops.wizard;

import android.content.Context;

import api.ImkaApi;

import app.coroutines.SuspendLambdaBase;
import app.repository2.CoreRepository;
import app.vision.GeneralUtils;
import kotlin.collections.CollectionsKt;

import androidx.lifecycle.MutableLiveData;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import java.util.ArrayList;

import pl.bralenor.mka.imka.entity.Organizator;
import pl.bralenor.mka.imka.entity.OrganizatorAndOperator;
import pl.bralenor.mka.imka.entity.wizard.CDMOperatorSteps;
import pl.bralenor.mka.imka.enum_.TransactionType;
import pl.bralenor.mka.imka.request.wizard.CDMWizzardNextStepRequest;

public final class OperatorNextStepJob extends SuspendLambdaBase implements Function1 {
    public final CdmWizardViewModel viewModel;
    public final TransactionType transactionType;
    public final Context context;
    public final androidx.lifecycle.c0_2 lifecycleOwner;

    public OperatorNextStepJob(CdmWizardViewModel viewModel, TransactionType transactionType, Context context, androidx.lifecycle.c0_2 lifecycleOwner, Continuation completion) {
        super(1, completion);
        this.viewModel = viewModel;
        this.transactionType = transactionType;
        this.context = context;
        this.lifecycleOwner = lifecycleOwner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        GeneralUtils.throwIfFailed(result);
        ArrayList cDMWizzardStepSteps = new ArrayList();
        OrganizatorAndOperator organizatorAndOperator = this.viewModel.organizatorAndOperator;
        Organizator organizator;
        String organizatorValue;
        // Value and label are read in two separate null-checked passes over the same pair; if the
        // pair or its organizator is missing, both end up null.
        if (organizatorAndOperator != null && (organizator = organizatorAndOperator.getOrganizator()) != null) {
            organizatorValue = organizator.getValue();
        } else {
            organizatorValue = null;
        }

        OrganizatorAndOperator organizatorAndOperator2 = this.viewModel.organizatorAndOperator;
        Organizator organizator2;
        String organizatorLabel;
        if (organizatorAndOperator2 != null && (organizator2 = organizatorAndOperator2.getOrganizator()) != null) {
            organizatorLabel = organizator2.getLabel();
        } else {
            organizatorLabel = null;
        }
        // Label comes before value in the constructor; the list holds just this one entry, so code
        // that later takes the last entry gets it.
        ArrayList<CDMOperatorSteps> opSteps = CollectionsKt.arrayListOf(new CDMOperatorSteps(cDMWizzardStepSteps, organizatorLabel, organizatorValue, null, 0));

        CdmWizardViewModel cdmWizardViewModel = this.viewModel;
        CDMWizzardNextStepRequest request = new CDMWizzardNextStepRequest(this.transactionType, opSteps, null, null);
        cdmWizardViewModel.getClass();
        // Stored before sending so the request stays on the view model for StepsAppendJob, which
        // copies it to add further steps.
        cdmWizardViewModel.singleRequest = request;
        CdmWizardViewModel cdmWizardViewModel2 = this.viewModel;
        CoreRepository repository = cdmWizardViewModel2.operatorTypeRepository;
        ImkaApi imkaApi = cdmWizardViewModel2.getHttpServices();
        CdmWizardViewModel cdmWizardViewModel3 = this.viewModel;
        // The request sent is read back through getSingleRequest rather than the local variable,
        // and the outcome goes to nextStepState, not errorState.
        CoreRepository.goNextStep(repository, imkaApi, cdmWizardViewModel3.authorizeApplication, cdmWizardViewModel3.getSingleRequest(), this.context, this.viewModel.nextStepState, this.lifecycleOwner);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Continuation completion) {
        return new OperatorNextStepJob(this.viewModel, this.transactionType, this.context, this.lifecycleOwner, completion);
    }

    @Override
    public final Object invoke(Object input) {
        OperatorNextStepJob job = (OperatorNextStepJob) this.create((Continuation) input);
        kotlin.Unit result = Unit.INSTANCE;
        job.invokeSuspend(result);
        return result;
    }
}
