package app.ticket3;

import api.ImkaApi;

import app.repository3.TicketRepository;

import app.stops.wizard.CdmWizardViewModel;

import proto.PreconditionsUtil;

/**
 * Wizard view model backed by a TicketRepository. It keeps its own ImkaApi reference to
 * return from getHttpServices.
 */
public final class SubscriptionViewModel extends CdmWizardViewModel {
    public final ImkaApi httpServices;

    public SubscriptionViewModel(TicketRepository subscriptionRepository, ImkaApi httpServices) {
        super(subscriptionRepository, httpServices);
        // These checks run after super, so the superclass receives the arguments before a null one
        // is rejected.
        PreconditionsUtil.checkNotNullParam(subscriptionRepository, "subscriptionRepository");
        PreconditionsUtil.checkNotNullParam(httpServices, "httpServices");
        this.httpServices = httpServices;
    }

    @Override
    public final ImkaApi getHttpServices() {
        return this.httpServices;
    }
}
