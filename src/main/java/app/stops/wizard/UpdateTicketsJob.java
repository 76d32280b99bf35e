/*
 * Records that tickets need updating by inserting an UpdateTickets entry built from 1 and TRUE
 * through the repository's updateTickets, then returns Unit. invoke builds a fresh job on the
 * given continuation and runs it at once.
 */
package app.stops.wizard;

import app.coroutines.SuspendLambdaBase;
import app.vision.GeneralUtils;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import pl.bralenor.mka.imka.entity.UpdateTickets;

public final class UpdateTicketsJob extends SuspendLambdaBase implements Function1 {
    public final CdmWizardViewModel viewModel;

    public UpdateTicketsJob(CdmWizardViewModel viewModel, Continuation completion) {
        super(1, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        GeneralUtils.throwIfFailed(result);
        // Every run inserts the same fixed values.
        viewModel.operatorTypeRepository.updateTickets.insert(new UpdateTickets(1, Boolean.TRUE));
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Continuation completion) {
        return new UpdateTicketsJob(this.viewModel, completion);
    }

    @Override
    public final Object invoke(Object input) {
        UpdateTicketsJob job = (UpdateTicketsJob) this.create((Continuation) input);
        kotlin.Unit result = Unit.INSTANCE;
        job.invokeSuspend(result);
        return result;
    }
}
