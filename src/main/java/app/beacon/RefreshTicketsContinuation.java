package app.beacon;

import app.ticketing.TicketDiscountViewModel;
import app.vision.GeneralUtils;

import continuations.SuspendLambdaBase;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class RefreshTicketsContinuation extends SuspendLambdaBase implements Function1 {

    public final MainViewModel owner;

    public RefreshTicketsContinuation(MainViewModel viewModel, Continuation continuation) {
        super(1, continuation);
        this.owner = viewModel;
    }

    @Override
    public Continuation create(Continuation continuation) {
        return new RefreshTicketsContinuation(owner, continuation);
    }

    @Override
    public Object invoke(Object obj) {
        // Each invocation creates a fresh instance, so no state carries over between runs.
        return ((RefreshTicketsContinuation) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        // The resumed result is checked before any work is done.
        GeneralUtils.throwIfFailed(result);

        TicketDiscountViewModel repository = owner.mainRepository;
        // The update flags (rows 1 and 2) left by earlier fetches are deleted, so the main
        // screen's observers react only to the flags its own fetches set.
        repository.updateTicketsDao.deleteById(1);
        repository.updateTicketsDao.deleteById(2);

        return Unit.INSTANCE;
    }
}
