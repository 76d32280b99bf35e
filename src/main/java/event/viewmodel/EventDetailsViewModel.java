/*
 * Holds the state of one event's details screen: after null checks on both arguments it passes
 * them to PurchaseViewModel, keeps only the API itself, and starts with an empty ticket list and a
 * new c0_2.
 */
package event.viewmodel;

import androidx.lifecycle.c0_2;

import app.account.repository2.SessionRepository;
import app.beacon.PurchaseViewModel;
import api.ImkaApi;
import proto.PreconditionsUtil;

import java.util.ArrayList;

import pl.bralenor.mka.imka.entity.event.Category;
import pl.bralenor.mka.imka.entity.event.Event;

public final class EventDetailsViewModel extends PurchaseViewModel {
    public final ImkaApi httpServices;
    public ArrayList<pl.bralenor.mka.imka.entity.Ticket> ticketList;
    public Category category;
    /**
     * Like category, stays null until a caller assigns it.
     */
    public Event event;
    public final c0_2 eventLiveData;

    public EventDetailsViewModel(ImkaApi httpServices, SessionRepository eventRepository) {
        PreconditionsUtil.checkNotNullParam(httpServices, "httpServices");
        PreconditionsUtil.checkNotNullParam(eventRepository, "eventRepository");
        super(eventRepository, httpServices);
        this.httpServices = httpServices;
        this.ticketList = new ArrayList();
        this.eventLiveData = new c0_2();
    }
}
