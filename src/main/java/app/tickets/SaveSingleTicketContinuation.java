/*
 * Saves the current single ticket through the repository's insertSingleTicket. If the view model
 * already holds a savedTicket, its count goes up by one and it is inserted again. Otherwise
 * draftTicket is stored, after its request has been replaced by a copy with planner operator
 * groups cleared. If both are null, nothing is written.
 */
package app.tickets;

import kotlin.coroutines.Continuation;

import app.vision.GeneralUtils;

import proto.PreconditionsUtil;

import kotlin.jvm.functions.Function1;

import coroutine.SuspendLambdaBase;

import pl.bralenor.mka.imka.entity.si.SISingleTickets;
import pl.bralenor.mka.imka.request.wizard.CDMWizzardNextStepRequest;

import app.ticketing.SiTicketStorage;

import kotlin.Unit;

public final class SaveSingleTicketContinuation extends SuspendLambdaBase implements Function1 {
    public final TicketPurchaseViewModel viewModel;

    @Override
    public final Object invokeSuspend(Object obj) {
        long insertSingleTicket;
        GeneralUtils.throwIfFailed(obj);
        final TicketPurchaseViewModel ticketPurchaseViewModel = this.viewModel;
        SISingleTickets sISingleTickets = ticketPurchaseViewModel.savedTicket;
        // savedTicket takes priority; draftTicket is only used when savedTicket is null.
        if (sISingleTickets != null) {
            PreconditionsUtil.checkNotNull(sISingleTickets);
            // The count is changed on the object itself before the insert, so the view model's
            // savedTicket keeps the raised value, for example 3 becomes 4.
            sISingleTickets.setCount(sISingleTickets.getCount() + 1);
            TicketPurchaseViewModel ticketPurchaseViewModel2 = this.viewModel;
            SiTicketStorage siTicketStorage = ticketPurchaseViewModel2.ticketRepository;
            SISingleTickets sISingleTickets2 = ticketPurchaseViewModel2.savedTicket;
            PreconditionsUtil.checkNotNull(sISingleTickets2);
            siTicketStorage.insertSingleTicket(sISingleTickets2);
        } else {
            SISingleTickets sISingleTickets3 = ticketPurchaseViewModel.draftTicket;
            CDMWizzardNextStepRequest copy = null;
            // Each step tolerates null. A missing draft, a null request or a null copy leaves the
            // draft as it was.
            CDMWizzardNextStepRequest request = sISingleTickets3 != null ? sISingleTickets3.getRequest() : null;
            if (request != null) {
                copy = request.copy();
            }
            if (copy != null) {
                copy.setPlannerOperatorGroups(null);
            }
            if (copy != null) {
                SISingleTickets sISingleTickets4 = this.viewModel.draftTicket;
                if (sISingleTickets4 != null) {
                    // The draft's request is replaced inside the view model, so later reads of
                    // draftTicket see the copy without operator groups.
                    sISingleTickets4.setRequest(copy);
                }
            }
            final TicketPurchaseViewModel ticketPurchaseViewModel3 = this.viewModel;
            // The draft is read again here, after the request has been swapped, so the inserted
            // ticket carries the cleared copy.
            final SISingleTickets sISingleTickets5 = ticketPurchaseViewModel3.draftTicket;
            if (sISingleTickets5 != null) {
                insertSingleTicket = ticketPurchaseViewModel3.ticketRepository.insertSingleTicket(sISingleTickets5);
                new Long(insertSingleTicket);
            }
        }
        return Unit.INSTANCE;
    }

    public SaveSingleTicketContinuation(TicketPurchaseViewModel ticketPurchaseViewModel, Continuation continuation) {
        super(1, continuation);
        this.viewModel = ticketPurchaseViewModel;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new SaveSingleTicketContinuation(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        return ((SaveSingleTicketContinuation) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }
}
