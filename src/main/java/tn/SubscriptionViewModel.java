package tn;

import api.ImkaApi;

import app.repository3.TicketRepository;

/**
 * The subscription details screen's view model (written from its callers): whether the screen was
 * opened from the main screen (back then returns there) and whether the subscription shown is
 * cancelled.
 */
public final class SubscriptionViewModel extends BaseSubscriptionViewModel {
    public boolean openedFromMain;
    public boolean cancelled;

    public SubscriptionViewModel(TicketRepository ticketRepository, ImkaApi httpServices) {
        super(ticketRepository, httpServices);
    }
}
