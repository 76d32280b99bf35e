package app.stops.wizard;

import app.coroutines.SuspendLambdaBase;
import app.vision.GeneralUtils;

import ch.g_2;

import kh.l_2;

import yg.j_2;

/**
 * Appends the repository's stored stops to favoriteStops. Existing entries are kept, so each run
 * adds the stops again.
 */
public final class CopyTrainStopsJob extends SuspendLambdaBase implements l_2 {
    public final SelectStopsWizardViewModel viewModel;

    public CopyTrainStopsJob(SelectStopsWizardViewModel viewModel, g_2 completion) {
        super(1, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        GeneralUtils.throwIfFailed(result);

        SelectStopsWizardViewModel scope = this.viewModel;
        scope.favoriteStops.addAll(scope.selectStopsRepository.getStops());

        return j_2.a;
    }

    @Override
    public final g_2 create(g_2 completion) {
        return new CopyTrainStopsJob(this.viewModel, completion);
    }

    @Override
    public final Object invoke(Object input) {
        CopyTrainStopsJob job = (CopyTrainStopsJob) this.create((g_2) input);
        j_2 result = j_2.a;
        job.invokeSuspend(result);
        return result;
    }
}
