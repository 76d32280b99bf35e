/*
 * Wraps one repository write as a one-argument suspend lambda. invoke builds a fresh copy bound to
 * the given continuation and runs its body at once. The body passes the incoming result to
 * GeneralUtils.throwIfFailed and then inserts the captured favourite through the view model's
 * repository.
 */
package app.schedule;

import app.vision.GeneralUtils;
import kotlin.coroutines.Continuation;
import suspending.SuspendLambdaBase;
import kotlin.jvm.functions.Function1;
import pl.bralenor.mka.imka.entity.schedule.ScheduleFavourite;
import kotlin.Unit;

public final class SaveFavouriteContinuation extends SuspendLambdaBase implements Function1 {
    public final ScheduleDetailsViewModel viewModel;
    public final ScheduleFavourite favourite;

    public SaveFavouriteContinuation(ScheduleDetailsViewModel scheduleDetailsViewModel, ScheduleFavourite scheduleFavourite, Continuation continuation) {
        // Arity 1 matches the single continuation argument that invoke takes.
        super(1, continuation);
        this.viewModel = scheduleDetailsViewModel;
        this.favourite = scheduleFavourite;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        GeneralUtils.throwIfFailed(obj);
        this.viewModel.repository.insertFavourite(this.favourite);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new SaveFavouriteContinuation(this.viewModel, this.favourite, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        // The body has no suspension point, so it always returns Unit directly.
        return ((SaveFavouriteContinuation) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }
}
