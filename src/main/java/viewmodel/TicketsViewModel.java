package viewmodel;

import androidx.lifecycle.c0_2;

import api.ImkaApi;

import app.account.repository.SessionRepository;
import app.beacon.PurchaseViewModel;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import pl.bralenor.mka.imka.entity.OperatorsItem;
import pl.bralenor.mka.imka.entity.Ticket;

import proto.PreconditionsUtil;

/**
 * The ticket control screen's view model (the graph builds it from the session repository): the
 * tickets the screen loads from the database, the operators keyed by id, whether the first ticket
 * has a bought subscription, the streams the screen observes and its extend-validity button.
 */
public final class TicketsViewModel extends PurchaseViewModel {
    public final SessionRepository ticketRepository;
    public final ArrayList<Ticket> tickets = new ArrayList<>();
    public final LinkedHashMap<String, OperatorsItem> operators;
    public boolean subscriptionPurchased;
    public final c0_2 controlTicketLiveData = new c0_2();
    public final c0_2 activityLiveData = new c0_2();
    public final c0_2 resultsLiveData = new c0_2();
    /** The wizard request the extend-validity steps were asked with; the wizard opened on their reply gets it (ControlTicketResultHandler). */
    public pl.bralenor.mka.imka.request.wizard.CDMWizzardNextStepRequest wizardRequest;
    /** The bought subscription's details "see details" asked for (ControlTicketResultHandler kind 1 opens them). */
    public final c0_2 subscriptionDetailsResponse = new c0_2();

    public TicketsViewModel(SessionRepository ticketRepository, ImkaApi httpServices) {
        super(ticketRepository, httpServices);
        PreconditionsUtil.checkNotNullParam(ticketRepository, "ticketRepository");
        PreconditionsUtil.checkNotNullParam(httpServices, "httpServices");
        this.ticketRepository = ticketRepository;
        // Read once on the calling thread, as the other ticket screens' view models do.
        ArrayList list = ticketRepository.operatorDao.getOperatorList();
        LinkedHashMap<String, OperatorsItem> byId = new LinkedHashMap<>();
        for (Object operator : list) {
            byId.put(((OperatorsItem) operator).getId(), (OperatorsItem) operator);
        }
        this.operators = byId;
    }

    /** The extend-validity button: the extension's steps, or with a bought subscription its details (ControlTicketAction kind 2). */
    public final void extendValidity(pl.bralenor.mka.imka.ui.tickets.ControlTicketActivity activity) {
        new app.subscriptions.ControlTicketAction(activity, 2).invoke();
    }
}
