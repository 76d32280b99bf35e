/*
 * Holds the ticket list for a list screen; the list starts empty, so readers can iterate it before
 * any load without a null check.
 */
package app.rallevex.viewmodel;

import api.ImkaApi;

import app.beacon.PurchaseViewModel;
import app.repository.main.TicketRepository;

import java.util.ArrayList;

import proto.PreconditionsUtil;

public final class TicketsListViewModel
        extends PurchaseViewModel {

    public final ImkaApi httpServices;
    public ArrayList tickets;

    public TicketsListViewModel(
            TicketRepository ralleVexRepository,
            ImkaApi httpServices) {
        super(ralleVexRepository, httpServices);
        PreconditionsUtil.checkNotNullParam(ralleVexRepository, "ralleVexRepository");
        PreconditionsUtil.checkNotNullParam(httpServices, "httpServices");
        this.httpServices = httpServices;
        this.tickets = new ArrayList();
    }

}
