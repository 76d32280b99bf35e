/*
 * Coroutine body that deletes one last location through the view model's repository and then
 * finishes with Unit.
 */
package app.planner3;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import suspending.SuspendLambdaBase;

import pl.bralenor.mka.imka.entity.planner.PlannerLastLocation;

public final class SaveLastLocationContinuation extends SuspendLambdaBase implements Function1 {
    public final PlannerLastLocationViewModel viewModel;
    public final PlannerLastLocation location;

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed result is rethrown before the delete runs.
        ResultKt.throwOnFailure(result);
        viewModel.plannerRepository.deleteLastLocation(location);
        return Unit.INSTANCE;
    }

    public SaveLastLocationContinuation(PlannerLastLocationViewModel viewModel, PlannerLastLocation location, Continuation continuation) {
        super(1, continuation);
        this.viewModel = viewModel;
        this.location = location;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new SaveLastLocationContinuation(viewModel, location, continuation);
    }

    @Override
    public final Object invoke(Object continuation) {
        // Runs a fresh copy bound to the given continuation at once and returns Unit. The delete
        // therefore happens on the caller's thread without suspending.
        SaveLastLocationContinuation task = (SaveLastLocationContinuation) create((Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }
}
