/*
 * A wizard view model with no state of its own; it passes the ticket data source and HTTP services
 * to CdmWizardViewModel, then checks both for null.
 */
package app.stops.wizard;

import proto.PreconditionsUtil;
import app.ticketing.TicketDataSource;

import api.ImkaApi;

public final class SingleTicketViewModel extends CdmWizardViewModel {
    public SingleTicketViewModel(TicketDataSource singleTicketRepository, ImkaApi httpServices) {
        super(singleTicketRepository, httpServices);
        PreconditionsUtil.checkNotNullParam(singleTicketRepository, "singleTicketRepository");
        PreconditionsUtil.checkNotNullParam(httpServices, "httpServices");
    }
}
