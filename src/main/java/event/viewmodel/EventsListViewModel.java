/*
 * Builds the state for the events list: after null checks it passes the repository and API to
 * PurchaseViewModel, then creates a query-backed ticket observable from the repository's ticket
 * DAO and takes a second observable from its event-categories DAO. Both are set up once, in the
 * constructor.
 */
package event.viewmodel;

import app.account.repository2.TicketRepository;
import app.beacon.PurchaseViewModel;
import api.ImkaApi;
import proto.PreconditionsUtil;

import java.util.ArrayList;

import app.ui.actions.LiveDataHolder;
import app.ui.actions.RoomStatement;

import app.storage.TicketDao;
import app.storage.TicketLoader;

public final class EventsListViewModel extends PurchaseViewModel {
    public int ticketCount;
    public final TicketRepository eventsListRepository;
    public final ImkaApi httpServices;
    public ArrayList<pl.bralenor.mka.imka.entity.event.EventCategory> events;
    public ArrayList<pl.bralenor.mka.imka.entity.Ticket> ticketList;
    public LiveDataHolder<java.util.List<pl.bralenor.mka.imka.entity.Ticket>> ticketsLiveData;
    public final LiveDataHolder pendingTicketsLiveData;

    public EventsListViewModel(TicketRepository eventsListRepository, ImkaApi httpServices) {
        PreconditionsUtil.checkNotNullParam(eventsListRepository, "eventsListRepository");
        PreconditionsUtil.checkNotNullParam(httpServices, "httpServices");
        super(eventsListRepository, httpServices);
        this.eventsListRepository = eventsListRepository;
        this.httpServices = httpServices;
        this.events = new ArrayList();
        
        TicketDao ticketDao = eventsListRepository.ticketDao;
        // Throws a NullPointerException here if the repository has no ticket DAO, before the query
        // is built.
        ticketDao.getClass();
        // Selects tickets tied to an event (idEvent above 0) with no transactionToken, earliest
        // validToDate first.
        RoomStatement statement = RoomStatement.acquire(
            0, 
            "SELECT * from ticket WHERE idEvent > 0 AND( transactionToken is NULL ) ORDER BY validToDate"
        );
        // Live query over the "ticket" table
        this.ticketsLiveData = ticketDao.database.invalidationTracker.createLiveData(
            new String[]{"ticket"}, 
            new TicketLoader(ticketDao, statement, 1)
        );
        
        this.ticketList = new ArrayList();
        // Comes from the event-categories DAO, not from the ticket query above.
        this.pendingTicketsLiveData = eventsListRepository.eventCategoriesDao.loadAll();
    }
}
