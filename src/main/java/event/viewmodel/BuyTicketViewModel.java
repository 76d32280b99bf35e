/*
 * Holds state for choosing event tickets to buy: it checks both dependencies, hands them to
 * PurchaseViewModel, keeps its own references, and starts with a new c0_2 and an empty mutable
 * selection list.
 */
package event.viewmodel;

import androidx.lifecycle.c0_2;

import app.beacon.PurchaseViewModel;
import app.repository2.TicketRepository;
import api.ImkaApi;
import proto.PreconditionsUtil;

import java.util.ArrayList;

import pl.bralenor.mka.imka.entity.event.Event;

public final class BuyTicketViewModel extends PurchaseViewModel {
    public final ImkaApi httpServices;
    public final TicketRepository buyEventTicketsRepository;
    public final c0_2 ticketsLiveData;
    public ArrayList selectedTickets;
    public Event currentEvent;

    public BuyTicketViewModel(ImkaApi httpServices, TicketRepository buyEventTicketsRepository) {
        PreconditionsUtil.checkNotNullParam(httpServices, "httpServices");
        PreconditionsUtil.checkNotNullParam(buyEventTicketsRepository, "buyEventTicketsRepository");
        // The superclass takes the repository first and the API second, the reverse of this
        // constructor's parameters.
        super(buyEventTicketsRepository, httpServices);
        this.httpServices = httpServices;
        this.buyEventTicketsRepository = buyEventTicketsRepository;
        this.ticketsLiveData = new c0_2();
        this.selectedTickets = new ArrayList();
    }
}
