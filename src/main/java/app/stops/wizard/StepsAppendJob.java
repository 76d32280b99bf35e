/*
 * Sends the next wizard step after extending a copy of singleRequest, which OperatorNextStepJob
 * stores. The copy is kept as nextStepRequest3, and its last operator-steps entry is extended in
 * two passes. It first receives step requests built from all but the last of the view model's
 * responseSteps, then the caller's stepsToAppend. The result goes to CoreRepository.goNextStep
 * with nextStepState and errorMsg. singleRequest must hold at least one operator-steps entry.
 */
package app.stops.wizard;

import android.content.Context;

import app.coroutines.SuspendLambdaBase;
import proto.PreconditionsUtil;
import app.repository2.CoreRepository;
import app.vision.GeneralUtils;

import app.ticket.ui.TicketUiHelper;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function1;

import kotlin.collections.IntIterator;
import kotlin.ranges.IntRange;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;

import pl.bralenor.mka.imka.entity.wizard.CDMOperatorSteps;
import pl.bralenor.mka.imka.request.wizard.CDMWizzardNextStepRequest;
import pl.bralenor.mka.imka.response.wizard.CDMWizzardStepResponse;

public final class StepsAppendJob extends SuspendLambdaBase implements Function1 {
    public final CdmWizardViewModel viewModel;
    /**
     * Added after the steps built from responseSteps, so these end up last in the entry.
     */
    public final ArrayList stepsToAppend;
    public final Context context;

    public StepsAppendJob(CdmWizardViewModel viewModel, ArrayList stepsToAppend, Context context, Continuation completion) {
        super(1, completion);
        this.viewModel = viewModel;
        this.stepsToAppend = stepsToAppend;
        this.context = context;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        GeneralUtils.throwIfFailed(result);
        CdmWizardViewModel cdmWizardViewModel = this.viewModel;
        // The copied request is kept in nextStepRequest3, and all later edits go through that
        // field.
        cdmWizardViewModel.nextStepRequest3 = cdmWizardViewModel.getSingleRequest().copy();
        { // Copy request steps for last operatorSteps
            CDMWizzardNextStepRequest cDMWizzardNextStepRequest = this.viewModel.nextStepRequest3;
            PreconditionsUtil.checkNotNull(cDMWizzardNextStepRequest);
            ArrayList<CDMOperatorSteps> arrayList = cDMWizzardNextStepRequest.getOpSteps();
            CDMWizzardNextStepRequest cDMWizzardNextStepRequest2 = this.viewModel.nextStepRequest3;
            PreconditionsUtil.checkNotNull(cDMWizzardNextStepRequest2);
            // Only the last operator-steps entry is extended; an empty opSteps list makes this
            // index -1, and the get call throws.
            CDMOperatorSteps cDMOperatorSteps = arrayList.get(cDMWizzardNextStepRequest2.getOpSteps().size() - 1);
            if (cDMOperatorSteps != null) {
                ArrayList arrayList2 = cDMOperatorSteps.getSteps();
                if (arrayList2 != null) {
                    List<CDMWizzardStepResponse> items = this.viewModel.responseSteps;
                    PreconditionsUtil.checkNotNullParam(items, "items");
                    // min is one less than the number of responses, and the range stops at min -
                    // 1, so the last response is skipped. Four responses give indices 0, 1 and 2,
                    // two give index 0, and one or none give nothing.
                    int min = items.size() - 1;
                    if (min > 0) {
                        IntIterator intIterator = (IntIterator) new IntRange(0, min - 1).iterator();
                        while (intIterator.hasNext()) {
                            int i = intIterator.nextInt();
                            CDMWizzardStepResponse cDMWizzardStepResponse = (CDMWizzardStepResponse) items.get(i);
                            // Null responses are skipped; for each other response, every step
                            // request that TicketUiHelper.buildStepRequests returns is added.
                            if (cDMWizzardStepResponse != null) {
                                arrayList2.addAll(TicketUiHelper.buildStepRequests(cDMWizzardStepResponse));
                            }
                        }
                    }
                }
            }
        }
        {
            CDMWizzardNextStepRequest cDMWizzardNextStepRequest3 = this.viewModel.nextStepRequest3;
            PreconditionsUtil.checkNotNull(cDMWizzardNextStepRequest3);
            ArrayList<CDMOperatorSteps> arrayList3 = cDMWizzardNextStepRequest3.getOpSteps();
            CDMWizzardNextStepRequest cDMWizzardNextStepRequest4 = this.viewModel.nextStepRequest3;
            PreconditionsUtil.checkNotNull(cDMWizzardNextStepRequest4);
            CDMOperatorSteps cDMOperatorSteps3 = (CDMOperatorSteps) arrayList3.get(cDMWizzardNextStepRequest4.getOpSteps().size() - 1);
            if (cDMOperatorSteps3 != null) {
                ArrayList arrayList5 = cDMOperatorSteps3.getSteps();
                if (arrayList5 != null) {
                    // The same last entry is looked up again, and the caller's steps go after
                    // those added above.
                    arrayList5.addAll(this.stepsToAppend);
                }
            }
        }
        {
            CdmWizardViewModel cdmWizardViewModel3 = this.viewModel;
            CDMWizzardNextStepRequest cDMWizzardNextStepRequest5 = cdmWizardViewModel3.nextStepRequest3;
            // If nextStepRequest3 is null at this point, nothing is sent. Here errorMsg takes the
            // last argument, where the other jobs pass a lifecycle owner.
            if (cDMWizzardNextStepRequest5 != null) {
                CoreRepository.goNextStep(cdmWizardViewModel3.operatorTypeRepository, cdmWizardViewModel3.getHttpServices(), cdmWizardViewModel3.authorizeApplication, cDMWizzardNextStepRequest5, this.context, cdmWizardViewModel3.nextStepState, cdmWizardViewModel3.errorMsg);
                return Unit.INSTANCE;
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Continuation completion) {
        return new StepsAppendJob(this.viewModel, this.stepsToAppend, this.context, completion);
    }

    @Override
    public final Object invoke(Object input) {
        StepsAppendJob job = (StepsAppendJob) this.create((Continuation) input);
        kotlin.Unit result = Unit.INSTANCE;
        job.invokeSuspend(result);
        return result;
    }
}
