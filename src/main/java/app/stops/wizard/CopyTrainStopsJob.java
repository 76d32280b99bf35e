/*
 * Appends the repository's saved stops to the stop-selection view model's favoriteStops, with no
 * change to any table. invoke builds a fresh job on the given continuation and runs it at once.
 */
package app.stops.wizard;

import app.coroutines.SuspendLambdaBase;
import app.vision.GeneralUtils;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class CopyTrainStopsJob extends SuspendLambdaBase implements Function1 {
    public final SelectStopsWizardViewModel viewModel;

    public CopyTrainStopsJob(SelectStopsWizardViewModel viewModel, Continuation completion) {
        super(1, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        GeneralUtils.throwIfFailed(result);

        SelectStopsWizardViewModel scope = this.viewModel;
        // Nothing is cleared first, so running this twice adds the same stops twice.
        scope.favoriteStops.addAll(scope.selectStopsRepository.getStops());

        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Continuation completion) {
        return new CopyTrainStopsJob(this.viewModel, completion);
    }

    @Override
    public final Object invoke(Object input) {
        CopyTrainStopsJob job = (CopyTrainStopsJob) this.create((Continuation) input);
        kotlin.Unit result = Unit.INSTANCE;
        job.invokeSuspend(result);
        return result;
    }
}
