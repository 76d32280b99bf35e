package ticketlist;

import pl.bralenor.mka.imka.response.ticket.DistributionsItem;

/**
 * The free-tickets screen's row listener (written from its one implementer and the offers list):
 * a tapped offer.
 */
public interface TicketListCallback {
    void onDistributionSelected(DistributionsItem distribution);
}
