package tn;

import androidx.lifecycle.c0_2;

import api.ImkaApi;

import app.beacon.PurchaseViewModel;
import app.repository3.TicketRepository;

import pl.bralenor.mka.imka.response.ticket.SubscriptionDetails;

import proto.PreconditionsUtil;

/**
 * What the subscription details and settings screens share (written from their callers): the
 * subscription shown, the ticket repository the tickets are reloaded into, and the streams the
 * cancel and update requests answer on. subscriptionResult takes the request's reply (the
 * screens observe it as cancelLiveData), errorMsg its result (observed as subscriptionLiveData).
 */
public class BaseSubscriptionViewModel extends PurchaseViewModel {
    public final TicketRepository ticketRepository;
    public SubscriptionDetails subscription;
    public final c0_2 subscriptionResult = new c0_2();
    public final c0_2 cancelLiveData = subscriptionResult;
    public final c0_2 subscriptionLiveData;

    public BaseSubscriptionViewModel(TicketRepository ticketRepository, ImkaApi httpServices) {
        super(ticketRepository, httpServices);
        PreconditionsUtil.checkNotNullParam(ticketRepository, "ticketRepository");
        this.ticketRepository = ticketRepository;
        this.subscriptionLiveData = errorMsg;
    }
}
