/*
 * Copies the view model's savedTicket into a new FavouriteTicket and stores it through the ticket
 * repository's favourite DAO. The request stored with the favourite is the value returned by
 * copy(), with its planner operator groups set to null, and it is set on the favourite only. If
 * savedTicket is null, the run stops at the first null check and nothing is written.
 */
package app.tickets;

import kotlin.coroutines.Continuation;

import app.vision.GeneralUtils;

import proto.PreconditionsUtil;

import java.util.List;

import kotlin.jvm.functions.Function1;

import coroutine.SuspendLambdaBase;

import pl.bralenor.mka.imka.entity.FavouriteTicket;
import pl.bralenor.mka.imka.entity.StepValue;
import pl.bralenor.mka.imka.entity.si.SISingleTickets;
import pl.bralenor.mka.imka.request.wizard.CDMWizzardNextStepRequest;
import pl.bralenor.mka.imka.response.wizard.CDMWizzardStepResponse;

import app.ticketing.SiTicketStorage;

import kotlin.Unit;

public final class SaveFavouriteTicketContinuation extends SuspendLambdaBase implements Function1 {
    public final TicketPurchaseViewModel viewModel;

    @Override
    public final Object invokeSuspend(Object obj) {
        GeneralUtils.throwIfFailed(obj);
        TicketPurchaseViewModel ticketPurchaseViewModel = this.viewModel;
        // savedTicket is read and null-checked again before each of its seven fields. All seven
        // reads use the same field, so if it is null the first check stops the run.
        SISingleTickets sISingleTickets = ticketPurchaseViewModel.savedTicket;
        PreconditionsUtil.checkNotNull(sISingleTickets);
        String fromOperatorId = sISingleTickets.getOperatorId();
        SISingleTickets sISingleTickets2 = ticketPurchaseViewModel.savedTicket;
        PreconditionsUtil.checkNotNull(sISingleTickets2);
        String toOperatorId = sISingleTickets2.getFavouriteTicketOperatorId();
        SISingleTickets sISingleTickets3 = ticketPurchaseViewModel.savedTicket;
        PreconditionsUtil.checkNotNull(sISingleTickets3);
        CDMWizzardNextStepRequest request = sISingleTickets3.getRequest();
        SISingleTickets sISingleTickets4 = ticketPurchaseViewModel.savedTicket;
        PreconditionsUtil.checkNotNull(sISingleTickets4);
        List<StepValue> valueSteps = sISingleTickets4.getValueSteps();
        SISingleTickets sISingleTickets5 = ticketPurchaseViewModel.savedTicket;
        PreconditionsUtil.checkNotNull(sISingleTickets5);
        List<StepValue> missesSteps = sISingleTickets5.getMissesSteps();
        SISingleTickets sISingleTickets6 = ticketPurchaseViewModel.savedTicket;
        PreconditionsUtil.checkNotNull(sISingleTickets6);
        String walletId = sISingleTickets6.getWalletId();
        SISingleTickets sISingleTickets7 = ticketPurchaseViewModel.savedTicket;
        PreconditionsUtil.checkNotNull(sISingleTickets7);
        List<CDMWizzardStepResponse> response = sISingleTickets7.getResponse();
        // The first argument is 0L. The other seven come from savedTicket in this order: operator
        // id, favourite operator id, request, value steps, misses steps, wallet id and response.
        FavouriteTicket favouriteTicket = new FavouriteTicket(0L, fromOperatorId, toOperatorId, request, valueSteps, missesSteps, walletId, response);
        SiTicketStorage siTicketStorage = ticketPurchaseViewModel.ticketRepository;
        siTicketStorage.getClass();
        // The planner operator groups are cleared on the value from copy(), and that value
        // replaces the favourite's request before the insert. As a result, the stored favourite
        // carries no operator groups.
        CDMWizzardNextStepRequest request2 = favouriteTicket.getRequest().copy();
        request2.setPlannerOperatorGroups(null);
        favouriteTicket.setRequest(request2);
        siTicketStorage.favouriteTicketDao.insert(favouriteTicket);
        return Unit.INSTANCE;
    }

    public SaveFavouriteTicketContinuation(TicketPurchaseViewModel ticketPurchaseViewModel, Continuation continuation) {
        super(1, continuation);
        this.viewModel = ticketPurchaseViewModel;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new SaveFavouriteTicketContinuation(this.viewModel, continuation);
    }

    /**
     * Builds a new instance for the given continuation and runs its body with Unit, so no state
     * carries over between calls.
     */
    @Override
    public final Object invoke(Object obj) {
        return ((SaveFavouriteTicketContinuation) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }
}
