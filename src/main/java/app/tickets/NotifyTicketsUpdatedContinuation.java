/*
 * When run, this coroutine body writes an UpdateTickets entity with the values 1 and TRUE through
 * the updateTicketsDao held by the WebViewViewModel's repository.
 */
package app.tickets;

import kotlin.coroutines.Continuation;

import app.vision.GeneralUtils;

import kotlin.jvm.functions.Function1;

import coroutine.SuspendLambdaBase;

import pl.bralenor.mka.imka.entity.UpdateTickets;

import kotlin.Unit;

public final class NotifyTicketsUpdatedContinuation extends SuspendLambdaBase implements Function1 {
    public final WebViewViewModel viewModel;

    @Override
    public final Object invokeSuspend(Object obj) {
        GeneralUtils.throwIfFailed(obj);
        this.viewModel.webViewRepository.updateTicketsDao.insert(new UpdateTickets(1, Boolean.TRUE));
        return Unit.INSTANCE;
    }

    public NotifyTicketsUpdatedContinuation(WebViewViewModel webViewViewModel, Continuation continuation) {
        super(1, continuation);
        this.viewModel = webViewViewModel;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new NotifyTicketsUpdatedContinuation(this.viewModel, continuation);
    }

    /**
     * Each call builds a fresh instance bound to the given continuation and runs it at once with
     * Unit as the resumed value, so every call inserts the same entity values again.
     */
    @Override
    public final Object invoke(Object obj) {
        return ((NotifyTicketsUpdatedContinuation) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }
}
